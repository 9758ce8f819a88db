package co.valmera.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays a YouTube resource. The resources tab opens it through createIntent.
 */
class YTPlayerActivity : AppCompatActivity() {

    companion object {
        const val PARAM_IS_HTML_PLAYER = "param_is_html_player"
        const val PARAM_SPEED_CONTROL = "param_speed_control"
        const val PARAM_VIDEO_KEY = "param_video_key"
        const val PARAM_SOURCE_ID = "param_source_id"
        const val PARAM_SOURCE = "param_source"
        const val PARAM_RESOURCE_ID = "param_resource_id"
        const val PARAM_SHARE_DATA = "param_share_data"

        /**
         * The share data goes into the intent only when it can be parcelled.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            isHtmlPlayer: Boolean,
            speedControl: Boolean,
            videoKey: String?,
            sourceId: String?,
            source: String?,
            resourceId: Int?,
            shareData: Any?
        ): Intent {
            return Intent(context, YTPlayerActivity::class.java).apply {
                putExtra(PARAM_IS_HTML_PLAYER, isHtmlPlayer)
                putExtra(PARAM_SPEED_CONTROL, speedControl)
                putExtra(PARAM_VIDEO_KEY, videoKey)
                putExtra(PARAM_SOURCE_ID, sourceId)
                putExtra(PARAM_SOURCE, source)
                putExtra(PARAM_RESOURCE_ID, resourceId)
                if (shareData is Parcelable) putExtra(PARAM_SHARE_DATA, shareData)
            }
        }
    }
}
