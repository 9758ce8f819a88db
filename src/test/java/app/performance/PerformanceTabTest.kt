/*
 * Robolectric tests of a tutor viewing one student's profile on its performance tab, run against a
 * StubServer seeded with JSON answers keyed by request path, some keys with an exact query. Each
 * test clears the stored login, signs in as a tutor, opens UserProfileActivity through a
 * USER_PROFILE deeplink and waits for the PerformanceFragment nested two child fragment managers
 * deep. Both then open the filter sheet from the list's first item, act in it, and check the query
 * of the last request to the data path. The shared sections list fixes the order of the sheet's
 * four section ids, which both tests rely on.
 */
package app.performance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.scrollTo
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A tutor opens a student's profile on its performance tab: its batch tests page lists the
 * student's results; a test-type filter that matches nothing shows so. A page with every filter
 * shows each section of the sheet, whose Apply sends the picked dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class PerformanceTabTest {

    @Test
    fun theTutorSeesAStudentsResultsAndAFilterThatMatchesNothing() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The tabs answer gives the performance tab category 4 with one sub-tab, id 1, whose only
        // filter is testType; the two query keys give that sub-tab one test and, once testType=1
        // is added, none.
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
              "tabs": [{"tabName": "performance", "tabNameToShow": "Performance", "tabCategory": 4,
                "subTabs": [{"id": 1, "name": "Batch test", "nameToShow": "Batch tests", "filters": [{"key": "testType"}]}]}]},
            "/v2/profiles/users/data": {"responseData": []},
            "/v2/profiles/users/data?tabCategoryId=4&subTabId=1": {"performanceData": [
              {"id": 1, "testName": "Quiz 1", "testType": 1, "maxMarks": 10, "scoredMarks": 8, "percentage": 80, "startTime": "2026-03-01T10:00:00.000Z"}]},
            "/v2/profiles/users/data?tabCategoryId=4&subTabId=1&testType=1": {"performanceData": []}}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
                // paramOne matches the seeded userId 42 and paramTwo the seeded tabName, which
                // picks the performance tab.
                screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "performance"
            })
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            // page() stays null until exactly one PerformanceFragment sits at the third level (the
            // activity's fragments, their children, their children), so the awaits below can keep
            // polling it.
            fun page() = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PerformanceFragment>().singleOrNull()
            await { page()?.view != null }
            val list = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // One result gives three items: position 0 carries the tests count and the filter
            // control, and position 2 the test row read below.
            await { list.adapter?.itemCount == 3 }
            val root = laidOut(profile.window.decorView)
            assertEquals(app.getString(R.string.tests_size, 1), list.getChildAt(0).findViewById<TextView>(R.id.testsCount).text.toString())
            assertEquals("Quiz 1", list.getChildAt(2).findViewById<TextView>(R.id.name).text.toString())
            assertTrue(onScreen(root, list.getChildAt(0).findViewById(R.id.ll_filter)) && onScreen(root, list.getChildAt(2)))

            // The sheet this opens is a dialog, fetched as the most recent one.
            list.getChildAt(0).findViewById<View>(R.id.ll_filter).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            // Only the section of the page's filter shows.
            assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), sections.map { sheet.findViewById<View>(it).visibility })
            // Ticking this box is what adds testType=1 to the next request, whose seeded key
            // answers with an empty performanceData.
            sheet.findViewById<View>(R.id.chk_onlinetest).performClick()
            sheet.findViewById<View>(R.id.btn_apply_payment_filter).performClick()
            val empty = page()!!.requireView().findViewById<TextView>(R.id.empty_title_text)
            // The empty title is polled until the filtered reply has replaced the list.
            await { empty.text.toString() == app.getString(R.string.your_filters_returned_no_results_pull_down_refresh) }
            // The last data request's query proves Apply sent the ticked type as "1".
            assertEquals("1", server.requestsTo("/v2/profiles/users/data").last().query["testType"])
        }
    }

    /** With every section shown, the sheet's Apply is on a phone's screen and sends "Last 7 days" and the one batch ticked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun everyFilterOfAPageShowsAndApplies() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The sub-tab now declares all four filters, so every section shows; the tabCategoryId=2
        // and tabCategoryId=3 keys supply the two batches and two courses the sheet lists.
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
              "tabs": [{"tabName": "performance", "tabNameToShow": "Performance", "tabCategory": 4,
                "subTabs": [{"id": 1, "name": "Batch test", "nameToShow": "Batch tests",
                  "filters": [{"key": "dateRange"}, {"key": "testType"}, {"key": "batchIdColl"}, {"key": "courses"}]}]}]},
            "/v2/profiles/users/data": {"responseData": []},
            "/v2/profiles/users/data?tabCategoryId=2": {"responseData": [{"batchId": 5, "name": "Algebra"}, {"batchId": 6, "name": "Geometry"}]},
            "/v2/profiles/users/data?tabCategoryId=3": {"responseData": {"courses": [{"id": 8, "name": "Physics"}, {"id": 9, "name": "Chemistry"}]}},
            "/v2/profiles/users/data?tabCategoryId=4&subTabId=1": {"performanceData": [
              {"id": 1, "testName": "Quiz 1", "testType": 1, "maxMarks": 10, "scoredMarks": 8, "percentage": 80, "startTime": "2026-03-01T10:00:00.000Z"}]}}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
                screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "performance"
            })
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            fun page() = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PerformanceFragment>().singleOrNull()
            await { page()?.view != null }
            val list = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // childCount is awaited too, so getChildAt(0) below returns a laid-out item that can
            // be tapped.
            await { list.adapter?.itemCount == 3 && list.childCount == 3 }
            fingerTap(list.getChildAt(0).findViewById(R.id.ll_filter))
            val sheet = ShadowDialog.getLatestDialog()
            // isShown holds only when a view and all its ancestors are visible and attached, so
            // this waits until the sheet shows every section.
            await { sections.all { sheet.findViewById<View>(it).isShown } }
            // Option zero reads all_time; option one, tapped next, is what the final check expects
            // to send a startDate seven days back.
            assertEquals(app.getString(R.string.all_time), sheet.findViewById<TextView>(R.id.radio_btn_zero).text.toString())
            fingerTap(sheet.findViewById(R.id.radio_btn_one))
            // The batch and course sections list their rows; a tick on one batch picks just it.
            val batches = sheet.findViewById<RecyclerView>(R.id.rv_Batches)
            await { batches.childCount == 2 && sheet.findViewById<RecyclerView>(R.id.rv_courses).childCount == 2 }
            assertEquals(listOf("Algebra", "Geometry"), (0 until 2).map { batches.getChildAt(it).findViewById<TextView>(R.id.tv_batch_name).text.toString() })
            // also(::scrollTo) passes the first batch's checkbox on unchanged, so let(::fingerTap)
            // taps the same view it scrolled to.
            batches.getChildAt(0).findViewById<View>(R.id.cb_batch).also(::scrollTo).let(::fingerTap)
            // The label turning to "1 batch" shows the tick registered before Apply.
            await { sheet.findViewById<TextView>(R.id.tv_batches_count).text.toString() == "1 batch" }
            fingerTap(sheet.findViewById(R.id.btn_apply_payment_filter))
            // Apply dismisses the sheet; the test waits for that before reading the last request.
            await { !sheet.isShowing }
            val sent = server.requestsTo("/v2/profiles/users/data").last().query
            // Expected startDate: now minus 7 × 86,400,000 ms = 604,800,000 ms, formatted with the
            // app's filter date pattern in the default locale.
            val weekAgo = SimpleDateFormat(DateUtils2.FILTER_DATE_FORMAT, Locale.getDefault()).format(Date(System.currentTimeMillis() - 7 * 86_400_000L))
            // "5" is Algebra's batchId, the row ticked above, and subTabId is the seeded sub-tab's
            // id 1.
            assertEquals(listOf("1", weekAgo, "5"), listOf(sent["subTabId"], sent["startDate"], sent["batchIdColl"]))
        }
    }

    /**
     * Order matters: the first test compares visibilities position by position against these ids.
     */
    private val sections = listOf(R.id.ll_date, R.id.testTypeHolder, R.id.batches_layout, R.id.courses_layout)
}
