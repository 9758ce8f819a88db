/*
 * Robolectric test of the students page in PaymentsActivity. It starts the stub from the
 * start.json file plus the FEES and students seeds, and reaches the page through
 * PaymentsActivityTest's drawer helpers. It waits for the page's fragment and checks three things
 * in order: repeated tutor picks end with only the last load's students, the batch filter asks for
 * the picked batch, and a tapped student opens their profile. The @After step clears the login and
 * org details, which outlive a single test.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.os.Looper
import android.view.View
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.FEES
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.TUTOR
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.openFromDrawer
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.rows
import co.valmera.app.ui.tutor.feemanagement.students.list.FeeStudentListFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The fee students list, the payments screen's students page: the students load, the batch
 * filter loads them again for the picked batch, and a tapped student opens their profile on its
 * payments tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class FeeStudentListFragmentTest {

    @After
    fun clearSession() {
        // The login singleton and the app-wide org details persist between tests. Without this
        // reset, the next test would start signed in with this org.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun theStudentsPageFiltersByBatchAndOpensAStudentsPayments() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Students are keyed by path with the type=1 query. Every load returns the same two,
        // whatever the tutor or batch.
        val students = """{"/v2/users?type=1": [{"id": 44, "name": "Kiran"}, {"id": 45, "name": "Tara"}]}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).seed(students).use { server ->
            val screen = Robolectric.buildActivity(PaymentsActivity::class.java, openFromDrawer(app, server, HomeActivity::class.java, TUTOR)).setup().get()
            // Page index 2 of the pager is the students page.
            screen.binding.paymentsPager.currentItem = 2
            await { screen.supportFragmentManager.fragments.any { it is FeeStudentListFragment && it.isResumed } }
            val page = screen.supportFragmentManager.fragments.filterIsInstance<FeeStudentListFragment>().single()
            // Also waits for the filter's click listener, so the tap further down has something to
            // run.
            await { page.adapter.itemCount == 2 && page.binding.layoutSection.llFilter.hasOnClickListeners() }
            assertEquals(View.VISIBLE, page.binding.llStudentsPresent.visibility)

            // Two tutor picks in a row load the page again (the first pick's load dropped, sent or not); only the last load's students show.
            await { screen.binding.nameText.text.toString() == "Ravi" }
            // Counts the earlier loads so the wait below needs a new one.
            val asked = server.requestsTo("/v2/users").size
            // Picks row 1 (Meera), then row 0 (Ravi), of FEES's caretaker tutors.
            for (tutor in listOf(1, 0)) {
                screen.binding.tutorsCardView.performClick()
                rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_tutors))[tutor].performClick()
            }
            await { server.requestsTo("/v2/users").size > asked && page.adapter.itemCount == 2 }
            // Gives any late reply from the first pick time to land before the rows are read.
            // Since both loads return the same students, exactly two names means nothing stale was
            // added.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertEquals(listOf("Kiran", "Tara"), rows(page.binding.rvStudents).map { it.findViewById<TextView>(R.id.tv_student_name).text.toString() })

            page.binding.layoutSection.llFilter.performClick()
            val filter = ShadowDialog.getLatestDialog()
            // Selects row 1 of the batch dialog; the request must then carry batch id 5.
            rows(filter.findViewById(R.id.rv_batches))[1].findViewById<View>(R.id.rl_selected).performClick()
            filter.findViewById<View>(R.id.tv_apply).performClick()
            await { server.requestsTo("/v2/users").any { it.query["batchIdColl"] == "[5]" } }

            await { page.adapter.itemCount == 2 }
            rows(page.binding.rvStudents)[0].performClick()
            val profile = awaitStarted(screen)
            assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
            // 44 is Kiran's id in the students seed, and the profile opens on its payments tab.
            assertEquals(44, profile.getIntExtra("EXTRA_USER_ID", -1))
            assertEquals("payments", profile.getStringExtra("EXTRA_TAB_NAME"))
        }
    }
}
