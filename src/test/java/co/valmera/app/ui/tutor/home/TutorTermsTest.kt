/*
 * Checks that a tutor's home brings up the bank-account terms sheet when the org's details ask for
 * it. Each test stores the stub server's address and org, marks a signed-in tutor with a token,
 * and then builds HomeActivity directly without the splash. The sheet is always looked up again by
 * its "TERMS" tag, since it can be removed, or rebuilt on recreation. The shared SEED supplies the
 * org flag, the user and the terms text. clearSession wipes the stored session after every test.
 */
package co.valmera.app.ui.tutor.home

import android.widget.TextView
import app.otp.TermsBottomSheetFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.base.BaseView
import co.valmera.app.utils.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tutor's terms: when the org asks for them, the tutor's home fetches the terms and shows
 * them in the terms sheet, which accepting closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class TutorTermsTest {

    /**
     * Removes the stored login and the org details, so the next test does not start with this
     * one's session.
     */
    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun theTutorsHomeShowsTheTermsToAccept() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            app.dataManager.accessToken = "token-1"

            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Looked up on every call, because the sheet appears only after the terms fetch and
            // goes away once accepted.
            val sheet = { home.supportFragmentManager.findFragmentByTag("TERMS") as? TermsBottomSheetFragment }
            // While the sheet or heading is missing, the safe call gives null, whose toString is
            // "null", so the wait keeps polling.
            await { sheet()?.view?.findViewById<TextView>(R.id.tv_heading)?.text.toString() == "Bank account terms" }
            // The accept button takes its text from the second emblem in the terms reply.
            val accept = sheet()!!.requireView().findViewById<TextView>(R.id.tv_update)
            assertEquals("I accept", accept.text.toString())

            accept.performClick()
            // Accepting must remove the sheet from the fragment manager, not just hide it.
            await { sheet() == null }
            // The terms request carries the token stored above.
            assertEquals("token-1", server.requestsTo("/v3/users/bank/tnc").last().headers["x-access-token"])
        }
    }

    @Test
    fun theTermsStillShowWhenTheHomeIsRecreated() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            app.dataManager.accessToken = "token-1"

            // The controller is kept so that the same activity can be recreated later.
            val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
            // Waits until the sheet's view exists, so the recreation starts with the sheet already
            // shown.
            await { controller.get().supportFragmentManager.findFragmentByTag("TERMS")?.view != null }
            // recreate returns a new instance, so the sheet has to be found again in the new
            // instance's fragment manager.
            val home = controller.recreate().get()
            val sheet = { home.supportFragmentManager.findFragmentByTag("TERMS") as? TermsBottomSheetFragment }
            await { sheet()?.view?.findViewById<TextView>(R.id.tv_heading)?.text.toString() == "Bank account terms" }
        }
    }

    companion object {
        /**
         * showTCAcceptedDialog 1 is the org flag that makes the home ask for the terms; the terms
         * reply gives the heading, the description and the two button texts.
         */
        val SEED = """{
            "/v2/org/details": {"organizationDetails": {"orgId": "7", "showTCAcceptedDialog": 1}},
            "/v2/users/details": {"user": {"id": 3, "name": "Ravi", "type": 1}},
            "/v3/users/bank/tnc": {"heading": "Bank account terms", "description": "Payouts go to this account.",
                "emblem1": {"text": "Not now"}, "emblem2": {"text": "I accept"}}
        }"""
    }
}
