// Stand-in for the 100ms video SDK (live.hms.video), which is not served: a request from another
// peer to mute or unmute a local track.
package live.hms.video.sdk.models.trackchangerequest

import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

data class HMSChangeTrackStateRequest(
    val track: HMSTrack,
    val requestedBy: HMSPeer?,
    val mute: Boolean
)
