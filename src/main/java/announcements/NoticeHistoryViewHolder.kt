/*
 * Binds one notice row and turns a tap on it into an item index for the list listener. When
 * showList is true the index is the adapter position minus one, so position 3 reports 2. The text
 * is capped at two lines, and an attachment indicator shows only when the notice has attachments.
 */
package announcements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnnouncementsIncludeBinding
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.listeners.ItemClickListener as ListItemClickListener

class NoticeHistoryViewHolder(private val binding: AnnouncementsIncludeBinding, showList: Boolean, listClickListener: ListItemClickListener) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener {
            // A holder that is being removed or not yet laid out has NO_POSITION, and its taps are
            // dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (showList) listClickListener.onItemClick(adapterPosition - 1)
                else listClickListener.onItemClick(adapterPosition)
            }
        }
    }

    fun bindNotice(notice: NoticeHistoryItem, noticeDetailsString: String) {
        // Rows are recycled, so every bind sets the line cap and the indicator's visibility in
        // both cases rather than leaving an earlier row's state.
        binding.tvAnnouncementText.maxLines = 2
        binding.tvAnnouncementText.text = notice.description
        binding.tvAnnouncementDetails.text = noticeDetailsString
        if (notice.attachments.size > 0) {
            binding.llAttachmentStatus.visibility = View.VISIBLE
        } else {
            binding.llAttachmentStatus.visibility = View.GONE
        }
    }
}
