/*
 * Shows the OTP bottom sheet over a live activity against a local server seeded from a JSON file.
 * Verify and resend are driven through the sheet's views, with server failures switched on and off
 * per path, and the requests the server recorded are read back. Each sheet test waits for the
 * resend countdown text before acting. A third test filters the country picker's adapter directly.
 */
package app.otp

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.otp2.CountryAdapter
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.signups.CountryResponse
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.base.ViewModelFactory
import editprofile.StateView
import java.io.File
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
import schedulers.AppSchedulerProvider

/**
 * Verifying a mobile number with an OTP against the server
 * stand-in, and the country picker's search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OtpBottomSheetTest {

    @Test
    fun aRefusedOtpIsShownOnTheSheetAndAnAcceptedOneClosesIt() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The seed file supplies the server's answers for the sheet's calls.
        StubServer.start(File(javaClass.getResource("/seeds/otp_sheet.json")!!.toURI())).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.accessToken = "token-1"
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            var verified = false
            val callback = object : StateView {
                // showLoading is the only callback that records anything, so its call is the
                // test's sign that verification went through.
                override fun showLoading() { verified = true }
                override fun hideLoading() {}
                override fun onRetry() {}
            }
            // Built with a null second argument, the state callback, the country code and the
            // mobile number.
            val sheet = OtpBottomSheet(
                ViewModelFactory(application.dataManager, AppSchedulerProvider(), application),
                null, callback, "91", "9876543210"
            )
            sheet.show(activity.supportFragmentManager, "otp")
            // The code's session is kept once the sheet counts down to a resend, a second after the answer.
            await(java.time.Duration.ofSeconds(1)) { sheet.view?.findViewById<android.widget.TextView>(R.id.tv_resend_cta)?.text?.isNotEmpty() == true }
            val view = sheet.requireView()
            val otp = view.findViewById<android.widget.EditText>(R.id.et_enter_otp)
            val error = view.findViewById<View>(R.id.tv_error_info)

            // Verification answers 400 on this path until the failure is cleared.
            server.failPath("/v3/users/identityVerify", 400, "Invalid OTP")
            otp.setText("1111")
            view.findViewById<View>(R.id.ll_verify_otp).performClick()
            // The refusal shows the error line and leaves the callback untouched.
            await { error.visibility == View.VISIBLE }
            assertFalse(verified)

            server.clearFailure("/v3/users/identityVerify")
            otp.setText("2222")
            view.findViewById<View>(R.id.ll_verify_otp).performClick()
            await { verified }
            val sent = server.requestsTo("/v3/users/identityVerify").last().json.asJsonObject
            // The body carries session id 77 and the second code typed, not the refused first one.
            assertEquals(77L, sent["sessionId"].asLong)
            assertEquals("2222", sent["otp"].asString)
            // Either state counts, since the dismissal may still be under way when checked.
            assertTrue(sheet.isRemoving || !sheet.isAdded)
        }
    }

    /** A resend the server refuses offers "Send again" once more, so another code can be asked for. */
    @Test
    fun aRefusedResendOffersSendAgainOnceMore() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/otp_sheet.json")!!.toURI())).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.accessToken = "token-1"
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val callback = object : StateView {
                override fun showLoading() {}
                override fun hideLoading() {}
                override fun onRetry() {}
            }
            val sheet = OtpBottomSheet(ViewModelFactory(application.dataManager, AppSchedulerProvider(), application), null, callback, "91", "9876543210")
            sheet.show(activity.supportFragmentManager, "otp")
            fun sendAgain() = sheet.view?.findViewById<View>(R.id.tv_send_again)
            await(java.time.Duration.ofSeconds(1)) { sheet.view?.findViewById<android.widget.TextView>(R.id.tv_resend_cta)?.text?.isNotEmpty() == true }
            // Send again must be visible before it can be clicked.
            await(java.time.Duration.ofSeconds(1)) { sendAgain()?.visibility == View.VISIBLE }
            // The resend path answers 500 from here on.
            server.failPath("/v2/otp/retry/identification", 500, "Try later")
            sendAgain()!!.performClick()
            // Passes only once the refused request is recorded and Send again is visible again.
            await { server.requestsTo("/v2/otp/retry/identification").isNotEmpty() && sendAgain()!!.visibility == View.VISIBLE }
        }
    }

    @Test
    fun theCountrySearchMatchesNamesAndDigitsMatchTheIsoCode() {
        // Two names contain "ind", and only Chile's ISO code is 56.
        val countries = arrayListOf(country("India", "91"), country("Indonesia", "62"), country("Chile", "56"))
        val adapter = CountryAdapter(RuntimeEnvironment.getApplication(), ArrayList(countries), countries,
            object : CountryAdapter.CountryClickListener {
                override fun onCountryClick(countryResponse: CountryResponse) {}
            })

        // Filtering publishes its result later, so each count is awaited; "ind" matches India and
        // Indonesia despite the case.
        adapter.filter.filter("ind")
        await { adapter.itemCount == 2 }
        adapter.filter.filter("56")
        await { adapter.itemCount == 1 }
        // showAllCountries restores the full list at once, with no wait.
        adapter.showAllCountries()
        assertEquals(3, adapter.itemCount)
    }

    /**
     * Only the name and ISO code are set, and only these two fields are matched by the filter
     * above.
     */
    private fun country(name: String, iso: String) = CountryResponse().apply {
        countryname = name
        countryISO = iso
    }
}
