/*
 * Wraps one ExoPlayer for live streams. initializePlayer builds the player with a restored track
 * selector, a byte-capped load control and this object as its media source factory. preparePlayer
 * then turns a URL into an HLS or DASH source and starts playback. The player and track selector
 * are lateinit, so every method that touches them needs initializePlayer to have run first. Player
 * and analytics events are forwarded to a PlayerEventListener, and failures are reported through
 * toasts, an analytics event and ErrorLogger, with a map of session flags and exception text.
 */
package app.live.player

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.session.ExcludingTrackSelectionFactory
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WEMessageTypes
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

/**
 * Acts both as a player listener and as the MediaSource.Factory handed to ExoPlayer.Builder, so
 * media items given to the player without a prebuilt source go through createMediaSource below.
 */
class ExoLivePlayer(private val context: Context) :
    Player.Listener,
    MediaSource.Factory {

    /**
     * Replaced on each initializePlayer call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: ExoPlayer

    private lateinit var trackSelector: DefaultTrackSelector

    /**
     * Holds the selector settings saved by saveTrackParameters so the next initializePlayer can
     * apply them to its new selector; null until the first save.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null

    /**
     * Chooses the source type in preparePlayer: "HLS" builds an HLS source and any other value
     * builds a DASH source.
     */
    private var streamType = "HLS"

    /**
     * Created on first use and then shared by the HLS, DASH and default source builders, so they
     * all read over the same HTTP data source factory.
     */
    val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(context, null, DefaultHttpDataSource.Factory())
    }

    private fun showToast(message: String) {
        ErrorLogger.showToast(context, message)
    }

    /**
     * Runs teardown in a coroutine on the given scope, stopping playback and clearing the items
     * and surface before release. The field still points at the released instance afterwards, so
     * initializePlayer must run again before further use.
     */
    fun releaseAsync(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            player.stop()
            player.clearMediaItems()
            player.clearVideoSurface()
            player.release()
        }
    }

    /**
     * Call this before initializePlayer rebuilds the player so the selector's current settings
     * carry over; it does nothing if no selector exists yet.
     */
    fun saveTrackParameters() {
        if (::trackSelector.isInitialized) {
            this.trackSelectorParameters = trackSelector.parameters
        }
    }

    fun buildDashSource(uri: Uri): DashMediaSource {
        AppLogger.logDebug("LiveSessionActivity", "buildDashMediaSource: ")
        // A clip start of 0 ms leaves the item unclipped at its beginning.
        val mediaItem = MediaItem.Builder().setUri(uri).setClipStartPositionMs(0L).build()
        return DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * ExoPlayer calls this for media items that have no prebuilt source; it delegates to a default
     * factory over the shared data source factory.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
    }

    fun buildHlsSource(uri: Uri): HlsMediaSource {
        AppLogger.logDebug("LiveSessionActivity", "buildHLSMediaSource: ")
        val mediaItem = MediaItem.Builder().setUri(uri).setClipStartPositionMs(0L).build()
        // Chunkless preparation lets the HLS source prepare from the formats declared in the
        // playlist without first loading media segments, which shortens startup when the playlist
        // lists its codecs.
        return HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true)
            .createMediaSource(mediaItem)
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        return DefaultMediaSourceFactory(context)
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return DefaultMediaSourceFactory(context)
    }

    override fun getSupportedTypes(): IntArray {
        return intArrayOf()
    }

    fun clearVideoSurface() {
        player.clearVideoSurface()
    }

    /**
     * These getters read the player directly and throw if initializePlayer has not run.
     */
    fun getPosition() = player.currentPosition

    fun getCurrentWindowIndex() = player.currentWindowIndex

    fun getBufferedPosition() = player.bufferedPosition

    fun getDuration() = player.duration

    fun getPlayer() = player

    fun getTrackSelector(): DefaultTrackSelector {
        return trackSelector
    }


    /**
     * Order matters here. The selector is built and restored before the player so the restored
     * settings apply from the first track selection. Any earlier player is released before the
     * field is overwritten, so its resources are freed rather than orphaned.
     */
    fun initializePlayer() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        val trackSelectionFactory = ExcludingTrackSelectionFactory()

        trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
        trackSelectorParameters?.let { trackSelector.setParameters(it) }
        // The byte target is 30,000,000 (about 30 MB) in default-segment-size allocations. Because time
        // thresholds take priority, buffering stops by buffered duration even when fewer bytes are
        // held.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setTargetBufferBytes(30000000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        if (::player.isInitialized) {
            AppLogger.logError("LiveSessionActivity", "Exo Player was already init releasing it")
            player.release()
        }
        val renderersFactory = DefaultRenderersFactory(context)

        // Passes this object as the MediaSource.Factory, together with a fresh analytics
        // collector. The 10,000 ms increments drive seekBack and seekForward; for example,
        // seekBack at 25,000 ms lands at 15,000 ms.
        player = ExoPlayer.Builder(context, renderersFactory, this, trackSelector, loadControl, bandwidthMeter, DefaultAnalyticsCollector(Clock.DEFAULT))
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()
        // EXACT makes seeks land on the requested position instead of snapping to a nearby key
        // frame, at the cost of decoding forward from the previous key frame.
        player.setSeekParameters(SeekParameters.EXACT)
    }

    fun seekToNextItem() {
        player.seekToNextMediaItem()
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.play()
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    /**
     * Replaces whatever source the player had, prepares it and asks it to play as soon as it is
     * ready; initializePlayer must have run first.
     */
    fun preparePlayer(videoUrl: String) {
        AppLogger.logDebug("LiveSessionActivity", "preparePlayer: videoUrl: $videoUrl")
        val uri = Uri.parse(videoUrl)
        val mediaSource =
            if (streamType == "HLS") buildHlsSource(uri) else buildDashSource(uri)
        player.setMediaSource(mediaSource)
        player.prepare()
        player.setPlayWhenReady(true)
    }

    /**
     * Reports an audio failure: it optionally shows a toast, sends a "live_error" event with the
     * session flags and exception text, and logs the exception. A null agoraId is sent as -1, and
     * hms_streaming_state is left out when isHms is null.
     */
    fun logAudioError(
        e: Exception?,
        showToast: Boolean,
        classStarted: Boolean,
        agoraId: Int?,
        isHms: Boolean?
    ) {
        if (showToast)
            showToast(context.getString(R.string.label_audio_error_live_error))

        var errType: String

        val map = HashMap<String, Any>()
        map["class_started"] = classStarted
        map["is_agora"] = agoraId ?: -1
        isHms?.let {
            map["hms_streaming_state"] = it
        }
        var stackTrace = Log.getStackTraceString(e)
        val json = JSONObject()
        json.put("stackTrace", stackTrace)
        map["exception"] = json
        errType = WEMessageTypes.EXO_ERR_TYPE_AUDIO.name
        map["error_type"] = errType
        // ex_msg and ex_c_msg hold the text "null" when the exception or its cause has no message,
        // because toString is called on a nullable value.
        map["ex_msg"] = e?.message.toString()
        map["ex_c_msg"] = e?.cause?.message.toString()
        WebEngageCentrailzedEvents.triggerWebEngageEvent("live_error", map, context)
        ErrorLogger.logException(e)
    }

    /**
     * Builds the same report as logAudioError, but error_type and the message fields are taken
     * from the exception's type.
     */
    fun reportPlaybackError(
        it: ExoPlaybackException,
        showToast: Boolean,
        classStarted: Boolean,
        agoraId: Int?,
        isHms: Boolean?
    ) {
        AppLogger.logDebug("LiveSessionActivity", "reportError")
        if (showToast)
            // The toast code is "10" followed by the type number; for example, a renderer error
            // (type 1) shows 101 and a source error (type 0) shows 100.
            showToast(context.getString(R.string.label_error_live_error, "10" + it.type))

        var errType: String

        val map = HashMap<String, Any>()
        map["class_started"] = classStarted
        map["is_agora"] = agoraId ?: -1
        isHms?.let {
            map["hms_streaming_state"] = it
        }
        var stackTrace = Log.getStackTraceString(it)
        AppLogger.logDebug("LiveSessionActivity", "2. stackTrace: $stackTrace")
        val json = JSONObject()
        json.put("stackTrace", stackTrace)
        map["exception"] = json
        // Only these four types set error_type, ex_msg and ex_c_msg; for any other type the event
        // is sent without them. Each typed accessor only works for its own type, so each branch
        // reads the accessor that matches it.
        when (it.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                errType = "EXO_ERR_TYPE_SOURCE"
                map["error_type"] = errType
                map["ex_msg"] = it.sourceException.message.toString()
                map["ex_c_msg"] = it.sourceException.cause?.message.toString()
            }

            ExoPlaybackException.TYPE_RENDERER -> {
                errType = "EXO_ERR_TYPE_RENDERER"
                map["error_type"] = errType
                map["ex_msg"] = it.rendererException.message.toString()
                map["ex_c_msg"] = it.rendererException.cause?.message.toString()
            }

            ExoPlaybackException.TYPE_UNEXPECTED -> {
                errType = "EXO_ERR_TYPE_UNEXPECTED"
                map["error_type"] = errType
                map["ex_msg"] = it.unexpectedException.message.toString()
                map["ex_c_msg"] = it.unexpectedException.cause?.message.toString()
            }

            // Remote errors have no separate typed accessor, so the message and cause are read
            // from the exception itself.
            ExoPlaybackException.TYPE_REMOTE -> {
                errType = "EXO_ERR_TYPE_REMOTE"
                map["error_type"] = errType
                map["ex_msg"] = it.message.toString()
                map["ex_c_msg"] = it.cause?.message.toString()
            }
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent("live_error", map, context)
        ErrorLogger.logException(it)
    }

    /**
     * Re-prepares in a coroutine. With runAfter, it seeks within the current item: to the current
     * position when hardPrepare is set, otherwise to the duration (e.g. a 60,000 ms item seeks to
     * 60,000). Without runAfter, it moves to the next item at its default position. It returns at
     * once if no player was ever built.
     */
    fun seekAndPrepare(
        lifecycleScope: CoroutineScope,
        runAfter: Boolean = false,
        hardPrepare: Boolean = false
    ) {
        if (!::player.isInitialized) return
        lifecycleScope.launch {
            if (runAfter) {
                player.seekTo(if (hardPrepare) player.currentPosition else player.duration)
            } else {
                seekToNextItem()
                player.seekToDefaultPosition()
            }
            player.prepare()
        }
    }

    fun seekBack() {
        player.seekBack()
    }

    fun seekForward() {
        player.seekForward()
    }

    fun seekToWindow(windowIndexAsInt: Int, playbackPositionAsLong: Long) {
        player.seekTo(windowIndexAsInt, playbackPositionAsLong)
    }

    fun seekTo(playbackPositionAsLong: Long) {
        player.seekTo(playbackPositionAsLong)
    }

    /**
     * Each call adds a new pair of listeners to the current player, so calling it twice delivers
     * every event twice, and a player rebuilt by initializePlayer starts without them.
     */
    fun addListeners(
        liveExoPlayerListener: PlayerEventListener,
    ) {
        val playerListener = object : Player.Listener {
            // Forwards the combined play-when-ready and playback-state callback under the
            // listener's onPlayWhenReadyChanged name.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                liveExoPlayerListener.onPlayWhenReadyChanged(playWhenReady, playbackState)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                liveExoPlayerListener.onVideoSizeChanged(videoSize)
            }

            override fun onPlayerError(error: PlaybackException) {
                liveExoPlayerListener.onPlayerError(error)
            }

            override fun onRenderedFirstFrame() {
                liveExoPlayerListener.onFirstFrameRendered()
            }
        }
        player.addListener(playerListener)
        // Audio sink and codec errors arrive here as analytics events; each is logged and then
        // passed on to the event listener together with its event time.
        val analyticsListener = object : AnalyticsListener {
            override fun onAudioSinkError(
                eventTime: AnalyticsListener.EventTime,
                audioSinkError: Exception,
            ) {
                super.onAudioSinkError(eventTime, audioSinkError)
                // position holds the timeline's window count, not a playback position.
                val position = eventTime.currentTimeline.windowCount
                audioSinkError.printStackTrace()
                AppLogger.logError(
                    "LiveSessionActivity",
                    "onAudioSinkError: $position $Unit"
                )
                liveExoPlayerListener.onAudioSinkError(
                    eventTime,
                    audioSinkError,
                )
            }

            override fun onAudioCodecError(
                eventTime: AnalyticsListener.EventTime,
                audioCodecError: Exception,
            ) {
                super.onAudioCodecError(eventTime, audioCodecError)
                AppLogger.logError("LiveSessionActivity", "onAudioCodecError: ${audioCodecError.message}")
                liveExoPlayerListener.onAudioDecoderError(
                    eventTime,
                    audioCodecError,
                )
            }
        }

        player.addAnalyticsListener(analyticsListener)
    }
}
