package app.di.providers

import android.app.Application
import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livechat.LiveChatManager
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

/**
 * The view model of an HMS live class (`HMSLiveClassActivity` and its fragments). While one
 * exists, the live-class code that has no view model of its own (the chat socket) reports its
 * analytics events through [getFirebaseAnalyticsEvent].
 */
class LiveSessionViewModel @Inject constructor(
    application: Application,
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : AndroidViewModel(application), BaseView4 by base {

    init {
        val analytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalyticsEvent = { name, bundle -> analytics.logEvent(name, bundle) }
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

    override fun onCleared() {
        firebaseAnalyticsEvent = null
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private var firebaseAnalyticsEvent: ((String, Bundle) -> Unit)? = null

        /** Logs an analytics event of the live class, or null when no live class is open. */
        fun getFirebaseAnalyticsEvent(): ((String, Bundle) -> Unit)? = firebaseAnalyticsEvent
    }
}
