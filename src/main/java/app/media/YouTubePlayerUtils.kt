/*
 * Chooses between loadVideo and cueVideo at a given second; the Lifecycle variant allows loading
 * only while the lifecycle is RESUMED.
 */
package app.media

import androidx.lifecycle.Lifecycle

import app.playback.VideoPlayer

fun VideoPlayer.loadOrCueVideo(
    lifecycle: Lifecycle, videoId: String, seconds: Float
) =
    loadOrCueVideo(
        canLoad = lifecycle.currentState == Lifecycle.State.RESUMED, videoId, seconds
    )

fun VideoPlayer.loadOrCueVideo(
    canLoad: Boolean, videoId: String, seconds: Float
) = when {
    canLoad -> loadVideo(videoId, seconds)
    else -> cueVideo(videoId, seconds)
}
