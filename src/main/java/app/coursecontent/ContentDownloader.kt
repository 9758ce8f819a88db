package app.coursecontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AttachmentDownloader

/**
 * The list of a course's contents (videos, documents, tests, folders): one row each with its name
 * and description, a tap handed to the screen's [FreeContentListener] by the content's kind. It also downloads a
 * content's document into the course's folder (saved offline through [contentPresenter] when done).
 */
class ContentDownloader(
    private val items: ArrayList<ContentBaseModel>,
    private val listener: FreeContentListener,
    val isPurchased: Boolean,
    val isTutor: Boolean,
    val courseId: Int
) : RecyclerView.Adapter<ContentDownloader.ContentHolder>() {

    /** The screen's offline download manager, for the media contents it downloads. */
    var offlineManager: OfflineManager? = null

    /** Saves a downloaded document as an offline content; set by the screen that has one. */
    var contentPresenter: ContentPresenterContract? = null

    /**
     * What the content lists tell their screen. Each screen overrides the calls it handles; the
     * rest do nothing. A tap on a row is by its kind [onTestClick] (a test, it has a test id),
     * [onDocumentClicked] (by default [openPdf]) or [onContentClick] (by default [openContent]).
     */
    interface FreeContentListener {
        fun onContentClick(content: ContentBaseModel) = openContent(content)
        fun openContent(contentBaseModel: ContentBaseModel) {}
        fun onContentOpen(content: ContentBaseModel) {}
        fun onContentHide(contentBaseModel: ContentBaseModel) {}
        fun onFolderClick(contentBaseModel: ContentBaseModel) {}
        fun openPdf(contentBaseModel: ContentBaseModel) {}
        fun onContentAction(contentBaseModel: ContentBaseModel, isMyContent: Boolean) {}
        fun onContentSelect(contentBaseModel: ContentBaseModel) {}
        fun onContentDownload(contentBaseModel: ContentBaseModel, isGenerateStatus: Boolean) {}
        fun onContentOptions(context: Context, contentBaseModel: ContentBaseModel) {}
        fun onContentShared(contentBaseModel: ContentBaseModel, position: Int, alt: String?) {}
        fun onTestClick(contentBaseModel: ContentBaseModel, isTest: Boolean) {}
        fun onContentViewed(content: ContentBaseModel) {}
        fun onVideoItemClicked(model: ContentBaseModel) {}
        fun onDocumentClicked(content: ContentBaseModel) = openPdf(content)
        fun trackContentView(content: ContentBaseModel) {}
        fun onContentSelected(content: ContentBaseModel, locked: Boolean) {}
        fun onOfflineToggle(content: ContentBaseModel, isOfflineDownload: Boolean) {}
        fun onDownloadRequest(context: Context, content: ContentBaseModel) {}
        fun onPermissionResult(permissionCode: Int, granted: Boolean)
        fun onContentDownloadAction(content: ContentBaseModel, type: Int, status: String) {}
        fun handleOfflineDownload(content: ContentBaseModel, isOfflineDownload: Boolean) {}
    }

    /** How a screen downloads a course's contents for offline use. */
    interface DownloadListener {
        /** A download of [contentBaseModel] is asked for; [isForced] cancels the running one. */
        fun onDownloadRequested(contentBaseModel: ContentBaseModel, isForced: Boolean)

        /** Starts (or with [isForced] cancels) the offline download of [contentBaseModel]. */
        fun onOfflineActionRequested(contentBaseModel: ContentBaseModel, isForced: Boolean)

        fun onContentClicked(contentBaseModel: ContentBaseModel)

        fun showRefreshing()

        /** Downloads the document of [contentBaseModel]. */
        fun downloadContent(context: Context, contentBaseModel: ContentBaseModel)
    }

    class ContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
        val offline: TextView = view.findViewById(R.id.tv_offline_download)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_course_content, parent, false)
        )

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = items[position]
        holder.title.text = content.name
        holder.subtitle.text = content.description
        holder.itemView.setOnClickListener {
            when {
                content.testId != null -> listener.onTestClick(content, true)
                content.type == AppConstants.ContentType.DOCUMENT.value -> listener.onDocumentClicked(content)
                else -> listener.onContentClick(content)
            }
        }
        bindOffline(holder.offline, content)
    }

    /**
     * A video of a screen that downloads (it set [offlineManager]) offers its offline download:
     * its state as the offline store keeps it; a tap starts it, or cancels one under way.
     */
    private fun bindOffline(view: TextView, content: ContentBaseModel) {
        val status = contentPresenter?.takeIf { offlineManager != null && content.type == AppConstants.ContentType.VIDEO.value && content.url != null }
            ?.getContentStatus(content.id.toString())
        view.visibility = if (status == null) View.GONE else View.VISIBLE
        if (status == null) return
        // The store answers 0 (queued) for a content it has no row of as well: only a download in
        // progress counts as running.
        val running = status == AppConstants.DownloadState.DOWNLOAD_IN_PROGRESS.state
        view.setText(when {
            status == AppConstants.DownloadState.DOWNLOAD_SUCCESS.state -> R.string.downloaded_offline
            running -> R.string.downloading
            else -> R.string.download_offline
        })
        view.setOnClickListener { listener.onOfflineToggle(content, running) }
    }

    override fun getItemCount(): Int = items.size

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(list: List<ContentBaseModel>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows [list] in place of the current rows. */
    fun updateList(list: List<ContentBaseModel>) {
        items.clear()
        addItems(list)
    }

    /**
     * Downloads the document of [content] into the course's folder; the result (the document
     * opened, or its url when the download failed) is shown in [context]. [screen] is the screen
     * that asked for it.
     */
    fun downloadContent(context: Context, content: ContentBaseModel, screen: FreeContentListener) {
        val attachment = Attachment().apply {
            id = content.id
            fileName = content.name
            url = content.url
        }
        AttachmentDownloader.download(
            context,
            attachment,
            courseId.toString(),
            AttachmentDownloadCallback(context, content, this, attachment)
        )
    }
}
