package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.hms.HmsStudentMetaData
import app.hms.SDKPeer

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
    var uniqueID: Int,
    var hmsUniqueID: String?,
    var isHandRaiseStatusAccepted: Boolean?,
    var hmsPeer: SDKPeer?,
    var studentMetaData: HmsStudentMetaData?,
    var peerImageUrl: String? = null
) {
    /** How many connections of the same tutor are in the session (2 while a duplicate is). */
    var countDuplicateTutorSpecific: Int = 0
}
