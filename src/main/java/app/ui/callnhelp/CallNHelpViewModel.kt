package app.ui.callnhelp

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.callnhelp.CallbackRequestData
import co.valmera.app.data.model.callnhelp.PremiumTutorsList
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.NumberUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider

/**
 * Backs a screen that asks for a callback and lists premium tutors; each request publishes
 * loading, then success or error, on its own LiveData, and the BaseView4 overrides hand each call
 * straight to the injected base view.
 */
class CallNHelpViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView,
    private val numberUtils: NumberUtils,
) : ViewModel(), BaseView4 {

    companion object {
        const val API_TAG_CALLBACK_REQUEST = "CALLBACK_REQUEST_API"
    }

    init {
        // Registers this view model with the base view as soon as it is built, before any request
        // can run.
        base.attachViewModel(this)
    }

    private val _callbackLiveData = MutableLiveData<Resource<CallbackRequestData?>>()
    val callbackLiveData: LiveData<Resource<CallbackRequestData?>>
        get() = _callbackLiveData
    /**
     * Must be assigned before requestCallback for the number to be sent; buildRequestParams checks
     * initialization, so reading it unset never throws there.
     */
    lateinit var phoneNo: String
    var premiumTutors = ArrayList<String?>()

    private val _premiumTutorsLiveData = MutableLiveData<Resource<PremiumTutorsList?>>()
    val premiumTutorsLiveData: LiveData<Resource<PremiumTutorsList?>>
        get() = _premiumTutorsLiveData

    fun retryApi(apiTag: String) {
        when (apiTag) {
            // Any other tag is ignored, so the callback request is the only call this method
            // retries.
            API_TAG_CALLBACK_REQUEST -> requestCallback()
        }
    }

    fun requestCallback() {
        // Uses setValue, so requestCallback has to be called on the main thread.
        this._callbackLiveData.value = Resource.loading()

        // The call runs on the io scheduler and results arrive on the ui scheduler; the
        // subscription is held in compositeDisposable.
        dataManager.requestCallback(dataManager.accessToken, buildRequestParams())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (response?.data != null) {
                    this@CallNHelpViewModel._callbackLiveData.value = Resource.success(response.data)
                } else {
                    // A reply without data is treated as a failure, not as an empty success.
                    this@CallNHelpViewModel._callbackLiveData.value = Resource.error(Error("Error Occurred"))
                }
            }, { error ->
                this@CallNHelpViewModel._callbackLiveData.value =
                    Resource.error(ResourceError(error as? RetrofitException))
            }).run(compositeDisposable::add)
    }

    fun buildRequestParams(): JsonObject {
        return JsonObject().apply {
            // With phoneNo never set, the request body is an empty JSON object.
            if (::phoneNo.isInitialized) addProperty("phoneNo", phoneNo)
        }
    }

    fun fetchPremiumTutors() {
        // postValue works from any thread, and loading is posted before the coroutine starts.
        _premiumTutorsLiveData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = dataManager.getPremiumTutorsList(dataManager.accessToken)
                // A non-2xx reply posts an error that carries no details.
                if (response.isSuccessful) {
                    _premiumTutorsLiveData.postValue(Resource.success(response.body()))
                } else _premiumTutorsLiveData.postValue(Resource.error(null))
            } catch (ex: Exception) {
                // Any thrown exception, such as a network failure, also posts a detail-free error
                // and is only logged as a warning.
                _premiumTutorsLiveData.postValue(Resource.error(null))
                ErrorLogger.warn(ex)
            }
        }
    }

    /**
     * A null phone is formatted as an empty string; country code and ISO come from the cached org
     * settings and may be null.
     */
    fun formatPhoneNumber(phone: String?): String = numberUtils.format(
        phone.orEmpty(),
        dataManager.getCachedOrgSettings()?.data?.countryCode,
        dataManager.getCachedOrgSettings()?.data?.countryISO
    ).get()

    override fun doRetry(bundle: Bundle?, apiTag: String?) {
        base.doRetry(bundle, apiTag)
    }

    override fun getOrgDetails(forceRefresh: Boolean) {
        base.getOrgDetails(forceRefresh)
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        base.handleError(error, bundle, apiTag)
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        base.onAuthTokenRefresh(bundle, apiTag)
    }

}
