/*
 * Runs the batch tests tab end to end on a stub server, for both the tutor's and the student's
 * batch screens. `openTestsTab` writes the login and network settings, launches splash, follows it
 * to the home screen, opens the first batch and waits for the tests list. The tests then tap rows
 * or buttons and take the intent the batch screen started for a result. They build that activity
 * or feed a result back with `receiveResult`, and check both the views and the requests the stub
 * recorded. The later tests open the web test and the result screen directly to check how a
 * refused request is shown.
 */
package testlist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BatchDetailsBinding
import app.welronix.ShareabilityBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * A batch's tests tab in the tutor's and the student's batch screens, reached from the start:
 * the tutor adds a test (CreateTestActivity), is offered the share sheet for it and opens a test's
 * performance; the student sees the challenge card, attempts a ProProfs test (its link fetched, the
 * page opened with a refreshed token), opens a peer challenge and a finished test's result
 * (its score card from the server; a refused one shows the server's message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchTestsTabTest {

    companion object {
        /**
         * Read on each access instead of being captured, so it always returns the application of
         * the test that is running.
         */
        private val application get() = RuntimeEnvironment.getApplication() as ValmeraApplication

        /**
         * Maps request paths to stub replies. The batch code B5 from the home list recurs in the
         * overview, tabs and tests paths, the owner id matches the tutorId that `openTestsTab`
         * stores, and the caller's tests JSON is spliced in as the tests reply.
         */
        fun batchSeed(tests: String) = """{"/v2/batches/details": {"batchList": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}], "totalBatchesCount": 1},
            "/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra", "ownerId": 9},
            "/v2/batch/tabs/B5": [{"id": 1, "label": "Tests", "isActive": 1}],
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Batches", "type": "BATCHES"}, {"name": "Timetable", "type": "TIMETABLE"}]},
            "/v3/batch/tests/B5": $tests}"""

        /** Signs the user in, opens the home's batches tab, taps the batch and gives the tests tab's list. */
        fun openTestsTab(server: StubServer, type: AppConstants.UserType2, screenClass: Class<out Activity>): Pair<Activity, RecyclerView> {
            // Points the saved network config at the stub's base URL before any screen starts, so
            // every request reaches the stub.
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = type.value
            // token-1 is the header value the student test later expects on a web page opened
            // before any refresh.
            application.dataManager.accessToken = "token-1"
            application.dataManager.tutorId = 9
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // TUTOR gets HomeActivity. Any other user type gets StudentHomeActivity.
            val homeClass = if (type == AppConstants.UserType2.TUTOR) HomeActivity::class.java else StudentHomeActivity::class.java
            // The home activity is built from the intent that `awaitStarted(splash)` returns, so
            // splash's own routing decides the extras it gets.
            val home = Robolectric.buildActivity(homeClass, awaitStarted(splash)).setup().get()
            // Selects the bottom menu item whose id is 1, after which the batches list is awaited.
            home.findViewById<BottomNavigationView>(R.id.bottom_view).selectedItemId = 1
            var batches: RecyclerView? = null
            // The lambda looks the view up again on every poll, because the list may be inflated
            // or filled only after its request returns.
            await { batches = home.findViewById(R.id.rv_batches); (batches?.adapter?.itemCount ?: 0) > 0 }
            // `measure(0, 0)` passes an UNSPECIFIED spec of size 0, and the layout to 1080 by 2000
            // makes rows exist. The first row is tapped on `card_view`, or on `batch_layout` where
            // a row has no card.
            batches!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).let { it.findViewById<View>(R.id.card_view) ?: it.findViewById(R.id.batch_layout) }.performClick()
            // The batch screen is built from the intent the row's tap started.
            val screen = Robolectric.buildActivity(screenClass, shadowOf(home).nextStartedActivity).setup().get()
            // Binds to the first child of the content frame to reach the tab layout, whose tabs
            // come from the tabs request.
            val tabs = BatchDetailsBinding.bind((screen.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0))
            await { tabs.tabLayoutBatchDetails.tabCount > 0 }
            var list: RecyclerView? = null
            await { list = screen.findViewById(R.id.rv_tests); (list?.adapter?.itemCount ?: 0) > 0 }
            // The list is laid out before it is returned, so callers can take rows with
            // `getChildAt` at once.
            return screen to list!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        }
    }

    @Test
    fun theTutorAddsATestSharesItAndOpensATestsPerformance() {
        val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1, "endTime": "2026-03-02T10:00:00.000Z"}], "studentCount": 3}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).use { server ->
            val (screen, list) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
            // The filter keeps just the two texts, and their order shows the ongoing section title
            // placed before the test's name.
            assertEquals(listOf(application.getString(R.string.event_ongoing), "Quiz 1"), list.findAll<TextView>().map { it.text.toString() }
                .filter { it == "Quiz 1" || it == application.getString(R.string.event_ongoing) })

            screen.findViewById<View>(R.id.button_add_test_header).performClick()
            // The add button starts CreateTestActivity for a result, with the batch under
            // `param_batch_details`.
            val create = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(CreateTestActivity::class.java.name, create.component?.className)
            assertEquals("B5", create.getParcelableExtra<co.valmera.app.data.model.base.BatchBaseModel>("param_batch_details")?.batchCode)
            // An OK result carrying shareability data should make the screen show the share sheet
            // and reload the tests.
            shadowOf(screen).receiveResult(create, Activity.RESULT_OK, Intent().putExtra("param_test", TestBaseModel())
                .putExtra("PARAM_SHAREABILITY_DATA", AppSharingData().apply { title = "Quiz 1 is live" }))
            assertTrue(ShadowDialog.getLatestDialog() is ShareabilityBottomSheet)
            // Two requests to the tests path means the first load plus one reload after the add.
            await { server.requestsTo("/v3/batch/tests/B5").size == 2 }

            // The list is laid out again after the reload. Child 0 is the section title, so child
            // 1 is the first test row.
            list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(1).performClick()
            val performance = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(TestPerformanceActivity::class.java.name, performance.component?.className)
            assertEquals("Quiz 1", performance.getParcelableExtra<TestBaseModel>("param_test")?.testName)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRowReloadedWithATestWithNoEndShowsNoEnd() {
        // A single test with an end time, so the first row shows an "ends at" line.
        val quiz = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1, "endTime": "2026-03-02T10:00:00.000Z"}], "studentCount": 3}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(quiz)).use { server ->
            val screen = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java).first
            val ends = application.getString(R.string.ends_at)
            // The list's second row as the screen holds it now, not a list view kept from before.
            fun row() = laidOut(screen.findViewById<RecyclerView>(R.id.rv_tests)).getChildAt(1)
            // Keeps only the texts actually shown, since a row may hold hidden views with stale
            // text.
            fun shown() = row().findAll<TextView>().filter { it.isShown }.map { it.text.toString() }
            assertTrue(shown().any { it.startsWith(ends) })

            // The batch now holds a peer challenge, which has no end; closing the test's performance reloads the list.
            server.seed(batchSeed("""{"tests": [{"id": 2, "batchTestId": 20, "testName": "Duel", "testType": 1, "testDateType": 1, "peerEnabledForOrg": true}], "studentCount": 3}"""))
            // Before this tap the stub's tests reply is replaced with a test that has no end time.
            row().performClick()
            // The result goes to the performance screen the tap opened: the batch screen, opened by the home for a result, is listed too.
            val performance = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(TestPerformanceActivity::class.java.name, performance.component?.className)
            // RESULT_OK with no data is enough for the batch screen to fetch the list again.
            shadowOf(screen).receiveResult(performance, Activity.RESULT_OK, null)
            // The wait is for both the second fetch and the new test's name, so the check below
            // reads the rebound row and not the old one.
            await { server.requestsTo("/v3/batch/tests/B5").size == 2 && "Duel" in shown() }
            // The rebound row must show neither an "ends at" line nor any text that carries the
            // earlier end time's year.
            assertEquals(listOf<String>(), shown().filter { it.startsWith(ends) || it.contains("2026") })
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theStudentAttemptsATestWithAFreshTokenAndOpensAChallengeAndAResult() {
        // Rows come out as title, Quiz 1, Duel, title, Unit test, because the first two share date
        // type 1 and the third has date type 2. That is why rows 1, 2 and 4 are tapped below.
        // Duel's attempt link holds a {hash} placeholder.
        val tests = """{"tests": [
              {"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1, "numberOfAttempts": 2, "endTime": "2026-03-02T10:00:00.000Z"},
              {"id": 2, "batchTestId": 20, "testName": "Duel", "testType": 1, "testDateType": 1, "numberOfAttempts": 2, "peerEnabledForOrg": true,
                "attemptDeeplink": {"screen": "PEER_CHALLENGE", "paramOne": "https://peer.example.org/c?t={hash}"}},
              {"id": 3, "batchTestId": 30, "testName": "Unit test", "testType": 2, "testDateType": 2, "startTime": "2026-02-01T10:00:00.000Z"}],
            "studentCount": 12, "scoreboardSummary": {"title": "Your challenges", "scoreboardCard": {"info": {"heading": "3 wins"},
              "cta": {"text": "Leaderboard", "deeplink": {"screen": "UTIL_WEBVIEW", "paramOne": "https://peer.example.org/board"}}}}}"""
        // The refresh reply's expiry is now plus 3,600,000 ms, which is one hour ahead, so the
        // refreshed token counts as valid.
        val link = """{"/students/tests/10/appear": {"url": "https://proprofs.example.org/quiz-1", "onlineTestType": 1},
            "/v2/students/batches/B5/tests/30/stats": {"scoredMarks": 31, "maxMarks": 40, "highestMarks": 36.0, "rank": 2, "grade": "A"},
            "/users/refreshAccessToken": {"token": "token-2", "tokenExpiryTime": "${System.currentTimeMillis() + 3_600_000}"}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).seed(link).use { server ->
            val (screen, list) = openTestsTab(server, AppConstants.UserType2.STUDENT, StudentBatchDetailsActivity::class.java)
            assertEquals("Your challenges", screen.findViewById<TextView>(R.id.tv_challenges).text.toString())
            assertEquals("3 wins", screen.findViewById<TextView>(R.id.challenge_heading).text.toString())
            // The scoreboard's call-to-action opens its deeplink in the common web view, with the
            // stored access token as the header.
            screen.findViewById<View>(R.id.cta_text).performClick()
            val board = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            assertEquals("https://peer.example.org/board", shadowOf(board.webView).lastLoadedUrl)
            assertEquals("token-1", shadowOf(board.webView).lastAdditionalHttpHeaders["x-access-token"])

            // The token ran out: the web test refreshes it before the page opens.
            application.dataManager.tokenExpiryTime = "1000"
            // With the expiry set long in the past, in the same milliseconds form as the refresh
            // reply's, the next web test has to refresh before it loads.
            application.dataManager.refreshToken = "refresh-1"
            // The screens started so far (the board) stay in the app's one queue of started screens.
            while (shadowOf(screen).nextStartedActivityForResult != null) Unit
            tapAttempt(list, 1)
            // The attempt intent is started only after the appear link comes back, so it has to be
            // awaited.
            val attempt = awaitStartedForResult(screen)
            assertEquals(WebTestActivity::class.java.name, attempt.component?.className)
            assertEquals("https://proprofs.example.org/quiz-1", attempt.getStringExtra("PARAM_URL"))
            val web = Robolectric.buildActivity(WebTestActivity::class.java, attempt).setup().get()
            val page = web.findViewById<android.webkit.WebView>(R.id.webView)
            await { shadowOf(page).lastLoadedUrl != null }
            // token-2 comes from the refresh reply, which shows the page waited for the refresh.
            assertEquals("token-2", shadowOf(page).lastAdditionalHttpHeaders["x-access-token"])
            // `single()` also shows that exactly one refresh was sent, and that it carried orgId 7
            // from the saved config.
            assertEquals(7, server.requestsTo("/users/refreshAccessToken").single().json.asJsonObject["orgId"].asInt)

            tapAttempt(list, 2)
            val duel = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(PeerChallengeWebViewActivity::class.java.name, duel.component?.className)
            // The {hash} in Duel's link is filled with the refreshed token.
            assertEquals("https://peer.example.org/c?t=token-2", duel.getStringExtra("PARAM_URL"))
            val challenge = Robolectric.buildActivity(PeerChallengeWebViewActivity::class.java, duel).setup().get()
            assertEquals("https://peer.example.org/c?t=token-2", shadowOf(challenge.binding.webView).lastLoadedUrl)
            // The toolbar shows the test's name as title and the batch's name as subtitle.
            assertEquals(listOf("Duel", "Algebra"), challenge.binding.toolbar.let { listOf(it.title, it.subtitle) }.map { it.toString() })
            challenge.finish()
            // The challenge's own result code is passed back, and the screen's reload makes the
            // second fetch of the tests path.
            shadowOf(screen).receiveResult(duel, shadowOf(challenge).resultCode, null)
            await { server.requestsTo("/v3/batch/tests/B5").size == 2 }

            // Child 4 is the Unit test row, after the second section title at child 3.
            list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(4).performClick()
            val result = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(StudentTestPerformanceActivity::class.java.name, result.component?.className)
            assertEquals("Unit test", result.getParcelableExtra<TestBaseModel>("param_test")?.testName)
            // The student id is set before the screen is built, and the stats request's studentId
            // query checked below must carry it.
            application.dataManager.studentId = 77
            val card = Robolectric.buildActivity(StudentTestPerformanceActivity::class.java, result).setup().get()
            await { card.summary.tvScoreValue.text.toString() == "31" }
            // The max marks show as "/40" and the highest mark of 36.0 shows as "36".
            assertEquals(listOf("Unit test", "/40", "36", "2", "A"), listOf(card.binding.toolbar.title, card.summary.tvScoreMaxValue.text,
                card.summary.tvHighestScoreValue.text, card.summary.tvYourRankValue.text, card.summary.tvYourGradeValue.text).map { it.toString() })
            assertEquals("77", server.requestsTo("/v2/students/batches/B5/tests/30/stats").single().query["studentId"])
            // On a phone the result is the screen: each figure on screen by its label, nothing else shown.
            val root = laidOut(card.window.decorView)
            val figures = card.summary.run { listOf(tvScoreValue, tvHighestScoreValue, tvYourRankValue, tvYourGradeValue) }
            assertTrue(figures.all { onScreen(root, it) })
            assertEquals(listOf(R.string.your_score, R.string.highest_score, R.string.your_rank, R.string.grade).map(application::getString), figures.map(::labelOf))
            // "/40" appears twice, once after the score and once after the highest mark.
            assertEquals(listOf("Unit test", "Your score", "31", "/40", "Highest score", "36", "/40", "Your rank", "2", "Grade", "A"),
                root.findAll<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
        }
    }

    @Test
    fun aRefusedTokenRefreshClosesTheWebTestWithItsError() {
        StubServer.startWith("{}").use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            // No refresh has run, so the only token is token-1. It is already past its expiry,
            // which forces a refresh that the stub rejects with 401.
            application.dataManager.accessToken = "token-1"
            application.dataManager.tokenExpiryTime = "1000"
            application.dataManager.refreshToken = "refresh-1"
            server.failPath("/users/refreshAccessToken", 401, "Signed out")
            val intent = Intent(application, WebTestActivity::class.java).putExtra("PARAM_URL", "https://proprofs.example.org/quiz-1")
            val web = Robolectric.buildActivity(WebTestActivity::class.java, intent).setup().get()
            // The web test has to finish by itself once the refresh fails.
            await { web.isFinishing }
            assertEquals(null, shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
            // The toast is the app's session-expired string, not the server's "Signed out" text.
            assertEquals(application.getString(R.string.session_expired_try_again), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aRefusedResultShowsTheServersMessage() {
        StubServer.startWith("{}").use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.accessToken = "token-1"
            // The stats request is refused with 403 and a message of its own.
            server.failPath("/v2/students/batches/B5/tests/30/stats", 403, "Results are not out yet")
            // The test id 30 and batch code B5 build the same stats path that the stub refuses.
            val intent = Intent(application, StudentTestPerformanceActivity::class.java).putExtra("param_test", TestBaseModel().apply { batchTestId = 30 })
                .putExtra("param_batch_details", co.valmera.app.data.model.base.BatchBaseModel().apply { batchCode = "B5" })
            val card = Robolectric.buildActivity(StudentTestPerformanceActivity::class.java, intent).setup().get()
            await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.contains("Results are not out yet") == true }
            // The score stays empty because nothing from a failed response is bound.
            assertEquals("", card.summary.tvScoreValue.text.toString())
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRefusedAttemptShowsTheServersMessageOnce() {
        val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1, "numberOfAttempts": 2, "endTime": "2026-03-02T10:00:00.000Z"}], "studentCount": 12}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).use { server ->
            server.failPath("/students/tests/10/appear", 403, "This test opens on Monday")
            // The appear request for test 10 is refused with 403 before the tab opens.
            val (screen, list) = openTestsTab(server, AppConstants.UserType2.STUDENT, StudentBatchDetailsActivity::class.java)
            tapAttempt(list, 1)
            await { texts(screen.window.decorView).contains("This test opens on Monday") }
            // The server's message is shown once in the screen's views and is not the latest
            // toast.
            assertEquals(1, texts(screen.window.decorView).count { it == "This test opens on Monday" })
            assertNotEquals("This test opens on Monday", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // Exactly one appear request, so the failure is not retried.
            assertEquals(1, server.requestsTo("/students/tests/10/appear").size)
        }
    }

    /** Taps the attempt button of the list's [row] once the student can see it. */
    private fun tapAttempt(list: RecyclerView, row: Int) {
        // The row is laid out before the button is looked up. The wait then covers a button that
        // is only shown after binding.
        val button = list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(row).findViewById<View>(R.id.btnAttemptTest)
        await { button.isShown }
        button.performClick()
    }

    /**
     * Polls until a for-result start is queued and returns its intent. Every poll takes one entry
     * off the queue.
     */
    private fun awaitStartedForResult(activity: Activity): Intent {
        var started: Intent? = null
        await { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        return started!!
    }

    /**
     * Lists the view and all its descendants, depth first with each parent before its children.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Keeps the views from `all()` whose runtime type is T.
     */
    private inline fun <reified T : View> View.findAll(): List<T> = all().filterIsInstance<T>()
}
