/*
 * Robolectric tests of fee management opened from a home screen's drawer, plus helpers the
 * students-page test reuses. openDrawerOption points the app at the StubServer and sets a
 * signed-in session. It then runs the splash, builds the home from the intent the splash started
 * and taps a drawer row; openFromDrawer returns the intent that tap started. The caretaker test
 * follows the tutor pick from the default (Ravi, 30) to Meera (31), then applies a batch filter,
 * checking the unpaid-fees requests at each step. The parent test checks that a parent is shown a
 * toast and no screen opens.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DrawerHeaderBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Fee management from the home's drawer: a caretaker's tutors load, the first is picked and
 * the unpaid fees are that tutor's; another pick and a batch filter load them again. A parent
 * with no child linked is asked to link one first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class PaymentsActivityTest {

    @After
    fun clearSession() {
        // Clears the session and org details that the helpers set, which would otherwise carry
        // into the next test.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun aCaretakerPicksATutorAndFiltersItsUnpaidFeesByBatch() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).use { server ->
            val screen = Robolectric.buildActivity(PaymentsActivity::class.java, openFromDrawer(app, server, HomeActivity::class.java, TUTOR)).setup().get()
            // With no pick yet, the first caretaker tutor, Ravi, is shown.
            await { screen.binding.nameText.text.toString() == "Ravi" }
            val unpaid = screen.supportFragmentManager.fragments.filterIsInstance<UnpaidFeesFragment>().single()
            // Needs both a request for tutor 30 and the seeded unpaid row to be shown.
            await { server.requestsTo("/fees/transactions").any { it.query["tutorId"] == "30" } && unpaid.binding.rvUnpaidUpcoming.adapter!!.itemCount == 1 }
            assertEquals("unpaid", server.requestsTo("/fees/transactions").last().query["type"])
            // The unpaid row is titled with the student's name from the transaction.
            assertEquals("Kiran", rows(unpaid.binding.rvUnpaidUpcoming).single().findViewById<TextView>(R.id.title_text).text.toString())

            screen.binding.tutorsCardView.performClick()
            // Row 1 of the tutors dialog is Meera, whose tutorId is 31.
            rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_tutors))[1].performClick()
            await { server.requestsTo("/fees/transactions").any { it.query["tutorId"] == "31" } }
            assertEquals("Meera", screen.binding.nameText.text.toString())
            // The pick is also stored in the data manager, not only shown.
            assertEquals(31, app.dataManager.caretakerTutorId)

            // The filter opens once the page has the batches (until then it says there are none).
            await { unpaid.binding.tvFilter.performClick(); ShadowDialog.getLatestDialog().findViewById<View>(R.id.rv_batches) != null }
            val filter = ShadowDialog.getLatestDialog()
            // Checks the first batch row; the request that follows must carry batchIds [5].
            rows(filter.findViewById(R.id.rv_batches))[0].findViewById<CheckBox>(R.id.cb_batch).performClick()
            filter.findViewById<View>(R.id.tv_apply).performClick()
            await { server.requestsTo("/fees/transactions").any { it.query["batchIds"] == "[5]" } }
        }
    }

    @Test
    fun aParentWithNoLinkedChildIsAskedToLinkOneFirst() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).use { server ->
            val home = openDrawerOption(app, server, ParentHomeActivity::class.java, AppConstants.UserType2.PARENT.value)
            assertEquals(app.getString(R.string.please_link_student_first), ShadowToast.getTextOfLatestToast())
            // Finding no started activity confirms the parent stays on the home screen.
            assertNull(shadowOf(home).nextStartedActivity)
        }
    }

    companion object {
        /**
         * The tutor user type that the helpers take as type.
         */
        val TUTOR = AppConstants.UserType2.TUTOR.value

        /** The org's drawer (its first option fee management, then recharge), the tutors, fees and batches. */
        const val FEES = """{"/v2/org/details": {"organizationDetails": {"orgId": "7", "drawerOptions": [
              {"displayName": "Fees", "deeplink": {"screen": "SCREEN_PAYMENTS"}},
              {"displayName": "Recharge", "deeplink": {"screen": "SCREEN_SMS_RECHARGE"}}]}},
            "/v2/fees/caretaker/tutors": [{"tutorId": 30, "name": "Ravi"}, {"tutorId": 31, "name": "Meera"}],
            "/fees/transactions?type=unpaid": [{"id": 1, "student": {"id": 44, "name": "Kiran"}, "transactionName": "Term 1",
              "instalmentNumber": 1, "discountedAmount": 500, "taxType": 1, "isActive": 1, "dueDate": "2030-01-01T00:00:00.000Z"}],
            "/v2/batches/details": {"batchList": [{"batchId": "6", "name": "Physics"}, {"batchId": "5", "name": "Algebra"}]}}"""

        /** Signs in as a user of [type], starts at the splash and taps the home's drawer option [option]. */
        fun openDrawerOption(app: ValmeraApplication, server: StubServer, home: Class<out Activity>, type: Int, option: Int = 0): Activity {
            // Points the app at the stub server, with org 7 matching the orgId in FEES's org
            // details.
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            // The session is set before the splash is built; the home is then built from the
            // intent the splash starts.
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.currentUserType = type
            app.dataManager.accessToken = "token-1"
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val screen = Robolectric.buildActivity(home, awaitStarted(splash)).setup().get()
            // The drawer list is found by id, and the header binding is bound to its parent for
            // typed access.
            val options = DrawerHeaderBinding.bind(screen.findViewById<View>(R.id.rv_drawer_options).parent as View).rvDrawerOptions
            // Option 0 is Fees in FEES's drawer options; the tap starts the next screen.
            rows(options)[option].performClick()
            return screen
        }

        /**
         * Returns the intent the drawer tap started, for building the target activity in the
         * caller.
         */
        fun openFromDrawer(app: ValmeraApplication, server: StubServer, home: Class<out Activity>, type: Int, option: Int = 0): Intent =
            awaitStarted(openDrawerOption(app, server, home, type, option))

        /** The laid-out rows of [list]. */
        fun rows(list: RecyclerView): List<View> {
            // Unspecified specs and then a 1000x2000 layout make the list create its rows; the
            // children it created are returned in order.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
    }
}
