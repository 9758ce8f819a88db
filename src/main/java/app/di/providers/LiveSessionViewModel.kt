package app.di.providers

import android.app.Application
import android.content.Context
import app.common.isYes
import app.handraise.HandRaiseStatus

import app.hms.AudioTrack2
import app.hms.HmsPeerUpdateType
import app.hms.LiveSessionCallback
import app.hms.RTCManagerModel
import app.hms.RTCPeerModel
import app.hms.RtcErrorModel
import app.hms.RtcEvent
import app.hms.RtcMessageModel
import app.hms.RtcSessionDelegate
import app.hms.TrackUpdateState
import app.live.player.ExoLivePlayer
import app.session.SessionEvent
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import liveclass.HandRaiseState
import liveclass.LockedFeatureHandler
import messaging.HmsChatManager
import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livechat.LiveChatManager
import app.chat.fragment.DataState
import app.chat.fragment.TutorEventResponse
import co.valmera.app.ui.live.events.ChatOptionClickEvents
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.antmedia.SelectedPollOption
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import timer.PollTimerState
import javax.inject.Inject
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.valmera.app.data.model.antmedia.createSessionRM.BuyCoursePopupModel
import co.valmera.app.data.model.renleRel.LiveSessionCourseDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.sdk.HMSActionResultListener

/**
 * The view model of an HMS live class (`HMSLiveClassActivity` and its fragments): the class's room
 * (joined through [RtcSessionDelegate], whose events come back here as [LiveSessionCallback]), its
 * chat, people, poll and pinned state. While one exists, the live-class code that has no view
 * model of its own (the chat socket) reports its analytics events through [getFirebaseAnalyticsEvent].
 */
