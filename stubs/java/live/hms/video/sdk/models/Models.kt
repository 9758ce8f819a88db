// Stand-in for the room models of the 100ms video SDK (live.hms.video), which is not served:
// peers, rooms, messages and the configs the app's HMSManager and the SDK files use. The rooms
// live in this process (see HMSSDK); nothing reaches the video service.
package live.hms.video.sdk.models

import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.role.HMSRole

abstract class HMSPeer(
    val peerID: String,
    name: String,
    val isLocal: Boolean,
    hmsRole: HMSRole,
    val customerUserID: String?,
    metadata: String
) {
    var name: String = name
        internal set
    var hmsRole: HMSRole = hmsRole
        internal set
    var metadata: String = metadata
        internal set
    val joinedAt: Long = System.currentTimeMillis()

    abstract val audioTrack: HMSAudioTrack?
    abstract val videoTrack: HMSVideoTrack?

    override fun toString() = "${javaClass.simpleName}(peerID=$peerID, name=$name, role=${hmsRole.name}, customerUserID=$customerUserID)"
}

class HMSLocalPeer(
    peerID: String,
    name: String,
    hmsRole: HMSRole,
    customerUserID: String?,
    metadata: String,
    override val audioTrack: HMSLocalAudioTrack?,
    override val videoTrack: HMSLocalVideoTrack?
) : HMSPeer(peerID, name, true, hmsRole, customerUserID, metadata)

class HMSRemotePeer(
    peerID: String,
    name: String,
    hmsRole: HMSRole,
    customerUserID: String?,
    metadata: String,
    override val audioTrack: HMSAudioTrack?,
    override val videoTrack: HMSVideoTrack?
) : HMSPeer(peerID, name, false, hmsRole, customerUserID, metadata)

data class HMSConfig(
    val username: String,
    val authtoken: String,
    val metadata: String = ""
)

data class HMSHLSMeetingURLVariant(val meetingUrl: String, val metadata: String = "")

data class HMSHlsRecordingConfig(val singleFilePerLayer: Boolean, val videoOnDemand: Boolean)

data class HMSHLSConfig(
    val meetingURLVariant: List<HMSHLSMeetingURLVariant>? = null,
    val hlsRecordingConfig: HMSHlsRecordingConfig? = null
)

data class HMSHLSVariant(val hlsStreamUrl: String?, val meetingUrl: String?, val startedAt: Long?)

data class HMSHLSStreamingState(val running: Boolean, val variants: ArrayList<HMSHLSVariant>?)

class Transcriptions {
    var mode: String? = null
        private set
    var state: String? = null
        private set
    var error: OnTranscriptionError? = null
        private set

    fun update(update: HMSNotifications.OnTranscriptionUpdate) {
        mode = update.mode
        state = update.state
        error = update.error
    }
}

class HMSRoom(roomId: String, name: String?) {
    var roomId: String = roomId
        internal set
    var name: String? = name
        internal set
    var sessionId: String? = null
        internal set
    var peerCount: Int? = null
        internal set
    var largeRoom: Boolean = false
        internal set
    var hlsStreamingState: HMSHLSStreamingState? = null
        internal set
    internal val _peers = mutableListOf<HMSPeer>()
    internal val _transcriptions = mutableListOf<Transcriptions>()

    val peerList: List<HMSPeer> get() = _peers.toList()
    val transcriptions: List<Transcriptions> get() = _transcriptions.toList()
}

data class HMSMessageRecipient(val recipientRoles: List<HMSRole>? = null, val recipientPeer: HMSPeer? = null)

data class HMSMessage(
    val message: String,
    val type: String,
    val sender: HMSPeer?,
    val recipient: HMSMessageRecipient = HMSMessageRecipient(),
    val serverReceiveTime: Long = System.currentTimeMillis()
)

data class HMSRoleChangeRequest(val requestedBy: HMSPeer?, val suggestedRole: HMSRole, val token: String)

data class HMSRemovedFromRoom(val reason: String, val peerWhoRemoved: HMSPeer?, val roomWasEnded: Boolean)

/** Updates the SDK's managers hand back for the listener. */
sealed class SDKUpdate {
    data class Room(val type: HMSRoomUpdate) : SDKUpdate()
}

data class PeerListIteratorOptions(val byRoleName: String? = null, val byPeerIds: List<String>? = null, val limit: Int = 10)

/** Notifications the signalling server sends; their fields as the SDK's managers read them. */
object HMSNotifications {
    data class RoomInfo(val roomId: String, val roomName: String?, val largeRoomOptimizationDone: Boolean)

    data class SessionInfo(val roomId: String, val sessionId: String?, val peerCount: Int?)

    data class BroadcastInfo(val message: String, val type: String?)

    data class OnBroadcast(val info: BroadcastInfo)

    data class OnTranscriptionUpdate(val mode: String?, val state: String?, val error: OnTranscriptionError? = null)

    data class WhiteboardInfo(val id: String, val title: String?, val owner: String?, val state: String, val url: String?)

    data class Peer(val peerId: String, val name: String, val role: String, val userId: String?, val metadata: String?)
}
