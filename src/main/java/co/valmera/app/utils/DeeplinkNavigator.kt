package co.valmera.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ui.callnhelp.CallMeFragment
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.common.qualatro.QualaTroActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity
import co.valmera.app.ui.common.language.LanguageActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.survey.SurveyActivity
import co.valmera.app.ui.common.feedback.CustomerFeedbackActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.grow.marketing.MarketingCollateralActivity
import co.valmera.app.ui.tutor.wallet.WalletActivity
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity
import co.valmera.app.ui.common.renleRel.AgoraRenleRelActivity
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity

/**
 * Opens the screen a deeplink names (its "screen", with paramOne.. for that screen): the drawer's
 * options, the feed's cards, surveys and notifications all go through here. A screen this build
 * does not know gives no intent, and opening it does nothing.
 */
object DeeplinkNavigator {

    private const val TAG = "DeeplinkNavigator"

    /** The session's access token, put on the in-app web pages a deeplink opens. */
    private var accessToken: String? = null

    @JvmStatic
    fun updateAccessToken(token: String) {
        accessToken = token
    }

    /**
     * The intent for the deeplink's screen, or null when the deeplink names none this build has.
     * [userType] (AppConstants.UserType2 value) picks the home screen; without it the signed-in
     * user's type is used.
     */
    @JvmStatic
    @JvmOverloads
    fun getDeeplinkIntent(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null): Intent? {
        val screen = deeplinkModel?.screen ?: return null
        return when {
            // A guest's sign-up ("level_0") opens the login sheet.
            screen == "UTIL_LOGIN_REGISTRATION" && deeplinkModel.paramOne?.startsWith("level_") == true -> Intent(context, LoginBottomSheetActivity::class.java)
            screen == "UTIL_LOGIN_REGISTRATION" -> LoginLandingActivity.createIntent(context)
            screen == "UTIL_APP_LAUNCH" -> Intent(context, KSplashActivity::class.java)
            screen.startsWith("UTIL_WEBVIEW") -> deeplinkModel.paramOne?.let { url ->
                Intent(context, CommonWebViewActivity::class.java)
                    .putExtra("PARAM_URL", url)
                    .putExtra("PARAM_ACCESS_TOKEN", accessToken)
            }
            screen.startsWith("SCREEN_HOME") -> getHomeIntent(context, userType ?: currentUserType())
            screen == "SCREEN_SETTINGS" -> Intent(context, SettingsActivity::class.java)
            screen == "SCREEN_LANGUAGE" -> Intent(context, LanguageActivity::class.java)
            // A server-laid-out screen: paramOne its cards' query, paramTwo its title.
            screen == "SCREEN_DYNAMIC" -> deeplinkModel.paramOne?.let { DynamicScreenActivity.createIntent(context, it, deeplinkModel.paramTwo) }
            // The categories of a store tab: paramTwo the tab's category id, as on the store listing's deeplink.
            screen == "SCREEN_CATEGORY_LISTING" -> CategoryListingActivity.createIntent(context, deeplinkModel.paramTwo?.toIntOrNull() ?: 0)
            screen == "SCREEN_COURSE_LISTING" -> CourseListingActivity.createIntent(context, deeplinkModel.paramTwo?.toIntOrNull() ?: 0)
            screen == "COURSE_DETAILS" -> deeplinkModel.paramOne?.toIntOrNull()?.let { OnlineBatchDetailActivity.createIntent(context, it, deeplinkModel.paramTwo) }
            // A course's content updates: paramOne its id, paramTwo its name.
            screen == "SCREEN_COURSE_UPDATES" -> deeplinkModel.paramOne?.toIntOrNull()?.let { co.valmera.app.ui.common.videostore.batchdetail.CourseUpdatesActivity.createIntent(context, it, deeplinkModel.paramTwo) }
            screen == "SCREEN_COUPON_LISTING" -> Intent(context, CouponListing::class.java)
            screen == "SCREEN_WALLET" -> Intent(context, WalletActivity::class.java)
            screen == "SCREEN_CREDITS" -> Intent(context, QualaTroActivity::class.java)
            screen == "SCREEN_CREDIT_INFO" -> Intent(context, CreditInfoActivity::class.java)
            // The student's active survey: paramOne its id.
            screen == "SCREEN_SURVEY" -> deeplinkModel.paramOne?.let { SurveyActivity.createIntent(context, it) }
            // The grow tiles' marketing posters.
            screen == "SCREEN_MARKETING_COLLATERAL" -> Intent(context, MarketingCollateralActivity::class.java)
            // The courses recommended to buy with a course: paramOne its id.
            screen == "SCREEN_BUNDLE_COURSE" -> deeplinkModel.paramOne?.let { RecommendBundleCourseActivity.createIntent(context, it) }
            // A tutor's course to edit: paramOne its id.
            screen == "SCREEN_EDIT_COURSE" -> deeplinkModel.paramOne?.toIntOrNull()?.let { EditCourseActivity.createIntent(context, it) }
            screen == "SCREEN_ZOOM_PROFILE" -> ZoomWebViewActivity.createIntent(context, deeplinkModel.paramOne)
            // A subjective test's answer sheet: paramOne the test, paramTwo the student's attempt, paramThree the content.
            screen == "SCREEN_UPLOAD_ANSWER_SHEET" -> co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity
                .createIntent(context, deeplinkModel.paramOne, deeplinkModel.paramTwo, deeplinkModel.paramThree?.toIntOrNull() ?: 0)
            screen == "SCREEN_FREE_RESOURCES" -> Intent(context, co.valmera.app.ui.common.freeresources.FreeResourcesActivity::class.java)
            screen == "SCREEN_LIVE_SESSION" -> SessionPreviewActivity.createIntent(context, deeplinkModel.paramOne?.toIntOrNull() ?: -1, deeplinkModel.paramTwo)
            screen == "SCREEN_LIVE_SESSION_LEGACY" -> SessionPreviewActivity.createIntent(context, deeplinkModel.paramOne?.toIntOrNull() ?: -1, deeplinkModel.paramTwo, true)
            // An enquiry of the tutor's: paramOne its id.
            screen == "SCREEN_EMI_SCHEMES" -> Intent(context, ZenteLixSchemesActivity::class.java)
            // A student's new parent: paramOne the student's id.
            screen == "SCREEN_ADD_PARENT" -> deeplinkModel.paramOne?.toIntOrNull()?.let { AddEditParentActivity.createIntent(context, it) }
            screen == "SCREEN_ADD_ENQUIRY" -> Intent(context, AddEnquiryActivity::class.java)
            // Students added to a batch from the phone's contacts: paramOne the batch's code.
            screen == "SCREEN_ADD_STUDENTS_FROM_CONTACTS" -> Intent(context, AddStudentFromContactsActivity::class.java).putExtra("PARAM_BATCH_CODE", deeplinkModel.paramOne)
            screen == "SCREEN_SELECT_ITEM" -> SelectActivity.createIntent(context, deeplinkModel.paramOne, deeplinkModel.paramTwo?.toIntOrNull() ?: -1)
            screen == "SCREEN_FREE_RESOURCE_FOLDER" -> deeplinkModel.paramOne?.toIntOrNull()?.let { FolderDetailActivity.createIntent(context, it) }
            // A customer-feedback question (the feed's feedback card): paramOne its id.
            screen == "SCREEN_CUSTOMER_FEEDBACK" -> CustomerFeedbackActivity.createIntent(context, deeplinkModel.paramOne)
            // The people the user can chat with (nothing in the first commit opens the list: a drawer item's link).
            screen == "SCREEN_CHAT_CONTACTS" -> Intent(context, ChatContactsActivity::class.java)
            screen == "USER_PROFILE" -> UserProfileActivity.createIntent(context, deeplinkModel.paramOne?.toIntOrNull() ?: -1, deeplinkModel.paramTwo)
            screen == "SCREEN_ENQUIRY_DETAILS" -> deeplinkModel.paramOne?.toIntOrNull()?.let { EnquiryDetailsActivity.createIntent(context, Enquiry().apply { id = it }) }
            // The course overview's schedule button (its live card): a new class of the course (paramOne its id, paramTwo the
            // class's AppConstants.LiveClassType), on the scheduling screen as the overview's launchLiveClass opens it.
            screen == "AGORA_NEW" -> AgoraRenleRelActivity.createIntent(context, AppConstants.CourseType.MULTIPLE_COURSE.value.toString(), "",
                deeplinkModel.paramTwo?.toIntOrNull(), null, false, false).putExtra("PARAM_ENTITY_ID", deeplinkModel.paramOne?.toIntOrNull() ?: -1)
            // The store page's search: the listing of the store tab's category (paramTwo).
            screen == "SCREEN_STORE_LISTING" -> CourseListingActivity.createIntent(context, deeplinkModel.paramTwo?.toIntOrNull() ?: 0)
            // A course's detail page: paramOne its id (names of this build's, as the next: the first commit opens neither screen).
            screen == "SCREEN_COURSE_PAGE" -> deeplinkModel.paramOne?.toIntOrNull()?.let { Intent(context, CourseDetailActivity::class.java).putExtra("param_course_id", it) }
            // An online batch's settings (its delete): paramOne the batch's code.
            screen == "SCREEN_ONLINE_BATCH_SETTINGS" -> deeplinkModel.paramOne?.let { Intent(context, OnlineDrasaVexActivity::class.java).putExtra("PARAM_BATCH_CODE", it) }
            else -> {
                Log.w(TAG, "no screen for deeplink $screen")
                null
            }
        }
    }

