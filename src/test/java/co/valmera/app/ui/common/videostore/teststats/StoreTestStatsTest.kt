/*
 * Reaches the stats screen the way a tutor does: a stub server started from the shared start.json
 * seed with inline routes overlaid, a saved network config and tutor session, then the splash,
 * home, batches list, batch screen and its live classes list. Each activity is built by
 * Robolectric from the intent the previous one started. The stats activity is built twice from the
 * same intent, first against the seeded stats route and then after failPath makes that route
 * answer 500. That second fetch is the second recorded request on the path.
 */
package co.valmera.app.ui.common.videostore.teststats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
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
 * An online course test's stats: a scored test in the batch's live classes tab opens
 * StoreTestStatsActivity, which fetches the stats for the course, test and content and shows the
 * marks, highest, rank and grade by their labels on a phone; a refused fetch shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
class StoreTestStatsTest {

    @Test
    fun aScoredCourseTestOpensItsStatsAndARefusedFetchShowsTheError() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The stats path ends in 5, 77 and 41: the batch's id, the row's testId and the row's id.
        // The row's scoredMarks 8.0 differs from the stats' 33.5, so the shown score must come
        // from the stats fetch. numberOfAttemptsRemaining 2 feeds the attempts-left line.
        val seed = """{"/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Batches", "type": "BATCHES"}, {"name": "Timetable", "type": "TIMETABLE"}]},
            "/v2/batches/details": {"batchList": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}], "totalBatchesCount": 1},
            "/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra", "ownerId": 9},
            "/v2/batch/tabs/B5": [{"id": 7, "label": "Live Classes", "isActive": 1}],
            "/v2/live/classes/list/videos": {"list": [{"id": 41, "name": "Chapter test", "testId": 77, "typeOfTest": 2, "totalAttempts": -1,
              "scoredMarks": 8.0, "numberOfAttemptsRemaining": 2}], "totalCount": 1, "totalStudents": 3},
            "/v2/course/content/testStats/5/77/41": {"scoredMarks": 33.5, "maxMarks": 50, "highestMarks": 47, "rank": 4, "grade": "B"}}"""
        // The inline seed is laid over the shared start seed, so these routes add to or replace
        // the common ones.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            application.dataManager.accessToken = "token-1"
            // Tutor id 9 matches the batch overview's ownerId.
            application.dataManager.tutorId = 9
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            // Selects the bottom item whose id is 1, then waits for the batch list to fill.
            home.findViewById<BottomNavigationView>(R.id.bottom_view).selectedItemId = 1
            var batches: RecyclerView? = null
            await { batches = home.findViewById(R.id.rv_batches); (batches?.adapter?.itemCount ?: 0) > 0 }
            // A RecyclerView has no child views to click until it is measured and laid out; 1080
            // px is the 360dp width at xxhdpi's 3x density.
            batches!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).findViewById<View>(R.id.card_view).performClick()
            val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            var list: RecyclerView? = null
            await { list = screen.findViewById(R.id.rv_list); (list?.adapter?.itemCount ?: 0) > 0 }
            // Row 0 is the only test row, the scored Chapter test.
            list!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).performClick()
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(StoreTestStatsActivity::class.java.name, intent.component?.className)

            val stats = Robolectric.buildActivity(StoreTestStatsActivity::class.java, intent).setup().get()
            // The stats title turning visible is the sign the stats were bound.
            await { stats.findViewById<View>(R.id.tv_stats_title).visibility == View.VISIBLE }
            assertEquals("Chapter test", stats.findViewById<TextView>(R.id.tv_test_name).text.toString())
            // The attempts line is formatted with the row's 2 remaining attempts.
            assertEquals(application.getString(R.string.attempts_left_count, 2), stats.findViewById<TextView>(R.id.tv_attempts_left).text.toString())
            // The stats request must carry the saved access token.
            assertEquals("token-1", server.requestsTo("/v2/course/content/testStats/5/77/41").single().headers["x-access-token"])
            val root = laidOut(stats.window.decorView)
            val figures = listOf(R.id.tvScoreValue, R.id.tvHighestScoreValue, R.id.tvYourRankValue, R.id.tvYourGradeValue).map { stats.findViewById<TextView>(it) }
            assertTrue(figures.all { onScreen(root, it) })
            // Marks show as the server gives them: 33.5 keeps its decimal while 47 and 4 show as
            // whole numbers.
            assertEquals(listOf("33.5", "47", "4", "B"), figures.map { it.text.toString() })
            // labelOf pairs each figure with the label beside it, so values and labels are checked
            // in the same order.
            assertEquals(listOf(R.string.your_score, R.string.highest_score, R.string.your_rank, R.string.grade).map(application::getString), figures.map(::labelOf))

            server.failPath("/v2/course/content/testStats/5/77/41", 500, "Stats are not ready")
            // A fresh activity from the same intent makes a second fetch, which is now refused.
            val refused = Robolectric.buildActivity(StoreTestStatsActivity::class.java, intent).setup().get()
            // Waiting for two requests and a toast ensures the refused fetch has returned before
            // the title is read.
            await { server.requestsTo("/v2/course/content/testStats/5/77/41").size == 2 && ShadowToast.shownToastCount() > 0 }
            // After a refusal the stats title is never shown.
            assertEquals(View.GONE, refused.findViewById<View>(R.id.tv_stats_title).visibility)
        }
    }
}
