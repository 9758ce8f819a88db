/*
 * Lets any implementer answer questions about the signed-in user, the org and app settings without
 * holding state of its own. Each member with a body passes its arguments, in the same order, to
 * the BaseView that appBase() returns, and gives back that result unchanged. Four members have no
 * body, so an implementer must supply onAuthTokenRefresh, doRetry, handleError and getOrgDetails
 * itself. A member an implementer overrides no longer reaches the application BaseView, and no
 * member here calls another member of this interface.
 */
package co.valmera.app.ui.base

import android.os.Bundle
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
import permissions.PermissionType

/**
 * What a screen's view model can ask of the signed-in user and the org, and the callbacks of its
 * calls: a failed call goes to handleError, a call that failed on an expired token comes back
 * through onAuthTokenRefresh once the token is new, a retry through doRetry. View models
 * implement it by delegation to [BaseView] (`BaseView4 by base`); the members they do not
 * override go to the app's BaseView.
 */
interface BaseView4 {

    /**
     * Has no body, so each implementer decides what to resume; bundle and tag are both nullable,
     * so an implementer has to cope with either one missing.
     */
    fun onAuthTokenRefresh(bundle: Bundle?, tag: String?)

    fun doRetry(bundle: Bundle?, tag: String?)

    /**
     * The defaults let Kotlin callers pass just the error, as in handleError(e); Java callers must
     * pass all three arguments, because Kotlin defaults are not visible from Java.
     */
    fun handleError(error: RetrofitException?, bundle: Bundle? = null, tag: String? = null)

    fun getOrgDetails(forceServerCall: Boolean)

    /**
     * Goes to the application BaseView, not to this implementer's handleError, so overriding
     * handleError does not change how this path or handleErrorWithRetry reports an error.
     */
    fun handleErrorServices(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        appBase().handleErrorServices(error, bundle, tag)
    }

    fun handleErrorWithRetry(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        appBase().handleErrorWithRetry(error, bundle, tag)
    }

    fun doRefreshTokenApiCall(bundle: Bundle?, tag: String?) {
        appBase().doRefreshTokenApiCall(bundle, tag)
    }

    fun getCurrentUser(): UserBaseModel? = appBase().getCurrentUser()

    fun getCurrentUserEmail(): String? = appBase().getCurrentUserEmail()

    fun getCurrentUserMobile(): String? = appBase().getCurrentUserMobile()

    fun getCurrentCaretakerId(): Int = appBase().getCurrentCaretakerId()

    fun getCurrentEnquiryCaretakerId(): Int = appBase().getCurrentEnquiryCaretakerId()

    fun isCurrentUserTutor(): Boolean = appBase().isCurrentUserTutor()

    fun isCurrentUserStudent(): Boolean = appBase().isCurrentUserStudent()

    fun isCurrentUserParent(): Boolean = appBase().isCurrentUserParent()

    fun isCurrentUserGuest(): Boolean = appBase().isCurrentUserGuest()

    fun isCurrentUserLoggedIn(): Boolean = appBase().isCurrentUserLoggedIn()

    fun isAnyParentStudentLinked(): Boolean = appBase().isAnyParentStudentLinked()

    fun isTutorPremium(): Boolean = appBase().isTutorPremium()

    fun isTutorPremiumStatus(): Boolean = appBase().isTutorPremiumStatus()

    fun isTutorFaculty(): Boolean = appBase().isTutorFaculty()

    /**
     * Unlike the is-named members that return Boolean, this one and isDiy, isStoreEnabled,
     * isGroupStudyEnabled and isNotificationSupported return an Int, so callers compare the result
     * to a value rather than test it as a flag.
     */
    fun isActiveSubscriber(): Int = appBase().isActiveSubscriber()

    fun isDiy(): Int = appBase().isDiy()

    fun isDiyOrg(): Boolean = appBase().isDiyOrg()

    fun isStoreEnabled(): Int = appBase().isStoreEnabled()

    /**
     * Writes through the same appBase() target that isStoreEnabled reads, so an implementer that
     * overrides only one of the pair splits them apart.
     */
    fun setIsStoreEnabled(isStoreEnabled: Int) {
        appBase().setIsStoreEnabled(isStoreEnabled)
    }

    fun isGroupStudyEnabled(): Int = appBase().isGroupStudyEnabled()

    fun setIsGroupStudyEnabled(isGroupStudyEnabled: Int) {
        appBase().setIsGroupStudyEnabled(isGroupStudyEnabled)
    }

    fun isPictureInPictureOn(): Boolean = appBase().isPictureInPictureOn()

    fun setPictureInPicture(isPictureInPicture: Boolean) {
        appBase().setPictureInPicture(isPictureInPicture)
    }

    fun isNotificationSupported(): Int = appBase().isNotificationSupported()

