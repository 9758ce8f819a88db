/*
 * Builds the intent that opens a YouTube resource, and on the screen plays the video by its key.
 * The share bar shows only when the intent carries share data. When the screen finishes, it hands
 * the seconds since the screen was made to VideoScreenSharing's report. The extras written by
 * createIntent are read back in onCreate and onDestroy under the same keys, and dataManager is
 * injected in onCreate before onDestroy can read it.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import app.safetynet.SafetyNetViewModel
import app.ui.binding.YouTubePlayerBinding
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.VideoScreenSharing
import javax.inject.Inject

/**
 * Plays a YouTube resource. The resources tab opens it through createIntent: the video's key goes
 * into the player view, the share bar (shown with share data) opens the share card, and leaving a
 * batch's video reports how long it was on screen.
 */
class YTPlayerActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager

    lateinit var binding: YouTubePlayerBinding
    private val sharing = VideoScreenSharing(this)
    /**
     * This is taken when the activity object is built, before onCreate, and is never reset, so the
     * reported time includes any time the screen spent in the background.
     */
    private val openedAt = SystemClock.elapsedRealtime()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectYTPlayerActivity(this)
        super.onCreate(savedInstanceState)
        binding = YouTubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When SafetyNetViewModel restricts screen casting, FLAG_SECURE keeps the window out of
        // screenshots and off non-secure displays.
        if (ViewModelProvider(this, vmFactory)[SafetyNetViewModel::class.java].isScreenCastRestricted()) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding.youTubePlayerView.videoId = intent.getStringExtra(PARAM_VIDEO_KEY)
        // IntentCompat returns null when the extra is missing or is not an AppSharingData.
        val shareData = IntentCompat.getParcelableExtra(intent, PARAM_SHARE_DATA, AppSharingData::class.java)
        binding.whatsAppShareBar.root.visibility = if (shareData != null) View.VISIBLE else View.GONE
        // The listener is set even while the bar is hidden; with no share data a tap does nothing.
        binding.whatsAppShareBar.root.setOnClickListener { shareData?.let { sharing.share(it) } }
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed only to be recreated, for example on
        // rotation, so only a real exit reports, and the recreated screen starts its own clock.
        // Milliseconds are divided down to whole seconds, so 61,999 ms gives 61.
        if (isFinishing) sharing.reportWatching(dataManager, (SystemClock.elapsedRealtime() - openedAt) / 1000,
            intent.getStringExtra(PARAM_VIDEO_KEY), intent.getStringExtra(PARAM_SOURCE), intent.getStringExtra(PARAM_SOURCE_ID))
        super.onDestroy()
    }

    /**
     * These are the extra keys shared by createIntent and this screen; a caller that builds its
     * own intent must use these exact strings.
     */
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
            // Every argument except shareData is put as given, so a null key, source or source id
            // is stored as a null extra and read back as null.
            return Intent(context, YTPlayerActivity::class.java).apply {
                putExtra(PARAM_IS_HTML_PLAYER, isHtmlPlayer)
                putExtra(PARAM_SPEED_CONTROL, speedControl)
                putExtra(PARAM_VIDEO_KEY, videoKey)
                putExtra(PARAM_SOURCE_ID, sourceId)
                putExtra(PARAM_SOURCE, source)
                putExtra(PARAM_RESOURCE_ID, resourceId)
                // Share data that is not Parcelable, including null, is left out, and the screen
                // then hides its share bar.
                if (shareData is Parcelable) putExtra(PARAM_SHARE_DATA, shareData)
            }
        }
    }
}
