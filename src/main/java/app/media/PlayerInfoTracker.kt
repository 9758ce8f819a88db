/*
 * Mirrors the latest video id, state, duration and current second a player reports, exposing them
 * read-only; each stays at its default (null, UNKNOWN or 0) until the matching event arrives.
 */
package app.media

import app.playback.PlayerState
import app.playback.VideoPlayer
import co.valmera.app.playback.listener.AbstractPlayerListener

class PlayerInfoTracker : AbstractPlayerListener() {
    var videoId: String? = null
        private set

    var state: PlayerState = PlayerState.UNKNOWN
        private set

    var duration: Float = 0f
        private set

    var currentSecond: Float = 0f
        private set

    override fun onVideoId(youTubePlayer: VideoPlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onStateChange(youTubePlayer: VideoPlayer, state: PlayerState) {
        this.state = state
    }

    override fun onCurrentSecond(youTubePlayer: VideoPlayer, second: Float) {
        this.currentSecond = second
    }

    override fun onVideoDuration(youTubePlayer: VideoPlayer, duration: Float) {
        this.duration = duration
    }
}
