package announcements

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNoticeHistoryRejectedBinding

/**
 * Shows a fixed layout and binds no data.
 */
class RejectedNoticeViewHolder(binding: ItemNoticeHistoryRejectedBinding) : RecyclerView.ViewHolder(binding.root)
