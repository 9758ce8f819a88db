/*
 * Connects the app's live-session layer to the HMS video SDK. Requests from the app, such as
 * joining, HLS streaming, chat and state broadcasts, role changes and stats, come in through the
 * RtcManager members and become SDK calls. SDK events come back through HMSUpdateListener and are
 * mapped into app models before being passed to RtcManagerCallback. Each state change (mic, cam,
 * chat, hand raise, pin, blocks) goes out as a JSON MessageActionModel broadcast typed
 * "NewMessage". When the SDK confirms one of these broadcasts, the same action is decoded and
 * applied locally. The SDK instance, the session store, the HLS config and the tracks kept here
 * are shared state across these calls.
 */
package app.hms

import android.content.Context
import android.util.Log
import app.handraise.HandRaiseStatus
import app.hms.mapper.HmsMapper
import app.live.player.ExoLivePlayer
import app.live.session.LiveSessionData
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCBandwidth
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCFrameInfo
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoInfo
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoResolution
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.parseMessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.BatchMode
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import live.hms.stats.PlayerEventsCollector
import live.hms.stats.PlayerStatsListener
import live.hms.stats.model.InitConfig
import live.hms.stats.model.PlayerStatsModel
import live.hms.video.connection.stats.HMSLocalAudioStats
import live.hms.video.connection.stats.HMSLocalVideoStats
import live.hms.video.connection.stats.HMSRTCStatsReport
import live.hms.video.connection.stats.HMSRemoteAudioStats
import live.hms.video.connection.stats.HMSRemoteVideoStats
import live.hms.video.connection.stats.HMSStatsObserver
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSAudioTrackSettings
import live.hms.video.media.settings.HMSTrackSettings
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSHLSConfig
import live.hms.video.sdk.models.HMSHLSMeetingURLVariant
import live.hms.video.sdk.models.HMSHlsRecordingConfig
import live.hms.video.sdk.models.HMSLocalPeer
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.role.HMSRole
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.sdk.transcripts.HmsTranscripts
import live.hms.video.sessionstore.HmsSessionStore

/**
 * Every SDK result listener in this class reports back only through rtcManagerCallback or the log.
 * The class also registers itself as the update listener when joining, so SDK room events arrive
 * in the overrides further down.
 */
