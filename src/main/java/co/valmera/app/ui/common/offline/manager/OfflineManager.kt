package co.valmera.app.ui.common.offline.manager

import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.db.offlinePlayer.ContentItem

/**
 * The content downloaded to this device (part P3's download manager; the downloads themselves
 * come with it). It keeps the list of downloaded items from the offline store, read again by
 * [refresh] (the home screen does so once the user's details are loaded).
 */
class OfflineManager(private val contentHelper: ContentHelper) {

    private var downloaded: List<ContentItem> = emptyList()

    /** Reads the downloaded items from the offline store again. */
    fun refresh() {
        downloaded = contentHelper.getContentList().blockingGet()
    }

    fun isDownloaded(contentId: String?): Boolean = downloaded.any { it.id == contentId }
}
