/*
 * Clears the saved environment configuration and signals a restart, after first trying to
 * deregister the FCM device token; every other member forwards to an injected BaseView. logoutUser
 * is the entry point. With a stored token it calls the removal API on the io scheduler and, on
 * success, runs removeData on the ui scheduler. Without a token it runs removeData at once.
 * removeData deletes the saved config, shows a message, marks the user logged out and then posts
 * to restart for observers.
 */
package co.valmera.app.data.network.env

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import permissions.PermissionType
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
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
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import javax.inject.Inject
import schedulers.SchedulerProvider
import java.util.ArrayList

/**
 * Implements BaseView4 by forwarding each override to base with its arguments unchanged, so the
 * behaviour of those members lives in the injected BaseView.
 */
class BuildInfoViewModel @Inject constructor(
    val base: BaseView,
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val application: Application
) : ViewModel(), BaseView4 {

    init {
        // Kotlin runs init blocks and property initialisers in source order, so this call happens
        // before _restart below is assigned; anything base reads from this during attachViewModel
        // depends on that order.
        base.attachViewModel(this)
    }

    /**
     * Only removeData writes this, each time with true and the caller's purpose.
     */
    private val _restart: MutableLiveData<StatefulPurpose> = MutableLiveData<StatefulPurpose>()
    /**
     * Holds no value until the first logout completes, so an observer is not called before then.
     */
    val restart: LiveData<StatefulPurpose>
        get() = _restart

    /**
     * Reached on a successful token removal, or directly when no token is stored. application must
     * be a ValmeraApplication or the cast throws. Restart is posted last, after the config is
     * deleted and the user is marked logged out.
     */
    private fun removeData(purpose: String) {
        (application as ValmeraApplication).environment.deleteSavedConfig()
        base.showMessage(
            BaseView.UiEvent.Message.TextMessage(
                ValmeraApplication.getInstance().getString(R.string.restarting_application)
            )
        )
        // Calls base's two-argument overload directly with named arguments, not this class's
        // override; both flags are false.
        base.setUserAsLoggedOut(setLogin = false, isAlreadyLoggedIn=false)
        // Setting LiveData.value is allowed only on the main thread. The no-token path reaches
        // here synchronously, so logoutUser must then be called on the main thread.
        _restart.value = StatefulPurpose(true, purpose)
    }
    /**
     * The spread operator passes the received array on as separate vararg elements.
     */
    override fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?> {
        return base.getPermissionEnums(*permissions)
    }

    /**
     * purpose does not choose any step here; it is only carried into the StatefulPurpose posted on
     * restart.
     */
    fun logoutUser(purpose: String){
        base.showLoading(true)
        // A null token leaves nothing to deregister, so the network call is skipped.
        val token = dataManager.getFcmDeviceId()
        // The request uses the stored access token and a body built by base with the flag false.
        // The subscription is added to base's disposable container rather than held by this
        // ViewModel, and callbacks arrive on schedulerProvider.ui().
        if(token!=null) base.compositeDisposable().add(dataManager.removeDeviceTokenApiCall(dataManager.getAccessToken(), base.buildDeviceTokenRequest(token, false))
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                base.showLoading(false)
                // Only success clears local data; loading is hidden first.
                removeData(purpose)
            },{
                // On any error the saved config and login state stay as they were and restart is
                // not posted, so logoutUser can be called again.
                base.showLoading(false)
                base.showError(ValmeraApplication.getInstance().getString(R.string.failed_to_remove_user))
            }))
        else {
            removeData(purpose)
        }

    }

    /**
     * This overload passes only setLogin, leaving the second flag to base's one-argument version.
     */
    override fun setUserAsLoggedOut(setLogin: Boolean) {
        base.setUserAsLoggedOut(setLogin)
    }

    /**
     * The updateUser* members are overloaded in pairs, on AllUserData and on a role-specific
     * details type. Kotlin picks one by the argument's static type, so a bare null argument is
     * ambiguous and will not compile.
     */
    override fun updateUserGuest(allUserData: AllUserData?) {
        base.updateUserGuest(allUserData)
    }

    override fun updateUserInfo(allUserData: AllUserData?) {
        base.updateUserInfo(allUserData)
    }

    override fun updateUserParent(allUserData: AllUserData?) {
        base.updateUserParent(allUserData)
    }

    override fun updateUserStudent(allUserData: AllUserData?) {
        base.updateUserStudent(allUserData)
    }

    override fun updateUserTutor(allUserData: AllUserData?) {
        base.updateUserTutor(allUserData)
    }

    override fun setUserAsLoggedOut(setLogin: Boolean, isAlreadyLoggedIn: Boolean) {
        base.setUserAsLoggedOut(setLogin, isAlreadyLoggedIn)
    }

    override fun updateUserGuest(guestLoginDetails: GuestLoginDetails?) {
        base.updateUserGuest(guestLoginDetails)
    }

    override fun updateUserInfo(userLoginDetails: UserLoginDetails?) {
        base.updateUserInfo(userLoginDetails)
    }

    override fun updateUserParent(parentLoginDetails: ParentLoginDetails?) {
        base.updateUserParent(parentLoginDetails)
    }

    override fun updateUserStudent(studentLoginDetails: StudentLoginDetails?) {
        base.updateUserStudent(studentLoginDetails)
    }

    override fun updateUserTutor(tutorLoginDetails: TutorLoginDetails?) {
        base.updateUserTutor(tutorLoginDetails)
    }

    override fun createLeadApi(orgId: Int?) {
        base.createLeadApi(orgId)
    }

    override fun doRefreshTokenApiCall(bundle: Bundle?, className: String?) {
        base.doRefreshTokenApiCall(bundle, className)
    }

    override fun doRetry(bundle: Bundle?, className: String?) {
        base.doRetry(bundle, className)
    }

    override fun fetchBlockedPackages() {
        base.fetchBlockedPackages()
    }

    override fun getCurrentCaretakerId(): Int {
        return base.getCurrentCaretakerId()
    }

    override fun getCurrentEnquiryCaretakerId(): Int {
        return base.getCurrentEnquiryCaretakerId()
    }

    override fun getCurrentUser(): UserBaseModel? {
        return base.getCurrentUser()
    }

    override fun getCurrentUserEmail(): String? {
        return base.getCurrentUserEmail()
    }

    override fun getCurrentUserMobile(): String? {
        return base.getCurrentUserMobile()
    }

    override fun getHelpVideo(): ArrayList<HelpVideoData>? {
        return base.getHelpVideo()
    }

    override fun getOrgDetails(forceServerCall: Boolean) {
        base.getOrgDetails(forceServerCall)
    }

    override fun getOrganizationData(): OrganizationDetails? {
        return base.getOrganizationData()
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    /**
     * Unlike getPermissionEnums, this accepts nullable strings and may return null.
     */
    override fun getPermissionEnumsList(vararg permissions: String?): List<PermissionType?>? {
        return base.getPermissionEnumsList(*permissions)
    }

    override fun getTaxSettings(isTransactionTax: Int) {
        base.getTaxSettings(isTransactionTax)
    }

    override fun getTaxValue(): Float {
        return base.getTaxValue()
    }

    override fun getUserDetailsApiBase() {
        base.getUserDetailsApiBase()
    }

    override fun getYoutubeKey(): String? {
        return base.getYoutubeKey()
    }

    /**
     * The three error handlers take the same arguments. Each forwards straight to its counterpart
     * on base, so the caller chooses which one runs.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, className: String?) {
        base.handleError(error, bundle, className)
    }

    override fun handleErrorServices(error: RetrofitException?, bundle: Bundle?, className: String?) {
        base.handleErrorServices(error, bundle, className)
    }

    override fun handleErrorWithRetry(error: RetrofitException?, bundle: Bundle?, className: String?) {
        base.handleErrorWithRetry(error, bundle, className)
    }

    override fun initFcmDeviceToken(fcmToken: String?) {
        base.initFcmDeviceToken(fcmToken)
    }

    /**
     * Several flags here and below (isActiveSubscriber, isDiy, isGroupStudyEnabled,
     * isNotificationSupported, isStoreEnabled) are Int rather than Boolean and are returned
     * exactly as base gives them.
     */
    override fun isActiveSubscriber(): Int {
        return base.isActiveSubscriber()
    }

    override fun isAnyParentStudentLinked(): Boolean {
        return base.isAnyParentStudentLinked()
    }

    override fun isCurrentUserGuest(): Boolean {
        return base.isCurrentUserGuest()
    }

    override fun isCurrentUserLoggedIn(): Boolean {
        return base.isCurrentUserLoggedIn()
    }

    override fun isCurrentUserParent(): Boolean {
        return base.isCurrentUserParent()
    }

    override fun isCurrentUserStudent(): Boolean {
        return base.isCurrentUserStudent()
    }

    override fun isCurrentUserTutor(): Boolean {
        return base.isCurrentUserTutor()
    }

    override fun isDiy(): Int {
        return base.isDiy()
    }

    override fun isDiyOrg(): Boolean {
        return base.isDiyOrg()
    }

    override fun isGroupStudyEnabled(): Int {
        return base.isGroupStudyEnabled()
    }

    override fun isNotificationSupported(): Int {
        return base.isNotificationSupported()
    }

    override fun isPaymentDisabledForInternational(): Boolean {
        return base.isPaymentDisabledForInternational()
    }

    override fun isPictureInPictureOn(): Boolean {
        return base.isPictureInPictureOn()
    }

    override fun isStoreEnabled(): Int {
        return base.isStoreEnabled()
    }

    override fun isTutorFaculty(): Boolean {
        return base.isTutorFaculty()
    }

    override fun isTutorPremium(): Boolean {
        return base.isTutorPremium()
    }

    override fun isTutorPremiumStatus(): Boolean {
        return base.isTutorPremiumStatus()
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, className: String?) {
        base.onAuthTokenRefresh(bundle, className)
    }

    override fun openHelpAndSupport(): DeeplinkModel? {
        return base.openHelpAndSupport()
    }

    /**
     * This class keeps no state, so a value set here is seen only through base's getters.
     */
    override fun setIsGroupStudyEnabled(isGroupStudyEnabled: Int) {
        base.setIsGroupStudyEnabled(isGroupStudyEnabled)
    }

    override fun setIsStoreEnabled(isStoreEnabled: Int) {
        base.setIsStoreEnabled(isStoreEnabled)
    }

    override fun setPictureInPicture(isPictureInPicture: Boolean) {
        base.setPictureInPicture(isPictureInPicture)
    }

    override fun subscribeGlobalSocketEvent() {
        base.subscribeGlobalSocketEvent()
    }

    override fun trackHomeFunnelEvent(
        actionId: Int?,
        actionType: String?,
        bannerId: String?,
        category: String?,
        source: String?
    ) {
        base.trackHomeFunnelEvent(actionId, actionType, bannerId, category, source)
    }

    /**
     * The six Int? parameters are forwarded by position, so swapping any two still compiles; the
     * order must match base's signature.
     */
    override fun trackStoreFunnelEvent(
        event: Int?,
        actionId: Int?,
        description: Int?,
        content: Int?,
        imageUrl: Int?,
        img: Int?,
        source: String?,
        category: String?
    ) {
        base.trackStoreFunnelEvent(event, actionId, description, content, imageUrl, img, source, category)
    }

    override fun updateOrgDetails(organizationDetails: OrganizationDetails?) {
        base.updateOrgDetails(organizationDetails)
    }

    override fun updateUserAccessTokenInfo(allUserData: AllUserData?) {
        base.updateUserAccessTokenInfo(allUserData)
    }
}
