package co.valmera.app.playback.listener

import app.playback.PlayerErrorCode
import app.playback.PlayerState
import app.playback.VideoPlayer

/**
 * The events of the embedded video player, each doing nothing here: a listener overrides only
 * those it follows.
 */
abstract class AbstractPlayerListener {

    open fun onStateChange(youTubePlayer: VideoPlayer, state: PlayerState) {}

    open fun onError(youTubePlayer: VideoPlayer, error: PlayerErrorCode) {}

    open fun onCurrentSecond(youTubePlayer: VideoPlayer, second: Float) {}

    open fun onVideoDuration(youTubePlayer: VideoPlayer, duration: Float) {}

    open fun onVideoId(youTubePlayer: VideoPlayer, videoId: String) {}
}
