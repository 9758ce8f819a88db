package app.coursecontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants

/**
 * The rows of a content list (the live classes' recordings of a course or batch): the name and
 * length of each item, with a download button when [showDownloadOptions] is set and an options
 * button for a tutor. A tap opens the item by its kind; what each button does is left to [listener].
 */
class ContentAdapter(
    private val contentList: ArrayList<ContentBaseModel>,
    private val listener: FreeContentListener,
    private val showDownloadOptions: Boolean,
    private val isCurrentUserTutor: Boolean,
    private val type: Int
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    /** Kept for the screens that hand it over; the rows do not read it yet. */
    private var offlineManager: OfflineManager? = null

    /** What a content list's screen does for its rows. */
    interface FreeContentListener {
        fun onOptionsClick(contentBaseModel: ContentBaseModel)
        fun onShare(context: Context, contentBaseModel: ContentBaseModel)
        fun onItemClick(contentBaseModel: ContentBaseModel, isShared: Boolean)
        fun onPlayVideo(contentBaseModel: ContentBaseModel)
        fun onDownloadClick(contentBaseModel: ContentBaseModel, isProgress: Boolean)
        fun onDownloadComplete(contentBaseModel: ContentBaseModel)
        fun onItemAction(contentBaseModel: ContentBaseModel, action: Int, type: String)
        fun refreshList()
        fun confirmDelete(contentBaseModel: ContentBaseModel, isDeleteLiveStream: Boolean)
        fun openPdf(contentBaseModel: ContentBaseModel)
        fun onEditClick(contentBaseModel: ContentBaseModel)
        fun onDeleteItem(contentBaseModel: ContentBaseModel)
    }

    class ContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_content_name)
        val info: TextView = view.findViewById(R.id.tv_content_info)
        val download: ImageView = view.findViewById(R.id.iv_content_download)
        val options: ImageView = view.findViewById(R.id.iv_content_options)
    }

    fun setOfflineManager(offlineManager: OfflineManager?) {
        this.offlineManager = offlineManager
    }

    fun clearItems() {
        contentList.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: List<ContentBaseModel>) {
        val start = contentList.size
        contentList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = contentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_content_row, parent, false))

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contentList[position]
        holder.name.text = content.name
        holder.info.text = content.duration
        holder.info.visibility = (!content.duration.isNullOrEmpty()).toVisibleOrGone()
        // A download is offered for an item with a url. The adapter does not follow running
        // downloads, so a tap never reports one in progress.
        holder.download.visibility = (showDownloadOptions && !content.url.isNullOrEmpty()).toVisibleOrGone()
        holder.download.setOnClickListener { listener.onDownloadClick(content, false) }
        holder.options.visibility = isCurrentUserTutor.toVisibleOrGone()
        holder.options.setOnClickListener { listener.onOptionsClick(content) }
        // A test (it has a test id) opens as a test or its stats (onItemClick), a document in the
        // PDF viewer (openPdf); other content plays.
        holder.itemView.setOnClickListener {
            when {
                content.testId != null -> listener.onItemClick(content, false)
                content.type == AppConstants.ContentType.DOCUMENT.value -> listener.openPdf(content)
                else -> listener.onPlayVideo(content)
            }
        }
    }
}