open class LiveSessionViewModel @Inject constructor(
    application: Application,
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : AndroidViewModel(application), BaseView4 by base, LiveSessionCallback {

    private val ownAnalyticsEvent: (String, Bundle) -> Unit

    init {
        val analytics = FirebaseAnalytics.getInstance(application)
        ownAnalyticsEvent = { name, bundle -> analytics.logEvent(name, bundle) }
        firebaseAnalyticsEvent = ownAnalyticsEvent
    }

    // The class's poll, shared by the host and PollFragment.
    private val pollCreatedState = MutableLiveData<CreatedPollData?>()
    private val screenSharingState = MutableLiveData<Boolean>()
    private val pollTimerEvent = MutableLiveData<PollTimerState>()
    private val visibleState = MutableLiveData<Boolean>()
    val pollActive = MutableLiveData<Boolean>()
    val handRaiseAvailable = MutableLiveData<Boolean>()
    val tag = MutableLiveData<String>()
    private var broadcastActive = false
    var pollSync: PollSyncOptionData? = null
    private val liveClassHandler = AnalyticsTracker { name, bundle -> firebaseAnalyticsEvent?.invoke(name, bundle) }

    fun getPollCreatedState(): LiveData<CreatedPollData?> = pollCreatedState
    fun postPollCreated(poll: CreatedPollData?) = pollCreatedState.postValue(poll)
    fun getScreenSharingState(): LiveData<Boolean> = screenSharingState
    fun isSharingScreen(): Boolean = screenSharingState.value == true
    fun getPollTimerEvent(): LiveData<PollTimerState> = pollTimerEvent
    fun getVisibleState(): LiveData<Boolean> = visibleState
    fun isVisible(): Boolean = visibleState.value == true
    fun setVisibleState(visible: Boolean) { visibleState.value = visible }
    fun isBroadcastActive(): Boolean = broadcastActive
    fun setBroadcastActive(active: Boolean) { broadcastActive = active }
    fun isTutor(): Boolean = dataManager.currentUserType == AppConstants.UserType2.TUTOR.value
    // A student is in the class only through joinSession, which the server grants to the course's students.
    fun isStudentSubscribed(): Boolean? = !isTutor()
    fun getLiveClassHandler(): AnalyticsTracker? = liveClassHandler
    fun getRemainingTimeText(): String = (pollTimerEvent.value as? PollTimerState.Tick)?.let { (it.millis / 1000).toString() } ?: ""
    fun postPollActive(active: Boolean) = pollActive.postValue(active)
    fun postHandRaiseAvailable(available: Boolean) = handRaiseAvailable.postValue(available)
    fun postTag(value: String) = tag.postValue(value)
    fun syncPollResult(data: PollSyncOptionData) { pollSync = data }

    /** This user's answers to the class's polls, kept over the session. */
    fun getPollResults(): StudentPollResultsModel? = dataManager.getStudentLastSessionPollResults() ?: StudentPollResultsModel()

    fun updateLeaderboard(option: SelectedPollOption) {
        val results = getPollResults()!!
        results.getPollOptionsList().removeAll { it.getPollId() == option.getPollId() }
        results.getPollOptionsList().add(option)
        dataManager.setStudentLastSessionPollResults(results)
    }

    /** Sends this user's answer to the poll on the class's chat socket. */
    fun postPollOption(option: OptionData) {
        LiveChatManager.getInstance().sendPollSubmission(
            SubmitPollData(pollCreatedState.value?.getPollId(), option.index, dataManager.currentUserId.toString()))
    }

    // ---- The room: joined through RtcSessionDelegate on the RTC manager the SDK type names. ----

    protected val rtc = RtcSessionDelegate()
    /** The user's side, fixed when the class opens (the signed-in user could change meanwhile). */
    private val tutor = isTutor()
    private val userName = dataManager.currentUserName ?: ""
    private val userId = dataManager.currentUserId
    var sessionId = -1
    val roomJoined = MutableLiveData<String>()
    val roomState = MutableLiveData<RtcEvent>()
    val roomError = MutableLiveData<RtcErrorModel>()
    val tutorVideo = MutableLiveData<TrackUpdateState>()
    val screenShare = MutableLiveData<TrackUpdateState>()
    val hlsStreamUrl = MutableLiveData<String?>()
    val localRole = MutableLiveData<String>()
    val removedFromRoom = MutableLiveData<Boolean>()
    val peopleCountLiveData = MutableLiveData<Int>()
    val pollStatusLiveData = MutableLiveData<HMSRoomParticipants>()
    var isMicOn = false
    var isZeroLagEnabled = false
    var isPollEnabled = false
    var lastOffset = 0

    fun isTutorRole(): Boolean = tutor

    /** Joins the class's room with the token the server gave (the 100ms SDK for every class here). */
    fun joinRoom(context: Context, token: String) {
        rtc.initialize(context, RTCManagerModel("hms", sessionId.toString(), tutor, userName, token, false), this)
        HmsChatManager.session = rtc
        rtc.configure(RTCConfig(userName, token, if (tutor) Gson().toJson(HMSMetaData()) else null))
    }

    /** Leaves the room (the manager reports [RtcEvent.Failed] once it has left). */
    fun leaveRoom() = rtc.pauseSession()

    /** The tutor ends the class for everyone (its stream is stopped, then the room ended). */
    fun endClass() = rtc.release()

    /** The HLS player's figures go to the stats (stats for nerds). */
    fun attachPlayer(player: ExoLivePlayer) = rtc.attachExoPlayer(player)

    fun switchRole(roleType: String) = rtc.switchRole(roleType)

    fun changeRoleForPeer(roleType: String, peerUserId: String, done: (() -> Unit)?) = rtc.changeRoleForPeer(roleType, peerUserId, done)

    private fun sdkPeer(peerId: String) = app.hms.AnalyticsTracker.getHmsSdk()?.peers?.firstOrNull { it.peerID == peerId }

    override fun onCallbackState(callbackStates: RtcEvent) = roomState.postValue(callbackStates)
    override fun onRtcError(rtcErrorModel: RtcErrorModel) = roomError.postValue(rtcErrorModel)

    override fun onPeersChanged(roomId: String, peers: ArrayList<RTCPeerModel>?) {
        peers?.forEach { onPeerChanged(it) }
        roomJoined.postValue(roomId)
    }

    /** The class's people (the tutor's list), kept from the room's peers. */
    override fun onPeerChanged(rtcPeerModel: RTCPeerModel) {
        val peer = rtcPeerModel.peer
        if (peer.isLocal) {
            if (rtcPeerModel.type == HmsPeerUpdateType.PEER_JOINED || rtcPeerModel.type == HmsPeerUpdateType.ROLE_CHANGED) {
                localRole.postValue(peer.role.name)
                isMicOn = peer.role.name == "studenthandraise" || tutor
                if (peer.role.name == "studenthandraise") handRaiseState.postValue(HandRaiseState.HR_ACC)
                else if (rtcPeerModel.type == HmsPeerUpdateType.ROLE_CHANGED && !tutor) handRaiseState.postValue(HandRaiseState.HR_NONE)
            }
            return
        }
        val participants = liveChatHistory
        val existing = participants.firstOrNull { it.hmsPeer?.peerID == peer.peerID }
        when (rtcPeerModel.type) {
            HmsPeerUpdateType.PEER_JOINED -> if (existing == null && peer.role.name != "beam") {
                val metaData = runCatching { Gson().fromJson(peer.metadata, HmsStudentMetaData::class.java) }.getOrNull()
                val userType = if (peer.role.name == "tutor") 0 else 1
                val participant = HMSRoomParticipants(peer.name, peer.customerUserID, R.drawable.fake_user_icon, true, false,
                    SessionEvent.REJECTED.ordinal, userType, peer.customerUserID?.toIntOrNull() ?: 0, peer.customerUserID ?: "",
                    null, sdkPeer(peer.peerID), metaData)
                if (userType == 0) participants.add(0, participant) else participants.add(participant)
            }
            HmsPeerUpdateType.PEER_LEFT -> existing?.let { participants.remove(it) }
            HmsPeerUpdateType.ROLE_CHANGED, HmsPeerUpdateType.METADATA_CHANGED -> existing?.let {
                it.hmsPeer = sdkPeer(peer.peerID) ?: it.hmsPeer
                it.studentMetaData = runCatching { Gson().fromJson(peer.metadata, HmsStudentMetaData::class.java) }.getOrNull()
                pollStatusLiveData.postValue(it)
            }
            else -> {}
        }
        peopleCountLiveData.postValue(participants.size)
        LiveChatManager.getInstance().refreshParticipantCount()
    }

    override fun onTrackAdded(trackState: TrackUpdateState) {}
    override fun onTrackRemoved(trackState: TrackUpdateState) = screenShare.postValue(trackState)
    override fun onTrackUpdated(trackState: TrackUpdateState, tracksRemoved: (() -> Unit)?) = tutorVideo.postValue(trackState)
    override fun onInfoMessage(message: String?) = hlsStreamUrl.postValue(message)
    override fun onDisconnected() = removedFromRoom.postValue(true)
    override fun onConnected() {}
    override fun onSessionStarted() {}
    override fun onReconnected() {}
    override fun onStatsReport(rtcStats: RTCStatsReport) = postStats { it.copy(packetsLost = rtcStats.combined.packetsLost.text()) }
    override fun onRemoteAudioStats(audioStats: RTCRemoteAudioStats) = postStats {
        it.copy(bitrateA = audioStats.bitrate.text(), jitterA = audioStats.jitter.text(), packetsLostA = audioStats.packetsLost.text())
    }
    override fun onLocalVideoStats(hmsLocalVideoStats: RTCVideoStats) = postStats {
        it.copy(video_width = hmsLocalVideoStats.resolution?.width.text(), video_height = hmsLocalVideoStats.resolution?.height.text(),
            frame_rate = hmsLocalVideoStats.frameRate.text(), bitrateV = hmsLocalVideoStats.bitrate.text())
    }
    override fun onRemoteVideoStats(videoStats: RTCRemoteVideoStats) = postStats {
        it.copy(video_width = videoStats.resolution?.width.text(), video_height = videoStats.resolution?.height.text(),
            frame_rate = videoStats.frameRate.text(), bitrateV = videoStats.bitrate.text(), jitterV = videoStats.jitter.text(), packetsLostV = videoStats.packetsLost.text())
    }
    override fun onAudioStats(audioStats: RTCAudioStats) = postStats { it.copy(bitrateA = audioStats.bitrate.text()) }
    override fun onPlayerStats(playerStatsModel: RTCPlayerStats) = postStats {
        val video = playerStatsModel.videoInfo
        it.copy(video_width = video.videoWidth.toString(), video_height = video.videoHeight.toString(), frame_rate = video.frameRate.toString(),
            dropped_frames = playerStatsModel.frameInfo.droppedFrameCount.toString(), bitrate = (video.averageBitrate / 1000).toString())
    }
    override fun onAudioTrack(audioTrack: AudioTrack2) {}
    override fun onParticipantsUpdated(participants: RoomParticipants) {}
    override fun onVideoEnabled(isEnabled: Boolean) = updateMetaDataValues { it.copy(cam = isEnabled) }
    override fun onAudioEnabled(isEnabled: Boolean) = updateMetaDataValues { it.copy(mic = isEnabled) }
    override fun onStreamStateChanged(isActive: Boolean, isAudioOnly: Boolean) = updateMetaDataValues { it.copy(chat = isActive) }
    override fun onScreenShareChanged(isScreenSharing: Boolean) = updateMetaDataValues { it.copy(pc = isScreenSharing) }
    override fun onSessionRecordingChanged(isActive: Boolean) = updateMetaDataValues { it.copy(hr = isActive) }
    override fun onLocalAudioMuted(isMuted: Boolean) {}
    override fun onRemoteUsers(apply: ArrayList<UserBaseModel>) = updateMetaDataValues { it.copy(blocked = ArrayList(apply.map { user -> user.id.toString() })) }
    override fun onPinnedMessage(pinnedMessage: PinnedChatData) = updateMetaDataValues { it.copy(pin = pinnedMessage) }
    override fun onChatMessage(chat: ChatMessage) = addChat(chat, SessionEvent.OUTGOING_MESSAGE.ordinal)

    /** A message another peer broadcast: chat, a raised hand, or a class state. */
    override fun onRtcMessage(rtcMessageModel: RtcMessageModel) {
        val action = rtcMessageModel.messageAction
        when (action.action) {
            MessageAction.NewChat -> action.newChat?.chatMessage?.let { addChat(it, SessionEvent.INCOMING_MESSAGE.ordinal, action.userRole) }
            MessageAction.PinMsgUpdated -> action.pinMsgUpdated?.let { onPinnedMessage(it.pin) }
            MessageAction.UserBlocked -> action.userBlocked?.let { blocked -> updateMetaDataValues { it.copy(blocked = ArrayList(blocked.blocked)) } }
            MessageAction.ChatUpdated -> action.chatUpdated?.let { onStreamStateChanged(it.chat, false) }
            MessageAction.PrivateChatUpdated -> action.privateChatUpdated?.let { onScreenShareChanged(it.pc) }
            MessageAction.HandraiseUpdated -> action.handraiseUpdated?.let { onSessionRecordingChanged(it.hr) }
            MessageAction.MicUpdated -> action.micUpdated?.let { onAudioEnabled(it.mic) }
            MessageAction.CamUpdated -> action.camUpdated?.let { onVideoEnabled(it.cam) }
            MessageAction.HandraiseAction -> if (!tutor && action.user?.userId == userId.toString() &&
                action.handraiseAction?.handraiseStatus == HandRaiseStatus.HR_REQ_REJ) handRaiseState.postValue(HandRaiseState.HR_NONE)
            else -> {}
        }
    }

    protected open fun addChat(chat: ChatMessage, type: Int, role: String? = chat.sender?.role) {
        val sender = chat.sender
        LiveChatManager.getInstance().addMessage(Messages(sender?.userName ?: "", chat.message, chat.time, type,
            sender?.userId ?: "", false, sender?.profileImage, role == "tutor"))
    }

    // ---- Stats for nerds: the room's figures, or the HLS player's ----

    private var stats = HMSStudentStats()
    private val statsLiveData = MutableLiveData<HMSStudentStats>()
    private val statsDialogClosed = MutableLiveData<Boolean>()

    private fun Number?.text(): String = this?.toString() ?: ""

    private fun postStats(change: (HMSStudentStats) -> HMSStudentStats) {
        stats = change(stats)
        statsLiveData.postValue(stats)
    }

    fun getStatsLiveData(): LiveData<HMSStudentStats> = statsLiveData
    fun getStatsDialogClosed(): MutableLiveData<Boolean> = statsDialogClosed
    /** A plain student watches the HLS stream; on stage, or on the room's video (zero lag), it is WebRTC. */
    fun isWebRtcEnabled(): Boolean = localRole.value != "student"
    fun isPollOrHandRaiseActive(): Boolean = pollActive.value == true || isHandRaiseActive()
    /** The room's figures start coming: the tutor's own (what it sends), a student's what it receives. */
    fun startStats() = rtc.setLowLatency(tutor)

    // ---- The class's chat ----

    private var metaDataValues = HMSMetaDataValues(chat = true)
    private val hmsMetaDataLiveData = MutableLiveData<HMSMetaDataValues>()
    private val studentCountLiveData = MutableLiveData<HMSMetaDataValues?>()
    val sessionStateLiveData = MutableLiveData<HMSMetaDataValues>()
    private val chatVisibility = MutableLiveData<Boolean>()
    private val tutorChatLabel = MutableLiveData<Boolean>()
    private val handRaiseState = MutableLiveData<HandRaiseState>()
    val chatEnabledState = MutableLiveData<Boolean>()
    val emptyStateVisible = MutableLiveData<Boolean>()
    private var privateChatEnabled = false
    private var handRaiseCount = 0
    var currentScreen = ""
        private set

    private fun updateMetaDataValues(change: (HMSMetaDataValues) -> HMSMetaDataValues) {
        metaDataValues = change(metaDataValues)
        hmsMetaDataLiveData.postValue(metaDataValues)
        studentCountLiveData.postValue(metaDataValues)
        sessionStateLiveData.postValue(metaDataValues)
        chatBlocked.postValue(!isChatAllowed())
    }

    fun getHmsMetaDataValues(): HMSMetaDataValues = metaDataValues
    fun getHmsMetaDataLiveData(): LiveData<HMSMetaDataValues> = hmsMetaDataLiveData
    fun getStudentCountLiveData(): LiveData<HMSMetaDataValues?> = studentCountLiveData
    fun getOpenViduSessionList(): ArrayList<Messages> = LiveChatManager.getInstance().getMessages()
    fun getChatVisibilityLiveData(): LiveData<Boolean> = chatVisibility
    fun setChatVisible(visible: Boolean) { chatVisibility.value = visible }
    fun getTutorChatLabelLiveData(): LiveData<Boolean> = tutorChatLabel
    fun getHandRaiseStateLiveData(): LiveData<HandRaiseState> = handRaiseState
    /** Chat over the class's socket (the org's MM service) instead of the room's messages. */
    fun isMmServiceEnabled(): Boolean = getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()
    /** A demo student (a trial role) has the chat locked. */
    fun isLiveChatEnabled(): Boolean? = tutor || localRole.value?.startsWith("demo") != true
    fun getLockedFeatureHandler(): LockedFeatureHandler? = null
    fun getLockedFeatureSource(): String = "live_class"
    fun onChatLockClicked(shown: Boolean) {}
    fun onCloseChatClicked(source: String) = postTag(source)
    fun setEmptyStateVisible(visible: Boolean) { emptyStateVisible.value = visible }
    fun setPrivateChatEnabled(enabled: Boolean) { privateChatEnabled = enabled }
    fun isStudentSubscribed2(): Boolean = false
    fun isUserBlocked(userId: String?): Boolean = metaDataValues.blocked?.contains(userId) == true
    fun isBlockedUser(userId: String?): Boolean = isUserBlocked(userId)
    fun isBlockedFromChat(): Boolean = isUserBlocked(userId.toString())
    fun isChatAllowed(): Boolean = tutor || (metaDataValues.chat && !isBlockedFromChat())
    fun canRaiseHand(): Boolean = !tutor && metaDataValues.hr
    fun isHandRaiseActive(): Boolean = handRaiseState.value == HandRaiseState.HR_REQ || handRaiseState.value == HandRaiseState.HR_ACC
    /** One student at a time is on the class's stage. */
    fun isHandRaiseLimitAvailable(): Boolean = handRaiseCount < 1
    fun updateHandRaiseStatus(accepted: Boolean) { handRaiseCount = (handRaiseCount + if (accepted) 1 else -1).coerceAtLeast(0) }
    fun updateAudioStatus(on: Boolean) { isMicOn = on }
    fun setTutorMicOn(on: Boolean) { isMicOn = on }
    fun setCurrentScreen(screen: String) { this.currentScreen = screen }
    fun isPeopleCountLimited(): Boolean = false
    fun getPollSerialNumber(count: Int, offset: Int): Int = count - offset

    /** The class's people: the room's peers, kept in the chat manager's list that the people panel searches. */
    val liveChatHistory: CopyOnWriteArrayList<HMSRoomParticipants> get() = LiveChatManager.getInstance().getParticipants()

    /** Pins a message for the class (an empty one unpins). */
    fun updatePinnedMessageInSessionStore(message: String) = rtc.pinMessage(message, true)

    /** Blocks the user from the class's chat, or lets a blocked one back. */
    fun updateBlockedUserHmsSessionMetaData(userId: String, blockedBy: String?) {
        val blocked = ArrayList(metaDataValues.blocked.orEmpty())
        if (!blocked.remove(userId)) blocked.add(userId)
        rtc.muteUsers(ArrayList(blocked.mapNotNull { it.toIntOrNull() }), true)
    }

    /** The chat fragment's hand-raise button: a student asks to speak (the tutor sees it on the people list). */
    fun postChatEnabledState(enabled: Boolean) {
        chatEnabledState.value = enabled
        if (!tutor && !enabled) {
            val user = currentUser
            rtc.updateMetaData(HMSMetaData(HandRaiseStatus.HR_REQ))
            rtc.updateHrStatus(true, HandRaiseStatus.HR_REQ, user)
            handRaiseState.value = HandRaiseState.HR_REQ
        }
    }

    // ---- The class's settings: the tutor's switches go to the room as its chat, private-chat and hand-raise states ----

    private var handRaiseSoundEnabled = true
    private var raiseHandRequestAllowed = true
    var cameraType = 1
        private set

    fun getHmsMetaDataValuesCopy(): HMSMetaDataValues = metaDataValues.copy()
    fun getPollLiveData(): LiveData<HMSMetaDataValues> = hmsMetaDataLiveData
    fun isPrivateChatEnabled(): Boolean = privateChatEnabled
    fun isHandRaiseSoundEnabled(): Boolean = handRaiseSoundEnabled
    fun setHandRaiseSoundEnabled(enabled: Boolean) { handRaiseSoundEnabled = enabled }
    fun isRaiseHandRequestAllowed(): Boolean = raiseHandRequestAllowed
    fun setRaiseHandRequestAllowed(allowed: Boolean) { raiseHandRequestAllowed = allowed }
    /** A class held for students of several courses (the join names none here). */
    fun isMultipleCourse(): Boolean = false
    /** The settings' close: the panel that [source] names goes. */
    fun raiseHand(source: String) = postTag(source)
    fun updateHandRaiseRequest(visible: Boolean) = setVisibleState(visible)
    fun updateChatStatusInHmsStore(enabled: Boolean) = rtc.toggleRecording(enabled, true)
    fun updatePcStatusInHmsStore(enabled: Boolean) = rtc.toggleScreenShare(enabled, true)
    fun updateHandRaiseInSessionStore(enabled: Boolean) = rtc.toggleHandRaise(enabled, true)

    /** The camera the tutor picked (1 the front one, 0 the back one): the local video turns to it. */
    fun updateCameraType(type: Int) {
        cameraType = type
        val track = app.hms.AnalyticsTracker.getHmsSdk()?.localPeer?.videoTrack ?: return
        if ((track.settings.cameraFacing == HMSVideoTrackSettings.CameraFacing.FRONT) != (type == 1)) {
            track.switchCamera(object : HMSActionResultListener {
                override fun onError(error: HMSException) {}
                override fun onSuccess() {}
            })
        }
    }

    // ---- The class's course: its details and buy pop-up; the quiz leaderboard ----

    val courseDetailsState = MutableLiveData<LiveSessionCourseDetails>()
    val buyClickLiveData = MutableLiveData<BuyCoursePopupModel?>()
    private val coursePopup = MutableStateFlow<BuyCoursePopupModel?>(null)
    private val leaderboard = MutableLiveData<ArrayList<LeaderboardData>?>()

    /** While the tutor shares the screen, the class's panels fill it (no close, no header line). */
    val visibilityState: LiveData<Boolean> get() = screenSharingState

    /** The course the class sells, for a student: shown in its details, then in the buy pop-up. */
    fun fetchCourseDetails() {
        compositeDisposable.add(dataManager.getCourseDetails(dataManager.accessToken, sessionId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ details -> if (details.data.course != null) courseDetailsState.value = details }, { }))
    }

    fun getLiveCourseDetails(): BuyCoursePopupModel? = coursePopup.value
    fun setCourse(course: BuyCoursePopupModel?) { coursePopup.value = course }
    fun popupFlow(): StateFlow<BuyCoursePopupModel?> = coursePopup
    /** The details' close: the tag is posted first, then the panel goes. */
    fun updateTrialState(visible: Boolean) = setVisibleState(visible)
    fun getClickHouseHandler(): AnalyticsTracker? = liveClassHandler
    fun getUnreadChatCount(): Int = LiveChatManager.getInstance().getMessages().size

    fun getLeaderboardLiveData(): LiveData<ArrayList<LeaderboardData>?> = leaderboard
    fun postLeaderboard(rows: ArrayList<LeaderboardData>?) = leaderboard.postValue(rows)
    fun getChatBlockedLiveData(): LiveData<Boolean> = chatBlocked
    fun closeFragment(source: String) = postTag(source)
    fun setLeaderboardVisible(visible: Boolean) = setVisibleState(visible)

    // ---- The class's chat panel (app.chat.fragment.hms.ChatFragment): its sends, blocked state and message options ----

    /** The chat is closed to the user (turned off by the tutor, or the user blocked), with each change of the class's state. */
    private val chatBlocked = MutableLiveData<Boolean>()
    private val transientChatMessageEvent = MutableLiveData<Unit>()
    private val chatOptionClickEvent = MutableLiveData<ChatOptionClickEvents>()
    private val dataState = MutableLiveData<DataState<TutorEventResponse>>()

    val currentUser: UserBaseModel @JvmName("sessionUser") get() = UserBaseModel().also { it.id = userId; it.name = userName; it.type = dataManager.currentUserType }
    fun getTransientChatMessageEvent(): LiveData<Unit> = transientChatMessageEvent
    fun getChatOptionClickEvent(): LiveData<ChatOptionClickEvents> = chatOptionClickEvent
    fun setDataState(state: DataState<TutorEventResponse>) { dataState.value = state }
    /** The class is live while the user is in its room. */
    fun isCurrentSessionLive(): Boolean = roomJoined.value != null && removedFromRoom.value != true

    /** Pins the chat's message at [id] for the class, as the class's chat pins one. */
    fun pinChat(id: Int) { getOpenViduSessionList().getOrNull(id)?.let { updatePinnedMessageInSessionStore(it.text) } }
    /** Takes the class's pinned message off (an empty pin). */
    fun unPinChat(id: Int) = updatePinnedMessageInSessionStore("")

    /** Removes the row at [id]: of the panel's leaderboard, or of the class's chat. */
    fun deleteMessage(id: Int, underListLeaderboard: Boolean) {
        if (!underListLeaderboard) return LiveChatManager.getInstance().removeMessage(id)
        val rows = ArrayList(leaderboard.value.orEmpty())
        if (id in rows.indices) { rows.removeAt(id); leaderboard.value = rows }
    }

    /** Sends [text] to the class's chat as the class's chat does (trimmed; [sent] runs only when there was text). */
    fun submitChatTextIfNonEmpty(text: String, sent: () -> Unit) {
        val message = text.trim()
        if (message.isEmpty()) return
        if (isMmServiceEnabled()) LiveChatManager.getInstance().sendChatMessage(message)
        else HmsChatManager.sendMessage(Messages("", message, "", SessionEvent.OUTGOING_MESSAGE.ordinal, "", false),
            isStudentSubscribed2() || metaDataValues.pc, tutor)
        sent()
    }

    override fun onCleared() {
        if (HmsChatManager.session === rtc) HmsChatManager.session = null
        if (firebaseAnalyticsEvent === ownAnalyticsEvent) firebaseAnalyticsEvent = null
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private var firebaseAnalyticsEvent: ((String, Bundle) -> Unit)? = null

        /** Logs an analytics event of the live class, or null when no live class is open. */
        fun getFirebaseAnalyticsEvent(): ((String, Bundle) -> Unit)? = firebaseAnalyticsEvent
    }
}
