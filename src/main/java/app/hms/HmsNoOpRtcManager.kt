package app.hms

import android.content.Context
import app.live.player.ExoLivePlayer
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import app.handraise.HandRaiseStatus
import java.util.ArrayList

class HmsNoOpRtcManager(
    context: Context,
    rtcManagerModel: RTCManagerModel,
    rtcManagerCallback: RtcManagerCallback
) : RtcManager {
    override fun endStream() {
        TODO("Not yet implemented")
    }

    override fun startRecording() {
        TODO("Not yet implemented")
    }

    override fun getAuthToken(role: String): String {
        TODO("Not yet implemented")
    }

    override fun setRtcConfig(rtcConfig: RTCConfig) {
        TODO("Not yet implemented")
    }

    override fun toggleLocalAudio(enabled: Boolean, notify: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateParticipantsList(usersList: ArrayList<*>, enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun startStream() {
        TODO("Not yet implemented")
    }

    override fun setLocalTrackMute(audio: Boolean, video: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setRole(roleType: String) {
        TODO("Not yet implemented")
    }

    /**
     * This throws before it reads enabled, hrStatus or userBaseModel, so no argument checks happen
     * here.
     */
    override fun updateHandRaise(
        enabled: Boolean,
        hrStatus: HandRaiseStatus,
        userBaseModel: UserBaseModel
    ) {
        TODO("Not yet implemented")
    }

    override fun isScreenSharing(): Boolean {
        TODO("Not yet implemented")
    }

    override fun changeParticipantRole(
        participant: RoomParticipants,
        enabled: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: (Boolean) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun enableLocalTracks(audio: Boolean, video: Boolean) {
        TODO("Not yet implemented")
    }

    override fun isConnected(): Boolean {
        TODO("Not yet implemented")
    }

    override fun pinMessage(pinnedMessage: String, enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun leaveRoom() {
        TODO("Not yet implemented")
    }

    override fun toggleLocalVideo(enabled: Boolean, notify: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getStudentMetaData(): HmsStudentMetaData {
        TODO("Not yet implemented")
    }

    override fun applyMetaDataValues(
        hmsMetaDataValues: HMSMetaDataValues,
        sync: Boolean,
        force: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun setRecording(enabled: Boolean, notify: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * As in changeParticipantRole, the onRoleChangeResult callback here is never reached.
     */
    override fun changeParticipantStatus(
        participant: RoomParticipants,
        enabled: Boolean,
        onRoleChangeResult: (Boolean) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun sendChatMessage(enabled: Boolean, message: String?, data: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * The optional action lambda is never run, because the call throws first.
     */
    override fun assignRole(roleType: String, peerUserId: String, action: (() -> Unit)?) {
        TODO("Not yet implemented")
    }

    override fun updateMetaData(hmsMetaData: HMSMetaData) {
        TODO("Not yet implemented")
    }

    override fun setScreenShare(enabled: Boolean, notify: Boolean){
        TODO("Not yet implemented")
    }

    override fun setChatEnabled(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setLiveExoPlayer(liveExo: ExoLivePlayer) {
        TODO("Not yet implemented")
    }

    override fun sendBroadcastMessage(
        methodType: HMSManager.MessageMethod,
        message: String,
        type: String
    ) {
        TODO("Not yet implemented")
    }

    override fun joinMeeting(enabled: Boolean, notify: Boolean, sHMSMeetingURL: String) {
        TODO("Not yet implemented")
    }

    override fun disconnect() {
        TODO("Not yet implemented")
    }
}
