/*
 * Sets up the create-notice header row once, at construction: it may relabel the add button and
 * routes its clicks to the adapter's CreateNoticeListener.
 */
package announcements

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import app.ui.binding.ItemNoticeHistoryHeaderBinding

class CreateNoticeViewHolder(
    itemNoticeHistoryHeaderBinding: ItemNoticeHistoryHeaderBinding,
    createNoticeListener: AnnouncementAdapter.CreateNoticeListener,
    buildType: Int?
) : RecyclerView.ViewHolder(itemNoticeHistoryHeaderBinding.root) {
    /**
     * All setup happens in init because the adapter never binds the header position; a null or
     * other buildType keeps the layout's own label.
     */
    init {
        // build type 6 gets its own button label
        if (buildType == 6) {
            itemNoticeHistoryHeaderBinding.buttonAddNotice.text =
                itemNoticeHistoryHeaderBinding.buttonAddNotice.context.getString(R.string.create_notice)
        }

        itemNoticeHistoryHeaderBinding.buttonAddNotice.setOnClickListener {
            createNoticeListener.onCreateNoticeClick()
        }
    }
}