class HMSManager(
    context: Context,
    private val rtcManagerModel: RTCManagerModel,
    private val rtcManagerCallback: RtcManagerCallback
) : RtcManager, HMSUpdateListener {

    /**
     * Built once when the manager is constructed, using the role-specific track settings. Every
     * later call goes through this reference with ?., so a null SDK turns each action into a
     * no-op.
     */
    private val sdk: HMSSDK? = HMSSDK.Builder(context)
        .setTrackSettings(buildTrackSettings())
        .build()

    /**
     * Replaced by the latest peer on every onPeerUpdate event.
     */
    private var lastPeer: HMSPeer? = null
    /**
     * Set only in the tutor branch of handleTrackUpdate, when the local peer adds its regular
     * video track.
     */
    private var localVideoTrack: HMSVideoTrack? = null
    /**
     * Set only in the non-tutor branch of handleTrackUpdate, when a peer with the "tutor" role
     * adds an audio track.
     */
    private var audioTrack: HMSAudioTrack? = null
    /**
     * Created by startPlayerStats. stopPlayerStats detaches its listener.
     */
    private var playerEventsCollector: PlayerEventsCollector? = null
    /**
     * Stays null until onSessionStoreAvailable fires. While it is null, updateDualVideos does
     * nothing.
     */
    private var sessionStore: HmsSessionStore? = null
    /**
     * Counts consecutive failed writes of the dual-videos flag. It is reset to 0 only after a
     * successful write.
     */
    private var dualVideoRetries = 0
    /**
     * With the counter starting at 0, the first three failures each trigger a retry, so a write is
     * tried at most four times in a row.
     */
    private val maxRetries = 3
    /**
     * Written by startHls and passed again to stopHls, so streaming is stopped with the same
     * config that started it.
     */
    private var hlsConfig: HMSHLSConfig? = null

    companion object {
        /**
         * Log tag for most messages. The track-removal logs use HMS_MANAGER instead.
         */
        private const val LIVE_SESSION_HMS_MANAGER = "LiveSessionActivity HMSManager"
        private const val HMS_MANAGER = "HMSManager"
        /**
         * Session store key under which updateDualVideosFlag writes its value.
         */
        private const val DUAL_VIDEOS = "dualVideos"
    }

    // RtcManager: each member is the manager's own method of the same shape.
    override fun setRtcConfig(rtcConfig: RTCConfig) = joinRoom(rtcConfig)
    /**
     * Attaches the player stats collector to this ExoPlayer. It needs a built SDK, or nothing is
     * attached.
     */
    override fun setLiveExoPlayer(liveExo: ExoLivePlayer) = startPlayerStats(liveExo)
    override fun disconnect() = leaveSdk()
    override fun startStream() = endSession()
    override fun endStream() = endHlsStream()
    override fun startRecording() = stopPlayerStats()
    override fun isScreenSharing() = isBackCamera()
    override fun isConnected() = isFrontCamera()
    override fun toggleLocalVideo(enabled: Boolean, notify: Boolean) = updateMute(enabled, notify)
    override fun sendBroadcastMessage(methodType: MessageMethod, message: String, type: String) = sendMessage(methodType, message, type)
    override fun joinMeeting(enabled: Boolean, notify: Boolean, sHMSMeetingURL: String) = startHls(enabled, notify, sHMSMeetingURL)
    override fun updateMetaData(hmsMetaData: HMSMetaData) = changeMetaData(hmsMetaData)
    override fun enableLocalTracks(audio: Boolean, video: Boolean) = sendMicUpdate(audio, video)
    override fun setLocalTrackMute(audio: Boolean, video: Boolean) = sendCamUpdate(audio, video)
    override fun setScreenShare(enabled: Boolean, notify: Boolean) = sendPrivateChatUpdate(enabled, notify)
    override fun setRecording(enabled: Boolean, notify: Boolean) = sendChatUpdate(enabled, notify)
    override fun toggleLocalAudio(enabled: Boolean, notify: Boolean) = sendHandRaiseUpdate(enabled, notify)
    /**
     * The participant list is untyped, so each element is turned into its toString() form before
     * being broadcast as the blocked-user list.
     */
    override fun updateParticipantsList(usersList: ArrayList<*>, enabled: Boolean) =
        sendBlockedUsers(ArrayList(usersList.map { it.toString() }), enabled)
    override fun pinMessage(pinnedMessage: String, enabled: Boolean) = sendPinnedMessage(pinnedMessage, enabled)
    override fun setChatEnabled(enabled: Boolean) = addStatsObserver(enabled)
    override fun changeParticipantRole(participant: RoomParticipants, enabled: Boolean, userBaseModel: UserBaseModel, onRoleChangeResult: (Boolean) -> Unit) =
        rejectHandRaiseRequest(participant, enabled, userBaseModel, onRoleChangeResult)
    override fun sendChatMessage(enabled: Boolean, message: String?, data: Any?) = updateDualVideos(enabled, message, data)
    override fun updateHandRaise(enabled: Boolean, hrStatus: HandRaiseStatus, userBaseModel: UserBaseModel) =
        handRaiseRequest(enabled, hrStatus, userBaseModel)
    override fun changeParticipantStatus(participant: RoomParticipants, enabled: Boolean, onRoleChangeResult: (Boolean) -> Unit) =
        promoteHandRaiseRequest(participant, enabled, onRoleChangeResult)
    override fun getAuthToken(role: String) = getPeerMetadataExcludingRole(role)
    override fun setRole(roleType: String) = resetHandRaiseOnReconnection(roleType)

    /**
     * Chooses capture settings by role before the SDK is built. The result is fixed for the life
     * of this manager.
     */
    private fun buildTrackSettings(): HMSTrackSettings {
        // Tutors get hardware echo cancellation as configured in rtcManagerModel, plus video
        // settings with auto-resize disabled.
        val trackSettings: HMSTrackSettings = if (rtcManagerModel.isTutor) {
            HMSTrackSettings.Builder()
                .audio(
                    HMSAudioTrackSettings.Builder()
                        .setUseHardwareAcousticEchoCanceler(rtcManagerModel.allowHwEchoCancellation)
                        .build()
                )
                .video(
                    HMSVideoTrackSettings.Builder()
                        .disableAutoResize(true)
                        .build()
                ).build()
        } else {
            // Non-tutors always have hardware echo cancellation off, and no video settings are
            // given here.
            HMSTrackSettings.Builder()
                .audio(
                    HMSAudioTrackSettings.Builder()
                        .setUseHardwareAcousticEchoCanceler(false)
                        .build()
                ).build()
        }
        return trackSettings
    }

    /**
     * Copies every descriptive field of the SDK exception, together with the session id and the
     * caller's error category, into one model. The callback receives errors only in this form.
     */
    fun buildRtcError(exception: HMSException, errorType: RtcErrorType): RtcErrorModel {
        return RtcErrorModel(
            rtcManagerModel.sessionID,
            exception.name,
            exception.description,
            exception.code,
            exception.message,
            exception.localizedMessage,
            exception.isTerminal,
            errorType,
            exception.toAnalyticsProperties()
        )
    }

    /**
     * Joins the room with this manager as the listener. Success arrives later in onJoin, failure
     * in onError.
     */
    fun joinRoom(rtcConfig: RTCConfig) {
        // Only tutors send their metadata at join time. Any missing name, token or metadata is
        // replaced with an empty string, not passed as null.
        val hmsConfig =
            if (rtcManagerModel.isTutor) HMSConfig(
                rtcConfig.userName ?: "",
                rtcConfig.authToken ?: "",
                rtcConfig.metadata ?: ""
            )
            else HMSConfig(rtcConfig.userName ?: "", rtcConfig.authToken ?: "")

        // This call returns at once; joining is not confirmed here.
        sdk?.join(hmsConfig, this)
    }

    fun startPlayerStats(liveExo: ExoLivePlayer) {
        val config = InitConfig(2000L)
        // The collector and its listener are created only when the SDK exists. Calling this again
        // replaces the collector without detaching the old one's listener.
        sdk?.let {
            playerEventsCollector = PlayerEventsCollector(sdk, config)
            // The collector reads playback events from the app's ExoPlayer instance.
            playerEventsCollector?.setExoPlayer(liveExo.getPlayer())
            playerEventsCollector?.addStatsListener(object : PlayerStatsListener {
                override fun onError(error: HMSException) {
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onError: ${error.message}")
                }

                // Each player stats update is flattened into the app's RTCPlayerStats. Bandwidth,
                // video info and frame counts become nested models, and buffer and live-distance
                // values are copied across unchanged.
                override fun onEventUpdate(playerStatsModel: PlayerStatsModel) {
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onEventUpdate: $playerStatsModel")
                    rtcManagerCallback.onPlayerStats(
                        RTCPlayerStats(
                            RTCBandwidth(
                                playerStatsModel.bandwidth.bandWidthEstimate,
                                playerStatsModel.bandwidth.totalBytesLoaded
                            ),
                            RTCVideoInfo(
                                playerStatsModel.videoInfo.videoHeight,
                                playerStatsModel.videoInfo.videoWidth,
                                playerStatsModel.videoInfo.averageBitrate,
                                playerStatsModel.videoInfo.frameRate,
                            ),
                            RTCFrameInfo(
                                playerStatsModel.frameInfo.droppedFrameCount,
                                playerStatsModel.frameInfo.totalFrameCount,
                            ),
                            playerStatsModel.bufferedDuration,
                            playerStatsModel.distanceFromLive
                        )
                    )
                }
            })
        }
    }

    /**
     * Detaches both the RTC stats observer added by addStatsObserver and the player stats
     * listener, so both stats streams stop.
     */
    fun stopPlayerStats() {
        sdk?.removeRtcStatsObserver()
        playerEventsCollector?.removeStatsListener()
    }

    /**
     * Ends the room for everyone, removing peers and locking the room (the second argument is
     * true), and sends the given text as the reason.
     */
    private fun endRoom() {
        sdk?.endRoom("Tutor ended session! Thanks for coming!", true, object : HMSActionResultListener {
            // If ending the room fails, the state is reported and then this client at least tries
            // to leave the room itself.
            override fun onError(error: HMSException) {
                AppLogger.error(LIVE_SESSION_HMS_MANAGER, "endHMSRoom: Error: $error")
                rtcManagerCallback.onState(RtcEvent.Idle)
                leaveRoom()
            }

            override fun onSuccess() {
                AppLogger.info(LIVE_SESSION_HMS_MANAGER, "endHMSRoom: Success")
                rtcManagerCallback.onState(RtcEvent.Reconnecting)
            }
        })
    }

    /**
     * Leaves the room asynchronously. The outcome is reported as a state to the callback, and a
     * failure is also reported as an error typed HMS_ERR_END_ROOM.
     */
    override fun leaveRoom() {
        sdk?.leave(object : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.error(LIVE_SESSION_HMS_MANAGER, "leaveHMSRoom: error ${error.message}")
                rtcManagerCallback.onError(buildRtcError(error, RtcErrorType.HMS_ERR_END_ROOM))
                rtcManagerCallback.onState(RtcEvent.Disconnected)
            }

            override fun onSuccess() {
                AppLogger.info(LIVE_SESSION_HMS_MANAGER, "leaveHMSRoom: Success")
                rtcManagerCallback.onState(RtcEvent.Failed)
            }
        })
    }

    /**
     * First step of the teardown chain: stopHls, then endRoom, then leaveRoom only if endRoom
     * fails.
     */
    fun stopHls() {
        sdk?.stopHLSStreaming(hlsConfig, object : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.error(LIVE_SESSION_HMS_MANAGER, "stopHLSStreaming: Error: $error")
                // The room is ended even when stopping the stream fails, so a broken stream does
                // not keep the session open.
                endRoom()
            }

            override fun onSuccess() {
                AppLogger.info(LIVE_SESSION_HMS_MANAGER, "stopHLSStreaming: Success")
                endRoom()
            }
        })
    }

    /**
     * Leaves without a result listener, so neither success nor failure reaches the callback.
     */
    fun leaveSdk() {
        sdk?.leave()
    }

    fun endSession() {
        endRoom()
    }

    fun endHlsStream() {
        stopHls()
    }

    fun switchCamera() {
        // Only acts when there is a local peer with a video track. Otherwise no callback fires at
        // all.
        sdk?.localPeer?.videoTrack?.switchCamera(object : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.error(LIVE_SESSION_HMS_MANAGER, "switch Camera error: ${error.message}")
                rtcManagerCallback.onError(
                    buildRtcError(error, RtcErrorType.HMS_ERR_SWITCH_CAMERA)
                )
            }

            // A successful switch is reported as a state change, not through a dedicated camera
            // event.
            override fun onSuccess() {
                AppLogger.error(LIVE_SESSION_HMS_MANAGER, "switch Camera successFull")
                rtcManagerCallback.onState(RtcEvent.Reconnected)
            }
        })
    }

    /**
     * Compares the facing enum's name with the text "BACK". It returns false when there is no
     * local peer, video track or settings.
     */
    fun isBackCamera(): Boolean {
        val cameraFacing = sdk?.localPeer?.videoTrack?.settings?.cameraFacing

        val cameraState = when (cameraFacing?.name) {
            "BACK" -> true
            else -> false
        }

        return cameraState
    }

    /**
     * Same check as isBackCamera, matched against "FRONT". Both return false when no facing is
     * known.
     */
    fun isFrontCamera(): Boolean {
        val cameraFacing = sdk?.localPeer?.videoTrack?.settings?.cameraFacing

        val cameraState = when (cameraFacing?.name) {
            "FRONT" -> true
            else -> false
        }

        return cameraState
    }

    /**
     * The first flag picks which local track is affected (true means video, false means audio).
     * The second is the mute state to set. Nothing happens without a local peer or that track.
     */
    fun updateMute(isVideo: Boolean, mute: Boolean) {
        if (isVideo) {
            sdk?.localPeer?.videoTrack?.setMute(mute)
        } else {
            sdk?.localPeer?.audioTrack?.setMute(mute)
        }
    }

    /**
     * Delivery modes accepted by sendMessage. Each maps to one of the send methods below.
     */
    enum class MessageMethod {
        BROADCAST_MESSAGE,
        DIRECT_MESSAGE,
        GROUP_MESSAGE
    }

    /**
     * Logs the request, then routes it by method. Broadcast, direct and group each go to the send
     * method of the same name.
     */
    fun sendMessage(methodType: MessageMethod, message: String, type: String) {
        AppLogger.info(
            LIVE_SESSION_HMS_MANAGER,
            "sendMessage: methodType: ${methodType.name}, " +
                " message: $message, " +
                "type: $type"
        )

        when (methodType) {
            MessageMethod.BROADCAST_MESSAGE -> sendBroadcastMessage(message, type)
            MessageMethod.DIRECT_MESSAGE -> sendDirectMessage(message, type)
            MessageMethod.GROUP_MESSAGE -> sendGroupMessage(message, type)
        }
    }

    fun sendBroadcastMessage(message: String, type: String) {
        // Sends to every peer in the room. Whether the local state changes as well depends on the
        // success handler below.
        sdk?.sendBroadcastMessage(message, type, object : HMSMessageResultListener {
            override fun onError(error: HMSException) {
                AppLogger.error(LIVE_SESSION_HMS_MANAGER, "Error: ${error.message}")
            }

            // The SDK hands back the sent message. For type "NewMessage" the payload is decoded
            // again and applied locally, so this client reflects its own broadcasts the same way
            // it would apply them from the callbacks.
            override fun onSuccess(hmsMessage: HMSMessage) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "MessageAction.hms: $message ---- $type")
                // Other message types are only logged; no local action is applied for them.
                if (type == "NewMessage") {
                    AppLogger.error(LIVE_SESSION_HMS_MANAGER, "MessageAction.NewChat: $message ---- $type")
                    // The decoded action picks one callback. Each branch runs only when its
                    // payload field is present, so an action with a missing payload does nothing.
                    val messageAction = parseMessageAction(hmsMessage.message)

                    AppLogger.error(LIVE_SESSION_HMS_MANAGER, "MessageAction.Action: $messageAction ---- $type")
                    when (messageAction.action) {
                        MessageAction.NewChat -> {
                            messageAction.newChat?.chatMessage?.let {
                                rtcManagerCallback.onNewChat(it)
                            }
                        }

                        MessageAction.MicUpdated -> {
                            messageAction.micUpdated?.let {
                                rtcManagerCallback.onMicStatus(it.mic)
                            }
                        }

                        MessageAction.HandraiseUpdated -> {
                            messageAction.handraiseUpdated?.let {
                                rtcManagerCallback.onHandRaiseStatus(it.hr)
                            }
                        }

                        MessageAction.CamUpdated -> {
                            messageAction.camUpdated?.let {
                                rtcManagerCallback.onCamStatus(it.cam)
                            }
                        }

                        MessageAction.ChatUpdated -> {
                            messageAction.chatUpdated?.let {
                                rtcManagerCallback.onChatStatus(it.chat, false)
                            }
                        }

                        MessageAction.PrivateChatUpdated -> {
                            messageAction.privateChatUpdated?.let {
                                rtcManagerCallback.onPrivateChatStatus(it.pc)
                            }
                        }

                        // Of all hand-raise statuses, only HR_REQ_WITHDRAW leads to a callback
                        // here, and it is reported as onHandRaiseAccepted(true).
                        MessageAction.HandraiseAction -> {
                            messageAction.handraiseAction?.handraiseStatus?.let {
                                if (it == HandRaiseStatus.HR_REQ_WITHDRAW) {
                                    rtcManagerCallback.onHandRaiseAccepted(true)
                                }
                            }
                        }

                        // The blocked list is cast to ArrayList<String> before being handed to the
                        // callback.
                        MessageAction.UserBlocked -> {
                            messageAction.userBlocked?.blocked?.let {
                                rtcManagerCallback.onBlockedUsers(it as ArrayList<String>)
                            }
                        }

                        MessageAction.PinMsgUpdated -> {
                            messageAction.pinMsgUpdated?.pin?.let {
                                rtcManagerCallback.onPinnedMessage(it)
                            }
                        }

                        // Applied to this device's own audio: mic true unmutes and mic false
                        // mutes. The reported event carries the muted state, which is the opposite
                        // of mic.
                        MessageAction.StudentMic -> {
                            messageAction.studentMic?.let {
                                val mic = it.mic
                                getSdk()?.localPeer?.audioTrack?.setMute(!mic)
                                rtcManagerCallback.onState(RtcEvent.HMSBroadcastMessageMic(!mic))
                            }
                        }

                        else -> {}
                    }
                }
                // Logged for every successful send, whatever its type.
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "Success: hmsmessage ${hmsMessage.message}")
            }
        })
    }

    fun sendDirectMessage(message: String, type: String) {
    }

    /**
     * Sends only to peers whose role is named exactly "tutor". If no such role exists, the target
     * role list is empty.
     */
    fun sendGroupMessage(message: String, type: String) {
        sdk?.sendGroupMessage(message, type, getRolesByName("tutor"), object : HMSMessageResultListener {
            override fun onError(error: HMSException) {
            }

            // After a successful send, only a NewChat payload is forwarded to the chat callback.
            // Other actions sent this way have no local effect.
            override fun onSuccess(hmsMessage: HMSMessage) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "sendGroupMessage $message")
                // Parses the original outgoing text, not the SDK's returned message.
                val messageAction = parseMessageAction(message)
                messageAction.newChat?.chatMessage?.let {
                    rtcManagerCallback.onNewChat(it)
                }
            }
        })
    }

    /**
     * The two flags become the recording and transcription settings for the single meeting URL
     * variant.
     */
    fun startHls(isRecording: Boolean, isTranscribing: Boolean, sHMSMeetingURL: String) {
        val hmsHlsRecordingConfig = HMSHlsRecordingConfig(isRecording, isTranscribing)
        // Saved in the field before the call, so stopHls can later stop the stream with this same
        // config.
        hlsConfig = HMSHLSConfig(listOf(HMSHLSMeetingURLVariant(sHMSMeetingURL)), hmsHlsRecordingConfig)
        // The non-null assertion holds because the field was assigned on the line above.
        sdk?.startHLSStreaming(
            hlsConfig!!, object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.error(LIVE_SESSION_HMS_MANAGER, "onJoin: startHLSStreaming; error: ${error.message}")
                }

                // Only a confirmed start is reported as connected. A failure is logged and nothing
                // else.
                override fun onSuccess() {
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onJoin: startHLSStreaming onSuccess: ")
                    rtcManagerCallback.onState(RtcEvent.Connected)
                    val roomId = getSdk()?.room?.roomId
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onSuccess: roomId: $roomId")
                }
            })
    }

    /**
     * Replaces this peer's metadata with the Gson JSON form of the given model. Nothing happens
     * when the SDK is absent.
     */
    fun changeMetaData(hmsMetaData: HMSMetaData) {
        sdk?.let {
            val metaDataJson = Gson().toJson(hmsMetaData)
            it.changeMetadata(metaDataJson, object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "changeMetaData: onError: ")
                }

                override fun onSuccess() {
                    // The hand-raise status event fires only after the server accepts the metadata
                    // change, and only when the model carries a status.
                    hmsMetaData.handleHandRaiseStatus?.let { status ->
                        rtcManagerCallback.onState(RtcEvent.HMSMetaDataChange(status))
                    }
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "changed MetaData: onSuccess: ${Gson().toJson(hmsMetaData)}")
                }
            })
        }
    }

    /**
     * All seven send*Update methods below follow the same pattern. With shouldSend false they do
     * nothing. Otherwise they wrap the value in a MessageActionModel and broadcast its JSON as
     * "NewMessage", which also applies it locally when the broadcast succeeds.
     */
    fun sendMicUpdate(mic: Boolean, shouldSend: Boolean) {
        if (shouldSend) {
            val messageActionModel = MessageActionModel(
                MessageAction.MicUpdated,
                MessageActionData.MicUpdated(mic)
            )
            // The type "NewMessage" is what sendBroadcastMessage checks before decoding and
            // applying the action on success.
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    fun sendCamUpdate(cam: Boolean, shouldSend: Boolean) {
        if (shouldSend) {
            val messageActionModel = MessageActionModel(
                MessageAction.CamUpdated,
                MessageActionData.CamUpdated(cam)
            )
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    fun sendChatUpdate(chat: Boolean, shouldSend: Boolean) {
        if (shouldSend) {
            val messageActionModel = MessageActionModel(
                MessageAction.ChatUpdated,
                MessageActionData.ChatUpdated(chat)
            )
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    fun sendPrivateChatUpdate(isPrivate: Boolean, shouldSend: Boolean) {
        if (shouldSend) {
            val messageActionModel = MessageActionModel(
                MessageAction.PrivateChatUpdated,
                MessageActionData.PrivateChatUpdated(isPrivate)
            )
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    fun sendHandRaiseUpdate(isHandRaised: Boolean, shouldSend: Boolean) {
        if (shouldSend) {
            val messageActionModel = MessageActionModel(
                MessageAction.HandraiseUpdated,
                MessageActionData.HandraiseUpdated(isHandRaised)
            )
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    /**
     * The list is sent as given; an empty list is broadcast as an empty block list.
     */
    fun sendBlockedUsers(usersList: ArrayList<String>, shouldSend: Boolean) {
        if (shouldSend) {
            val messageActionModel = MessageActionModel(
                MessageAction.UserBlocked,
                MessageActionData.UserBlocked(usersList)
            )
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    /**
     * The pin carries its text plus the current time in milliseconds since the epoch, written as a
     * decimal string.
     */
    fun sendPinnedMessage(pinnedMessage: String, shouldSend: Boolean) {
        if (shouldSend) {
            // Example: pinning "Quiz at 5" produces PinnedChatData("Quiz at 5", "<current epoch
            // ms>"), so two pins of the same text still differ.
            val pinnedMessageData = PinnedChatData(pinnedMessage, Date().time.toString())
            val messageActionModel = MessageActionModel(
                MessageAction.PinMsgUpdated,
                MessageActionData.PinMsgUpdated(pinnedMessageData)
            )
            sendMessage(MessageMethod.BROADCAST_MESSAGE, messageActionModel.toJson(), "NewMessage")
        }
    }

    /**
     * Registers one observer per call. The flag decides which half of the stats is forwarded: true
     * forwards local audio, local video and combined RTC stats; false forwards only remote audio
     * and video stats.
     */
    fun addStatsObserver(isLocal: Boolean) {
        sdk?.addRtcStatsObserver(object : HMSStatsObserver {
            override fun onLocalAudioStats(
                audioStats: HMSLocalAudioStats,
                track: HMSTrack?,
                peer: HMSPeer?
            ) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onLocalAudioStats: $audioStats")
                // Local audio stats are passed on as bitrate, bytes sent and round-trip time.
                if (isLocal) {
                    rtcManagerCallback.onAudioStats(
                        RTCAudioStats(
                            audioStats.bitrate,
                            audioStats.bytesSent,
                            audioStats.roundTripTime
                        )
                    )
                }
            }

            override fun onLocalVideoStats(
                videoStats: List<HMSLocalVideoStats>,
                track: HMSTrack?,
                peer: HMSPeer?
            ) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onLocalVideoStats: $videoStats")
                // Only the first entry of the local video stats list is used. An empty list
                // produces no callback.
                if (isLocal && videoStats.isNotEmpty()) {
                    rtcManagerCallback.onLocalVideoStats(
                        RTCVideoStats(
                            qpSum = null,
                            decodeFrameRate = null,
                            frameRate = videoStats[0].frameRate,
                            bitrate = videoStats[0].bitrate,
                            resolution = RTCVideoResolution(
                                videoStats[0].resolution?.height,
                                videoStats[0].resolution?.width
                            )
                        )
                    )
                }
            }

            override fun onRTCStats(rtcStats: HMSRTCStatsReport) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onRTCStats: $rtcStats")
                // From the combined report, only packet loss is forwarded.
                if (isLocal) {
                    rtcManagerCallback.onRtcStats(
                        RTCStatsReport(
                            RTCStats(
                                rtcStats.combined.packetsLost,
                            )
                        )
                    )
                }
            }

            override fun onRemoteAudioStats(
                audioStats: HMSRemoteAudioStats,
                track: HMSTrack?,
                peer: HMSPeer?
            ) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onRemoteAudioStats: $audioStats")
                // Remote audio has no value for the second field, so null is passed; bitrate,
                // jitter and packet loss are copied.
                if (!isLocal) {
                    rtcManagerCallback.onRemoteAudioStats(
                        RTCRemoteAudioStats(
                            audioStats.bitrate,
                            null,
                            audioStats.jitter,
                            audioStats.packetsLost,
                        )
                    )
                }
            }

            override fun onRemoteVideoStats(
                videoStats: HMSRemoteVideoStats,
                track: HMSTrack?,
                peer: HMSPeer?
            ) {
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onRemoteVideoStats: $videoStats")
                // Fields the SDK does not supply here (qpSum, decode frame rate, freeze count) are
                // set to null. Resolution is copied only when the SDK reports one.
                if (!isLocal) {
                    rtcManagerCallback.onRemoteVideoStats(
                        RTCRemoteVideoStats(
                            qpSum = null,
                            decodeFrameRate = null,
                            frameRate = videoStats.frameRate,
                            bitrate = videoStats.bitrate,
                            jitter = videoStats.jitter,
                            packetsLost = videoStats.packetsLost,
                            totalFreezeCount = null,
                            resolution = RTCVideoResolution(
                                videoStats.resolution?.height,
                                videoStats.resolution?.width
                            )
                        )
                    )
                }
            }
        })
    }

    /**
     * Passes straight to rejectHandRaise with the same arguments.
     */
    fun rejectHandRaiseRequest(
        participant: RoomParticipants,
        shouldSendJoinBroadcast: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: Function1<Boolean, Unit>
    ) {
        rejectHandRaise(participant, shouldSendJoinBroadcast, userBaseModel, onRoleChangeResult)
    }

    /**
     * Does nothing until the session store is available. A state of "0" first asks the app to
     * reset the session, and then the flag write is attempted.
     */
    fun updateDualVideos(
        isEnabled: Boolean,
        state: String?,
        value: Any?
    ) {
        if (sessionStore != null) {
            if (state == "0") {
                rtcManagerCallback.onSessionReset()
            }
            // Runs whether or not the reset happened. The write itself still depends on isEnabled.
            updateDualVideosFlag(isEnabled, value)
        }
    }

    /**
     * Writes the value under the dual-videos key only when isEnabled is true. With false, neither
     * the store nor the counter is touched.
     */
    fun updateDualVideosFlag(
        isEnabled: Boolean,
        value: Any?
    ) {
        if (isEnabled) {
            AppLogger.d(LIVE_SESSION_HMS_MANAGER, "Entered if check inside updateIsDualVideosFlagInSessionStore")
            // sessionStore was checked non-null by the caller. The ?. still guards against a null
            // store on a retry call.
            sessionStore.let { sessionStore ->
                sessionStore?.set(
                    value,
                    DUAL_VIDEOS,
                    object :
                        HMSActionResultListener {
                        override fun onError(error: HMSException) {
                            AppLogger.d(
                                LIVE_SESSION_HMS_MANAGER,
                                "Dual Videos Flag Post got failed for value: $value with error message: ${error.message}"
                            )
                            // Worked example: failures one, two and three raise the counter to 1,
                            // 2 and 3, and each retries. The fourth failure makes it 4, which is
                            // above maxRetries, so writing stops.
                            dualVideoRetries++
                            if (dualVideoRetries <= maxRetries) {
                                // retry
                                updateDualVideosFlag(
                                    isEnabled, value
                                )
                            }
                        }

                        override fun onSuccess() {
                            // Resets the counter so later writes start again with the full retry
                            // budget.
                            dualVideoRetries = 0
                            AppLogger.d(
                                LIVE_SESSION_HMS_MANAGER,
                                "Dual Videos Flag Posted Successfully " +
                                    "for value: ${value.toString()}")
                        }
                    }
                )
            }
        }
    }

    /**
     * Builds the sender block for a hand-raise message from the user model plus that user's peer,
     * if one is found.
     */
    fun handRaiseRequest(
        isHandRaised: Boolean,
        hrStatus: HandRaiseStatus,
        userBaseModel: UserBaseModel
    ) {
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "handRaiseRequest: $hrStatus")
        // The user's id is matched against each peer's customerUserID. If there is no match, the
        // role and peer id in the sender block are null.
        val peer = getPeerByUserId(userBaseModel.id.toString())
        val userDevice = RTCServiceUser(
            userBaseModel.name,
            peer?.hmsRole?.name,
            "Android",
            userBaseModel.type,
            peer?.peerID,
            userBaseModel.id.toString(),
            userBaseModel.imageUrl,
            isWebrtc = true
        )

        // The action model is built for every status, but only the statuses listed below are
        // actually sent.
        MessageActionModel(
            MessageAction.HandraiseAction,
            MessageActionData.HandraiseAction(hrStatus),
            userDevice
        ).also {
            AppLogger.d(LIVE_SESSION_HMS_MANAGER, it.toJson())
            // The five request, withdraw and reject statuses are broadcast. Any other status is
            // only logged.
            when (hrStatus) {
                HandRaiseStatus.HR_REQ,
                HandRaiseStatus.HR_REQ_WITHDRAW,
                HandRaiseStatus.HR_REQ_ACC_WITHDRAW,
                HandRaiseStatus.HR_REQ_REJ,
                HandRaiseStatus.HR_REQ_ACC_REJ -> {
                    sendMessage(MessageMethod.BROADCAST_MESSAGE, it.toJson(), "NewMessage")
                }
                else -> Unit
            }
        }
    }

    /**
     * Moves a peer to the first role with the given name. The change is forced, so the peer is not
     * asked to accept it.
     */
    override fun assignRole(roleType: String, peerUserId: String, action: (() -> Unit)?) {
        val peer: HMSPeer? = getPeerByUserId(peerUserId)
        val role: HMSRole? = getRolesByName(roleType).firstOrNull()
        // If the role or the peer cannot be found, nothing is done and the action is not run.
        if (role != null && peer != null) {
            sdk?.changeRoleOfPeer(peer, role, true, object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.error(LIVE_SESSION_HMS_MANAGER, "changeRole to student: onError: ${error.description}")
                }

                override fun onSuccess() {
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "changeRole to student: onSuccess:")
                    // The caller's action runs only after the role change succeeds.
                    action?.invoke()
                }
            })
        }
    }

    /**
     * Starts the promotion through promoteHandRaise. The result reaches the caller through
     * onRoleChangeResult.
     */
    fun promoteHandRaiseRequest(participant: RoomParticipants, shouldSendJoinBroadcast: Boolean, onRoleChangeResult: Function1<Boolean, Unit>) {
        promoteHandRaise(participant, onRoleChangeResult)
    }

    fun getSdk(): HMSSDK? = sdk

    /**
     * Collects every role whose name matches exactly, case included. It returns an empty list when
     * the SDK or its roles are missing.
     */
    fun getRolesByName(role: String): List<HMSRole> {
        val roles = arrayListOf<HMSRole>()
        sdk?.roles?.forEach {
            if (it.name == role) {
                roles.add(it)
            }
        }
        return roles
    }

    /**
     * Returns the first peer with this customer id whose role is not "beam" (compared without
     * regard to case), or null.
     */
    fun getPeerByCustomerId(userId: String): HMSPeer? {
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "getPeerById looking for: $userId")
        val peerList = sdk?.peers
        return peerList?.filter {
            it.customerUserID == userId && !it.hmsRole.name.equals("beam", true)
        }?.firstOrNull()
    }

    /**
     * Returns the first peer with this customer id, whatever its role, or null.
     */
    fun getPeerByUserId(userId: String): HMSPeer? {
        val peerList = sdk?.peers
        return peerList?.firstOrNull { it.customerUserID == userId }
    }

    /**
     * Parses the local peer's metadata JSON into the student model. It returns null when there is
     * no local peer or no metadata.
     */
    override fun getStudentMetaData(): HmsStudentMetaData? {
        val localPeer = sdk?.localPeer
        val metaDataString = localPeer?.metadata

        return metaDataString?.let { metaData ->
            GsonBuilder().create().fromJson(metaData, HmsStudentMetaData::class.java)
        }
    }

    /**
     * Example: with peers A (role "tutor") and B (role "student"), passing "TUTOR" skips A because
     * the case-insensitive compare matches it, and returns B's metadata.
     */
    fun getPeerMetadataExcludingRole(role: String): String {
        val peers = sdk?.peers
        val filteredPeers: List<HMSPeer>? =
            peers?.filter { peer -> !peer.hmsRole.name.equals(role, ignoreCase = true) }

        // Metadata of the first peer with another role, or empty when there is none
        return filteredPeers?.getOrNull(0)?.metadata.orEmpty()
    }

    /**
     * Forces the participant's peer into the "studenthandraise" role and reports true or false
     * through the callback.
     */
    fun promoteHandRaise(participants: RoomParticipants, onRoleChangeResult: (Boolean) -> Unit) {
        var role: HMSRole? = null
        val roles = sdk?.roles
        roles?.let {
            // The exact name "studenthandraise" must exist among the SDK roles, or nothing happens
            // and the callback is never called.
            role = roles.firstOrNull { it.name == "studenthandraise" }
        }

        participants.hmsPeer?.let {
            val id: String? = it.customerUserID
            if (id != null && role != null) {
                // The peer is looked up again by customer id in the SDK's current peer list
                // instead of using the participant's stored peer object.
                val peer: HMSPeer? = getPeerByUserId(id)
                peer?.let { newPeer ->
                    sdk?.changeRoleOfPeer(newPeer, role!!, true, object : HMSActionResultListener {
                        override fun onError(error: HMSException) {
                            onRoleChangeResult(false)
                        }

                        override fun onSuccess() {
                            onRoleChangeResult(true)
                        }
                    })
                }
            }
        }
    }

    /**
     * Clears the participant's accepted flag, broadcasts HR_REQ_REJ, and moves a peer in the
     * hand-raise role back to a student role.
     */
    fun rejectHandRaise(
        participant: RoomParticipants,
        shouldSendJoinBroadcast: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: (Boolean) -> Unit
    ) {
        // The flag is cleared first, even if no peer or role is found later.
        participant.isHandRaiseStatusAccepted = null
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "Rejecting hand raise for ${participant.name}")
        // The flag picks the target role: true gives "studentwebrtc", false gives "student".
        val roleName = if (shouldSendJoinBroadcast) "studentwebrtc" else "student"
        participant.hmsPeer?.let { hmsPeer ->
            val id: String? = hmsPeer.customerUserID
            val peer: HMSPeer? = id?.let { getPeerByUserId(it) }
            // The user model is overwritten with the peer's id and name. The id becomes 0 and the
            // name null when no peer matches.
            userBaseModel.id = peer?.customerUserID?.toInt() ?: 0
            userBaseModel.name = peer?.name
            // Without a matching peer or role, nothing is broadcast and the callback is never
            // called.
            if (peer != null) {
                val role = sdk?.roles?.firstOrNull { it.name == roleName }
                if (role != null) {
                    // The rejection goes out before the role change, and whatever the peer's
                    // current role is.
                    handRaiseRequest(false, HandRaiseStatus.HR_REQ_REJ, userBaseModel)
                    // Only a peer currently in "studenthandraise" is moved. For any other role,
                    // the broadcast is sent but the callback never fires.
                    if (peer.hmsRole.name == "studenthandraise") {
                        sdk?.changeRoleOfPeer(peer, role, true, object : HMSActionResultListener {
                            override fun onError(error: HMSException) {
                                AppLogger.error(
                                    LIVE_SESSION_HMS_MANAGER,
                                    "Failed to change role: ${error.description}"
                                )
                                // Both outcomes hand the result to the callback through
                                // BatchMode.execute.
                                BatchMode.execute {
                                    onRoleChangeResult(false)
                                }
                            }

                            override fun onSuccess() {
                                AppLogger.d(
                                    LIVE_SESSION_HMS_MANAGER,
                                    "Role changed to $roleName successfully."
                                )
                                BatchMode.execute {
                                    onRoleChangeResult(true)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Track-state change requests from other peers are only logged; this device's tracks are not
     * changed here.
     */
    override fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest) {
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onChangeTrackStateRequest: ")
    }

    /**
     * Every error reported through the SDK listener goes to the app as HMS_STANDARD_ERR.
     */
    override fun onError(error: HMSException) {
        rtcManagerCallback.onError(buildRtcError(error, RtcErrorType.HMS_STANDARD_ERR))
    }

    /**
     * Maps every peer already in the room into the app's SDKPeer form and hands them to the app
     * along with the room id.
     */
    override fun onJoin(room: HMSRoom) {
        val peerConvertedList = mutableListOf<SDKPeer>()
        room.peerList.forEach { peer ->
            peerConvertedList.add(with(HmsMapper) { peer.toHmsPeerModel() })
        }

        // The analytics tracker receives the SDK before the app hears about the join.
        AnalyticsTracker.setHmsSdk(sdk)
        rtcManagerCallback.onJoin(room.roomId, peerConvertedList)
    }

    /**
     * Decodes each incoming message and passes it on as RtcMessageModel, with two adjustments made
     * first.
     */
    override fun onMessageReceived(message: HMSMessage) {
        val messageAction = parseMessageAction(message.message)

        // Screen-share updates sent by a peer in the "popout" role are dropped before reaching the
        // app.
        if (messageAction.action == MessageAction.ScreenshareUpdated &&
            message.sender?.hmsRole?.name == "popout"
        ) {
            return
        }

        // For new chats, the sender's role is looked up and attached to the action. It is null
        // when the sender is unknown or only appears with the "beam" role.
        if (messageAction.action == MessageAction.NewChat) {
            // A missing sender id becomes an empty string, which is then used as the lookup key.
            val userId: String = messageAction.newChat?.chatMessage?.sender?.userId ?: ""
            val peer = getPeerByCustomerId(userId)
            messageAction.userRole = peer?.hmsRole?.name
            AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onMessageReceived: userRole: ${messageAction.userRole}")
        }

        rtcManagerCallback.onMessage(RtcMessageModel(messageAction))
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onMessageReceived: message: ${message.message}")
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onMessageReceived: messageAction: $messageAction")
    }

    override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
        // Remembers the peer, then passes the update type and peer on in the app's mapped form.
        lastPeer = peer
        rtcManagerCallback.onPeerUpdate(
            RTCPeerModel(
                type = with(HmsMapper) { type.toHmsPeerUpdateType() },
                peer = with(HmsMapper) { peer.toHmsPeerModel() }
            )
        )
    }

    override fun onPermissionsRequested(permissions: List<String>?) {
        super.onPermissionsRequested(permissions)
    }

    /**
     * The SDK's default handling runs first, then the app is told the connection is back.
     */
    override fun onReconnected() {
        super.onReconnected()

        rtcManagerCallback.onReconnected()
    }

    /**
     * A reconnection attempt reaches the app as an error typed HMS_ERR_EVENT_RECONN, not as a
     * state change.
     */
    override fun onReconnecting(error: HMSException) {
        super.onReconnecting(error)

        AppLogger.error(LIVE_SESSION_HMS_MANAGER, "onReconnecting: error: ${error.description}")
        rtcManagerCallback.onError(buildRtcError(error, RtcErrorType.HMS_ERR_EVENT_RECONN))
    }

    /**
     * The reason, the remover and the room-ended flag are only logged. The app gets a single
     * callback with no details.
     */
    override fun onRemovedFromRoom(notification: HMSRemovedFromRoom) {
        super.onRemovedFromRoom(notification)
        val reason = notification.reason
        val peerWhoRemoved = notification.peerWhoRemoved
        val roomWasEnded = notification.roomWasEnded

        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "$reason $peerWhoRemoved $roomWasEnded")
        rtcManagerCallback.onRemovedFromRoom()
    }

    override fun onRoleChangeRequest(request: HMSRoleChangeRequest) {
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onRoleChangeRequest: ")
    }

    /**
     * Only changes to the HLS streaming state are forwarded. Every other room update is only
     * logged.
     */
    override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onRoomUpdate: roomName: ${hmsRoom.name}, type: $type")
        if (type == HMSRoomUpdate.HLS_STREAMING_STATE_UPDATED) {
            // Only the first HLS variant's URL is reported. It is null if the state, the variants
            // or the first element is missing, or if the variant list is empty.
            val url = sdk?.room?.hlsStreamingState?.variants?.getOrNull(0)?.hlsStreamUrl
            AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onRoomUpdate: url: $url")
            // The URL is read from the SDK's current room, not from the hmsRoom argument, and may
            // be null.
            rtcManagerCallback.onHlsStreamUrl(url)
        }
    }

    /**
     * Keeping the store here is what lets updateDualVideos start writing. The app is notified
     * after it is stored.
     */
    override fun onSessionStoreAvailable(sessionStore: HmsSessionStore) {
        super.onSessionStoreAvailable(sessionStore)
        this.sessionStore = sessionStore
        rtcManagerCallback.onSessionStoreAvailable()
    }

    /**
     * Every track event goes through handleTrackUpdate, which branches on tutor versus non-tutor.
     */
    override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {
        handleTrackUpdate(type, track, peer)
    }

    override fun onTranscripts(transcripts: HmsTranscripts?) {
        super.onTranscripts(transcripts)
    }

    override fun peerListUpdated(addedPeers: ArrayList<HMSPeer>?, removedPeers: ArrayList<HMSPeer>?) {
        super.peerListUpdated(addedPeers, removedPeers)
    }

    /**
     * Run on rejoin. Every peer whose metadata shows an accepted hand raise is forced into the
     * given role.
     */
    fun resetHandRaiseOnReconnection(roleType: String) {
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "resetHandRaiseOnReconnection")
        AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onJoin: existing session")
        // Returns at once if the role name is not among the SDK roles.
        val role: HMSRole = getRolesByName(roleType).firstOrNull() ?: return
        sdk?.let { sdkInstance ->
            sdkInstance.peers?.forEach { peer ->
                AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onJoin: checking for ${peer.name}")
                // Each peer's metadata string is parsed as JSON. Null metadata yields a null
                // model, so that peer is skipped.
                val metaData = Gson().fromJson(peer.metadata, HmsStudentMetaData::class.java)
                val handraiseStatus = metaData?.handraiseStatus
                AppLogger.d(
                    LIVE_SESSION_HMS_MANAGER,
                    "onJoin: metaData for ${peer.name} is $handraiseStatus"
                )
                // Only the exact status strings "HR_REQ_ACC_WITHDRAW" and "HR_ACC" cause a role
                // change. Any other value, including null, is left alone.
                if (listOf("HR_REQ_ACC_WITHDRAW", "HR_ACC").contains(handraiseStatus)) {
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onJoin: inside = changing role")
                    // Each matching peer gets its own forced role change. Results are only logged
                    // per peer; nothing is sent to the callback.
                    sdkInstance.changeRoleOfPeer(
                        peer,
                        role,
                        true,
                        object : HMSActionResultListener {
                            override fun onError(error: HMSException) {
                                AppLogger.d(
                                    LIVE_SESSION_HMS_MANAGER,
                                    "changeRole to student: onError for ${peer.name}: ${error.description}"
                                )
                            }

                            override fun onSuccess() {
                                AppLogger.d(
                                    LIVE_SESSION_HMS_MANAGER,
                                    "changeRole to student: onSuccess for ${peer.name}"
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Passes straight to applyMetaData with the same arguments.
     */
    override fun applyMetaDataValues(
        values: HMSMetaDataValues,
        isTutor: Boolean,
        isRefresh: Boolean
    ) {
        applyMetaData(values, isTutor, isRefresh)
    }

    // The second flag forces private chat on; the third decides whether the updates are broadcast
    fun applyMetaData(
        values: HMSMetaDataValues,
        isTutor: Boolean,
        isRefresh: Boolean
    ) {
        // The seven broadcasts go out in this fixed order, one message each. A null pin is sent as
        // empty text.
        sendPinnedMessage(values.pin?.m ?: "", isRefresh)
        // Example: a tutor with values.pc false still broadcasts private chat as true, while a
        // student broadcasts whatever values.pc holds.
        sendPrivateChatUpdate(if (isTutor) true else values.pc, isRefresh)
        // A missing blocked list is broadcast as an empty list.
        sendBlockedUsers(values.blocked ?: arrayListOf(), isRefresh)
        sendMicUpdate(values.mic, isRefresh)
        sendCamUpdate(values.cam, isRefresh)
        sendChatUpdate(values.chat, isRefresh)
        sendHandRaiseUpdate(values.hr, isRefresh)
    }

    /**
     * Routes SDK track events to the app by role. A tutor only tracks its own video and
     * participants' mute state. Other users follow the tutor's video and audio and any screen
     * share.
     */
    fun handleTrackUpdate(
        type: HMSTrackUpdate,
        track: HMSTrack,
        peer: HMSPeer
    ) {
        AppLogger.d(
            LIVE_SESSION_HMS_MANAGER,
            "onTrackUpdate: Track_Added for " +
                "MAin $type and " +
                "$track and $peer"
        )
        if (rtcManagerModel.isTutor) {
            AppLogger.d(
                LIVE_SESSION_HMS_MANAGER,
                "onTrackUpdate: Track_Added " +
                    "${rtcManagerModel.isTutor}"
            )
            // Finds the app-side participant whose hmsUniqueID equals the peer's customer id. It
            // may be null, and then mute updates are skipped.
            val participant = LiveSessionData.getInstance().participants.firstOrNull {
                peer.customerUserID == it.hmsUniqueID
            }

            when (type) {
                HMSTrackUpdate.TRACK_ADDED -> {
                    AppLogger.d(
                        LIVE_SESSION_HMS_MANAGER,
                        "onTrackUpdate: Track_Added " +
                            "for Tutor"
                    )

                    // Only the local peer's regular camera video counts for a tutor. Remote tracks
                    // and screen tracks are ignored here.
                    if (peer is HMSLocalPeer && track.source == "regular" && track is HMSVideoTrack) {
                        // The stored track is taken from the peer, not from the event's track. The
                        // callback gets it wrapped with both flags set to true.
                        localVideoTrack = peer.videoTrack
                        rtcManagerCallback.onVideoTrackUpdate(
                            TrackUpdateState(
                                true,
                                true,
                                localVideoTrack?.let { HmsVideoTrackWrapper(it) }
                            )
                        )
                    }
                }

                // Mute and unmute share one branch: the participant's isMuted becomes true for
                // TRACK_MUTED and false for TRACK_UNMUTED, and the updated participant is sent on.
                HMSTrackUpdate.TRACK_MUTED,
                HMSTrackUpdate.TRACK_UNMUTED -> {
                    participant?.isMuted = type == HMSTrackUpdate.TRACK_MUTED
                    participant?.let {
                        rtcManagerCallback.onParticipantUpdated(participant)
                    }
                }

                else -> Unit
            }
        } else {
            when (type) {
                HMSTrackUpdate.TRACK_ADDED -> {
                    AppLogger.d(
                        LIVE_SESSION_HMS_MANAGER,
                        "onTrackUpdate: TRACK_ADDED: " +
                            "peer: ${peer.name}; " +
                            "role: ${peer.hmsRole.name}; " +
                            "isLocal: ${peer.isLocal}; " +
                            "video: ${peer.videoTrack}; " +
                            "audio: ${peer.audioTrack}"
                    )

                    // Every track added, of any kind, first reports a generic track-added state to
                    // the app.
                    rtcManagerCallback.onTrackAdded(TrackUpdateState(true, false))
                    AppLogger.d(LIVE_SESSION_HMS_MANAGER, "onTrackUpdate: TRACK_ADDED: SUCCESS")
                    // Screen tracks are handled apart from camera tracks. Only a screen video
                    // track is passed on, and screen audio is ignored.
                    if (track.source == "screen") {
                        val isVideo = track is HMSVideoTrack
                        AppLogger.d(
                            LIVE_SESSION_HMS_MANAGER,
                            "onTrackUpdate: TRACK_ADDED: " +
                                "SCREEN: condition check:" +
                                "v: $isVideo; " +
                                "a: ${track is HMSAudioTrack}; " +
                                "rv: ${track is HMSRemoteVideoTrack}; " +
                                "ra: ${track is HMSRemoteAudioTrack}; "
                        )
                        if (isVideo) {
                            rtcManagerCallback.onScreenTrackUpdate(
                                TrackUpdateState(
                                    true,
                                    false,
                                    HmsVideoTrackWrapper(track as HMSVideoTrack)
                                )
                            )
                            Log.i(LIVE_SESSION_HMS_MANAGER, "onTrackUpdate: adding screen track: 1")
                        }
                    } else {
                        // Only video from a peer whose role is exactly "tutor" becomes the main
                        // video. It is sent with isRequireSink false.
                        if (peer.hmsRole.name == "tutor" && track is HMSVideoTrack) {
                            AppLogger.d(
                                LIVE_SESSION_HMS_MANAGER,
                                "onTrackUpdate: TRACK_ADDED: ${track.source}"
                            )

                            rtcManagerCallback.onVideoTrackUpdate(
                                TrackUpdateState(
                                    true,
                                    isRequireSink = false,
                                    HmsVideoTrackWrapper(track)
                                )
                            )
                        }

                        // Tutor audio is kept in the field. Only a remote audio track is wrapped
                        // and handed to the app.
                        if (peer.hmsRole.name == "tutor" && track is HMSAudioTrack) {
                            this.audioTrack = track
                            if (track is HMSRemoteAudioTrack) {
                                rtcManagerCallback.onRemoteAudioTrack(HmsRemoteAudioTrackWrapper(track))
                            }
                        }
                    }
                }

                // Removal is reported without role checks: any screen video track clears the
                // screen view, and any regular video track clears the main video.
                HMSTrackUpdate.TRACK_REMOVED -> {
                    AppLogger.d(HMS_MANAGER, "onTrackUpdate: TRACK_REMOVED; source: ${track.source}")
                    if (track.source == "screen") {
                        if (track is HMSVideoTrack) {
                            AppLogger.d(HMS_MANAGER, "onTrackUpdate: TRACK_REMOVED; Screen source: $track")

                            rtcManagerCallback.onScreenTrackUpdate(
                                TrackUpdateState(
                                    false,
                                    false,
                                    null
                                )
                            )
                        }
                    } else {
                        // Removed audio tracks and tracks with other sources produce no callback.
                        if (track.source == "regular" && track is HMSVideoTrack) {
                            AppLogger.d(HMS_MANAGER, "onTrackUpdate: TRACK_REMOVED; source: $track")
                            rtcManagerCallback.onVideoTrackUpdate(
                                TrackUpdateState(
                                    false,
                                    false,
                                    null
                                )
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
