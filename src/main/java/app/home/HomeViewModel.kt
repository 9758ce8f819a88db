package app.home

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.isYes
import app.state.LoadingState
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserDetailsAPIResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.common.offline.manager.OfflineManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider
import updatesheet.UpdateBottomSheet

/**
 * What the home screens share (DrawerBaseActivity): the org's and the user's details as the server
 * holds them (kept in LoginManagerSingleton, so every home screen reads the same), the signed-in
 * user's details for the drawer's header, the student's surveys, the tutor's terms, the
 * session token of the analytics, and the state of the app's own update (the sheet shown, when
 * its popups are due).
 */
open class HomeViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseView,
) : ViewModel(), BaseView4 by base {

    init {
        base.attachViewModel(this)
    }

    val forceUpdateLiveData = MutableLiveData<LoadingState>()
    val joinTrialLiveClassLiveData = MutableLiveData<Resource<TrialClassDeeplinkResponseModel.TrialClassDeeplink>>()
    private val userDetailsResponseLiveData = MutableLiveData<Resource<UserDetailsAPIResponse>>()
    private val orgDetailsLiveData = MutableLiveData<Resource<OrgDetailsResponse>>()
    private val maintenanceLiveData = MutableLiveData<Boolean>()
    private val surveysLiveData = MutableLiveData<Resource<ActiveSurveysResponseModel.ActiveSurvey>>()
    private val termsLiveData = MutableLiveData<Resource<TermsAndConditionResponseModel>>()
    private val appLaunchDeepLinkLiveData = MutableLiveData<DeeplinkModel?>()
    private val optionalUpdateLiveData = MutableLiveData<Boolean>()

    fun getUserDetailsResponseLiveData(): LiveData<Resource<UserDetailsAPIResponse>> = userDetailsResponseLiveData

    fun getOrgDetailsLiveData(): LiveData<Resource<OrgDetailsResponse>> = orgDetailsLiveData

    /** True when the stored user changed (new details from the server): the screen shows it again. */
    fun getMaintenanceLiveData(): LiveData<Boolean> = maintenanceLiveData

    fun getSurveysLiveData(): LiveData<Resource<ActiveSurveysResponseModel.ActiveSurvey>> = surveysLiveData

    fun getTermsLiveData(): LiveData<Resource<TermsAndConditionResponseModel>> = termsLiveData

    /** A deeplink the app was opened with, to follow once the home screen is up. */
    fun getAppLaunchDeepLinkLiveData(): MutableLiveData<DeeplinkModel?> = appLaunchDeepLinkLiveData

    /** Whether the update offered may be put off (no forced update, installs being allowed). */
    fun getOptionalUpdateLiveData(): MutableLiveData<Boolean> = optionalUpdateLiveData

    // ---- the signed-in user ---------------------------------------------------------------------

    /** AppConstants.UserType2 value of the signed-in user. */
    val currentUserType: Int
        get() = dataManager.currentUserType

    val currentUserProfilePicUrl: String?
        get() = dataManager.currentUserProfilePicUrl

    /** The child a parent is viewing the app as; -1 for none. */
    val parentCurrentViewingStudentId: Int
        get() = dataManager.parentCurrentViewingStudentId

    fun setParentCurrentViewingStudentId(studentId: Int?) {
        dataManager.parentCurrentViewingStudentId = studentId ?: -1
    }

    fun buildTutorLoginDetails(): TutorLoginDetails = TutorLoginDetails(
        getCurrentUser(), dataManager.tutorPremiumStatus, dataManager.tutorPremiumExpiry, dataManager.tutorPremiumType
    )

    fun buildStudentLoginDetails(): StudentLoginDetails = StudentLoginDetails(getCurrentUser())

    /** The parent with the children linked to the account (kept as JSON in the preferences). */
    fun buildParentLoginDetails(): ParentLoginDetails {
        val children: ArrayList<StudentBaseModel>? = dataManager.parentChildren?.takeIf { it.isNotBlank() }?.let {
            Gson().fromJson(it, HomeViewModelCallbacks.StudentListTypeToken().type)
        }
        return ParentLoginDetails(getCurrentUser(), children ?: ArrayList())
    }

    fun buildGuestLoginDetails(): GuestLoginDetails = GuestLoginDetails(getCurrentUser())

    /** 1 when the org puts the moving watermark (the user's name and number) over its content. */
    fun getRevolveTextStatus(): Int = dataManager.isWatermarkActive()

    // ---- the org's and the user's details -------------------------------------------------------

    /** Reads the org's details; they reach the screen through LoginManagerSingleton. */
    fun fetchOrgDetails() {
        orgDetailsLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getOrgDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    LoginManagerSingleton.INSTANCE.storeOrgDetailsResponse(it)
                }, {
                    orgDetailsLiveData.value = Resource.error(ResourceError(it))
                    handleError(it as? RetrofitException, null, TAG_ORG_DETAILS)
                })
        )
    }

    /** The org's details arrived (LoginManagerSingleton): they are kept for the app and shown. */
    fun handleOrgDetailsToolbar(orgDetailsResponse: OrgDetailsResponse) {
        updateOrgDetails(orgDetailsResponse.orgDetailsData?.organizationDetails)
        orgDetailsLiveData.value = Resource.success(orgDetailsResponse)
    }

    /** Keeps the org whose app links and share row the drawer shows. */
    fun handleAppSharing(organizationDetails: OrganizationDetails) {
        updateOrgDetails(organizationDetails)
    }

    /** Reads the signed-in user's details; they reach the screen through LoginManagerSingleton. */
    fun fetchUserDetails() {
        userDetailsResponseLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.userDetailsApiCall(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    LoginManagerSingleton.INSTANCE.storeUserLoginDetailsResponse(it.data)
                    userDetailsResponseLiveData.value = Resource.success(it)
                }, {
                    userDetailsResponseLiveData.value = Resource.error(ResourceError(it))
                    handleError(it as? RetrofitException, null, TAG_USER_DETAILS)
                })
        )
    }

    /** The user's details arrived: they replace the stored ones (a tutor's plan, a parent's children too). */
    fun handleAllUserData(allUserData: AllUserData) {
        updateUserInfo(allUserData)
        if (isCurrentUserTutor()) {
            storeTutorPlan(allUserData)
        }
        if (isCurrentUserParent()) {
            updateUserParent(allUserData)
        }
        maintenanceLiveData.value = true
    }

    /** Reads the tutor's plan again (the drawer shows its renewal date). */
    fun fetchTutorPremiumDetails() {
        compositeDisposable.add(
            dataManager.userDetailsApiCall(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    it.data?.let { data -> storeTutorPlan(data) }
                }, {
                    handleErrorServices(it as? RetrofitException, null, TAG_PREMIUM_DETAILS)
                })
        )
    }

    private fun storeTutorPlan(allUserData: AllUserData) {
        updateUserTutor(
            TutorLoginDetails(allUserData.user, allUserData.premiumStatus, allUserData.premiumExpiry, allUserData.premiumType)
        )
    }

    /** The analytics session token, asked for once per process. */
    fun fetchSessionToken() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val body = JsonObject().apply { addProperty("deviceId", ValmeraApplication.deviceId()) }
                val response = dataManager.getSessionToken(dataManager.accessToken, body)
                response.body()?.data?.token?.let {
                    dataManager.setSessionToken(it)
                    ValmeraApplication.isSessionTokenFetched = true
                }
            } catch (e: Exception) {
                Log.w(TAG, "session token: ${e.message}")
            }
        }
    }

    /** Opens the app's socket for the signed-in user when the org uses one. */
    fun refreshLoggedInSession(isWebSocketEnabled: Int?) {
        if (isWebSocketEnabled.isYes()) {
            subscribeGlobalSocketEvent()
        }
    }

    /** The student's survey to answer now, if the org runs one. */
    fun fetchActiveSurveys() {
        surveysLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getActiveSurveys(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    surveysLiveData.value = Resource.success(it.data)
                }, {
                    surveysLiveData.value = Resource.error(ResourceError(it))
                })
        )
    }

    /** The terms the tutor has to accept. */
    fun fetchTermsAndConditions() {
        compositeDisposable.add(
            dataManager.getTermsAndCondition(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    termsLiveData.value = Resource.success(it)
                }, {
                    termsLiveData.value = Resource.error(ResourceError(it))
                })
        )
    }

    /** Reads again which of the student's content is downloaded to this device. */
    fun syncOfflineContent(offlineManager: OfflineManager?) {
        offlineManager ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                offlineManager.refresh()
            } catch (e: Exception) {
                Log.w(TAG, "offline content: ${e.message}")
            }
        }
    }

    // ---- the app's update -----------------------------------------------------------------------

    private var updateSheet: UpdateBottomSheet? = null
    private var permissionRequested = false

    /** The update sheet shown now, if any. */
    val flowSubscription: UpdateBottomSheet?
        get() = updateSheet

    fun setFlowSubscription(sheet: UpdateBottomSheet?) {
        updateSheet = sheet
    }

    /** Whether the update on offer came with the request to allow installs. */
    val isPermissionRequested: Boolean
        get() = permissionRequested

    fun setPermissionRequested(requested: Boolean) {
        permissionRequested = requested
    }

    /** The sheet asking to allow installs is shown at most once a day. */
    val isPermissionPopupDue: Boolean
        get() = System.currentTimeMillis() - permissionPopupTime >= POPUP_INTERVAL_MS

    fun savePermissionPopupTime() {
        permissionPopupTime = System.currentTimeMillis()
    }

    /** An update that is not forced is offered at most once a day, and not after "not now". */
    val isFlexibleUpdatePopupDue: Boolean
        get() = dataManager.isFlexibleUpdatePopupEnabled() &&
            System.currentTimeMillis() - dataManager.flexibleUpdatePopupLastTiming >= POPUP_INTERVAL_MS

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            TAG_ORG_DETAILS -> fetchOrgDetails()
            TAG_USER_DETAILS -> fetchUserDetails()
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        private const val TAG = "HomeViewModel"
        private const val TAG_ORG_DETAILS = "API_ORG_DETAILS"
        private const val TAG_USER_DETAILS = "API_USER_DETAILS"
        private const val TAG_PREMIUM_DETAILS = "API_PREMIUM_DETAILS"
        private const val POPUP_INTERVAL_MS = 24 * 60 * 60 * 1000L

        /** When the sheet asking to allow installs was last shown (this process). */
        private var permissionPopupTime = 0L
    }
}

