/*
 * Starts the app from its splash activity in Robolectric against a local StubServer, and follows
 * the user from splash to login, OTP and home. Before each test the server starts from a base seed
 * file, and the saved network config points at it with org "7". After each test the server stops
 * and the login manager and BaseView org details are cleared, because both live in memory past a
 * test. Each test adds answers with seed or refuses paths with failPath, drives views through
 * generated bindings, and then checks three things: the activity started next, the requests the
 * server recorded, and what the data manager stored.
 */
package co.valmera.app.ui.common.splash

import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.texts
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.binding.DrawerHeaderBinding
import app.ui.binding.FragmentOtpBinding
import app.ui.binding.LoginBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.ui.base.BaseView
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start from the launcher against the server stand-in: a signed-out user is sent
 * to the login, a signed-in one to the home screen of the user's type, and the login refuses an
 * OTP the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StartFlowTest {

    private lateinit var server: StubServer
    private lateinit var application: ValmeraApplication

    @Before
    fun startServer() {
        application = RuntimeEnvironment.getApplication() as ValmeraApplication
        server = StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI()))
        SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
    }

    @After
    fun stopServer() {
        server.stop()
        // The login manager and BaseView keep their details in memory, so without this a later
        // test would start with this one's user and org.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun aSignedOutStartGoesToTheLogin() {
        // setup() runs the activity through create, start and resume; the splash then makes its
        // calls without further input.
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()

        // awaitStarted blocks until the splash starts its next activity and returns that intent.
        val next = awaitStarted(splash)

        assertEquals(LoginLandingActivity::class.java.name, next.component?.className)
        // single() also checks that the splash asked for the login settings exactly once, with the
        // org id from the saved config.
        assertEquals("7", server.requestsTo("/v2/org/settings/login").single().query["orgId"])
        // A signed-out start never asks for the home tabs.
        assertTrue(server.requestsTo("/v2/org/home/tabs").isEmpty())
    }

    @Test
    fun theLoginsNumberFieldSaysWhatGoesInIt() {
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginLandingActivity::class.java, awaitStarted(splash)).setup().get()
        // The window is measured and laid out at exactly 1080 by 1920 pixels so the number field
        // has a real size; unlaid, its width and height would be 0.
        login.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

        // contentOf returns the first child of android.R.id.content, the root of the layout the
        // activity set.
        val number = LoginBinding.bind(contentOf(login)).etMobile
        assertEquals("Mobile number", number.hint.toString())
        assertTrue(number.isShown && number.width > 0 && number.height > 0)
    }

    @Test
    fun theUserTypePicksTheHomeScreen() {
        // Each user type and the home it must open; the loop runs one splash per entry against the
        // same data manager.
        val homes = mapOf(
            AppConstants.UserType2.TUTOR to HomeActivity::class.java,
            AppConstants.UserType2.STUDENT to StudentHomeActivity::class.java,
            AppConstants.UserType2.PARENT to ParentHomeActivity::class.java,
        )
        for ((type, home) in homes) {
            // The signed-in state is rewritten on each pass, so only the user type differs between
            // the three splashes.
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = type.value
            application.dataManager.accessToken = "token-1"

            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()

            // The type's name is the failure message, so a wrong home names the case that failed.
            assertEquals(type.name, home.name, awaitStarted(splash).component?.className)
        }
        // After the loop, the latest home-tabs request must carry the access token in the
        // x-access-token header.
        assertEquals("token-1", server.requestsTo("/v2/org/home/tabs").last().headers["x-access-token"])
    }

    /**
     * The qualifiers give a 360 by 640 dp screen at xxhdpi density for this test alone.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aWrongOtpIsRefusedAndTheRightOneSignsIn() {
        // The login is built directly, not reached through the splash.
        val login = Robolectric.buildActivity(LoginLandingActivity::class.java).setup().get()
        val number = LoginBinding.bind(contentOf(login))
        number.etMobile.text = "9876543210"
        number.btnContinue.performClick()
        // The OTP field exists only once the continue step has shown the OTP screen, so its
        // presence is the signal to go on.
        await { login.findViewById<View>(R.id.et_enter_otp) != null }
        val otp = FragmentOtpBinding.bind(contentOf(login))

        // The register path answers 400 with its own message. The assertion below expects the
        // app's invalid-OTP string, not the server's text.
        server.failPath("/v2/users/register", 400, "Invalid OTP")
        otp.etEnterOtp.setText("1111")
        otp.llVerifyOtp.performClick()
        await { otp.tvErrorInfo.visibility == View.VISIBLE }

        assertEquals(login.getString(R.string.invalid_otp_try_again), otp.tvErrorInfo.text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
        // A refused OTP leaves the user logged out and starts nothing.
        assertEquals(AppConstants.LoggedInMode.MODE_LOGGED_OUT.type, application.dataManager.currentUserLoggedInMode)

        server.clearFailure("/v2/users/register")
        otp.etEnterOtp.setText("2222")
        // Verify shows its words, and a finger's tap on it signs in.
        assertEquals(listOf(login.getString(R.string.verify_otp)), texts(otp.llVerifyOtp))
        fingerTap(otp.llVerifyOtp)

        // A successful sign-in returns to the splash, not straight to a home.
        assertEquals(KSplashActivity::class.java.name, awaitStarted(login).component?.className)
        val sent = server.requestsTo("/v2/users/register").last().json.asJsonObject
        assertEquals("2222", sent["otp"].asString)
        // The test never sets the session id 55 itself, so the register body must take it from a
        // server answer earlier in the flow.
        assertEquals(55L, sent["sessionId"].asLong)
        assertEquals("9876543210", sent["contact"].asJsonObject["mobile"].asString)
    }

    @Test
    fun aNewUsersFirstHomeListsTheOrgsDrawerOptions() {
        // The home.json seed adds the home's answers on top of the base seed.
        server.seed(File(javaClass.getResource("/seeds/home.json")!!.toURI()))
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginLandingActivity::class.java, awaitStarted(splash)).setup().get()
        LoginBinding.bind(contentOf(login)).run { etMobile.text = "9876543210"; btnContinue.performClick() }
        await { login.findViewById<View>(R.id.et_enter_otp) != null }
        FragmentOtpBinding.bind(contentOf(login)).run { etEnterOtp.setText("2222"); llVerifyOtp.performClick() }
        // The splash is built from the login's started intent, and the home from the splash's, as
        // in a real start.
        val start = Robolectric.buildActivity(KSplashActivity::class.java, awaitStarted(login)).setup().get()

        // The first home after the sign-in, its drawer opened without leaving it.
        val home = Robolectric.buildActivity(StudentHomeActivity::class.java, awaitStarted(start)).setup().get()
        (contentOf(home) as DrawerLayout).openDrawer(GravityCompat.START)
        // The drawer's option list sits inside the header layout, so its parent is bound as the
        // header.
        val header = DrawerHeaderBinding.bind(home.findViewById<View>(R.id.rv_drawer_options).parent as View)
        // Idling the main looper runs work posted to it, so the user's name is in the header
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Asha", header.tvName.text.toString())
        // What the drawer offers only to some users (an update, a guest's sign-up) a signed-in student with no update does not see.
        fun shown(view: View) = generateSequence(view) { it.parent as? View }.takeWhile { it !== header.root }.all { it.visibility == View.VISIBLE }
        // shown walks up the parents until the header root and requires each of them to be
        // VISIBLE, so a hidden container hides its children too.
        assertTrue(shown(header.tvName))
        assertFalse(listOf(header.btnUpdate, header.tvAppUpdateAvailable, header.tvAddStudent, header.btSignUp).any { shown(it) })
        // home.json gives two drawer options, checked by click below.
        assertEquals(2, header.rvDrawerOptions.adapter?.itemCount)
        val options = header.rvDrawerOptions
        options.measure(0, 0)
        options.layout(0, 0, 1000, 1000)

        // A screen this build does not have opens nothing; the home deeplink opens the user's home.
        options.getChildAt(0).performClick()
        // A null next activity means the first option started nothing.
        assertNull(shadowOf(home).nextStartedActivity)
        options.getChildAt(1).performClick()
        assertEquals(StudentHomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // single() also checks that the user details were fetched exactly once during the whole
        // flow.
        assertEquals("token-1", server.requestsTo("/v2/users/details").single().headers["x-access-token"])
    }

    /**
     * The org's settings (the splash's first call) and its details (read before a signed-in user's
     * home opens) are stored as they come in.
     */
    @Test
    fun theStartStoresTheOrgsSettingsAndDetails() {
        // Overrides the base seed's login settings and org details. Flags come as 1 or true, the
        // tax value as 18.0 and the help videos as a one-item list.
        server.seed("""{"/v2/org/settings/login": {"countryCode": "91", "sendSmsEnabled": 1, "isNewStoreUI": 1, "newLoader": 1, "restrictScreenCast": 1},
            "/v2/org/details": {"organizationDetails": {"orgId": "7", "isWebSocketEnabled": 1, "latestApkVersion": "2.1", "apkURL": "https://apps.example.org/2.1.apk",
              "isForceUpdateAPKEnabled": 1, "isApkAutoUpdateEnabled": true, "isWatermarkImg": true, "isVoiceNotesSupported": 1, "isNotificationSupported": 1,
              "enquiryCaretakerTutorId": 31, "tutorTaxValue": 18.0, "helpVideosData": [{"type": "BATCHES", "videoUrl": "https://videos.example.org/1"}]}}}""")
        application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
        application.dataManager.accessToken = "token-1"

        // By the time the splash starts its next activity, both answers have been stored.
        awaitStarted(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())

        application.dataManager.run {
            // The stored values are read back as sent: isWatermarkImg true comes back as 1 from
            // isWatermarkActive(), and 18.0 as 18f.
            assertEquals(listOf(1, 1, 1, 1), listOf(getSendSmsEnabled(), isNewStoreUI(), getNewLoader(), getRestrictScreenCast()))
            assertEquals(listOf(1, 1, 1, 1, 1, 31), listOf(isWebSocketEnabled(), isForceUpdateAPKEnabled(), isWatermarkActive(),
                isVoiceNotesSupported(), isNotificationSupported(), getEnquiryCaretakerTutorId()))
            assertEquals(listOf("2.1", "https://apps.example.org/2.1.apk", true, 18f, "https://videos.example.org/1"),
                listOf(getLatestAPKVersion(), getApkURL(), isApkAutoUpdateEnabled(), getTutorTaxValue(), getHelpVideosData()?.single()?.videoUrl))
        }
    }

    /** The user's rights and plan come with the signed-in user and are stored with it. */
    @Test
    fun aSignInStoresTheUsersRightsAndPlan() {
        // The register answer carries a user with ten permission and plan flags, each set to 1.
        server.seed("""{"/v2/users/register": {"token": "token-1", "user": {"id": 9, "name": "Ravi", "type": 1, "isSubAdmin": 1, "canAssignLiveClass": 1,
            "isDiy": 1, "isDiySubAdmin": 1, "isDiySubAdminPremiumStatus": 1, "isDiySubAdminSettingEnabled": 1, "isBatchFullPermission": 1,
            "isFreeMaterialEnabled": 1, "isActiveSubscriber": 1, "isRenewalPending": 1}}}""")
        val login = Robolectric.buildActivity(LoginLandingActivity::class.java).setup().get()
        LoginBinding.bind(contentOf(login)).run { etMobile.text = "9876543210"; btnContinue.performClick() }
        await { login.findViewById<View>(R.id.et_enter_otp) != null }
        FragmentOtpBinding.bind(contentOf(login)).run { etEnterOtp.setText("2222"); llVerifyOtp.performClick() }

        // Waits for the login's next activity, by which point the user answer has been stored.
        awaitStarted(login)

        application.dataManager.run {
            // List(10) { 1 } is ten ones, one for each getter in the same order as the seeded
            // flags.
            assertEquals(List(10) { 1 }, listOf(isSubAdmin(), getCanAssignLiveClass(), isDiy(), isDiySubAdmin(), isDiySubAdminPremiumStatus(),
                isDiySubAdminSettingEnabled(), isBatchFullPermission(), isFreeMaterialEnabled(), isActiveSubscriber(), isRenewalPending()))
        }
    }

    /** A guest whose session the server ends is signed out; the guest's removed token goes with the next sign-in. */
    @Test
    fun aSignedOutGuestsTokenGoesWithTheNextSignIn() {
        // Both the home tabs and the token refresh answer 401, so the guest's session cannot be
        // renewed and the splash must send the guest to the login.
        server.failPath("/v2/org/home/tabs", 401, "Session ended")
        server.failPath("/users/refreshAccessToken", 401, "Session ended")
        application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        application.dataManager.currentUserType = AppConstants.UserType2.GUEST.value
        application.dataManager.accessToken = "guest-token"
        application.dataManager.refreshToken = "guest-refresh"

        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginLandingActivity::class.java, awaitStarted(splash)).setup().get()
        LoginBinding.bind(contentOf(login)).run { etMobile.text = "9876543210"; btnContinue.performClick() }
        await { login.findViewById<View>(R.id.et_enter_otp) != null }
        FragmentOtpBinding.bind(contentOf(login)).run { etEnterOtp.setText("2222"); llVerifyOtp.performClick() }
        awaitStarted(login)

        // single() checks that there was one register request, and that it carries the old guest
        // access token as guestToken.
        assertEquals("guest-token", server.requestsTo("/v2/users/register").single().json.asJsonObject["guestToken"].asString)
    }

    private fun contentOf(activity: Activity): View =
        (activity.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0)
}
