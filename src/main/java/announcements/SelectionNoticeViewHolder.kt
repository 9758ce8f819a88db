/*
 * Binds a notice row that has accept and reject buttons. It routes a tap on the row to the list
 * listener and a tap on either button to the accept or reject listener, along with a yes or no
 * value. In every case the index is the adapter position minus one when showList is true, so
 * position 5 reports 4.
 */
package announcements

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNoticeHistorySelectionBinding
import co.valmera.app.utils.AppConstants
import co.valmera.app.ui.listeners.ItemClickListener as ListItemClickListener

class SelectionNoticeViewHolder(binding : ItemNoticeHistorySelectionBinding, showList: Boolean, listClickListener : ListItemClickListener, acceptListener: AnnouncementAdapter.AcceptRejectListener) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.rootLayout.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION){
                if (showList) listClickListener.onItemClick(adapterPosition - 1)
                else listClickListener.onItemClick(adapterPosition)
            }
        }
        // Reject sends AppConstants.YesNo.NO.value, and accept below sends YES.value. A holder
        // with NO_POSITION ignores taps on both buttons.
        binding.btnReject.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION){
                if (showList) acceptListener.onAcceptRejectClick(adapterPosition - 1, AppConstants.YesNo.NO.value)
                else acceptListener.onAcceptRejectClick(adapterPosition, AppConstants.YesNo.NO.value)
            }
        }
        binding.btnAccept.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION){
                if (showList) acceptListener.onAcceptRejectClick(adapterPosition - 1, AppConstants.YesNo.YES.value)
                else acceptListener.onAcceptRejectClick(adapterPosition, AppConstants.YesNo.YES.value)
            }
        }
    }
}
