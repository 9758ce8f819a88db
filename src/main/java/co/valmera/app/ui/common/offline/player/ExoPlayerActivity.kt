package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.media.track.OfflinePlayerPresenterFactory
import app.ui.binding.ExoplayerActivityBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider

/**
 * The player of downloaded videos (PARAM_CONTENT_ID, the offline store's content), on
 * OfflinePlayerPresenter: it plays the content's media from the downloads (media3's cache, nothing
 * fetched), from where the watcher last stopped, which is kept again on leaving; a content not
 * downloaded (any more) is said so. The moving watermark shows as the org sets it.
 */
class ExoPlayerActivity : BaseActivity() {

    lateinit var presenter: OfflinePlayerPresenter
    private lateinit var binding: ExoplayerActivityBinding
    var player: ExoPlayer? = null
        private set
    private var content: ContentItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExoplayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val app = application as ValmeraApplication
        val schedulers = AppSchedulerProvider()
        presenter = OfflinePlayerPresenterFactory.newInstance(app.dataManager, CompositeDisposable(), schedulers,
            BaseView(app.dataManager, schedulers, CompositeDisposable(), app), app)
        binding.ivExoWatermark.visibility = if (intent.getBooleanExtra("PARAM_IS_WATERMARK_IMG", false)) View.VISIBLE else View.GONE
        content = presenter.getContent(intent.getStringExtra("PARAM_CONTENT_ID"))
        val item = content?.let { presenter.getMediaItem(it) }
        if (item == null) {
            showMessage(R.string.couldnt_open_content)
            finish()
            return
        }
        val fromDownloads = CacheDataSource.Factory().setCache(app.downloadCache).setCacheWriteDataSinkFactory(null)
        player = ExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(fromDownloads)).build().also {
            binding.playerView.player = it
            it.setMediaItem(item, content?.lastSeek ?: 0L)
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onStop() {
        player?.let { exoPlayer ->
            content?.id?.let { presenter.saveLastSeek(it, exoPlayer.currentPosition) }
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
