/*
 * As in the login sheet test, a guest session is stored and the app is pointed at a stub server
 * seeded from start.json. Here the home is reached through the intent the splash screen starts.
 * The country code label opens a picker dialog, whose search is typed into and whose single match
 * is clicked, which closes the picker and changes the label. The chosen code then goes out as
 * countryExt, without its plus sign, in both the OTP request and the register request, next to the
 * typed number and OTP.
 */
package co.valmera.app.ui.common.loginV2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.country.picker.CountryPickerBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A guest signs up with a number of another country: the login sheet's country code
 * opens the country picker, whose search narrows the countries shipped with the app; the pick
 * becomes the dialling code the OTP and the sign-up are sent with, along with what was typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SignUpTest {

    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun aGuestSignsUpWithTheDiallingCodeOfThePickedCountry() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.currentUserType = AppConstants.UserType2.GUEST.value
            app.dataManager.accessToken = "guest-token"
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // awaitStarted(splash) gives the intent the splash started, so the home is built the
            // way the start opens it.
            val home = Robolectric.buildActivity(StudentHomeActivity::class.java, awaitStarted(splash)).setup().get()
            home.findViewById<View>(R.id.bt_signUp).performClick()
            val sheet = Robolectric.buildActivity(LoginBottomSheetActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val code = sheet.findViewById<TextView>(R.id.tv_cc_initial)
            // Before any pick, the code reads +91.
            assertEquals("+91", code.text.toString())

            code.performClick()
            // The picker opens as a dialog, the latest one shown.
            val picker = ShadowDialog.getLatestDialog() as CountryPickerBottomSheet
            val countries = picker.findViewById<RecyclerView>(R.id.rv_country)!!
            // findViewById returns the first row's label; each row reads as a prefix, three
            // spaces, the name and the dialling code in brackets.
            assertEquals("\uD83C\uDDEE\uD83C\uDDF3   India (91)", picker.findViewById<TextView>(R.id.tv_country_name)!!.text.toString())
            // false sets the query without submitting it, so the list narrows as the text changes.
            picker.findViewById<SearchView>(R.id.search_view)!!.setQuery("keny", false)
            // Of the countries shipped with the app, "keny" leaves one, Kenya.
            await { countries.adapter?.itemCount == 1 }
            countries.measure(0, 0)
            // Once laid out, the one filtered row exists as child 0.
            countries.layout(0, 0, 1080, 2000)
            val kenya = countries.getChildAt(0).findViewById<TextView>(R.id.tv_country_name)
            assertEquals("\uD83C\uDDF0\uD83C\uDDEA   Kenya (254)", kenya.text.toString())
            // Picking a row closes the picker and sets the code to +254.
            countries.getChildAt(0).performClick()
            assertFalse(picker.isShowing)
            assertEquals("+254", code.text.toString())

            sheet.findViewById<TextView>(R.id.et_mobile).text = "712345678"
            sheet.findViewById<View>(R.id.btn_continue).performClick()
            await { sheet.binding.viewPager.currentItem == 1 }
            // The dialling code goes out as "254", the label's digits without the plus.
            assertEquals("254", server.requestsTo("/v2/otp/generate").single().json.asJsonObject["countryExt"].asString)
            // An OTP too short to be one is refused on the page, before any sign-up is sent.
            val otp = sheet.findViewById<EditText>(R.id.et_enter_otp)
            otp.setText("24")
            sheet.findViewById<View>(R.id.ll_verify_otp).performClick()
            // The error is read straight after the click, with no wait.
            assertEquals(sheet.getString(R.string.invalid_otp_try_again), sheet.findViewById<TextView>(R.id.tv_error_info).text.toString())
            assertTrue(server.requestsTo("/v2/users/register").isEmpty())
            otp.setText("2468")
            sheet.findViewById<View>(R.id.ll_verify_otp).performClick()

            assertEquals(KSplashActivity::class.java.name, awaitStarted(sheet).component?.className)
            // single holds because the refused short OTP sent no register request.
            val sent = server.requestsTo("/v2/users/register").single().json.asJsonObject
            // The sign-up is sent with the student type, although the session was a guest's.
            assertEquals(AppConstants.UserType2.STUDENT.value, sent["type"].asInt)
            assertEquals("2468", sent["otp"].asString)
            assertEquals("254", sent["contact"].asJsonObject["countryExt"].asString)
            assertEquals("712345678", sent["contact"].asJsonObject["mobile"].asString)
        }
    }
}
