package co.valmera.app.ui.common.loginV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.NumberUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The login's first step: the mobile number the OTP is sent to. A number the org's country code
 * can't make into a full number is refused before any call.
 */
class LoginV2PrimaryPresenter @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val numberUtils: NumberUtils,
    val base: BaseView,
) : ViewModel(), BaseView4 by base {

    init {
        base.attachViewModel(this)
    }

    private val otpLiveData = MutableLiveData<Resource<GenerateOtpResponse>>()

    /** The OTP request: loading, then the OTP session (success) or the server's refusal. */
    val otp: LiveData<Resource<GenerateOtpResponse>>
        get() = otpLiveData

    /** A number of 7 to 15 digits, as written by the user (spaces and dashes allowed). */
    fun isValidMobile(mobile: String?): Boolean {
        val digits = mobile?.filter { it.isDigit() } ?: return false
        return digits.length in 7..15 && mobile.all { it.isDigit() || it == ' ' || it == '-' }
    }

    /** The number as the server gets it, with the org's country code in front. */
    fun formatMobile(mobile: String, countryExt: String?): String =
        numberUtils.format(mobile, countryExt, null).orElse(mobile)

    /** Asks the server to send an OTP by SMS to [mobile]. */
    fun generateOtp(countryExt: String?, mobile: String) {
        otpLiveData.value = Resource.loading()
        val body = JsonObject().apply {
            addProperty("countryExt", countryExt)
            addProperty("mobile", mobile)
            addProperty("viaSms", AppConstants.YesNo.YES.value)
            addProperty("orgId", base.getOrgId() ?: CredentialProvider.orgId)
        }
        compositeDisposable.add(
            dataManager.doGenerateOTPApiCallV2(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    otpLiveData.value = Resource.success(it.data)
                }, {
                    otpLiveData.value = Resource.error(ResourceError(it as? RetrofitException))
                })
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
