package co.valmera.app.ui.common.offline.manager

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import app.common.getDownloadState
import app.downloads.DownloadEventPublisher
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.StringUtils2
import java.io.IOException
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors

/**
 * The content downloaded to this device and the downloads under way: videos are downloaded for
 * offline play through media3's [DownloadManager] (each download keyed by its media url, the
 * content id carried in its data), and every change of a download is stored on the content's row
 * (off the main thread, as the offline store asks) and published to the screens through
 * [DownloadEventPublisher]. It also keeps the list of
 * downloaded items from the offline store, read again by [refresh].
 */
/** The offline manager under the name the course overview gives its free contents' one. */
typealias OfflineDownloadManager = OfflineManager

class OfflineManager(
    private val context: Context,
    private val contentHelper: ContentHelper,
    private val downloadManager: DownloadManager,
    private val dataSourceFactory: DataSource.Factory,
    private val eventPublisher: DownloadEventPublisher?
) : DownloadManager.Listener {

    private var downloaded: List<ContentItem> = emptyList()

    /**
     * The downloads asked for whose media is still being read before they are handed to the
     * download manager: (content id, media url).
     */
    val queue: Queue<Pair<String, Uri>> = ConcurrentLinkedQueue()

    private val storeExecutor = Executors.newSingleThreadExecutor()

    init {
        downloadManager.addListener(this)
    }

    /** Reads the downloaded items from the offline store again. */
    fun refresh() {
        downloaded = contentHelper.getContentList().blockingGet()
    }

    fun isDownloaded(contentId: String?): Boolean = downloaded.any { it.id == contentId }

    /** Whether the media at [uri] is downloaded in full. */
    fun isDownloaded(uri: Uri): Boolean =
        downloadManager.downloadIndex.getDownload(uri.toString())?.state == Download.STATE_COMPLETED

    /**
     * Downloads the media at [uri] for the content [contentId]. With [isProgress] the download
     * running for it is cancelled instead. Media already downloaded or already asked for is not
     * asked for again. The media is read first (its tracks), then queued with the download
     * manager; a media that can't be read is reported as failed.
     */
    fun startDownload(
        fragmentManager: FragmentManager,
        name: String?,
        uri: Uri,
        extension: String,
        renderersFactory: RenderersFactory,
        isProgress: Boolean,
        host: Int?,
        contentId: String,
        courseId: Int?,
        type: Int?,
        contentHashId: String?,
        liveSessionId: Int
    ) {
        if (isProgress) {
            removeDownload(uri)
            return
        }
        if (isDownloaded(uri) || queue.any { it.second == uri }) return
        val pending = contentId to uri
        queue.add(pending)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMediaId(contentId)
            .setMimeType(if (extension == ".m3u8") MimeTypes.APPLICATION_M3U8 else null)
            .build()
        val helper = DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory)
        helper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
                queue.remove(pending)
                downloadManager.addDownload(helper.getDownloadRequest(uri.toString(), contentId.toByteArray()))
                helper.release()
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                queue.remove(pending)
                AppLogger.e(TAG, "download of $name not started: ${e.message}")
                publish(contentId, AppConstants.DownloadState.DOWNLOAD_FAILED.state, uri.toString(), 0L, null)
                helper.release()
            }
        })
    }

    /** The same as [isDownloaded], under the name the course overview asks it by. */
    fun isAvailable(uri: Uri): Boolean = isDownloaded(uri)

    /** The same as [removeDownload], under the name the course overview calls. */
    fun remove(uri: Uri) = removeDownload(uri)

    /** Removes content [contentId]'s row from the offline store (the overview's cancelled download). */
    fun removeOfflineItem(fragmentManager: FragmentManager, contentId: String) {
        storeExecutor.execute { contentHelper.removeContent(contentId) }
    }

    /**
     * [startDownload] as the overview's download dialog calls it: from its activity, with the
     * renderers of [context] when it has none.
     */
    fun startDownload(
        activity: FragmentActivity, name: String?, uri: Uri, extension: String, renderersFactory: RenderersFactory?,
        isProgress: Boolean, host: Int?, contentId: String, courseId: Int?, type: Int?, contentHashId: String?, liveSessionId: Int
    ) = startDownload(
        activity.supportFragmentManager, name, uri, extension, renderersFactory ?: DefaultRenderersFactory(context),
        isProgress, host, contentId, courseId, type, contentHashId, liveSessionId
    )

    /** Removes the download of the media at [uri] (a running one is stopped), with its files. */
    fun removeDownload(uri: Uri) {
        queue.removeAll { it.second == uri }
        downloadManager.removeDownload(uri.toString())
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        publish(
            String(download.request.data), getDownloadState(download).state, download.request.id,
            download.bytesDownloaded, download.percentDownloaded
        )
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        eventPublisher?.emitProgress(
            getDownloadState(download).state, download.request.id, download.percentDownloaded, String(download.request.data)
        )
    }

    /** Stores [state] on the content's row and then tells the screens, off the main thread. */
    private fun publish(contentId: String, state: Int, url: String, bytes: Long, progress: Float?) {
        val publisher = eventPublisher ?: return
        storeExecutor.execute {
            publisher.updateDownloadState(contentId, state, now(), bytes)
            publisher.emitProgress(state, url, progress, contentId)
        }
    }

    private fun now() = StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    private companion object {
        const val TAG = "OfflineManager"
    }
}
