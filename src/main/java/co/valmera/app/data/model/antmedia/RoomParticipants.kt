package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.hms.HmsStudentMetaData
import live.hms.video.sdk.models.HMSPeer

/**
 * A participant of a live class as the participants list shows it: who it is, its mute and
 * raised-hand state, and, in an HMS class, its room peer and that peer's metadata.
 */
data class RoomParticipants(
    var name: String?,
    var connectionID: String?,
    var participantImage: Int,
    var isMuted: Boolean,
    var isHandRaiseRequested: Boolean,
    var requestStatus: Int,
    var userType: Int,
    var userId: Int,
    var hmsUniqueID: String?,
    var isHandRaiseStatusAccepted: Boolean?,
    var hmsPeer: HMSPeer?,
    var studentMetaData: HmsStudentMetaData?,
    var peerImageUrl: String? = null
)
