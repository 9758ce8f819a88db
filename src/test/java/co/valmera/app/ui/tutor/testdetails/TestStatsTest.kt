/*
 * Drives the tutor's test performance screen end to end under Robolectric against a seeded stub
 * server. Each test opens the batch's tests tab through the shared helpers and clicks the tab's
 * second child. It then builds the performance activity from the intent the batch screen started
 * for a result. Replies come asynchronously, so every check waits with await before it reads
 * views. Seeds are keyed by request path, and failPath and clearFailure switch a path between
 * refused and answered within one test, so each step depends on the steps before it.
 */
package co.valmera.app.ui.tutor.testdetails

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.scrollTo
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.leaderboard.LeaderboardActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import com.github.mikephil.charting.charts.PieChart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testlist.BatchTestsTabTest.Companion.batchSeed
import testlist.BatchTestsTabTest.Companion.openTestsTab

/**
 * The tutor opens a test of the batch's tests tab; its performance screen shows the test's
 * stats (TestStatsFragment): the averages, the grade chart and the students, sorted by score on a
 * tap; a student's sheet opens the solution report, the leaderboard opens for the test, and a
 * refused fetch of the students is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class TestStatsTest {

    /**
     * Checks, on one screen instance and in this order: the header, the grade chart, the score
     * sort, the leaderboard launch, a student's sheet with its report, and a refused refetch.
     */
    @Test
    fun theTutorSeesATestsStatsSortsTheStudentsAndOpensTheLeaderboard() {
        // One online test; its batchTestId 10 is the id that the stats path below and the
        // leaderboard's batch test extra carry.
        val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "onlineTestType": 1, "resultCheck": 1,
            "testDateType": 2, "endTime": "2026-03-02T10:00:00.000Z"}], "studentCount": 5}"""
        // The header checks follow from these numbers: avgMarks 31.5 shows as 31.50, maxMarks 50
        // as " /50.00", avgTimeTaken 750 as 12, and testDetails.testId 12 becomes the
        // leaderboard's test id. The second student has only a name, yet the count of 2 below
        // shows it still makes a row.
        val stats = """{"/v3/batch/tests/stats/10": {"appearedStudents": 4, "totalStudents": 5, "maxMarks": 50, "avgMarks": 31.5,
            "avgTimeTaken": 750, "avgGrade": "B", "grades": {"A": 1, "B": 2, "F": 1}, "testDetails": {"testId": 12},
            "students": [{"name": "Asha", "scoredMarks": 48, "grade": "A", "rank": 1, "timeTaken": 600, "solutionUrl": "https://cms.example.org/r/1"},
              {"name": "Ravi"}]}}"""
        // use calls close on the server when the block ends, also when an assertion throws.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).seed(stats).use { server ->
            val (batchScreen, tab) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
            // The click only records the started intent in Robolectric, so the next line builds
            // the activity from that intent itself.
            tab.getChildAt(1).performClick()
            val screen = Robolectric.buildActivity(TestPerformanceActivity::class.java, shadowOf(batchScreen).nextStartedActivityForResult.intent).setup().get()
            var students: RecyclerView? = null
            // The list is captured inside the wait because its adapter fills only after the stats
            // reply comes; 2 rows means both seeded students arrived.
            await { students = screen.findViewById(R.id.rv_students_marks); (students?.adapter?.itemCount ?: 0) == 2 }
            fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
            // "/5" and " /50.00" carry their own slash and leading space, so the count views and
            // the total views are checked as separate texts.
            assertEquals(listOf("Quiz 1", "4", "/5", "31.50", " /50.00", "12", "B"),
                listOf(R.id.tv_test_name, R.id.tv_appeared_students, R.id.tv_total_students, R.id.tv_avg_marks, R.id.tv_total_marks, R.id.tv_avg_time_taken, R.id.tv_avg_grade).map(::text))
            // The pie chart gets one slice per grade key, checked by label in A, B, F order.
            assertEquals(listOf("A", "B", "F"), screen.findViewById<PieChart>(R.id.chart_batch_test_stats).data.dataSet.values.map { it.label })

            // Tapping the score header refetches with a sort.
            screen.findViewById<View>(R.id.ll_score).performClick()
            // The wait scans every request to the stats path for sortBy scoredMarks and sortType
            // "true", so the first, unsorted fetch cannot satisfy it.
            await { server.requestsTo("/v3/batch/tests/stats/10").any { it.query["sortBy"] == "scoredMarks" && it.query["sortType"] == "true" } }

            screen.findViewById<View>(R.id.b_show_leaderBoard).performClick()
            val board = shadowOf(screen).nextStartedActivity
            assertEquals(LeaderboardActivity::class.java.name, board.component?.className)
            // Test id 12 comes from the stats' testDetails and batch test id 10 from the test
            // list, and the type is TYPE_BOTH. A 0 here would mean the extra was missing, since 0
            // is the default passed.
            assertEquals(listOf(12, 10, "TYPE_BOTH"), listOf(board.getIntExtra("PARAM_TEST_ID", 0), board.getIntExtra("PARAM_BATCH_TEST_ID", 0), board.getStringExtra("PARAM_TYPE")))

            // The list is measured and laid out at 1080 by 2000 by hand so that it has child views
            // to click; without a layout pass a RecyclerView has no children.
            students!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            // 48 scored marks show with two decimals in the sheet's score line.
            assertEquals("Total score: 48.00", sheet.findViewById<TextView>(R.id.tv_score).text.toString())
            // The done button reads as the view-report string here, and its click starts the web
            // view with the student's solution URL as PARAM_CMS_URL.
            sheet.findViewById<TextView>(R.id.tv_done).apply { assertEquals(screen.getString(R.string.view_report), text.toString()) }.performClick()
            val report = shadowOf(screen).nextStartedActivity
            assertEquals(CMSWebviewActivity::class.java.name, report.component?.className)
            assertEquals("https://cms.example.org/r/1", report.getStringExtra("PARAM_CMS_URL"))

            // A refused fetch of the students keeps the rows and says so.
            server.failPath("/v3/batch/tests/stats/10", 500)
            // The students header refetches the stats path, which now answers 500.
            screen.findViewById<View>(R.id.ll_students).performClick()
            val root = screen.findViewById<ViewGroup>(R.id.container)
            // The error string is looked for among the texts of every view under the container, so
            // its exact view is not pinned.
            await { root.texts().contains(screen.getString(R.string.error_fetching_stats_try_again)) }
            // Two rows after the refusal show that the earlier list was not cleared.
            assertEquals(2, students!!.adapter!!.itemCount)
        }
    }

    /** The screen turned while the test's stats are on their way shows them, turned. */
    @Test
    fun aScreenTurnedWhileTheStatsComeShowsThem() {
        val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "onlineTestType": 1, "resultCheck": 1,
            "testDateType": 2, "endTime": "2026-03-02T10:00:00.000Z"}], "studentCount": 5}"""
        // Both students carry marks; the wait below expects exactly these 2 rows.
        val stats = """{"/v3/batch/tests/stats/10": {"appearedStudents": 2, "totalStudents": 5, "maxMarks": 50,
            "students": [{"name": "Asha", "scoredMarks": 48}, {"name": "Ravi", "scoredMarks": 20}]}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).seed(stats).use { server ->
            val (batchScreen, tab) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
            tab.getChildAt(1).performClick()
            // The controller is built but not yet set up, so the first stats fetch starts inside
            // the lock below.
            val controller = Robolectric.buildActivity(TestPerformanceActivity::class.java, shadowOf(batchScreen).nextStartedActivityForResult.intent)
            // The server holds its answers (its documents locked) until the screen has turned.
            val documents = StubServer::class.java.getDeclaredField("documents").apply { isAccessible = true }.get(server)
            // setup starts the fetch and recreate destroys and rebuilds the activity while the
            // monitor is held, so the answer can only reach the rebuilt instance.
            val screen = synchronized(documents) { controller.setup().recreate().get() }
            // A reply delivered only to the destroyed instance would leave this wait to time out.
            await { screen.findViewById<RecyclerView>(R.id.rv_students_marks)?.adapter?.itemCount == 2 }
        }
    }

    /** An offline test (its entry has no onlineTestType) shows Edit marks and Maximum marks clear of the rest; its Edit marks lists its students with their marks; Save sends the changed marks and the stats show them, a refusal its message. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorEditsAnOfflineTestsMarks() {
        // No onlineTestType, and a startTime where the online test has an endTime, mark this test
        // as offline.
        val tests = """{"tests": [{"id": 2, "batchTestId": 20, "testName": "Unit test 3", "testType": 2, "resultCheck": 1,
            "testDateType": 2, "startTime": "2026-03-02T10:00:00.000Z"}], "studentCount": 2}"""
        // Student ids 41 and 42 are what the update request must send back.
        val stats = """{"/v3/batch/tests/stats/20": {"appearedStudents": 2, "totalStudents": 2, "maxMarks": 50, "avgMarks": 30,
            "students": [{"studentId": 41, "name": "Asha", "scoredMarks": 40}, {"studentId": 42, "name": "Ravi", "scoredMarks": 20}]}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).seed(stats).use { server ->
            val (batchScreen, tab) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
            tab.getChildAt(1).performClick()
            val screen = Robolectric.buildActivity(TestPerformanceActivity::class.java, shadowOf(batchScreen).nextStartedActivityForResult.intent).setup().get()
            // A first row with a height means the list has been laid out, which the rectangles
            // below need.
            await { (screen.findViewById<RecyclerView>(R.id.rv_students_marks)?.getChildAt(0)?.height ?: 0) > 0 }
            // With no leaderboard (2 students) Edit marks lies above the first row, and Maximum marks beside its value.
            fun rect(id: Int, child: Int = -1) = screen.findViewById<View>(id).let { if (child < 0) it else (it as ViewGroup).getChildAt(child) }
                .let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            // For an offline test the average-time label shows the maximum-marks string instead.
            assertEquals(screen.getString(R.string.max_marks), screen.findViewById<TextView>(R.id.tv_avg_time_taken_label).text.toString())
            // An empty rectangle fails the check too: a view with no size could hide an overlap.
            listOf(rect(R.id.b_edit_marks) to rect(R.id.rv_students_marks, 0), rect(R.id.tv_avg_time_taken_label) to rect(R.id.tv_avg_time_taken))
                .forEach { (a, b) -> assertTrue("$a overlaps $b", !a.isEmpty && !b.isEmpty && !Rect.intersects(a, b)) }
            // The button is scrolled into view first and then tapped through fingerTap.
            screen.findViewById<View>(R.id.b_edit_marks).also { scrollTo(it) }.let(::fingerTap)
            var rows: ViewGroup? = null
            // Four children are a name and a mark field for each of the two students, in row
            // order.
            await { rows = screen.findViewById(R.id.ll_marks); rows?.childCount == 4 }
            // Marks show as doubles, so 40 reads "40.0".
            assertEquals(listOf("Asha", "40.0", "Ravi", "20.0"), texts(rows!!))
            (rows!!.getChildAt(3) as EditText).setText("35")

            // The first Save gets a 400 with a message, and the toast must show that message as
            // the server sent it.
            server.failPath("/v3/batches/tests/stats/update", 400, "Marks can't be more than the test's maximum")
            fingerTap(screen.findViewById(R.id.b_save_marks))
            await { ShadowToast.getTextOfLatestToast() == "Marks can't be more than the test's maximum" }
            // Clearing the failure lets the second Save get the path's normal answer.
            server.clearFailure("/v3/batches/tests/stats/update")
            fingerTap(screen.findViewById(R.id.b_save_marks))
            var students: RecyclerView? = null
            // Position 1 is the second student; 35 of maxMarks 50 shows as "35.00 / 50.00",
            // proving the list shows the saved mark.
            await { students = screen.findViewById(R.id.rv_students_marks); students?.findViewHolderForAdapterPosition(1)?.itemView?.let { texts(it) }?.contains("35.00 / 50.00") == true }
            // The last request is the successful save.
            val sent = server.requestsTo("/v3/batches/tests/stats/update").last().json.asJsonObject
            assertEquals(20, sent["batchTestId"].asInt)
            // The body lists every student, the unchanged one too: 41 keeps 40.0 and 42 sends
            // 35.0.
            assertEquals(listOf(41 to 40.0, 42 to 35.0), sent["students"].asJsonArray.map { it.asJsonObject.let { s -> s["studentId"].asInt to s["scoredMarks"].asDouble } })
        }
    }

    /**
     * Collects this view's text, if it is a TextView, then the texts of its descendants depth
     * first in child order.
     */
    private fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
}