    fun isPaymentDisabledForInternational(): Boolean = appBase().isPaymentDisabledForInternational()

    fun getOrganizationData(): OrganizationDetails? = appBase().getOrganizationData()

    fun getOrganizationDetails(): OrganizationDetails? = appBase().getOrganizationDetails()

    fun updateOrgDetails(organizationDetails: OrganizationDetails?) {
        appBase().updateOrgDetails(organizationDetails)
    }

    /**
     * The spread operator passes each string as its own vararg element; without it the array would
     * not compile as a String argument.
     */
    fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?> = appBase().getPermissionEnums(*permissions)

    /**
     * Unlike getPermissionEnums, the elements here may be null, and the returned list itself may
     * be null.
     */
    fun getPermissionEnumsList(vararg permissions: String?): List<PermissionType?>? = appBase().getPermissionEnumsList(*permissions)

    fun getTaxSettings(isTransactionTax: Int) {
        appBase().getTaxSettings(isTransactionTax)
    }

    fun getTaxValue(): Float = appBase().getTaxValue()

    fun getYoutubeKey(): String? = appBase().getYoutubeKey()

    fun getHelpVideo(): ArrayList<HelpVideoData>? = appBase().getHelpVideo()

    fun getUserDetailsApiBase() {
        appBase().getUserDetailsApiBase()
    }

    fun fetchBlockedPackages() {
        appBase().fetchBlockedPackages()
    }

    fun createLeadApi(orgId: Int?) {
        appBase().createLeadApi(orgId)
    }

    fun initFcmDeviceToken(fcmToken: String?) {
        appBase().initFcmDeviceToken(fcmToken)
    }

    fun subscribeGlobalSocketEvent() {
        appBase().subscribeGlobalSocketEvent()
    }

    fun openHelpAndSupport(): DeeplinkModel? = appBase().openHelpAndSupport()

    /**
     * This form calls BaseView's one-flag overload rather than the two-flag one, so whatever
     * second value applies is decided there.
     */
    fun setUserAsLoggedOut(setLogin: Boolean) {
        appBase().setUserAsLoggedOut(setLogin)
    }

    fun setUserAsLoggedOut(setLogin: Boolean, isAlreadyLoggedIn: Boolean) {
        appBase().setUserAsLoggedOut(setLogin, isAlreadyLoggedIn)
    }

    /**
     * updateUserInfo and each updateUser member are overloaded on AllUserData? and on a
     * login-details type, so a bare null argument is ambiguous to Kotlin and needs a cast or a
     * typed variable.
     */
    fun updateUserInfo(allUserData: AllUserData?) {
        appBase().updateUserInfo(allUserData)
    }

    fun updateUserAccessTokenInfo(allUserData: AllUserData?) {
        appBase().updateUserAccessTokenInfo(allUserData)
    }

    fun updateUserTutor(allUserData: AllUserData?) {
        appBase().updateUserTutor(allUserData)
    }

    fun updateUserStudent(allUserData: AllUserData?) {
        appBase().updateUserStudent(allUserData)
    }

    fun updateUserParent(allUserData: AllUserData?) {
        appBase().updateUserParent(allUserData)
    }

    fun updateUserGuest(allUserData: AllUserData?) {
        appBase().updateUserGuest(allUserData)
    }

    fun updateUserInfo(userLoginDetails: UserLoginDetails?) {
        appBase().updateUserInfo(userLoginDetails)
    }

    fun updateUserTutor(tutorLoginDetails: TutorLoginDetails?) {
        appBase().updateUserTutor(tutorLoginDetails)
    }

    fun updateUserStudent(studentLoginDetails: StudentLoginDetails?) {
        appBase().updateUserStudent(studentLoginDetails)
    }

    fun updateUserParent(parentLoginDetails: ParentLoginDetails?) {
        appBase().updateUserParent(parentLoginDetails)
    }

    fun updateUserGuest(guestLoginDetails: GuestLoginDetails?) {
        appBase().updateUserGuest(guestLoginDetails)
    }

    fun trackHomeFunnelEvent(actionId: Int?, actionType: String?, bannerId: String?, category: String?, source: String?) {
        appBase().trackHomeFunnelEvent(actionId, actionType, bannerId, category, source)
    }

    /**
     * The arguments go across by position in the declared order, so reordering either signature
     * silently swaps values among the six Int? parameters.
     */
    fun trackStoreFunnelEvent(event: Int?, actionId: Int?, description: Int?, content: Int?, imageUrl: Int?, img: Int?, source: String?, category: String?) {
        appBase().trackStoreFunnelEvent(event, actionId, description, content, imageUrl, img, source, category)
    }

    /**
     * Private to the interface, so implementers can neither override it nor call it.
     * BaseView.forApplication() runs again on every member call, because the interface has no
     * field to keep the result in.
     */
    private fun appBase(): BaseView = BaseView.forApplication()
}
