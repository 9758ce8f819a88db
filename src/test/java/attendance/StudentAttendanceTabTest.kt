/*
 * Drives the app through StubServer seeded from start.json. A student opens batch B5 on its
 * attendance tab and rates a class, and a tutor's student attendance screen is recreated. The
 * companion's openStudentBatch seeds the batch, taps it on the home's batches list and builds the
 * started batch screen. await2 is also used by the study material test.
 */
package attendance

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BatchDetailsBinding
import attendance.rating.RatingDialogFragment
import batches.BatchListFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.studentHome
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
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
 * A student opens a batch on its attendance tab: the month's classes show; a class not rated yet
 * opens the rating sheet, which refuses Done without stars and sends the rating given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentAttendanceTabTest {

    @Test
    fun theStudentRatesAnAttendedClass() {
        // One present class with rating 0 is the only row, so tapping the first child opens the
        // rating sheet.
        val seed = """{"/v2/attendance/tab/5": {"totalAttendance": 1, "totalPresentCount": 1, "studentAttendances": [
              {"attendanceId": 71, "attendanceDate": "2026-12-01T10:00:00.000Z", "isPresent": 1, "rating": 0, "topicName": "Fractions"}]},
            "/v2/attendance/feedback": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openStudentBatch(server, "Attendance")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<StudentAttendanceFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_attendance)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            val root = laidOut(screen.window.decorView)
            // Both the attendance chart and the first row must be on screen in the laid-out window
            // before the tap.
            assertTrue(onScreen(root, tab.requireView().findViewById(R.id.pc_attendance)) && onScreen(root, list.getChildAt(0)))
            list.getChildAt(0).performClick()

            val sheet = await2 { tab.childFragmentManager.findFragmentByTag(RatingDialogFragment.TAG)?.takeIf { it.view != null } }
            sheet.requireView().findViewById<View>(R.id.b_done).performClick()
            assertEquals(tab.getString(R.string.label_select_rating), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/v2/attendance/feedback").isEmpty())

            sheet.requireView().findViewById<RatingBar>(R.id.rating_bar).rating = 4f
            sheet.requireView().findViewById<View>(R.id.b_done).performClick()
            await { server.requestsTo("/v2/attendance/feedback").isNotEmpty() }
            val sent = server.requestsTo("/v2/attendance/feedback").single().json.asJsonObject
            // Read as strings, the body holds the 4 set on the bar, the row's attendanceId 71 and
            // the batch id 5.
            assertEquals(listOf("4", "71", "5"), listOf("rating", "attendanceId", "batchId").map { sent[it].asString })
        }
    }

    /** The tutor's screen of one student's attendance still shows its tab when the phone is turned. */
    @Test
    fun aStudentsAttendanceScreenSurvivesARotation() {
        StubServer.startWith("{}").use { server ->
            val app = RuntimeEnvironment.getApplication() as ValmeraApplication
            signInAsTutor(app, server)
            val intent = Intent(app, StudentAttendanceActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_BATCH_ID", 5)
            // recreate() after setup() tears the activity down and builds it again, as a
            // configuration change would.
            val screen = Robolectric.buildActivity(StudentAttendanceActivity::class.java, intent).setup().recreate().get()
            // single fails if there is no such fragment or more than one. The parent check
            // requires its view to be attached after recreation.
            assertTrue(screen.supportFragmentManager.fragments.single { it is StudentAttendanceFragment }.view?.parent != null)
        }
    }

    companion object {
        /**
         * Polls find through await until it gives a non-null value, then returns that value. found
         * keeps the value because the await condition only yields a boolean.
         */
        fun <T : Any> await2(find: () -> T?): T {
            var found: T? = null
            await { find()?.also { found = it } != null }
            return found!!
        }

        /**
         * Signs a student in through the splash, picks the home's batches tab and taps the batch
         * B5, whose one shown tab is [tab]; gives the batch screen.
         */
        fun openStudentBatch(server: StubServer, tab: String): StudentBatchDetailsActivity {
            val application = RuntimeEnvironment.getApplication() as ValmeraApplication
            // The one batch has id 5 and code B5, matching the attendance and study material paths
            // that the callers seed.
            server.seed("""{"/v2/batches/details": {"batchList": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}], "totalBatchesCount": 1},
                "/v2/batches/B5/overview": {"batchId": "5", "batchCode": "B5", "name": "Algebra", "createdDate": "2026-01-05T00:00:00.000Z"},
                "/v2/batch/tabs/B5": [{"id": 1, "label": "$tab", "isActive": 1}]}""")
            val home = studentHome(application, server)
            val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
            // Index 1 of the bottom menu is taken as the batches tab, and setting selectedItemId
            // selects it as a tap would.
            tabs.selectedItemId = tabs.menu.getItem(1).itemId
            val list = await2 { home.supportFragmentManager.fragments.firstOrNull { it is BatchListFragment && it.isResumed } }
                .requireView().findViewById<RecyclerView>(R.id.rv_batches)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            // Measuring with unspecified specs and laying out at 1080 by 2000 gives the list its
            // children, so the first row can be clicked.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            list.getChildAt(0).findViewById<View>(R.id.batch_layout).performClick()
            // The tap only records the intent, so the batch screen is built from the next started
            // activity.
            val screen = Robolectric.buildActivity(StudentBatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // Pops every further recorded start-for-result intent, so the queue is empty
            // afterwards.
            while (shadowOf(home).nextStartedActivityForResult != null) Unit
            val binding = BatchDetailsBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            // Waits until the tab layout has a tab, which callers then look up as a fragment.
            await { binding.tabLayoutBatchDetails.tabCount > 0 }
            return screen
        }
    }
}
