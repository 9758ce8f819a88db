package co.valmera.app.ui.common.offline.player

import android.app.Application
import androidx.media3.common.MediaItem
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.ui.base.BaseView
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils2
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

/**
 * The presenter of the player of downloaded videos (ExoPlayerActivity; made by
 * app.media.track.OfflinePlayerPresenterFactory): the downloaded content from the offline store,
 * its media as media3 downloaded it, and where the watcher stopped, kept on the content's row.
 */
class OfflinePlayerPresenter(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView,
    private val application: Application
) {

    /** The downloaded content [contentId], or null when this device has none. */
    fun getContent(contentId: String?): ContentItem? = contentId?.let { dataManager.getContent(it) }

    /** The downloaded media of [content] (its download request's item), or null when not downloaded. */
    fun getMediaItem(content: ContentItem): MediaItem? = content.path?.let {
        (application as ValmeraApplication).downloadManager.downloadIndex.getDownload(it)?.request?.toMediaItem()
    }

    /** Keeps [lastSeek] (ms) on the content's row, and that it was watched now. */
    fun saveLastSeek(contentId: String, lastSeek: Long) {
        val now = StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dataManager.updateContentLastSeekQuery(contentId, now, lastSeek)
        dataManager.updateContentAccessQuery(contentId, now, AppConstants.YesNo.YES.value)
    }

    fun onDetach() = compositeDisposable.dispose()
}
