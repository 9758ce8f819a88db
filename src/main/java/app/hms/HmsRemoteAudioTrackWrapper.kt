/*
 * Adapts an HMS remote audio track to AudioTrack2 by passing each volume change straight to the
 * wrapped track.
 */
package app.hms

import live.hms.video.media.tracks.HMSRemoteAudioTrack

class HmsRemoteAudioTrackWrapper(val audioTrack: HMSRemoteAudioTrack) : AudioTrack2 {

    override fun setVolume(volume: Double) {
        audioTrack.setVolume(volume)
    }
}