    /** The home screen of a user of [userType] (AppConstants.UserType2 value); null for none. */
    @JvmStatic
    fun getHomeIntent(context: Context, userType: Int): Intent? {
        val home = when (userType) {
            AppConstants.UserType2.TUTOR.value -> HomeActivity::class.java
            AppConstants.UserType2.STUDENT.value, AppConstants.UserType2.GUEST.value -> StudentHomeActivity::class.java
            AppConstants.UserType2.PARENT.value -> ParentHomeActivity::class.java
            else -> return null
        }
        return Intent(context, home)
    }

    private fun currentUserType(): Int = ValmeraApplication.getInstance().dataManager.currentUserType

    @JvmStatic
    fun buildIntent(context: Context, deeplinkModel: DeeplinkModel?): Intent? = getDeeplinkIntent(context, deeplinkModel)

    /**
     * Opens the deeplink's screen; [extras] is the user type the caller opens it as (null: the
     * signed-in user's). From a context that is no activity the screen starts in a new task.
     */
    @JvmStatic
    @JvmOverloads
    fun openDeeplink(context: Context, deepLinkUrl: DeeplinkModel?, extras: Int? = null) {
        // The call-back request is a dialog over the screen that opens it.
        if (deepLinkUrl?.screen == "SCREEN_CALL_ME" && context is FragmentActivity) return CallMeFragment.newInstance().show(context.supportFragmentManager, "CallMeFragment")
        val intent = getDeeplinkIntent(context, deepLinkUrl, extras) ?: return
        start(context, intent)
    }

