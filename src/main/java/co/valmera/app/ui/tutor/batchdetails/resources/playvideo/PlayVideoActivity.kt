package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import app.safetynet.SafetyNetViewModel
import app.ui.binding.PlayVideoBinding
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import javax.inject.Inject

/**
 * Plays a video resource; the resource lists and course contents open it with the video's id
 * (PARAM_VIDEO_ID, into the player view), where it came from (PARAM_SOURCE, PARAM_SOURCE_ID) and its share data
 * (PARAM_SHAREABILITY_DATA): the share bar opens the share card, and
 * leaving a batch's or course's video reports how long it was on screen.
 */
class PlayVideoActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager

    lateinit var binding: PlayVideoBinding
    private val sharing = VideoScreenSharing(this)
    private val openedAt = SystemClock.elapsedRealtime()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectPlayVideoActivity(this)
        super.onCreate(savedInstanceState)
        binding = PlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (ViewModelProvider(this, vmFactory)[SafetyNetViewModel::class.java].isScreenCastRestricted()) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding.youtubePlayerView.videoId = intent.getStringExtra("PARAM_VIDEO_ID")
        val shareData = IntentCompat.getParcelableExtra(intent, "PARAM_SHAREABILITY_DATA", AppSharingData::class.java)
        binding.shareBar.root.visibility = if (shareData != null) View.VISIBLE else View.GONE
        binding.shareBar.root.setOnClickListener { shareData?.let { sharing.share(it) } }
    }

    override fun onDestroy() {
        if (isFinishing) sharing.reportWatching(dataManager, (SystemClock.elapsedRealtime() - openedAt) / 1000,
            intent.getStringExtra("PARAM_VIDEO_ID"), intent.getStringExtra("PARAM_SOURCE"), intent.getStringExtra("PARAM_SOURCE_ID"))
        super.onDestroy()
    }
}
