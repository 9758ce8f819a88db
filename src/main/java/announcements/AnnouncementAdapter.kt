/*
 * Feeds a RecyclerView from a list of notice history items, optionally preceded by a create-notice
 * header row. getItemViewType picks a row type from each item's isOnlyHeader flag and, only when
 * the header is on, its status. onCreateViewHolder maps that type to one of five holders, and
 * onBindViewHolder shifts the position past the header before bindItem reads the list.
 * updateNoticeHistories refills the same ArrayList passed to the constructor, so the caller's list
 * changes with it. The view model supplies the organization build type for the header and the date
 * formatting for section titles.
 */
package announcements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import app.ui.binding.AnnouncementsIncludeBinding
import app.ui.binding.ItemHomeworkDateBinding
import app.ui.binding.ItemNoticeHistoryHeaderBinding
import app.ui.binding.ItemNoticeHistoryRejectedBinding
import app.ui.binding.ItemNoticeHistorySelectionBinding
import co.valmera.app.ui.listeners.ItemClickListener
import co.valmera.app.utils.DateUtils2

class AnnouncementAdapter(
    private val context: Context,
    private val viewmodel: NoticeHistoryViewModel,
    private val noticeHistories: ArrayList<NoticeHistoryItem>,
    private val hasHeader: Boolean,
    private var listItemClickListener: ItemClickListener,
    private var createNoticeListener: CreateNoticeListener,
    private var onAnnouncementAcceptRejectListener: AcceptRejectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids produced by getItemViewType and switched on in onCreateViewHolder; only their
     * being distinct matters.
     */
    companion object {
        private const val ITEM_ANNOUNCEMENT = 111
        private const val ITEM_DATE_TITLE = 121
        /**
         * ITEM_HEADER has no branch of its own in onCreateViewHolder; it falls to the else branch,
         * which builds the create-notice holder.
         */
        private const val ITEM_HEADER = 131
        private const val ITEM_SELECTION = 141
        private const val ITEM_REJECTED_MARKED = 151
    }

    /**
     * Each binding is inflated with attachToRoot false, because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when(viewType) {
            ITEM_ANNOUNCEMENT -> {
                val binding = AnnouncementsIncludeBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = NoticeHistoryViewHolder(binding, hasHeader, listItemClickListener)
            }

            ITEM_DATE_TITLE -> {
                val binding = ItemHomeworkDateBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = SectionViewHolder(binding)
            }

            ITEM_SELECTION -> {
                val binding = ItemNoticeHistorySelectionBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = SelectionNoticeViewHolder(binding, hasHeader, listItemClickListener, onAnnouncementAcceptRejectListener)
            }

            ITEM_REJECTED_MARKED -> {
                val binding = ItemNoticeHistoryRejectedBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = RejectedNoticeViewHolder(binding)
            }

            else -> {
                val binding = ItemNoticeHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = CreateNoticeViewHolder(
                    binding,
                    createNoticeListener,
                    viewmodel.getOrganizationData()?.buildType
                )
            }

        }
        return viewHolder
    }

    /**
     * With a header, position 0 is never bound because its holder configures itself in init; later
     * positions shift down by one, so position 3 reads noticeHistories[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (hasHeader) {
            if (position != 0) {
                bindItem(holder, position - 1)
            }
        } else {
            bindItem(holder, position)
        }

    }

    /**
     * isOnlyHeader is tested first, so it wins over status. With a header, status 0 gives a
     * selection row, 2 a rejected row and any other status an announcement; without a header,
     * status is ignored. Example: hasHeader true, position 1, item not isOnlyHeader with status 2
     * gives ITEM_REJECTED_MARKED.
     */
    override fun getItemViewType(position: Int): Int {
        val type: Int
        if (hasHeader) {
            if (position == 0)
                return ITEM_HEADER

            type = if (noticeHistories[position - 1].isOnlyHeader) {
                ITEM_DATE_TITLE
            } else if (noticeHistories[position - 1].status == 0) {
                ITEM_SELECTION
            } else if(noticeHistories[position - 1].status == 2) {
                ITEM_REJECTED_MARKED
            } else
                ITEM_ANNOUNCEMENT
        } else {
            type = if (noticeHistories[position].isOnlyHeader) {
                ITEM_DATE_TITLE
            } else
                ITEM_ANNOUNCEMENT
        }
        return type
    }

    /**
     * Joins the localized by-tutor text with the time reformatted into
     * DateUtils2.OUTPUT_DATE_FORMAT; the input pattern expects millisecond timestamps ending in a
     * literal Z.
     */
    private fun getTutorNameAndTime(time: String?, tutorName: String): String =
        context.getString(R.string.by_tutorName_at, tutorName) +
                DateUtils2.convertDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.OUTPUT_DATE_FORMAT)

    /**
     * Announcement, rejected and date-title holders receive data here. The selection holder's
     * layout shows fixed texts only, so it is left as inflated.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // position is already an index into noticeHistories; the header offset was removed by
        // onBindViewHolder.
        val lastUpdateData = noticeHistories[position]
        // Holder types without a branch here, the create-notice and selection holders, are left
        // untouched.
        when (holder) {
            is NoticeHistoryViewHolder -> {
                val item: NoticeHistoryItem = lastUpdateData
                val by: String = getTutorNameAndTime(lastUpdateData.time, lastUpdateData.tutorName)
                holder.bindNotice(item, by)
            }
            is RejectedNoticeViewHolder -> {
                holder.bindNotice(lastUpdateData, getTutorNameAndTime(lastUpdateData.time, lastUpdateData.tutorName))
            }
            is SectionViewHolder -> {
                holder.bindSectionTitle(viewmodel.formatDate(lastUpdateData.time))
            }
        }
    }

    /**
     * Clears and refills the constructor's list in place, then rebinds every row, header included,
     * since no finer change is reported.
     */
    fun updateNoticeHistories(noticeHistories: ArrayList<NoticeHistoryItem>) {
        this.noticeHistories.clear()
        this.noticeHistories.addAll(noticeHistories)
        notifyDataSetChanged()
    }

    /**
     * The extra row is the header, so an empty list with hasHeader still shows one row.
     */
    override fun getItemCount(): Int =
        if (hasHeader) (noticeHistories.size + 1) else noticeHistories.size

    /**
     * Called when the header row's add button is tapped.
     */
    interface CreateNoticeListener {
        fun onCreateNoticeClick()
    }

    /**
     * Passed only to SelectionNoticeViewHolder; the meaning of position and type is set by that
     * holder.
     */
    interface AcceptRejectListener {
        fun onAcceptRejectClick(position: Int, type: Int)
    }
}
