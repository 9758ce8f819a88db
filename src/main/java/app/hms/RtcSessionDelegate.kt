/*
 * Sits between a LiveSessionCallback on the app side and an RtcManager built for the SDK named in
 * RTCManagerModel. initialize must run first: it stores the callback, then builds the manager with
 * this delegate as the manager's callback. Commands travel outward through rtcManager via safe
 * calls, so before a manager exists they do nothing and the query methods return null. Events
 * travel back in through the RtcManagerCallback overrides, each relayed unchanged to
 * liveSessionCallback, or dropped while it is null.
 */
package app.hms

import android.content.Context
import app.handraise.HandRaiseStatus
import app.live.player.ExoLivePlayer
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats

class RtcSessionDelegate : RtcManagerCallback {
    /**
     * Stays null until initialize sees typeOfSDK "agora" or "hms"; any other string leaves it as
     * it was, so after a first call with such a string every command below is silently skipped.
     */
    private var rtcManager: RtcManager? = null
    /**
     * Receives every event relayed by the overrides below; while it is null, before initialize,
     * those events are discarded.
     */
    private var liveSessionCallback: LiveSessionCallback? = null

    fun initialize(
        context: Context,
        rtcManagerModel: RTCManagerModel,
        liveSessionViewModelCallback: LiveSessionCallback
    ) {
        // Assigned before the manager is built because the manager gets this delegate as its
        // callback, so any event it raises while being constructed already has a receiver.
        liveSessionCallback = liveSessionViewModelCallback
        // Pick the RTC implementation for the configured SDK type
        when (rtcManagerModel.typeOfSDK) {
            "agora" -> {
                // Both branches pass the same context and model plus this delegate, so whichever
                // manager is chosen reports back through the overrides below.
                rtcManager =
                    RtcManagerFactory.Agora(context, rtcManagerModel, this).createManager()
            }
            "hms" -> {
                rtcManager =
                    RtcManagerFactory.Hms(context, rtcManagerModel, this).createManager()
            }
        }
    }

    /**
     * When no manager exists, onRoleChangeResult is never invoked, so callers must not wait on it
     * unconditionally.
     */
    fun changeRoleForPeer(roleType: String, peerUserId: String, onRoleChangeResult: Function0<Unit>?) {
        rtcManager?.assignRole(roleType, peerUserId, onRoleChangeResult)
    }

    fun pauseSession() {
        rtcManager?.leaveRoom()
    }

    fun resumeSession() {
        rtcManager?.disconnect()
    }

    fun switchRole(roleType: String) {
        rtcManager?.setRole(roleType)
    }

    /**
     * message and instant may be null; they are passed through as given, and nothing here checks
     * them.
     */
    fun sendData(isBroadcast: Boolean, message: String?, instant: Any?) {
        rtcManager?.sendChatMessage(isBroadcast, message, instant)
    }

    fun configure(hmsConfig: RTCConfig) {
        rtcManager?.setRtcConfig(hmsConfig)
    }

    /**
     * The hand-raise flag, status and user are forwarded together, so a caller cannot update one
     * of them alone through this path.
     */
    fun updateHrStatus(
        isOnHr: Boolean,
        hrStatus: HandRaiseStatus,
        userBaseModel: UserBaseModel
    ) {
        rtcManager?.updateHandRaise(isOnHr, hrStatus, userBaseModel)
    }

    fun updateMetaData(hmsMetaData: HMSMetaData) {
        rtcManager?.updateMetaData(hmsMetaData)
    }

    /**
     * The three values go to applyMetaDataValues in the order received; studentNeedsToJoinAgain is
     * also taken by toggleHandRaise and pinMessage.
     */
    fun updateMetaDataValues(
        hmsMetaDataValues: HMSMetaDataValues,
        isHandRaisedByHost: Boolean,
        studentNeedsToJoinAgain: Boolean
    ) {
        rtcManager?.applyMetaDataValues(
            hmsMetaDataValues,
            isHandRaisedByHost,
            studentNeedsToJoinAgain
        )
    }

    /**
     * Null means either that no manager was created or that the manager itself returned no student
     * metadata; callers cannot tell the two apart.
     */
    fun getStudentMetaData(): HmsStudentMetaData? {
        return rtcManager?.getStudentMetaData()
    }


    fun startSession() {
        rtcManager?.startRecording()
    }

