/*
 * Holds a row for a rejected notice and fills its two text views. Unlike NoticeHistoryViewHolder,
 * it sets no click listener, line cap or attachment indicator.
 */
package announcements

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNoticeHistoryRejectedBinding
import co.valmera.app.data.model.notices.history.NoticeHistoryItem

/**
 * Shows the rejected notice's text and details, as NoticeHistoryViewHolder does.
 */
class RejectedNoticeViewHolder(private val binding: ItemNoticeHistoryRejectedBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindNotice(notice: NoticeHistoryItem, noticeDetailsString: String) {
        binding.tvAnnouncementText.text = notice.description
        binding.tvAnnouncementDetails.text = noticeDetailsString
    }
}
