/*
 * Records the last video id, position and play state a player reports, plus HTML5 player errors,
 * so restorePlayback can put the same video back at the same second. isFullscreen is set by
 * callers through enterFullscreen and exitFullscreen and decides whether a playing video is loaded
 * or only cued. Nothing is restored unless an HTML_5_PLAYER error was recorded since the last
 * restorePlayback.
 */
package app.media

import app.playback.PlayerErrorCode
import app.playback.PlayerState
import app.playback.VideoPlayer
import co.valmera.app.playback.listener.AbstractPlayerListener

class PlaybackTracker : AbstractPlayerListener() {

    var pendingVideoId: String? = null
    var pendingSeconds: Float = 0f
    var isFullscreen: Boolean = false
    var isPlaying: Boolean = false

    /**
     * Only HTML_5_PLAYER is stored; other errors leave any earlier value in place.
     */
    var pendingError: PlayerErrorCode? = null

    override fun onVideoId(youTubePlayer: VideoPlayer, videoId: String) {
        pendingVideoId = videoId
    }

    override fun onCurrentSecond(youTubePlayer: VideoPlayer, seconds: Float) {
        pendingSeconds = seconds
    }

    /**
     * States other than playing, paused and ended, such as buffering, leave isPlaying unchanged.
     */
    override fun onStateChange(youTubePlayer: VideoPlayer, state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> isPlaying = true
            PlayerState.PAUSED -> isPlaying = false
            PlayerState.ENDED -> isPlaying = false
            else -> Unit
        }
    }

    override fun onError(youTubePlayer: VideoPlayer, error: PlayerErrorCode) {
        when(error) {
            PlayerErrorCode.HTML_5_PLAYER -> {
                pendingError = error
            }
            else -> {}
        }
    }

    fun enterFullscreen() {
        this.isFullscreen = true
    }

    fun exitFullscreen() {
        this.isFullscreen = false
    }

    /**
     * Without a video id it returns before clearing pendingError. Otherwise it acts only on a
     * recorded HTML5 error: for example, playing and not fullscreen goes through loadOrCueVideo
     * with canLoad false and cues the video at pendingSeconds. The error is then cleared, so
     * repeated calls do nothing until a new error.
     */
    fun restorePlayback(youTubePlayer: VideoPlayer) {
        val currentVideoId = pendingVideoId ?: return
        when {
            isPlaying && pendingError == PlayerErrorCode.HTML_5_PLAYER -> youTubePlayer.loadOrCueVideo(
                this.isFullscreen,
                currentVideoId,
                pendingSeconds,
            )
            !isPlaying && pendingError == PlayerErrorCode.HTML_5_PLAYER -> youTubePlayer.cueVideo(
                currentVideoId,
                pendingSeconds,
            )
        }
        pendingError = null
    }
}
