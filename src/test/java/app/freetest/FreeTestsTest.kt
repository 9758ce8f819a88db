/*
 * Drives the free tests screens under Robolectric against a stub server. Each server is started
 * from the shared start seed plus the test's own route responses. Each test then signs a tutor or
 * a student in through the splash and home and follows the free resources deeplink. Tests tap
 * rows, menus and sheets, then check both the views and what the server recorded: headers, query
 * parameters and JSON bodies. A screen that starts another is followed by building the next
 * activity from the intent it started, and results are handed back with receiveResult. The
 * freeResources controller is set only by openFreeTests, so every test opens the screen first.
 */
package app.freetest

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.testsheet.ContentLockFragment
import app.testsheet.FreeTestAttemptsBottomSheet
import app.testsheet.TestSaveBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.scrollTo
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateFormatter
import co.valmera.app.utils.DeeplinkNavigator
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The free tests in the free resources' tests tab, reached by its deeplink from the home:
 * the tutor's list, share sheet and missing stats; the student's locked and attempted tests; the
 * tutor's import of a shared test and the edit of a saved one, whose refused save keeps
 * the screen and shows the server's reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class FreeTestsTest {

    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * One folder and one test, in that order, so row 0 is the folder and row 1 the test. The total
     * of 2 feeds the count label. The test's noOfAttempts of -1 is asserted to show as unlimited
     * in the share sheet and on the save screen.
     */
    private val tutorList = """{"/tutor/api/v2/diy/shared-test/list": {"total": 2, "list": [
          {"id": "f1", "name": "Algebra", "type": "folder", "folderCount": 1, "testCount": 2},
          {"id": "t1", "name": "Quiz 1", "type": "test", "typeOfTest": 1, "noOfAttempts": -1, "testURL": "https://tests.example.org/t1"}]}}"""

    /**
     * The stub starts from the start.json resource on the test classpath; `!!` fails at once if
     * that resource is absent. The returned server can be seeded again, as with the import test's
     * second seed, and callers close it with `use` at the end of each test.
     */
    private fun server(seed: String) = StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed)

    /**
     * Kept so the recreate tests can rebuild the same free resources activity after openFreeTests
     * has set it.
     */
    private lateinit var freeResources: ActivityController<FreeResourcesActivity>

    /** Signs the user in from the splash, opens the free resources from the home and gives the tests tab's list. */
    private fun openFreeTests(server: StubServer, type: AppConstants.UserType2): Pair<FragmentActivity, RecyclerView> {
        // All sign-in state is stored before any screen is built, because the splash is created
        // only after the stub's address and org are saved.
        SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
        app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        app.dataManager.currentUserType = type.value
        // This token is asserted as the list request's access-token header, and user id 12 as the
        // student's studentId query value.
        app.dataManager.accessToken = "token-1"
        app.dataManager.currentUserId = 12
        app.dataManager.tutorPremiumStatus = AppConstants.YesNo.YES.value
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        // The tutor and student homes are different activities, and the splash's started intent is
        // used to build the chosen one.
        val homeClass = if (type == AppConstants.UserType2.TUTOR) HomeActivity::class.java else StudentHomeActivity::class.java
        val home = Robolectric.buildActivity(homeClass, awaitStarted(splash)).setup().get()
        // The deeplink makes the home start the free resources screen, and its next started intent
        // builds that screen's controller.
        DeeplinkNavigator.openDeeplink(home, DeeplinkModel().apply { screen = "SCREEN_FREE_RESOURCES" })
        freeResources = Robolectric.buildActivity(FreeResourcesActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val screen = freeResources.get()
        var list: RecyclerView? = null
        // The list is looked up inside the poll because it may not exist or be filled right away;
        // the wait ends once its adapter holds at least one item.
        await { list = screen.findViewById(R.id.recycler_view); (list?.adapter?.itemCount ?: 0) > 0 }
        return screen to list!!.laidOut()
    }

    /**
     * A measure with spec 0 (unspecified) and a fixed 1080 by 2000 layout make the RecyclerView
     * create its child views, so getChildAt returns rows.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    /**
     * Calls the latest popup menu's click listener directly with the item found by id, as a tap on
     * that item would.
     */
    private fun pickMenuItem(id: Int) = ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(id)) }

    @Test
    fun theTutorSeesTheFreeTestsSharesOneAndIsToldWhenItHasNoStats() {
        server(tutorList).use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            assertEquals("Algebra", list.getChildAt(0).findViewById<TextView>(R.id.tv_folder_name).text.toString())
            assertEquals("Quiz 1", list.getChildAt(1).findViewById<TextView>(R.id.tv_test_title).text.toString())
            // The whole window is laid out so the test title's position can be checked against it.
            val root = laidOut(screen.window.decorView)
            assertTrue(onScreen(root, list.getChildAt(1).findViewById(R.id.tv_test_title)))
            // The label is built from the seed's total of 2 through the same format string the
            // screen uses.
            assertEquals(app.getString(R.string.total_x, 2), screen.findViewById<TextView>(R.id.tv_item_count).text.toString())
            // single() also proves the list was fetched exactly once when the screen opened.
            assertEquals("token-1", server.requestsTo("/tutor/api/v2/diy/shared-test/list").single().headers["x-wl-access-token"])

            list.getChildAt(1).findViewById<View>(R.id.iv_share).performClick()
            // The share icon's sheet is a dialog, so the latest dialog is that sheet; its URL
            // comes from the seed's testURL.
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals("https://tests.example.org/t1", sheet.findViewById<TextView>(R.id.tv_share_url_text).text.toString())
            assertEquals(app.getString(R.string.unlimited), sheet.findViewById<TextView>(R.id.tv_attempts).text.toString())
            sheet.findViewById<View>(R.id.tv_copy_link).performClick()
            // Copy link puts the test URL into the first item of the clipboard's primary clip.
            assertEquals("https://tests.example.org/t1", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

            list.getChildAt(1).findViewById<View>(R.id.iv_more_options).performClick()
            // option_1 on a test with no stats only shows a toast.
            pickMenuItem(R.id.option_1)
            assertEquals(app.getString(R.string.stats_not_available), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun theStudentIsShownWhenALockedTestOpensAndAttemptsAnOngoingOne() {
        // A fixed epoch in milliseconds, with the end 3,600,000 ms (one hour) later, so the lock
        // text is predictable.
        val start = 1_900_000_000_000L
        // The upcoming, locked test comes first. The ongoing one's sharedTestid s1 links it to the
        // appear route, which returns the attempt URL.
        val seed = """{"/student/api/v2/diy/sharedTest/listwithfolder": {"total": 2, "list": [
              {"id": "t2", "name": "Mock 2", "testCategory": "UpComing", "epochStartTime": $start, "epochEndTime": ${start + 3_600_000}},
              {"id": "t1", "name": "Quiz 1", "testCategory": "OnGoing", "noOfAttempts": 2, "attemptedCount": 0, "sharedTestid": "s1"}]},
            "/student/api/v2/diy/shared-test/appear/s1": {"url": "https://cms.example.org/attempt/s1"}}"""
        server(seed).use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.STUDENT)
            list.getChildAt(0).performClick()
            var lock: ContentLockFragment? = null
            // Polls until exactly one lock fragment exists and has created its view.
            await { lock = screen.supportFragmentManager.fragments.filterIsInstance<ContentLockFragment>().singleOrNull(); lock?.view != null }
            // The expected text runs through the same formatter as the screen, so the check does
            // not depend on the machine's time zone or locale.
            assertEquals(app.getString(R.string.content_lock_time, DateFormatter.formatDateTime(start), DateFormatter.formatDateTime(start + 3_600_000)),
                lock!!.requireView().findViewById<TextView>(R.id.tv_content_Lock_Time).text.toString())

            // The list is laid out again before row 1 is read.
            list.laidOut().getChildAt(1).findViewById<View>(R.id.tv_attempt_cta).performClick()
            var attempt: Intent? = null
            // Each nextStartedActivityForResult call takes one intent off the queue, so intents
            // for other screens are read once and dropped until one targets the CMS web view.
            await { attempt = shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == CMSWebviewActivity::class.java.name }; attempt != null }
            assertEquals("https://cms.example.org/attempt/s1", attempt!!.getStringExtra("PARAM_CMS_URL"))
            // The studentId query value is the signed-in user id 12 as text.
            assertEquals("12", server.requestsTo("/student/api/v2/diy/shared-test/appear/s1").single().query["studentId"])
        }
    }

    @Test
    fun theLockedTestsTimesStayWhenTheScreenIsRecreated() {
        val start = 1_900_000_000_000L
        val seed = """{"/student/api/v2/diy/sharedTest/listwithfolder": {"total": 1, "list": [
              {"id": "t2", "name": "Mock 2", "testCategory": "UpComing", "epochStartTime": $start, "epochEndTime": ${start + 3_600_000}}]}}"""
        server(seed).use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.STUDENT)
            list.getChildAt(0).performClick()
            await { screen.supportFragmentManager.fragments.any { it is ContentLockFragment && it.view != null } }

            // Recreating through the stored controller replays the activity's lifecycle; the lock
            // fragment must come back from the fragment manager with the same times.
            val restored = freeResources.recreate().get()
            var lock: ContentLockFragment? = null
            await { lock = restored.supportFragmentManager.fragments.filterIsInstance<ContentLockFragment>().singleOrNull(); lock?.view != null }
            assertEquals(app.getString(R.string.content_lock_time, DateFormatter.formatDateTime(start), DateFormatter.formatDateTime(start + 3_600_000)),
                lock!!.requireView().findViewById<TextView>(R.id.tv_content_Lock_Time).text.toString())
        }
    }

    @Test
    fun theTutorImportsASharedTestWithItsAttempts() {
        // The shareable list offers a single test, t9, and the move route answers with an empty
        // object.
        val shared = """{"/tutor/api/v2/diy/shared-test/shareable-list": {"list": [{"id": "t9", "name": "Chapter test", "type": "test"}]},
            "/tutor/api/v2/diy/shared-test/multi/move": {}}"""
        // Both seeds go into one server, so the list and import routes are served together.
        server(tutorList).seed(shared).use { server ->
            val (screen, _) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            screen.findViewById<View>(R.id.button_add_resource).performClick()
            // The add button starts the import screen for a result; its intent is kept to hand the
            // result back later.
            val importIntent = shadowOf(screen).nextStartedActivityForResult.intent
            val import = Robolectric.buildActivity(ImportFreeTestActivity::class.java, importIntent).setup().get()
            var tests: RecyclerView? = null
            await { tests = import.findViewById(R.id.recycler_view); (tests?.adapter?.itemCount ?: 0) > 0 }
            val select = import.findViewById<View>(R.id.btn_select_test)
            // Select stays disabled until a test's radio button is chosen.
            assertFalse(select.isEnabled)
            val root = laidOut(import.window.decorView)
            assertTrue(onScreen(root, tests!!.getChildAt(0).findViewById(R.id.rb_select_test)))
            tests!!.getChildAt(0).findViewById<View>(R.id.rb_select_test).performClick()
            select.performClick()

            val saveIntent = shadowOf(import).nextStartedActivityForResult.intent
            // Choosing the test and tapping select starts the save screen, where three attempts
            // are entered and saved.
            val save = saveTest(saveIntent, "3")
            await { save.supportFragmentManager.fragments.any { it is TestSaveBottomSheet && it.view != null } }
            // The move body carries the typed attempts as a number and the chosen test's id in
            // testIds.
            val body = server.requestsTo("/tutor/api/v2/diy/shared-test/multi/move").single().json.asJsonObject
            assertEquals(3, body["noOfAttempts"].asInt)
            assertEquals("t9", body["testIds"].asJsonArray[0].asString)
            // Closing the saved sheet finishes the save screen with OK. Handing that result to the
            // import screen must make it finish with OK too.
            closeSavedSheet(save)
            shadowOf(import).receiveResult(saveIntent, Activity.RESULT_OK, null)
            assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
            // Passing OK back to the free resources screen makes it fetch the list again, raising
            // the request count from 1 to 2.
            shadowOf(screen).receiveResult(importIntent, Activity.RESULT_OK, null)
            await { server.requestsTo("/tutor/api/v2/diy/shared-test/list").size == 2 }
        }
    }

    @Test
    fun theTutorEditsASavedTestAndARefusedSaveKeepsTheScreen() {
        // The update route for t1 answers with an empty object once its failure is cleared.
        server(tutorList).seed("""{"/tutor/api/v2/diy/shared-test/update/t1": {}}""").use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            list.getChildAt(1).findViewById<View>(R.id.iv_more_options).performClick()
            // option_2 opens the edit screen for a result; its intent is kept to hand the result
            // back.
            pickMenuItem(R.id.option_2)
            val editIntent = shadowOf(screen).nextStartedActivityForResult.intent
            // The failure is set before the edit screen is built, so the first save gets a 400
            // with the message "Test is live".
            server.failPath("/tutor/api/v2/diy/shared-test/update/t1", 400, "Test is live")
            val edit = saveTest(editIntent, "2")
            // The server's message is shown as a toast.
            await { ShadowToast.getTextOfLatestToast() == "Test is live" }
            // After the refused save the edit screen is neither finishing nor showing the success
            // sheet.
            assertFalse(edit.isFinishing || edit.supportFragmentManager.fragments.any { it is TestSaveBottomSheet })

            server.clearFailure("/tutor/api/v2/diy/shared-test/update/t1")
            // With the failure cleared, a second tap on save succeeds without entering the
            // attempts again.
            edit.findViewById<View>(R.id.btn_save_test_details).performClick()
            var saved: TestSaveBottomSheet? = null
            await { saved = edit.supportFragmentManager.fragments.filterIsInstance<TestSaveBottomSheet>().singleOrNull(); saved?.view != null }
            assertEquals(app.getString(R.string.test_edited_successfully), saved!!.requireView().findViewById<TextView>(R.id.tv_add_test).text.toString())
            // last() picks the retried update. Two were sent, and the retry still carries the 2
            // attempts typed before the refusal.
            assertEquals(2, server.requestsTo("/tutor/api/v2/diy/shared-test/update/t1").last().json.asJsonObject["noOfAttempts"].asInt)
            closeSavedSheet(edit)
            shadowOf(screen).receiveResult(editIntent, Activity.RESULT_OK, null)
            // The OK result makes the list load again, so two list requests are seen.
            await { server.requestsTo("/tutor/api/v2/diy/shared-test/list").size == 2 }
        }
    }

    /** Recreated while its sheets show, the save screen's open sheets close; the saved sheet shows again and still closes it. */
    @Test
    fun theSaveScreensSheetsOutliveTheScreenBeingRecreated() {
        // Seeded like the edit test, so saving succeeds and shows the saved sheet.
        server(tutorList).seed("""{"/tutor/api/v2/diy/shared-test/update/t1": {}}""").use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            list.getChildAt(1).findViewById<View>(R.id.iv_more_options).performClick()
            pickMenuItem(R.id.option_2)
            // The controller is built here rather than through saveTest so the activity can be
            // recreated.
            val controller = Robolectric.buildActivity(ImportTestTimelineActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup()
            controller.get().findViewById<View>(R.id.tv_change1).performClick()
            controller.get().findViewById<View>(R.id.tv_change2).performClick()
            // Each change control opens its own bottom sheet, so two are awaited before
            // recreating.
            await { controller.get().supportFragmentManager.fragments.count { it is BaseBottomSheet && it.view != null } == 2 }
            var edit = controller.recreate().get()
            // After recreation none of those sheets remain in the new activity's fragment manager.
            await { edit.supportFragmentManager.fragments.none { it is BaseBottomSheet } }

            edit.findViewById<View>(R.id.btn_save_test_details).performClick()
            await { edit.supportFragmentManager.fragments.any { it is TestSaveBottomSheet && it.view != null } }
            edit = controller.recreate().get()
            // The saved sheet is restored after the second recreate, and closing it must still
            // finish the screen with OK.
            await { edit.supportFragmentManager.fragments.filterIsInstance<TestSaveBottomSheet>().singleOrNull()?.view != null }
            closeSavedSheet(edit)
        }
    }

    /** A full page of the tutor's tests: another may follow. */
    private val fullPage = """{"/tutor/api/v2/diy/shared-test/list": {"total": 40, "list": [${(1..20).joinToString(",") { """{"id": "t$it", "name": "Quiz $it", "type": "test"}""" }}]}}"""

    /** Scrolled to the end of a full page, the tests tab asks for the next one. */
    @Test
    fun theTestsTabAsksForTheNextPageAtItsEnd() {
        // The page holds 20 tests out of a total of 40, so the screen has a next page to ask for.
        server(fullPage).use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            laidOut(screen.window.decorView)
            // Scrolling the last loaded row into view is the tab's cue for its next page.
            scrollTo(list.getChildAt(list.childCount - 1))
            await { server.requestsTo("/tutor/api/v2/diy/shared-test/list").size == 2 }
            // The next page's offset is the 20 items already loaded.
            assertEquals("20", server.requestsTo("/tutor/api/v2/diy/shared-test/list").last().query["offset"])
        }
    }

    /** A scroll on the study material tab, once the tests tab's view is gone, asks that tab for no page under a spinner. */
    @Test
    fun aScrollOnAnotherTabAsksTheGoneTestsTabForNoPage() {
        server(fullPage).use { server ->
            val (screen, list) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            // The scroll view is taken from the tests tab while its view still exists, so it can
            // be driven after the tab's view is gone.
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<TestFolderFragment>().single()
            val scroll = tab.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            // Item 2 is the study material tab; switching without animation destroys the tests
            // tab's view.
            screen.findViewById<ViewPager>(R.id.view_pager_free_resources).setCurrentItem(2, false)
            // The test proceeds only once the tab's view is gone and no spinner is showing, so a
            // later spinner can come only from the scroll.
            await { tab.view == null && !(screen as BaseActivity).isLoading() }
            // The gone tab's list ends where its scroll view does, as when it was scrolled to its end.
            scroll.layout(0, 0, 1080, list.bottom)
            // As the window tells its scroll listeners after a view in it (the study material's list) scrolled.
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(screen.window.decorView.viewTreeObserver)
            // No spinner shows, so no page was asked for on behalf of the gone tab.
            assertFalse((screen as BaseActivity).isLoading())
        }
    }

    /** Back on the tests tab from the study material tab, each test is listed once. */
    @Test
    fun theTestsTabListsEachTestOnceWhenShownAgain() {
        server(tutorList).use { server ->
            val (screen, _) = openFreeTests(server, AppConstants.UserType2.TUTOR)
            val pager = screen.findViewById<ViewPager>(R.id.view_pager_free_resources)
            // Leaving for the study material tab and coming back makes the tests tab load again.
            pager.setCurrentItem(2, false)
            pager.setCurrentItem(0, false)
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<TestFolderFragment>().single().requireView()
            // The wait ends once the reloaded count label reads 2.
            await { tab.findViewById<TextView>(R.id.tv_item_count).text.toString() == app.getString(R.string.total_x, 2) }
            // Exactly two items, so a reload replaces the list instead of adding to it.
            assertEquals(2, tab.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        }
    }

    /** Opens the save screen (its test's attempts unlimited), types [attempts] in its attempts sheet and saves. */
    private fun saveTest(intent: Intent, attempts: String): ImportTestTimelineActivity {
        val save = Robolectric.buildActivity(ImportTestTimelineActivity::class.java, intent).setup().get()
        // A precondition: the test being saved starts with unlimited attempts.
        assertEquals(app.getString(R.string.unlimited), save.findViewById<TextView>(R.id.tv_test_ans2).text.toString())
        // The second change control opens the attempts sheet.
        save.findViewById<View>(R.id.tv_change2).performClick()
        var sheet: FreeTestAttemptsBottomSheet? = null
        await { sheet = save.supportFragmentManager.fragments.filterIsInstance<FreeTestAttemptsBottomSheet>().singleOrNull(); sheet?.view != null }
        sheet!!.requireView().findViewById<EditText>(R.id.et_no_of_attempts).setText(attempts)
        sheet!!.requireView().findViewById<View>(R.id.btn_save).performClick()
        // After the sheet's save, the screen's attempts label shows the typed value.
        assertEquals(attempts, save.findViewById<TextView>(R.id.tv_test_ans2).text.toString())
        // Returns right after tapping save without waiting; each caller awaits the outcome it
        // expects.
        save.findViewById<View>(R.id.btn_save_test_details).performClick()
        return save
    }

    private fun closeSavedSheet(save: ImportTestTimelineActivity) {
        // single() requires exactly one saved sheet; its close button should finish the screen.
        save.supportFragmentManager.fragments.filterIsInstance<TestSaveBottomSheet>().single().requireView().findViewById<View>(R.id.iv_close_button).performClick()
        await { save.isFinishing }
        // The closed save screen reports OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(save).resultCode)
    }
}