internal object HomeViewModelCallbacks {
    class ForceUpdateErrorHandler(
        private val orgCode: String,
        private val versionName: String,
        private val viewModel: HomeViewModel
    ) : Function1<Throwable, Unit> {
        override fun invoke(t: Throwable) {

            // Org code and version are passed along so the error handling gets the original
            // request arguments.
            val bundle = Bundle().apply {
                this.putString("PARAM_ORG_CODE", orgCode)
                this.putString("PARAM_VERSION_NAME", versionName)
            }
            // Loading ends before the error is handled, whatever the error type.
            viewModel.forceUpdateLiveData.value=LoadingState(false, null)
            // Non-Retrofit errors reach handleErrorServices as null.
            val error = t as? RetrofitException
            viewModel.handleErrorServices(error, bundle, "API_FORCE_UPDATE")
        }
    }

    /**
     * Errors are dropped on purpose; the stream just ends.
     */
    object IgnoreErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // No-op on error
        }
    }

    object SilentErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // No-op on error
        }
    }

    object NullCheckErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // No-op on error
        }
    }

    /**
     * Concrete subclasses keep the generic list type at runtime for Gson.
     */
    class UserListTypeToken : TypeToken<ArrayList<UserBaseModel>>()
    class StudentListTypeToken : TypeToken<ArrayList<StudentBaseModel>>()

    class TrialClassDeeplinkHandler(
        private val data: TrialLiveClassData,
        private val viewModel: HomeViewModel
    ) :
        Function1<TrialClassDeeplinkResponseModel, Unit> {
        override fun invoke(response: TrialClassDeeplinkResponseModel) {
            // The response's courseId is replaced with the requested class's courseId before
            // posting; posting is skipped when data is null only in the sense that a null is
            // posted.
            response.data?.courseId = data.courseId
            // postValue allows this to run off the main thread.
            viewModel.joinTrialLiveClassLiveData.postValue(Resource.success(response.data))
        }
    }
}
