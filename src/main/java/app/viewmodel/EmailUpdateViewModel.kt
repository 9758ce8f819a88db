/*
 * Runs an update that a one-time password must confirm. generateOtp or retryOtp asks for a code by
 * SMS or email and reports through otpLiveData. verifyIdentity or verifyEmailUpdate then submits
 * the entered code and reports through updateLiveData. Each call first sets loading on the calling
 * thread, runs its request on the io scheduler, delivers success or error on the ui scheduler, and
 * adds its subscription to the shared CompositeDisposable. A successful email update also writes
 * the returned email, access token and expiry into the DataManager.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isNotEmpty
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class EmailUpdateViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseView
) : ViewModel(), BaseView4 by base {

    /* Live Observers */
    private val _otpLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    private var _updateLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()

    val otpLiveData: LiveData<Resource<Any>>
        get() = _otpLiveData
    val updateLiveData: LiveData<Resource<Any>>
        get() = _updateLiveData

    /**
     * The request builder reads this each time a request is built, so set it before calling
     * generateOtp or retryOtp. While it is null, the otpHash field is left out of the body.
     */
    var otpHash: String? = null

    /* OTP */
    fun generateOtp(mobile: String?, orgId: Int?, eventType: String?, countryExt: String?, isMobile: Boolean, requestFor: String?) {
        // Loading is set before the request is subscribed, so observers see it ahead of any
        // result.
        _otpLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.generateOTPV2Identification(
                buildOtpRequest(
                    mobile,
                    orgId,
                    otpHash,
                    eventType,
                    countryExt,
                    isMobile,
                    requestFor
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only the response's data payload reaches observers, whereas the update calls
                    // pass the whole response.
                    _otpLiveData.value = Resource.success(it.data)
                }, {
                    // A failure that is not a RetrofitException reaches ResourceError as null, so
                    // the message may be null. Observers get a plain Error that holds only the
                    // message text.
                    _otpLiveData.value = Resource.error(Error(ResourceError(it as? RetrofitException).errorResponse?.errorMessage))
                })
        )
    }

    private fun buildOtpRequest(mobile: String?, orgId: Int?, otpHash: String?, eventType: String?, countryExt: String?, isMobile: Boolean, requestFor: String?) = JsonObject().apply {
        when(isMobile) {
            true -> {
                addProperty("countryExt", countryExt)
                addProperty("mobile", mobile)
                addProperty("viaSms", 1)
            }

            else -> {
                addProperty("email", mobile)
                addProperty("viaEmail", 1)
            }
        }

        // When the isNotEmpty check fails, requestFor is left out entirely rather than sent.
        if(requestFor.isNotEmpty()){
            addProperty("requestFor",requestFor)
        }

        addProperty("orgId", orgId)
        addProperty("eventType", eventType)
        otpHash?.let {
            addProperty("otpHash", otpHash)
        }
    }

    /* Email */
    private fun buildEmailUpdateRequest(sessionId: Long, otp: String? ,email :String?, paymentMap: HashMap<String, String>?) = JsonObject().apply {
        addProperty("sessionId", sessionId)
        addProperty("otp", otp)
        addProperty("email", email)
        // The fingerprint is read from the application each time a body is built, not cached by
        // this class.
        addProperty("fingerprintId", ValmeraApplication.fingerprintId())
        // Bank details are nested only when a map is given. A key missing from the map yields a
        // JSON null field, since the HashMap lookup returns null.
        paymentMap?.let {
            val bankDetailObject = JsonObject().apply {
                addProperty("ifscCode", it[AppConstants.BankField.IFSC_CODE.value])
                addProperty("beneficiaryName", it[AppConstants.BankField.BENEFICIARY_NAME.value])
                addProperty("accountNumber", it[AppConstants.BankField.ACCOUNT_NUMBER.value])
                addProperty("reason", it[AppConstants.BankField.REASON_OF_CHANGE.value])
                addProperty("relationshipWithBeneficiary", it[AppConstants.BankField.RELATIONSHIP_WITH_BENEFICIARY.value])
            }
            add("bankDetails", bankDetailObject)
        }
    }

    /**
     * Sends the code with the mobile number, country extension and stored access token. It shares
     * updateLiveData with verifyEmailUpdate, so one observer sees both results.
     */
    fun verifyIdentity(sessionId: Long, otp: String, mobile: String?, countryExt: String?) {
        _updateLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.identityVerify(
                dataManager.getAccessToken(),
                buildIdentityVerifyRequest(sessionId, otp, mobile, countryExt)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    _updateLiveData.value = Resource.success(it)
                }, {
                    // Unlike the OTP calls, the ResourceError itself is passed on, not just its
                    // message text.
                    _updateLiveData.value = Resource.error(ResourceError(it as? RetrofitException))
                })
        )
    }

    private fun buildIdentityVerifyRequest(sessionId: Long, otp: String, mobile: String?, countryExt: String?) = JsonObject().apply {
        addProperty("sessionId", sessionId)
        addProperty("otp", otp)
        addProperty("mobile", mobile)
        addProperty("countryExt", countryExt)
    }

    /**
     * Handles the request and its results as generateOtp does but calls the retry endpoint, and it
     * reads the current otpHash again.
     */
    fun retryOtp(mobile: String?, orgId: Int?, eventType: String?, countryExt: String?, isMobile: Boolean, requestFor: String?) {
        _otpLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.retryOTPV2Identification(
                buildOtpRequest(
                    mobile,
                    orgId,
                    otpHash,
                    eventType,
                    countryExt,
                    isMobile,
                    requestFor
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    _otpLiveData.value = Resource.success(it.data)
                }, {
                    _otpLiveData.value = Resource.error(Error(ResourceError(it as? RetrofitException).errorResponse?.errorMessage))
                })
        )
    }

    /**
     * With the default null paymentMap, the update is sent without bank details.
     */
    fun verifyEmailUpdate(sessionId: Long, otp: String, email: String?, paymentMap : HashMap<String, String>? = null) {
        _updateLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.verifyEmailUpdate(
                dataManager.getAccessToken(),
                buildEmailUpdateRequest(sessionId, otp, email, paymentMap)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The stored email, token and expiry are replaced before observers hear of
                    // success, so a screen reacting to it already sees the new session. Null
                    // response fields are written as null.
                    dataManager.setCurrentUserEmail(it.data?.user?.email)
                    dataManager.setAccessToken(it.data?.token)
                    dataManager.setTokenExpiryTime(it.data?.tokenExpiryTime)
                    _updateLiveData.value = Resource.success(it)
                }, {
                    _updateLiveData.value = Resource.error(ResourceError(it as? RetrofitException))
                })
        )
    }

}
