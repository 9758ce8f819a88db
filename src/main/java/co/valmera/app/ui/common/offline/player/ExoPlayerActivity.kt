package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.ui.base.BaseActivity

/**
 * The player of downloaded videos (part P3). Here only its watermark switch: the home screen
 * turns the moving watermark on the player on or off from the org's setting.
 */
class ExoPlayerActivity : BaseActivity() {

    companion object {
        private var watermarkEnabled: Boolean = false

        @JvmStatic
        fun setWatermarkEnabled(enabled: Boolean) {
            watermarkEnabled = enabled
        }

        @JvmStatic
        fun isWatermarkEnabled(): Boolean = watermarkEnabled

        /**
         * The intent that plays [contentItem] (a live class's recording, downloaded or streamed)
         * for the caller's [source]; [isWatermarkImg] is the org's watermark setting.
         */
        @JvmStatic
        fun createIntent(context: Context, contentItem: ContentItem, source: Int, isWatermarkImg: Boolean?): Intent =
            Intent(context, ExoPlayerActivity::class.java)
                .putExtra("PARAM_CONTENT_ID", contentItem.id)
                .putExtra("PARAM_SOURCE", source)
                .putExtra("PARAM_IS_WATERMARK_IMG", isWatermarkImg == true)
    }
}
