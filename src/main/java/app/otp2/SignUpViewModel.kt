/*
 * Signs a user up by building a JSON request from the entered details, sending it through
 * dataManager and reporting progress on liveData. signUp posts loading and subscribes on the io
 * scheduler, with results delivered on the ui scheduler. On success it stores the returned user,
 * token and role data before posting OPEN_HOME. An invalid-OTP 400 response shows a message and
 * posts OPEN_OTP, while other failures go to handleError and post an error state. Calls to
 * BaseView4 are delegated to base, which receives this view model at construction.
 */
package app.otp2

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isValidInt
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView.UiEvent.Message.TextMessage
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class SignUpViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseView,
) : ViewModel(), BaseView4 by base {

    init {
        base.attachViewModel(this)
    }

    /**
     * A read-only view of uiStateLiveData for observers; each attempt posts loading, followed by
     * one success or error value unless the response carries no data.
     */
    val liveData: LiveData<Resource<OtpTarget>>
        get() = uiStateLiveData

    private val uiStateLiveData: MutableLiveData<Resource<OtpTarget>> = MutableLiveData()

    fun signUp(
        type: Int,
        userName: String?,
        countryExt: String?,
        mobileNumber: String?,
        emailId: String?,
        otp: String?,
        sessionId: Long?,
        truecallerProfile: TrueProfile?,
        whatsappId: String?,
        otpType: Int?
    ) {
        // LiveData's setValue requires the main thread, so signUp must be called from it.
        uiStateLiveData.value = Resource.loading()
        val apiObservable =
            dataManager.doSignUpApiCallV2(
                buildSignUpRequest(
                    type,
                    userName,
                    countryExt,
                    mobileNumber,
                    emailId,
                    otp,
                    sessionId,
                    truecallerProfile,
                    whatsappId,
                    otpType
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        // Keeps the subscription in compositeDisposable so it can be disposed together with the
        // others held there.
        compositeDisposable.add(
            (apiObservable.subscribe(
                { response: UsersRegisterVerifyAPIResponse ->
                    val data = response.data
                    // When there is no data, an error message is shown and no further state is
                    // posted, so liveData keeps the loading value.
                    if (data == null) {
                        base.showError(ValmeraApplication.getInstance().getString(R.string.error_logging_in))
                        return@subscribe
                    }
                    // A missing notificationCount falls back to AppConstants.YesNo.NO.value as the
                    // stored count.
                    dataManager.setNewNotificationCount(
                        response.data.notificationCount?.toInt()
                            ?: AppConstants.YesNo.NO.value
                    )
                    // User info and the access token are stored before the role-specific update
                    // and before OPEN_HOME is posted, so observers reacting to OPEN_HOME see the
                    // saved data.
                    updateUserInfo(data)
                    updateUserAccessTokenInfo(data)
                    // A null type, or one matching none of TUTOR, STUDENT and PARENT, skips the
                    // role-specific update but still opens home.
                    val type = data.user?.type
                    type?.let {
                        type.let {
                            when (it) {
                                AppConstants.UserType2.TUTOR.value -> {
                                    updateUserTutor(data)
                                }

                                AppConstants.UserType2.STUDENT.value -> {
                                    updateUserStudent(data)
                                }

                                AppConstants.UserType2.PARENT.value -> {
                                    updateUserParent(data)
                                }
                            }
                        }
                    }
                    uiStateLiveData.value = Resource.success(OtpTarget.OPEN_HOME)
                }, { error: Throwable? ->
                    val retrofitException = error as? RetrofitException
                    // Only a 400 flagged isOtpInvalid counts as a wrong code; it posts success
                    // with OPEN_OTP, so the screen returns to OTP entry instead of showing an
                    // error state.
                    if (retrofitException != null && retrofitException.errorCode == 400 && retrofitException.isOtpInvalid) {
                        base.showMessage(TextMessage(ValmeraApplication.getInstance().getString(R.string.invalid_otp_try_again)))
                        uiStateLiveData.value = Resource.success(OtpTarget.OPEN_OTP)
                    } else {
                        handleError(retrofitException, null, null)
                        uiStateLiveData.value = Resource.error(null)
                    }

                }
            ))
        )
    }

    /**
     * Picks one verification mode: a TrueProfile takes precedence over whatsappId, which takes
     * precedence over otp plus sessionId. For example, with no profile, no whatsappId and otpType
     * 0, the body gets type, name, viaSms YES, contact, orgId, fingerprintId, otp and sessionId.
     */
    fun buildSignUpRequest(
        type: Int,
        userName: String?,
        countryExt: String?,
        mobileNumber: String?,
        emailId: String?,
        otp: String?,
        sessionId: Long?,
        trueCallerProfile: TrueProfile?,
        whatsappId: String?,
        otpType: Int?
    ): JsonObject {
        val reqObject = JsonObject()
        reqObject.addProperty("type", type)
        reqObject.addProperty("name", userName)
        // viaSms or viaEmail is sent only in the OTP mode and only when otpType.isValidInt()
        // holds; 0 selects SMS and any other value selects email.
        if (trueCallerProfile == null && whatsappId == null && otpType.isValidInt()) {
            if (otpType == 0) {
                reqObject.addProperty("viaSms", AppConstants.YesNo.YES.value)
            } else {
                reqObject.addProperty("viaEmail", AppConstants.YesNo.YES.value)
            }
        }
        // Null contact fields are still added, and Gson writes them as JSON null.
        val contactObject = JsonObject()
        contactObject.addProperty("countryExt", countryExt)
        contactObject.addProperty("mobile", mobileNumber)
        contactObject.addProperty("email", emailId)
        reqObject.add("contact", contactObject)
        reqObject.addProperty("orgId", base.getOrgId())
        reqObject.addProperty("fingerprintId", ValmeraApplication.fingerprintId())
        if (trueCallerProfile == null) {
            if (whatsappId == null) {
                reqObject.addProperty("otp", otp)
                reqObject.addProperty("sessionId", sessionId)
            } else {
                reqObject.addProperty("whatsappId", whatsappId)
                reqObject.addProperty("newOtpLessURL", true)
            }
        } else {
            // The whole TrueProfile is serialised by Gson into a nested JSON tree.
            reqObject.add("trueCallerProfile", Gson().toJsonTree(trueCallerProfile))
        }

        // guestToken is added only when dataManager holds a non-null removedGuestToken.
        dataManager.removedGuestToken?.let {
            reqObject.addProperty("guestToken", it)
        }
        return reqObject
    }

    /**
     * Null or empty input returns false before the Android email pattern is matched against the
     * whole string.
     */
    fun isValidEmail(email: String?) =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
