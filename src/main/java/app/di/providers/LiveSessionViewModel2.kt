package app.di.providers

import android.app.Application
import androidx.lifecycle.LiveData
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
    val isPrivateChat: Boolean get() = isStudentSubscribed2()

    fun getMetaDataValues(): HMSMetaDataValues = getHmsMetaDataValuesCopy()
    fun setSwitchHandRaiseNotifications(enabled: Boolean) = setHandRaiseSoundEnabled(enabled)
    fun setChatAllowed(privateChat: Boolean) = setPrivateChatEnabled(privateChat)
    fun updateChatAccess(privateChat: Boolean) = updatePcStatusInHmsStore(privateChat)
    fun updateAudioOnServer(chat: Boolean) = updateChatStatusInHmsStore(chat)
    fun updateHandRaiseSwitch(allowed: Boolean) = setRaiseHandRequestAllowed(allowed)
    fun updateHandRaiseOnServer(allowed: Boolean) = updateHandRaiseInSessionStore(allowed)
    fun postCounter(cameraType: Int) = updateCameraType(cameraType)
}
