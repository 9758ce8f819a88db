package co.valmera.app.ui.common.offline.player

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
    }
}
