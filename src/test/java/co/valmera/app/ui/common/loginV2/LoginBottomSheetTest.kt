/*
 * The test points the app at a stub server seeded from start.json, stores a logged-in guest
 * session with a guest token, and builds the student home, whose sign-up button starts the login
 * sheet. The sheet is then driven page by page: a press with an empty number, then a typed number
 * that moves the pager to the OTP page. Next comes an OTP the server refuses, and last an OTP that
 * succeeds. The requests the server recorded show what was sent, and @After resets the login and
 * org details held outside the activity.
 */
package co.valmera.app.ui.common.loginV2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.texts
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A guest signs up: the drawer's sign-up button opens the login sheet, whose number page
 * refuses an empty number and sends the OTP for a typed one; its OTP page shows a refused OTP and
 * signs in with the right one, going back through the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LoginBottomSheetTest {

    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    /**
     * At xxhdpi one dp is three pixels, so the 360 by 640 dp screen is 1080 by 1920 pixels, the
     * size of the canvas drawn below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aGuestSignsUpThroughTheLoginSheet() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.currentUserType = AppConstants.UserType2.GUEST.value
            app.dataManager.accessToken = "guest-token"
            val home = Robolectric.buildActivity(StudentHomeActivity::class.java).setup().get()
            // The guest set-up above is what makes the sign-up block visible.
            assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_guest_sign_up).visibility)
            home.findViewById<View>(R.id.bt_signUp).performClick()
            // Robolectric records the started intent instead of opening it, so the sheet is built
            // from it by hand.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(LoginBottomSheetActivity::class.java.name, intent.component?.className)

            val sheet = Robolectric.buildActivity(LoginBottomSheetActivity::class.java, intent).setup().get()
            sheet.findViewById<View>(R.id.btn_continue).performClick()
            // An empty number is refused with a toast, and no OTP request goes out.
            assertEquals(sheet.getString(R.string.enter_valid_mobile_numer), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/v2/otp/generate").isEmpty())

            sheet.findViewById<TextView>(R.id.et_mobile).text = "9876543210"
            sheet.findViewById<View>(R.id.btn_continue).performClick()
            // The pager comes to rest on the OTP page (each look draws a frame, which runs its scroll on).
            val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
            // Page 1 counts as reached only when currentItem is 1 and scrollX equals one page
            // width, not as soon as the item changes.
            await(Duration.ofMillis(50)) { sheet.window.decorView.draw(canvas); sheet.binding.viewPager.run { currentItem == 1 && scrollX == width } }
            assertEquals("9876543210", server.requestsTo("/v2/otp/generate").single().json.asJsonObject["mobile"].asString)

            val otp = sheet.findViewById<EditText>(R.id.et_enter_otp)
            val error = sheet.findViewById<TextView>(R.id.tv_error_info)
            // failPath makes the register path answer 400 until clearFailure, so the first OTP is
            // refused.
            server.failPath("/v2/users/register", 400, "Invalid OTP")
            otp.setText("1111")
            sheet.findViewById<View>(R.id.ll_verify_otp).performClick()
            await { error.visibility == View.VISIBLE }
            // The error shown is the app's own string, not the server's "Invalid OTP" message.
            assertEquals(sheet.getString(R.string.invalid_otp_try_again), error.text.toString())

            server.clearFailure("/v2/users/register")
            otp.setText("2222")
            // Verify shows its words, and a finger's tap on it signs in.
            val verify = sheet.findViewById<View>(R.id.ll_verify_otp)
            assertEquals(listOf(sheet.getString(R.string.verify_otp)), texts(verify))
            fingerTap(verify)
            // awaitStarted gives the intent the sheet started once sign-in succeeds, and it must
            // lead to the splash screen.
            assertEquals(KSplashActivity::class.java.name, awaitStarted(sheet).component?.className)
            // last is needed because the refused attempt also recorded a register request, so
            // there are two.
            val sent = server.requestsTo("/v2/users/register").last().json.asJsonObject
            assertEquals(55L, sent["sessionId"].asLong)
            assertEquals("9876543210", sent["contact"].asJsonObject["mobile"].asString)
            // After sign-up, the stored user type is the student type instead of the guest type.
            assertEquals(AppConstants.UserType2.STUDENT.value, app.dataManager.currentUserType)
        }
    }
}
