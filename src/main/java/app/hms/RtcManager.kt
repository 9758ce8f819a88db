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
 * A live room as the session drives it, whichever RTC SDK stands behind it ([HMSManager] for
 * 100ms). The send* methods broadcast a state to the room only when their shouldSend flag is set.
 */
interface RtcManager {
    fun joinRoom(rtcConfig: RTCConfig)
    fun startPlayerStats(liveExo: ExoLivePlayer)
    fun stopPlayerStats()
    fun leaveSdk()
    fun endSession()
    fun endHlsStream()
    fun switchCamera()
    fun isBackCamera(): Boolean
    fun isFrontCamera(): Boolean
    fun updateMute(isVideo: Boolean, mute: Boolean)
    fun sendMessage(methodType: HMSManager.MessageMethod, message: String, type: String)
    fun startHls(isRecording: Boolean, isTranscribing: Boolean, sHMSMeetingURL: String)
    fun changeMetaData(hmsMetaData: HMSMetaData)
    fun sendMicUpdate(mic: Boolean, shouldSend: Boolean)
    fun sendCamUpdate(cam: Boolean, shouldSend: Boolean)
    fun sendChatUpdate(chat: Boolean, shouldSend: Boolean)
    fun sendPrivateChatUpdate(isPrivate: Boolean, shouldSend: Boolean)
    fun sendHandRaiseUpdate(isHandRaised: Boolean, shouldSend: Boolean)
    fun sendBlockedUsers(usersList: ArrayList<String>, shouldSend: Boolean)
    fun sendPinnedMessage(pinnedMessage: String, shouldSend: Boolean)
    fun addStatsObserver(isLocal: Boolean)
    fun rejectHandRaiseRequest(
        participant: RoomParticipants,
        shouldSendJoinBroadcast: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: Function1<Boolean, Unit>
    )
    fun updateDualVideos(isEnabled: Boolean, state: String?, value: Any?)
    fun handRaiseRequest(isHandRaised: Boolean, hrStatus: HandRaiseStatus, userBaseModel: UserBaseModel)
    fun assignRole(roleType: String, peerUserId: String, action: (() -> Unit)?)
    fun promoteHandRaiseRequest(
        participant: RoomParticipants,
        shouldSendJoinBroadcast: Boolean,
        onRoleChangeResult: Function1<Boolean, Unit>
    )
    fun getStudentMetaData(): HmsStudentMetaData?
    fun getPeerMetadataExcludingRole(role: String): String
    fun resetHandRaiseOnReconnection(roleType: String)
    fun applyMetaDataValues(values: HMSMetaDataValues, isTutor: Boolean, isRefresh: Boolean)
}
