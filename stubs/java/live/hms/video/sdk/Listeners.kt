// Stand-in for the listener contracts of the 100ms video SDK (live.hms.video), which is not
// served: what the app's HMSManager, ParticipantsAdapter and the SDK files implement.
package live.hms.video.sdk

import live.hms.video.error.HMSException
import live.hms.video.sdk.models.FindPeerResponse
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.PeerListIteratorOptions
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.transcripts.HmsTranscripts
import live.hms.video.sessionstore.HmsSessionStore
import org.webrtc.VideoFrame

interface IErrorListener {
    fun onError(error: HMSException)
}

interface RequestPermissionInterface {
    fun onPermissionsRequested(permissions: List<String>) {}
}

interface HMSActionResultListener : IErrorListener {
    fun onSuccess()
}

interface HMSMessageResultListener : IErrorListener {
    fun onSuccess(hmsMessage: HMSMessage)
}

interface HMSUpdateListener : IErrorListener {
    fun onJoin(room: HMSRoom)
    fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer)
    fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom)
    fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer)
    fun onMessageReceived(message: HMSMessage)
    fun onRoleChangeRequest(request: HMSRoleChangeRequest)
    fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest)
    fun onReconnecting(error: HMSException) {}
    fun onReconnected() {}
    fun onRemovedFromRoom(notification: HMSRemovedFromRoom) {}
    fun onSessionStoreAvailable(sessionStore: HmsSessionStore) {}
    fun onPermissionsRequested(permissions: List<String>?) {}
    fun onTranscripts(transcripts: HmsTranscripts?) {}
    fun peerListUpdated(addedPeers: ArrayList<HMSPeer>?, removedPeers: ArrayList<HMSPeer>?) {}
}

/** Time a video plugin took on a frame. */
object ProcessTimeVariables {
    var timeTakenWithoutML: Long = 0
}

interface HMSPluginResultListener {
    fun onOutputResult(videoFrame: VideoFrame)
    fun onTimeTaken(processTimeVariables: ProcessTimeVariables) {}
}

interface FindPeerListener {
    fun onError(error: HMSException)
    fun onResult(result: FindPeerResponse)
}

/** The server side of a PeerListIterator (src/main/java). */
interface IPeerListIterator {
    fun findPeers(options: PeerListIteratorOptions?, listener: FindPeerListener)
    fun peerIteratorNext(iteratorId: String, limit: Int, listener: FindPeerListener)
    fun convertToHMSPeer(peers: ArrayList<HMSNotifications.Peer>): ArrayList<HMSPeer>
}