    fun endSession() {
        rtcManager?.startStream()
    }

    fun release() {
        rtcManager?.endStream()
    }

    /**
     * Does nothing if initialize has not created a manager, so the meeting is never joined in that
     * case and nothing here reports it.
     */
    fun joinMeeting(
        isSessionRecordingEnabled: Boolean,
        isCourseReplayEnabled: Boolean,
        sHMSMeetingURL: String
    ) {
        rtcManager?.joinMeeting(
            isSessionRecordingEnabled,
            isCourseReplayEnabled,
            sHMSMeetingURL
        )
    }

    /**
     * Every override from here on forwards its arguments unchanged to liveSessionCallback; an
     * event arriving before initialize or with no callback set is lost.
     */
    override fun onCallbackState(callbackStates: RtcEvent) {
        liveSessionCallback?.onCallbackState(callbackStates)
    }

    override fun onConnected() {
        liveSessionCallback?.onConnected()
    }

    override fun onInfoMessage(message: String?) {
        liveSessionCallback?.onInfoMessage(message)
    }

    override fun onRtcError(rtcErrorModel: RtcErrorModel) {
        liveSessionCallback?.onRtcError(rtcErrorModel)
    }

    override fun onRtcMessage(rtcMessageModel: RtcMessageModel) {
        liveSessionCallback?.onRtcMessage(rtcMessageModel)
    }

    override fun onSessionStarted() {
        liveSessionCallback?.onSessionStarted()
    }

    override fun onSessionRecordingChanged(isActive: Boolean) {
        liveSessionCallback?.onSessionRecordingChanged(isActive)
    }

    override fun onStatsReport(rtcStats: RTCStatsReport) {
        liveSessionCallback?.onStatsReport(rtcStats)
    }

    override fun onStreamStateChanged(isActive: Boolean, isAudioOnly: Boolean) {
        liveSessionCallback?.onStreamStateChanged(isActive, isAudioOnly)
    }

    override fun onRemoteAudioStats(audioStats: RTCRemoteAudioStats) {
        liveSessionCallback?.onRemoteAudioStats(audioStats)
    }

    override fun onLocalVideoStats(hmsLocalVideoStats: RTCVideoStats) {
        liveSessionCallback?.onLocalVideoStats(hmsLocalVideoStats)
    }

    override fun onRemoteVideoStats(videoStats: RTCRemoteVideoStats) {
        liveSessionCallback?.onRemoteVideoStats(videoStats)
    }

    override fun onAudioStats(audioStats: RTCAudioStats) {
        liveSessionCallback?.onAudioStats(audioStats)
    }

    override fun onPlayerStats(playerStatsModel: RTCPlayerStats) {
        liveSessionCallback?.onPlayerStats(playerStatsModel)
    }

    override fun onReconnected() {
        liveSessionCallback?.onReconnected()
    }

    override fun onTrackAdded(trackState: TrackUpdateState) {
        liveSessionCallback?.onTrackAdded(trackState)
    }

    override fun onTrackRemoved(trackState: TrackUpdateState) {
        liveSessionCallback?.onTrackRemoved(trackState)
    }

    /**
     * tracksRemoved is handed on without being called here; it runs only if the receiving callback
     * chooses to invoke it.
     */
    override fun onTrackUpdated(trackState: TrackUpdateState, tracksRemoved: Function0<Unit>?) {
        liveSessionCallback?.onTrackUpdated(trackState, tracksRemoved)
    }

    override fun onVideoEnabled(isEnabled: Boolean) {
        liveSessionCallback?.onVideoEnabled(isEnabled)
    }

    override fun onAudioEnabled(isEnabled: Boolean) {
        liveSessionCallback?.onAudioEnabled(isEnabled)
    }

    override fun onDisconnected() {
        liveSessionCallback?.onDisconnected()
    }

    override fun onAudioTrack(audioTrack: AudioTrack2) {
        liveSessionCallback?.onAudioTrack(audioTrack)
    }

    /**
     * apply is the list of remote users as given by the manager; the same list object reaches
     * liveSessionCallback.
     */
    override fun onRemoteUsers(apply: ArrayList<UserBaseModel>) {
        liveSessionCallback?.onRemoteUsers(apply)
    }

    override fun onScreenShareChanged(isScreenSharing: Boolean) {
        liveSessionCallback?.onScreenShareChanged(isScreenSharing)
    }

