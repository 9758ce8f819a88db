package co.valmera.app.ui.base

import co.valmera.app.data.funnel.FunnelTracking
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import permissions.PermissionType
import schedulers.AppSchedulerProvider
import schedulers.SchedulerProvider

/**
 * What every view model shares, injected into it as `base` and delegated to (`BaseView4 by base`):
 * the signed-in user and org as the app keeps them, the handling of failed calls and the messages
 * the screen shows. The view model attaches itself with attachViewModel, so that a call that
 * failed on an expired token comes back to it through onAuthTokenRefresh once the token is new,
 * and a retry through doRetry. What the screen must show or do is posted on [uiEvents].
 */
open class BaseView @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val application: Application
) : BaseView4 {

    /** What the screen is asked to show or do. */
    sealed class UiEvent {
        sealed class Message : UiEvent() {
            data class TextMessage(val text: String) : Message()
        }

        data class Loading(val show: Boolean) : UiEvent()

        /** The user was signed out and must sign in again. */
        object OpenLogin : UiEvent()
    }

    private var viewModel: BaseView4? = null

    private val uiEventsLiveData = MutableLiveData<UiEvent>()

    val uiEvents: LiveData<UiEvent>
        get() = uiEventsLiveData

    fun attachViewModel(viewModel: BaseView4) {
        this.viewModel = viewModel
    }

    fun compositeDisposable(): CompositeDisposable = compositeDisposable

    fun schedulerProvider(): SchedulerProvider = schedulerProvider

    fun getBaseApplication(): Application = application

    fun getOrgId(): String? = getOrganizationDetails()?.orgId

    private fun post(event: UiEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) uiEventsLiveData.value = event else uiEventsLiveData.postValue(event)
    }

    private fun toast(text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(application, text, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(resId: Int) = toast(application.getString(resId))

    fun showToast(message: String?) = toast(message ?: "")

    /** Shows the string resource with [value] put in its placeholder. */
    fun showFormattedToast(value: String, resId: Int) = toast(application.getString(resId, value))

    fun showMessage(message: UiEvent.Message) = post(message)

    fun showError(message: String?) = post(UiEvent.Message.TextMessage(message ?: application.getString(co.valmera.app.R.string.error_occurred)))

    fun showLoading(show: Boolean) = post(UiEvent.Loading(show))

    // ---- failed calls --------------------------------------------------------------------------

    /**
     * An expired token is refreshed and the call handed back through onAuthTokenRefresh; any
     * other failure is shown.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        if (error != null && error.isTokenExpired) {
            doRefreshTokenApiCall(bundle, tag)
        } else {
            showError(error?.errorMessage)
        }
    }

    /** Like handleError, but a failure of the network itself is retried through doRetry. */
    override fun handleErrorWithRetry(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        if (error != null && error.kind == RetrofitException.Kind.NETWORK) {
            doRetry(bundle, tag)
        } else {
            handleError(error, bundle, tag)
        }
    }

    /** For work with no screen: an expired token is refreshed, anything else only logged. */
    override fun handleErrorServices(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        if (error != null && error.isTokenExpired) {
            doRefreshTokenApiCall(bundle, tag)
        } else {
            Log.w(TAG, "call $tag failed: ${error?.errorMessage}")
        }
    }

    override fun doRefreshTokenApiCall(bundle: Bundle?, tag: String?) {
        val body = JsonObject()
        body.addProperty("refreshToken", dataManager.refreshToken)
        compositeDisposable.add(
            dataManager.doRefreshTokenApiCall(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tokenModel ->
                    tokenModel.authToken.token?.let { dataManager.accessToken = it }
                    tokenModel.authToken.tokenExpiryTime?.let { dataManager.tokenExpiryTime = it }
                    onAuthTokenRefresh(bundle, tag)
                }, { error ->
                    val retrofitError = error as? RetrofitException
                    if (retrofitError?.kind == RetrofitException.Kind.NETWORK) {
                        showError(retrofitError.errorMessage)
                    } else {
                        setUserAsLoggedOut(true)
                    }
                })
        )
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        viewModel?.onAuthTokenRefresh(bundle, tag)
    }

    override fun doRetry(bundle: Bundle?, tag: String?) {
        viewModel?.doRetry(bundle, tag)
    }

    // ---- the signed-in user --------------------------------------------------------------------

    override fun getCurrentUser(): UserBaseModel? {
        if (!isCurrentUserLoggedIn()) return null
        return UserBaseModel().apply {
            id = dataManager.currentUserId
            name = dataManager.currentUserName
            email = dataManager.currentUserEmail
            mobile = dataManager.currentUserMobile
            type = dataManager.currentUserType
            imageUrl = dataManager.currentUserProfilePicUrl
            bio = dataManager.currentUserBio
            isSubAdmin = dataManager.isSubAdmin()
        }
    }

    override fun getCurrentUserEmail(): String? = dataManager.currentUserEmail

    override fun getCurrentUserMobile(): String? = dataManager.currentUserMobile

    override fun getCurrentCaretakerId(): Int = dataManager.caretakerTutorId

    override fun getCurrentEnquiryCaretakerId(): Int = dataManager.enquiryCaretakerTutorId

    override fun isCurrentUserTutor(): Boolean = dataManager.currentUserType == AppConstants.UserType2.TUTOR.value

    override fun isCurrentUserStudent(): Boolean = dataManager.currentUserType == AppConstants.UserType2.STUDENT.value

    override fun isCurrentUserParent(): Boolean = dataManager.currentUserType == AppConstants.UserType2.PARENT.value

    override fun isCurrentUserGuest(): Boolean = dataManager.currentUserType == AppConstants.UserType2.GUEST.value

    override fun isCurrentUserLoggedIn(): Boolean =
        dataManager.currentUserLoggedInMode == AppConstants.LoggedInMode.MODE_LOGGED_IN.type

    /** A parent with at least one student linked to the account. */
    override fun isAnyParentStudentLinked(): Boolean {
        val children = dataManager.parentChildren
        return isCurrentUserParent() && !children.isNullOrBlank() && children.trim() != "[]"
    }

    /** A tutor on a premium plan that has not run out. */
    override fun isTutorPremium(): Boolean {
        val expiry = dataManager.tutorPremiumExpiry
        return isTutorPremiumStatus() && (expiry == null || expiry > System.currentTimeMillis())
    }

    override fun isTutorPremiumStatus(): Boolean = dataManager.tutorPremiumStatus == AppConstants.YesNo.YES.value

    /** A tutor who works in someone else's institute (a sub-admin) rather than owning it. */
    override fun isTutorFaculty(): Boolean = isCurrentUserTutor() && dataManager.isDiySubAdmin() == AppConstants.YesNo.YES.value

    override fun isActiveSubscriber(): Int = dataManager.isActiveSubscriber()

    override fun isDiy(): Int = dataManager.isDiy()

    override fun isDiyOrg(): Boolean = dataManager.isDiyOrg()

    override fun isStoreEnabled(): Int = dataManager.isStoreEnabled()

    override fun setIsStoreEnabled(isStoreEnabled: Int) = dataManager.setStoreEnabled(isStoreEnabled)

    override fun isGroupStudyEnabled(): Int = dataManager.isGroupStudyEnabled()

    override fun setIsGroupStudyEnabled(isGroupStudyEnabled: Int) = dataManager.setGroupStudyEnabled(isGroupStudyEnabled)

    override fun isPictureInPictureOn(): Boolean = dataManager.isPictureInPictureOn()

    override fun setPictureInPicture(isPictureInPicture: Boolean) = dataManager.setPictureInPictureOn(isPictureInPicture)

    override fun isNotificationSupported(): Int = dataManager.isNotificationSupported()

    /** Payments are not offered in orgs outside the home country. */
    override fun isPaymentDisabledForInternational(): Boolean =
        getOrganizationDetails()?.isInternational == AppConstants.YesNo.YES.value

    override fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?> =
        permissions.map { PermissionType.fromPermission(it) }.toTypedArray()

    override fun getPermissionEnumsList(vararg permissions: String?): List<PermissionType?> =
        permissions.map { PermissionType.fromPermission(it) }

    override fun getTaxValue(): Float = dataManager.tutorTaxValue

    override fun getYoutubeKey(): String? = dataManager.youtubeKey

    override fun getHelpVideo(): ArrayList<HelpVideoData>? = dataManager.helpVideosData

    // ---- funnel events: sent best effort, a failure is not reported ----------------------------

    override fun trackHomeFunnelEvent(actionId: Int?, actionType: String?, bannerId: String?, category: String?, source: String?) {
        sendFunnelEvent(FunnelTracking.getHomeFunnelEventJson(actionId, actionType, bannerId, category, source))
    }

    override fun trackStoreFunnelEvent(event: Int?, actionId: Int?, description: Int?, content: Int?, imageUrl: Int?, img: Int?, source: String?, category: String?) {
        sendFunnelEvent(FunnelTracking.getStoreFunnelEventJson(event, actionId, description, content, imageUrl, img, source, category))
    }

    private fun sendFunnelEvent(body: JsonObject) {
        compositeDisposable.add(dataManager.funnelEventTracking(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, {}))
    }

    // ---- the org -------------------------------------------------------------------------------

    override fun getOrganizationData(): OrganizationDetails? = organizationDetails

    override fun getOrganizationDetails(): OrganizationDetails? = organizationDetails

    override fun updateOrgDetails(organizationDetails: OrganizationDetails?) {
        BaseView.organizationDetails = organizationDetails
        organizationDetails?.isDiyOrg?.let { dataManager.setDiyOrg(it) }
        organizationDetails ?: return
        organizationDetails.isWebSocketEnabled?.let { dataManager.setWebSocketEnabled(it) }
        organizationDetails.latestApkVersion?.let { dataManager.setLatestAPKVersion(it) }
        organizationDetails.apkURL?.let { dataManager.setApkURL(it) }
        dataManager.setForceUpdateAPKEnabled(organizationDetails.isForceUpdateAPKEnabled)
        organizationDetails.isApkAutoUpdateEnabled?.let { dataManager.setApkAutoUpdateEnabled(it) }
        organizationDetails.isWatermarkImg?.let { dataManager.setWatermarkActive(if (it) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value) }
        organizationDetails.isVoiceNotesSupported?.let { dataManager.setVoiceNotesSupported(it) }
        organizationDetails.isNotificationSupported?.let { dataManager.setNotificationSupported(it) }
        organizationDetails.enquiryCaretakerTutorId?.let { dataManager.setEnquiryCaretakerTutorId(it) }
        organizationDetails.tutorTaxValue?.let { dataManager.setTutorTaxValue(it) }
        dataManager.setHelpVideosData(organizationDetails.helpVideosData)
    }

    /**
     * Loads the org's settings from the server unless they are already here and no fresh copy
     * is asked for.
     */
    override fun getOrgDetails(forceServerCall: Boolean) {
        if (!forceServerCall && organizationDetails != null) return
        compositeDisposable.add(
            dataManager.getOrgDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    updateOrgDetails(response.orgDetailsData?.organizationDetails)
                    LoginManagerSingleton.INSTANCE.storeOrgDetailsResponse(response)
                }, { error ->
                    LoginManagerSingleton.INSTANCE.orgDetailsResponseErrorState.value = true
                    handleError(error as? RetrofitException, null, TAG_ORG_DETAILS)
                })
        )
    }

    /**
     * Reads the signed-in user's details into LoginManagerSingleton, where the homes' drawer
     * collects them; a failure flags their error state, on which the drawer reads them again.
     */
    override fun getUserDetailsApiBase() {
        compositeDisposable.add(
            dataManager.userDetailsApiCall(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    LoginManagerSingleton.INSTANCE.storeUserLoginDetailsResponse(it.data)
                }, {
                    LoginManagerSingleton.INSTANCE.userDetailsResponseErrorState.value = true
                    handleErrorServices(it as? RetrofitException, null, TAG_USER_DETAILS)
                })
        )
    }

    /** Asks the server for the packages (apps) the org blocks; the answer holds nothing to keep. */
    override fun fetchBlockedPackages() = sendQuietly(dataManager.fetchBlockedPackages(dataManager.accessToken), TAG_BLOCKED_PACKAGES)

    /** Asks the server to create a lead for [orgId] (DataManager.createLead); a refusal is shown. */
    override fun createLeadApi(orgId: Int?) {
        val body = JsonObject()
        body.addProperty("orgId", orgId)
        compositeDisposable.add(
            dataManager.createLead(dataManager.accessToken, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, { handleError(it as? RetrofitException, null, TAG_CREATE_LEAD) })
        )
    }

    /**
     * Reads the tutor's fee settings, where the tax on fees is kept (`/fees/settings`); their model
     * holds nothing to keep, so the tax value stays as stored.
     */
    override fun getTaxSettings(isTransactionTax: Int) =
        sendQuietly(dataManager.getTutorFeeSettings(dataManager.accessToken, dataManager.tutorId), TAG_TAX_SETTINGS)

    /** The deeplink that opens the help and support chat. */
    override fun openHelpAndSupport(): DeeplinkModel = DeeplinkModel().apply { screen = SCREEN_HELP_CHAT }

    private fun sendQuietly(call: io.reactivex.Observable<*>, tag: String) {
        compositeDisposable.add(
            call.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, { handleErrorServices(it as? RetrofitException, null, tag) })
        )
    }

    // ---- signing in and out --------------------------------------------------------------------

    /**
     * Clears the session. With [setLogin] the screen is asked to open the sign-in.
     */
    override fun setUserAsLoggedOut(setLogin: Boolean) {
        setUserAsLoggedOut(setLogin, false)
    }

    override fun setUserAsLoggedOut(setLogin: Boolean, isAlreadyLoggedIn: Boolean) {
        if (!isAlreadyLoggedIn) {
            dataManager.setUserAsLoggedOut()
            organizationDetails = null
        }
        if (setLogin) post(UiEvent.OpenLogin)
    }

    override fun updateUserInfo(allUserData: AllUserData?) = storeUser(allUserData?.user)

    override fun updateUserInfo(userLoginDetails: UserLoginDetails?) = storeUser(userLoginDetails?.user)

    override fun updateUserAccessTokenInfo(allUserData: AllUserData?) {
        allUserData ?: return
        allUserData.token?.let { dataManager.accessToken = it }
        allUserData.refreshToken?.let { dataManager.refreshToken = it }
        allUserData.tokenExpiryTime?.let { dataManager.tokenExpiryTime = it }
    }

    override fun updateUserTutor(allUserData: AllUserData?) {
        allUserData?.user?.let { dataManager.tutorId = it.id }
    }

    override fun updateUserStudent(allUserData: AllUserData?) {
        allUserData?.user?.let { dataManager.studentId = it.id }
    }

    override fun updateUserParent(allUserData: AllUserData?) {
        allUserData?.user?.let { dataManager.parentId = it.id }
        allUserData?.children?.let { dataManager.parentChildren = Gson().toJson(it) }
    }

    override fun updateUserGuest(allUserData: AllUserData?) = storeUser(allUserData?.user)

    override fun updateUserTutor(tutorLoginDetails: TutorLoginDetails?) {
        tutorLoginDetails ?: return
        storeUser(tutorLoginDetails.user)
        tutorLoginDetails.user?.let { dataManager.tutorId = it.id }
        tutorLoginDetails.premiumStatus?.let { dataManager.tutorPremiumStatus = it }
        tutorLoginDetails.premiumExpiry?.let { dataManager.tutorPremiumExpiry = it }
        tutorLoginDetails.premiumType?.let { dataManager.tutorPremiumType = it }
    }

    override fun updateUserStudent(studentLoginDetails: StudentLoginDetails?) {
        storeUser(studentLoginDetails?.user)
        studentLoginDetails?.user?.let { dataManager.studentId = it.id }
    }

    override fun updateUserParent(parentLoginDetails: ParentLoginDetails?) {
        storeUser(parentLoginDetails?.user)
        parentLoginDetails?.user?.let { dataManager.parentId = it.id }
    }

    override fun updateUserGuest(guestLoginDetails: GuestLoginDetails?) = storeUser(guestLoginDetails?.user)

    private fun storeUser(user: UserBaseModel?) {
        user ?: return
        dataManager.currentUserId = user.id
        user.name?.let { dataManager.currentUserName = it }
        user.email?.let { dataManager.currentUserEmail = it }
        user.mobile?.let { dataManager.currentUserMobile = it }
        dataManager.currentUserType = user.type
        user.imageUrl?.let { dataManager.currentUserProfilePicUrl = it }
        user.bio?.let { dataManager.currentUserBio = it }
        user.isSubAdmin?.let { dataManager.setSubAdmin(it) }
        user.canAssignLiveClass?.let { dataManager.setCanAssignLiveClass(it) }
        user.isDiy?.let { dataManager.setDiy(it) }
        user.isDiySubAdmin?.let { dataManager.setDiySubAdmin(it) }
        user.isDiySubAdminPremiumStatus?.let { dataManager.setDiySubAdminPremiumStatus(it) }
        user.isDiySubAdminSettingEnabled?.let { dataManager.setDiySubAdminSettingEnabled(it) }
        user.isBatchFullPermission?.let { dataManager.setBatchFullPermission(it) }
        user.isFreeMaterialEnabled?.let { dataManager.setFreeMaterialEnabled(it) }
        user.isActiveSubscriber?.let { dataManager.setActiveSubscriber(it) }
        user.isRenewalPending?.let { dataManager.setRenewalPending(it) }
        dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
    }

    /** The body of the device (push token) calls: see [deviceTokenRequest]. */
    fun buildDeviceTokenRequest(token: String?, isActive: Boolean): JsonObject = deviceTokenRequest(token, isActive)

    /** Opens the app's socket for the signed-in user; its "global" events go on the app's bus. */
    override fun subscribeGlobalSocketEvent() {
        (application as? ValmeraApplication)?.chatSocketManager?.connect(dataManager.accessToken, AppConstants.YesNo.NO.value)
    }

    override fun initFcmDeviceToken(fcmToken: String?) {
        if (!fcmToken.isNullOrEmpty()) dataManager.fcmDeviceId = fcmToken
    }

    companion object {
        private const val TAG = "BaseView"
        private const val TAG_ORG_DETAILS = "API_ORG_DETAILS"
        private const val TAG_USER_DETAILS = "API_USER_DETAILS"
        private const val TAG_BLOCKED_PACKAGES = "API_BLOCKED_PACKAGES"
        private const val TAG_CREATE_LEAD = "API_CREATE_LEAD"
        private const val TAG_TAX_SETTINGS = "API_TAX_SETTINGS"
        private const val SCREEN_HELP_CHAT = "SCREEN_HELP_CHAT"

        /** The signed-in org's settings, one copy for the whole app. */
        @Volatile
        private var organizationDetails: OrganizationDetails? = null

        /**
         * The body of the device (push token) calls: the device's push token, its type, and
         * whether it stays active (1) or is being removed (0).
         */
        @JvmStatic
        fun deviceTokenRequest(token: String?, isActive: Boolean): JsonObject = JsonObject().apply {
            addProperty("deviceId", token)
            addProperty("deviceType", "Mobile - Android")
            addProperty("isActive", if (isActive) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value)
        }

        /** A BaseView over the app's own data manager, for view models that are not handed one. */
        @JvmStatic
        fun forApplication(): BaseView {
            val application = ValmeraApplication.getInstance()
            return BaseView(application.dataManager, AppSchedulerProvider(), CompositeDisposable(), application)
        }
    }
}
