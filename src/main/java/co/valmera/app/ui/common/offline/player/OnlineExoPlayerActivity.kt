package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.media.track.DrmView
import app.media.track.ExoPlayerPresenter
import app.safetynet.SafetyNetViewModel
import app.ui.binding.ExoplayerActivityBinding
import co.valmera.app.data.model.jwplayer.DrmUrls
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The online video player (ExoplayerActivityBinding's PlayerView over media3's ExoPlayer), on
 * ExoPlayerPresenter (OnlineExoPlayerPresenter; this screen is its DrmView): it plays the signed
 * url it was given, or a live class recording's url signed for it (a protected one through its DRM
 * manifest and licence), or else the content's own url; a signing refused with an error text shows
 * it. Leaving the screen sends what was watched of the course's content as the subscriber's view
 * (the presenter drops a view of nothing).
 */
class OnlineExoPlayerActivity : BaseActivity(), DrmView {

    /** Set from the screen's graph (OnlineExoPlayerPresenter). */
    @Inject
    lateinit var presenter: ExoPlayerPresenter

    private lateinit var binding: ExoplayerActivityBinding
    var player: ExoPlayer? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectOnlineExoPlayerActivity(this)
        super.onCreate(savedInstanceState)
        binding = ExoplayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onAttach(this)
        if (ViewModelProvider(this, vmFactory)[SafetyNetViewModel::class.java].isScreenCastRestricted()) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        presenter.checkPlayIntegrity()
        val hashId = intent.getStringExtra("PARAM_CONTENT_HASH_ID")
        when {
            !TextUtils.isEmpty(intent.getStringExtra("PARAM_SIGNED_URL")) -> play(MediaItem.fromUri(intent.getStringExtra("PARAM_SIGNED_URL")!!))
            !TextUtils.isEmpty(hashId) -> presenter.fetchSignedUrl(null, null, hashId, null)
            !TextUtils.isEmpty(intent.getStringExtra("PARAM_CONTENT_URL")) -> play(MediaItem.fromUri(intent.getStringExtra("PARAM_CONTENT_URL")!!))
        }
    }

    private fun play(item: MediaItem) {
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also { player = it; binding.playerView.player = it }
        exoPlayer.setMediaItem(item)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onSignedUrlFetched(url: String?) {
        url?.let { play(MediaItem.fromUri(it)) }
    }

    override fun onDrmUrlsFetched(drmUrls: DrmUrls?) {
        val manifest = drmUrls?.manifestUrl ?: return
        play(MediaItem.Builder().setUri(manifest)
            .setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(drmUrls.licenseUrl).build()).build())
    }

    override fun showError(str: String?) {
        showMessage(str)
    }

    override fun onDeviceIpAddressFetched(config: JsonObject?, map: HashMap<*, *>?) {}

    /** What was watched goes to the server as the subscriber's view of the course's content. */
    override fun onStop() {
        player?.let { exoPlayer ->
            presenter.updateSubscriber(SubscriberData().apply {
                courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
                contentId = intent.getIntExtra("PARAM_CONTENT_ID", -1).toString()
                contentType = AppConstants.ContentType.VIDEO.value
                activityType = AppConstants.ActivityType.VIEW.value
                sourceType = AppConstants.EntityType.COURSE.value
                duration = exoPlayer.currentPosition
                lastSeek = exoPlayer.currentPosition
            })
            exoPlayer.pause()
        }
        super.onStop()
    }

    override fun onDestroy() {
        player?.release()
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        /**
         * The intent that opens [content]: its id, url, name and course, the caller's [source], and
         * the live card's [contentHashId] when the content is a live class recording.
         * [courseName], [isFromFeed] and [signedUrl] are passed by no caller yet (always the defaults).
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            content: ContentBaseModel,
            source: Int,
            courseName: String? = null,
            isFromFeed: Boolean = false,
            contentHashId: String? = null,
            signedUrl: String? = null
        ): Intent = Intent(context, OnlineExoPlayerActivity::class.java)
            .putExtra("PARAM_CONTENT_ID", content.id)
            .putExtra("PARAM_COURSE_ID", content.courseId)
            .putExtra("PARAM_CONTENT_URL", content.url)
            .putExtra("PARAM_CONTENT_NAME", content.name)
            .putExtra("PARAM_SOURCE", source)
            .putExtra("PARAM_COURSE_NAME", courseName)
            .putExtra("PARAM_IS_FROM_FEED", isFromFeed)
            .putExtra("PARAM_CONTENT_HASH_ID", contentHashId)
            .putExtra("PARAM_SIGNED_URL", signedUrl)
    }
}