    /** Starts [intent] if a screen of this app (or another) takes it. */
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Log.w(TAG, "no screen takes $intent")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null) =
        openDeeplink(context, deeplinkModel, userType)

    @JvmStatic
    @JvmOverloads
    fun navigateFromContext(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null) =
        openDeeplink(context, deeplinkModel, userType)

    @JvmStatic
    @JvmOverloads
    fun handleDeeplink(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null) =
        openDeeplink(context, deeplinkModel, userType)

    @JvmStatic
    @JvmOverloads
    fun openDeeplinkDirect(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null) =
        openDeeplink(context, deeplinkModel, userType)

    @JvmStatic
    fun launchDeeplink(context: Context, deeplinkModel: DeeplinkModel?) = openDeeplink(context, deeplinkModel)

    /** Opens the deeplink and logs which screen it opened. */
    @JvmStatic
    fun openDeeplinkAndTrack(context: Context, deeplinkModel: DeeplinkModel?) {
        Log.i(TAG, "deeplink opened: ${deeplinkModel?.screen}")
        openDeeplink(context, deeplinkModel)
    }

    /** Plays a help video in the app that handles its address (the browser, a video app). */
    @JvmStatic
    fun openHelpVideo(context: Context, helpVideo: HelpVideoData?) {
        val url = helpVideo?.videoUrl
        if (url.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
