package co.valmera.app.ui.common.offline.player

import co.valmera.app.ValmeraApplication

/**
 * What the offline player keeps about a downloaded content besides the media itself: the DRM
 * manifest and licence urls it plays a protected download with (and the asset id), stored on the
 * content's row of the offline store.
 */
object OfflinePlayerHelper {

    /** Stores the DRM urls of [contentId]; a content with no row is left as it is. */
    fun storeDrmUrls(contentId: String, manifestUrl: String?, licenseUrl: String?, assetId: String?) {
        ValmeraApplication.getInstance().dataManager.updateDrmData(contentId, manifestUrl, licenseUrl, assetId)
    }
}
