// Stand-in for the diagnostics listeners of the 100ms video SDK (live.hms.video), which is not
// served; the SDK's HMSDiagnostics (src/main/java) calls them.
package live.hms.video.diagnostics

import live.hms.video.diagnostics.models.ConnectivityCheckResult
import live.hms.video.diagnostics.models.ConnectivityState
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.IceCandidate

interface ConnectivityCheckListener {
    fun onConnectivityStateChanged(state: ConnectivityState)
    fun onCompleted(result: ConnectivityCheckResult)
}

interface HMSAudioDeviceCheckListener {
    fun onAudioLevelChanged(decibel: Int)
    fun onSuccess()
    fun onError(error: HMSException)
}

interface HMSCameraCheckListener {
    fun onVideoTrack(localVideoTrack: HMSVideoTrack)
    fun onError(error: HMSException)
}

/** What the transport reports while a room is joined. */
interface ITransportListener {
    fun onError(error: HMSException)
    fun onIceCandidate(candidate: IceCandidate, isPublish: Boolean)
    fun onICEConnected(isPublish: Boolean)
    fun onWebSocketConnected(websocketUrl: String)
    fun onInitFetched()
    fun onMediaCaptured()
    fun onMediaPublished()
    fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?, isPublish: Boolean)
    fun onRTCTrackAdded(track: HMSTrack)
    fun onCompleted()
    fun onNetworkQuality(quality: Int)
}
