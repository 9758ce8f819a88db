package co.valmera.app.cloudmessaging.handle

import android.text.TextUtils
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.ErrorLogger
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Presenter of FcmMessagingService: keeps the push token in the preferences and registers it with
 * the server for the logged-in user.
 */
class CloudMessagePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<FcmMessagingService>(dataManager, schedulerProvider, compositeDisposable), CloudMessageContract {

    override fun registerDeviceToken(token: String) {
        getDataManager().setFcmDeviceId(token)
        val accessToken = getDataManager().accessToken
        // Logged out: the token is kept and sent after the next login.
        if (TextUtils.isEmpty(accessToken)) return
        getCompositeDisposable().add(
            getDataManager().registerDeviceTokenApiCall(accessToken, buildRegisterDeviceRequest(token))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({}, { ErrorLogger.w(it) })
        )
    }

    fun buildRegisterDeviceRequest(token: String): JsonObject {
        return JsonObject().apply {
            addProperty("deviceId", token)
            addProperty("deviceType", "Mobile - Android")
        }
    }
}
