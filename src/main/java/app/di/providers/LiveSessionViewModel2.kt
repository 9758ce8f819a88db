package app.di.providers

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hms.HmsPeerUpdateType
import app.hms.RTCPeerModel
import app.livechat.LiveChatManager2
import app.session.SessionTracker
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import java.util.concurrent.CopyOnWriteArrayList
import liveclass.HandRaiseState
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.valmera.app.data.model.antmedia.createSessionRM.BuyCoursePopupModel
import kotlinx.coroutines.flow.StateFlow
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The view model of the legacy live session (`LiveSessionActivity` and its fragments), made by
 * [ServiceFactoryWithHelper]. Its room is the HMS class's ([LiveSessionViewModel]: joined through
 * the RTC delegate, the same metadata, people and figures); the legacy screens read it under
 * their own names, and its chat is the session's socket (`LiveChatManager2`).
 */
class LiveSessionViewModel2 @Inject constructor(
    application: Application,
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable,
    schedulerProvider: SchedulerProvider,
    base: BaseView
) : LiveSessionViewModel(application, dataManager, compositeDisposable, schedulerProvider, base) {

    // ---- The session's settings (LiveSettingsFragment) ----

    val moderatorMetaDataState: LiveData<HMSMetaDataValues> get() = getPollLiveData()
    val isSwitchHandRaiseNotifications: Boolean get() = isHandRaiseSoundEnabled()
    /** A session held in a waiting room: its private chat can't be turned off. */
    val isPrivateChat: Boolean @JvmName("isPrivateChatSessionValue") get() = isStudentSubscribed2()
    fun isPrivateChat(): Boolean = isStudentSubscribed2()

    fun getMetaDataValues(): HMSMetaDataValues = getHmsMetaDataValuesCopy()
    fun setSwitchHandRaiseNotifications(enabled: Boolean) = setHandRaiseSoundEnabled(enabled)
    fun setChatAllowed(privateChat: Boolean) = setPrivateChatEnabled(privateChat)
    fun updateChatAccess(privateChat: Boolean) = updatePcStatusInHmsStore(privateChat)
    fun updateAudioOnServer(chat: Boolean) = updateChatStatusInHmsStore(chat)
    fun updateHandRaiseSwitch(allowed: Boolean) = setRaiseHandRequestAllowed(allowed)
    fun updateHandRaiseOnServer(allowed: Boolean) = updateHandRaiseInSessionStore(allowed)
    fun postCounter(cameraType: Int) = updateCameraType(cameraType)

    // ---- The session's course (LiveSessionDetailsFragment, BuyCourseDialogFragment) and leaderboard ----

    var courseDetails: BuyCoursePopupModel?
        get() = getLiveCourseDetails()
        set(value) = setCourse(value)
    val purchasePopupState: StateFlow<BuyCoursePopupModel?> get() = popupFlow()
    val leaderboardState: LiveData<ArrayList<LeaderboardData>?> get() = getLeaderboardLiveData()

    /** The details' buy: the course goes to the buy pop-up. */
    fun getTimerState(): MutableLiveData<BuyCoursePopupModel?> = buyClickLiveData

    // ---- The session's chat (ChatFragment): the room's messages, kept by the session's chat manager ----

    private var showChatIntro = false
    private var chatLockShown: Boolean? = null
    private val chatOptionsVisible = MutableLiveData<Boolean>()

    override fun addChat(chat: ChatMessage, type: Int, role: String?) {
        val sender = chat.sender
        LiveChatManager2.getInstance().addMessage(Messages(sender?.userName ?: "", chat.message, chat.time, type,
            sender?.userId ?: "", false, sender?.profileImage, role == "tutor"))
    }

    fun chatMessages(): ArrayList<Messages> = LiveChatManager2.getInstance().messages
    fun dataManager(): DataManager = dataManager
    fun sessionMetaData(): HMSMetaDataValues = getHmsMetaDataValues()
    fun metaDataUpdates(): LiveData<HMSMetaDataValues> = getHmsMetaDataLiveData()
    fun metaDataChanges(): LiveData<HMSMetaDataValues?> = getStudentCountLiveData()
    fun screenShareState(): LiveData<Boolean> = getScreenSharingState()
    fun handRaiseState(): LiveData<HandRaiseState> = getHandRaiseStateLiveData()
    fun handRaiseVisibility(): LiveData<Boolean> = handRaiseAvailable
    fun tutorChatLabelState(): LiveData<Boolean> = getTutorChatLabelLiveData()
    /** Chat over the session's socket (the org's MM service) instead of the room's messages. */
    fun isDirectChatMode(): Boolean = isMmServiceEnabled()
    fun isPrivateChatSession(): Boolean = isStudentSubscribed2()
    fun isHandRaiseEnabled(): Boolean = canRaiseHand()
    fun isHandRaiseRequested(): Boolean = isHandRaiseActive()
    fun isChatActive(): Boolean = isChatAllowed()
    fun shouldShowChatIntro(): Boolean = showChatIntro
    fun setShowChatIntro(show: Boolean) { showChatIntro = show }
    fun isChatLockShown(): Boolean? = chatLockShown ?: isLiveChatEnabled()?.not()
    fun setChatLockShown(shown: Boolean) { chatLockShown = shown }
    fun setChatOptionsVisible(visible: Boolean) { chatOptionsVisible.value = visible }
    fun setChatExpanded(expanded: Boolean) = setChatVisible(expanded)
    fun onChatCollapsed(source: String) = onCloseChatClicked(source)
    fun onChatInputTapped(source: String) = postTag(source)
    fun onHandRaiseClicked(enabled: Boolean) = postChatEnabledState(enabled)
    /** Hand raise no longer allowed: the hand-raise button gives way to send. */
    fun updateHandRaise(raised: Boolean) = handRaiseAvailable.setValue(raised)
    fun pinMessage(message: String) = updatePinnedMessageInSessionStore(message)
    fun onUserAction(userId: String, userName: String) = updateBlockedUserHmsSessionMetaData(userId, userName)
    fun sessionTracker(): SessionTracker? = SessionTracker { name, bundle -> getFirebaseAnalyticsEvent()?.invoke(name, bundle) }
    fun trackerInfo(): String = getLockedFeatureSource()

    // ---- The session's people (RoomFragment): the room's peers, kept by the session's chat manager ----

    val roomParticipantState = MutableLiveData<RoomParticipants>()
    val chatMetaDataState: LiveData<HMSMetaDataValues> get() = getHmsMetaDataLiveData()
    val studentCountState: LiveData<Int> get() = LiveChatManager2.getInstance().participantCount

    override fun onPeerChanged(rtcPeerModel: RTCPeerModel) {
        super.onPeerChanged(rtcPeerModel)
        val people = LiveChatManager2.getInstance().participants
        val kept = liveChatHistory.map { peer ->
            people.firstOrNull { it.connectionID == peer.connectionID } ?: RoomParticipants(peer.name, peer.connectionID, peer.participantImage,
                peer.isMuted, peer.isHandRaiseRequested, peer.requestStatus, peer.userType, peer.uniqueID, peer.hmsUniqueID, null, null, peer.studentMetaData)
        }
        kept.forEach { it.studentMetaData = liveChatHistory.firstOrNull { peer -> peer.connectionID == it.connectionID }?.studentMetaData }
        people.clear()
        people.addAll(kept)
        LiveChatManager2.getInstance().refreshParticipantCount()
        if (rtcPeerModel.type == HmsPeerUpdateType.METADATA_CHANGED) kept.firstOrNull { it.connectionID == rtcPeerModel.peer.customerUserID }?.let { roomParticipantState.postValue(it) }
    }

    fun getParticipants(): CopyOnWriteArrayList<RoomParticipants> = LiveChatManager2.getInstance().participants
    fun isPlatformAgora(): Boolean = false
    fun isHost(): Boolean = isTutorRole()
    fun isHlsEnabled(): Boolean = hlsStreamUrl.value != null
    /** The people the HLS count names: those watching, the [hosts] left out. */
    fun getVideoCount(count: Int, hosts: Int): Int = (count - hosts).coerceAtLeast(0)
    /** The purchased/demo tabs of the people list (the org's share setting) are off. */
    fun getPersonTabsFlag(): Int = 0
    fun updateBlockedUser(userId: String, name: String?) = updateBlockedUserHmsSessionMetaData(userId, name)
    fun setHandRaiseAccepted(accepted: Boolean) = updateHandRaiseStatus(accepted)
    fun requestRoleChange(participant: RoomParticipants, approved: Boolean, onResult: (Any?) -> Any?) =
        rtc.changeParticipantRole(participant, approved) { onResult(it) }
    fun requestRoleChangeAsUser(participant: RoomParticipants, enable: Boolean, onResult: (Any?) -> Any?) =
        rtc.changeParticipantRoleWithUser(participant, enable,
            UserBaseModel().also { it.id = participant.uniqueID; it.name = participant.name }) { onResult(it) }

    // ---- The session's figures (StatsForNerdsFragment2) ----

    val studentStatsState: LiveData<HMSStudentStats> get() = getStatsLiveData()
    val pollTimerState: MutableLiveData<Boolean> get() = getStatsDialogClosed()
    val isHostOrPresenter: Boolean get() = isWebRtcEnabled()
}