    /**
     * peers may be null and is forwarded as null; roomId is passed with it untouched.
     */
    override fun onPeersChanged(roomId: String, peers: ArrayList<RTCPeerModel>?) {
        liveSessionCallback?.onPeersChanged(roomId, peers)
    }

    override fun onPeerChanged(rtcPeerModel: RTCPeerModel) {
        liveSessionCallback?.onPeerChanged(rtcPeerModel)
    }

    override fun onLocalAudioMuted(isMuted: Boolean) {
        liveSessionCallback?.onLocalAudioMuted(isMuted)
    }

    override fun onChatMessage(chat: ChatMessage) {
        liveSessionCallback?.onChatMessage(chat)
    }

    override fun onPinnedMessage(pinnedMessage: PinnedChatData) {
        liveSessionCallback?.onPinnedMessage(pinnedMessage)
    }

    override fun onParticipantsUpdated(participants: RoomParticipants) {
        liveSessionCallback?.onParticipantsUpdated(participants)
    }

    fun isConnected(): Boolean? {
        return rtcManager?.isScreenSharing()
    }

    fun getPeerRole(role: String): String? {
        return rtcManager?.getAuthToken(role)
    }

    fun isRecordingActive(): Boolean? {
        return rtcManager?.isConnected()
    }

    fun setLowLatency(isEnabled: Boolean) {
        rtcManager?.setChatEnabled(isEnabled)
    }


    fun setSpeakerMode(isUsingSpeaker: Boolean, isOnSpeaker: Boolean) {
        rtcManager?.toggleLocalVideo(isUsingSpeaker, isOnSpeaker)
    }

    fun toggleMic(audioEnabled: Boolean, updateBackend: Boolean) {
        rtcManager?.enableLocalTracks(audioEnabled, updateBackend)
    }

    fun toggleCamera(videoEnabled: Boolean, updateBackend: Boolean) {
        rtcManager?.setLocalTrackMute(videoEnabled, updateBackend)
    }

    fun toggleScreenShare(videoEnabled: Boolean, updateBackend: Boolean) {
        rtcManager?.setScreenShare(videoEnabled, updateBackend)
    }

    fun toggleRecording(start: Boolean, updateBackend: Boolean) {
        rtcManager?.setRecording(start, updateBackend)
    }

    fun toggleHandRaise(
        isHandRaised: Boolean,
        studentNeedsToJoinAgain: Boolean
    ) {
        rtcManager?.toggleLocalAudio(isHandRaised, studentNeedsToJoinAgain)
    }

    fun pinMessage(pinnedMessage: String, studentNeedsToJoinAgain: Boolean) {
        rtcManager?.pinMessage(pinnedMessage, studentNeedsToJoinAgain)
    }

    /**
     * Same rule as changeRoleForPeer: with no manager onRoleChangeResult is never called, so
     * neither true nor false is reported.
     */
    fun changeParticipantRole(
        participant: RoomParticipants,
        isPublished: Boolean,
        onRoleChangeResult: Function1<Boolean, Unit>
    ) {
        rtcManager?.changeParticipantStatus(participant, isPublished, onRoleChangeResult)
    }

    fun changeParticipantRoleWithUser(
        participant: RoomParticipants,
        isPublished: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: Function1<Boolean, Unit>
    ) {
        rtcManager?.changeParticipantRole(
            participant,
            isPublished,
            userBaseModel,
            onRoleChangeResult
        )
    }

    /**
     * The player is handed to whichever manager was created; without one it is not retained
     * anywhere.
     */
    fun attachExoPlayer(liveExo: ExoLivePlayer) {
        rtcManager?.setLiveExoPlayer(liveExo)
    }

    /**
     * One muted flag applies to the whole list of Int IDs; an empty list is passed through as is.
     */
    fun muteUsers(usersList: java.util.ArrayList<Int>, muted: Boolean) {
        rtcManager?.updateParticipantsList(usersList, muted)
    }

    /**
     * methodType is typed as HMSManager.MessageMethod whatever manager initialize built, and the
     * call is skipped when none was built.
     */
    fun sendMethodLog(methodType: HMSManager.MessageMethod, message: String, type: String) {
        rtcManager?.sendBroadcastMessage(methodType, message, type)
    }
}
