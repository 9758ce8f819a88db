package app.hms

import app.handraise.HandRaiseStatus
import app.live.player.ExoLivePlayer
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig

/**
 * A live room as [RtcSessionDelegate] drives it, whichever RTC SDK stands behind it ([HMSManager]
 * for 100ms, [HmsNoOpRtcManager] for Agora), under the names the delegate and the no-op manager
 * use. HMSManager answers each member with its own method of the same shape (see there); the
 * Boolean pairs that broadcast a state send it only when their second flag is set.
 */
interface RtcManager {
    fun setRtcConfig(rtcConfig: RTCConfig)
    fun setLiveExoPlayer(liveExo: ExoLivePlayer)
    fun leaveRoom()
    fun disconnect()
    fun startStream()
    fun endStream()
    fun startRecording()
    fun isScreenSharing(): Boolean
    fun isConnected(): Boolean
    fun toggleLocalVideo(enabled: Boolean, notify: Boolean)
    fun sendBroadcastMessage(methodType: HMSManager.MessageMethod, message: String, type: String)
    fun joinMeeting(enabled: Boolean, notify: Boolean, sHMSMeetingURL: String)
    fun updateMetaData(hmsMetaData: HMSMetaData)
    fun enableLocalTracks(audio: Boolean, video: Boolean)
    fun setLocalTrackMute(audio: Boolean, video: Boolean)
    fun setScreenShare(enabled: Boolean, notify: Boolean)
    fun setRecording(enabled: Boolean, notify: Boolean)
    fun toggleLocalAudio(enabled: Boolean, notify: Boolean)
    fun updateParticipantsList(usersList: ArrayList<*>, enabled: Boolean)
    fun pinMessage(pinnedMessage: String, enabled: Boolean)
    fun setChatEnabled(enabled: Boolean)
    fun changeParticipantRole(
        participant: RoomParticipants,
        enabled: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: (Boolean) -> Unit
    )
    fun sendChatMessage(enabled: Boolean, message: String?, data: Any?)
    fun updateHandRaise(enabled: Boolean, hrStatus: HandRaiseStatus, userBaseModel: UserBaseModel)
    fun assignRole(roleType: String, peerUserId: String, action: (() -> Unit)?)
    fun changeParticipantStatus(participant: RoomParticipants, enabled: Boolean, onRoleChangeResult: (Boolean) -> Unit)
    fun getStudentMetaData(): HmsStudentMetaData?
    fun getAuthToken(role: String): String
    fun setRole(roleType: String)
    fun applyMetaDataValues(hmsMetaDataValues: HMSMetaDataValues, sync: Boolean, force: Boolean)
}
