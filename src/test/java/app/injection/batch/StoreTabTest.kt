package app.injection.batch

import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.texts
import co.valmera.app.testing.studentHome
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The student's store tab (StoreFragment on StoreTabsPresenter), opened by the start's home: a
 * refused fetch shows the error state, whose downloads button opens the offline downloads and whose
 * retry lists the store's tabs, which the next store shows as kept. A store page with search opens the store's listing of its tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StoreTabTest {

    @Test
    fun aRefusedFetchOffersTheDownloadsAndTheRetryListsTheStoresTabs() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/store.json")!!.toURI())).use { server ->
            server.failPath("/cams/graph-api", 503, "Try later")
            val home = studentHome(application, server)

            var store: StoreFragment? = null
            await { store = shownTab(home) as? StoreFragment; store?.binding?.layoutError?.root?.visibility == View.VISIBLE }
            val error = store!!.binding.layoutError
            assertEquals(View.VISIBLE, error.btnOffline.visibility)
            error.btnOffline.performClick()
            assertEquals(OfflineDownloadActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

            server.clearFailure("/cams/graph-api")
            error.btnRetry.performClick()
            await { store!!.binding.viewPager.adapter?.count == 2 }
            val pager = store!!.binding.viewPager.adapter!!
            assertEquals(listOf("Courses", "Tests"), (0 until pager.count).map { pager.getPageTitle(it).toString() })
            assertEquals(View.GONE, error.root.visibility)
            // The tabs are kept: the next home's store shows them without asking again.
            val next = studentHome(application, server)
            await { ((shownTab(next) as? StoreFragment)?.binding?.viewPager?.adapter?.count ?: 0) == 2 }
            assertEquals(listOf("{ storeTabs }", "{ storeTabs }"), server.requestsTo("/cams/graph-api")
                .map { it.json.asJsonObject["query"].asString }.filter { it == "{ storeTabs }" })
        }
    }

    @Test
    fun theCoursesPagesSearchOpensTheStoresListing() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/store.json")!!.toURI())).use { server ->
            server.seed("""{"/v2/courses": {"courses": [{"id": 1, "name": "Algebra"}], "totalCount": 1}, "/v2/course/filters": {"list": []}}""")
            val home = studentHome(application, server)
            var search: View? = null
            await { search = shownTab(home)?.view?.let { StoreCourse.views(it) }?.firstOrNull { it.id == R.id.searchOverlayButton && it.isShown }; search != null }
            search!!.performClick()

            val opened = shadowOf(home).nextStartedActivity
            assertEquals(CourseListingActivity::class.java.name, opened.component?.className)
            val listing = Robolectric.buildActivity(CourseListingActivity::class.java, opened).setup().get()
            val courses = listing.findViewById<RecyclerView>(R.id.rvCourses)
            await { courses.adapter?.itemCount == 1 }
            assertEquals(listOf("Algebra"), texts(laidOut(courses)))
            assertEquals("3", server.requestsTo("/v2/courses").single().query["tabCategoryId"])
        }
    }

    /** The home's store, opened without a tab, shows its first tab (not the last, whose category is none). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theStoreOpensOnItsFirstTab() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/store.json")!!.toURI())).use { server ->
            val home = studentHome(application, server)
            var store: StoreFragment? = null
            await { store = shownTab(home) as? StoreFragment; store?.binding?.viewPager?.adapter?.count == 2 }
            val tabs = store!!.binding.tabs
            assertEquals("Courses", tabs.getTabAt(tabs.selectedTabPosition)?.text)
        }
    }

    /** A picked store page, left for the fourth home tab and come back to, still shows its cards. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aStoreLeftAndComeBackToShowsItsPickedPagesCards() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val tile = { name: String -> """{"isFromRenderedData": 1, "withAuth": {"cards": [{"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "$name",
            "renderedData": "{\"statsTilesItem\":[{\"heading\":\"$name\"}]}"}]}}""" }
        StubServer.start(File(javaClass.getResource("/seeds/store.json")!!.toURI())).seed("""{
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Store", "type": "STORE", "query": "{ storeTabs }"}, {"name": "Timetable", "type": "TIMETABLE"},
              {"name": "Tests", "type": "TESTS"}, {"name": "Home", "type": "HOME", "query": "{ homeCards }"}]},
            "/cams/graph-api": [{"match": "storeTabs", "data": {"withAuth": {"storeTabs": [{"name": "Courses", "query": "{ courses }"}, {"name": "Tests", "query": "{ tests }"}]}}},
              {"match": "courses", "data": ${tile("Algebra live")}}, {"match": "tests", "data": ${tile("Mock test")}}, {"match": "homeCards", "data": ${tile("This week")}}]}""").use { server ->
            val home = studentHome(application, server)
            val bar = home.findViewById<View>(R.id.bottom_view)
            // A user taps once the home's pager has come to rest (where it drops the pages it keeps no more).
            var resting = true
            home.findViewById<ViewPager>(R.id.view_pager_home).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) { resting = state == ViewPager.SCROLL_STATE_IDLE }
            })
            // Whether the screen shows [text]; each look draws a frame, which runs the pagers' scrolls on.
            val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
            val shows = { text: String -> val root = laidOut(home.window.decorView).apply { draw(canvas) }
                StoreCourse.views(root).any { it is TextView && it.text.toString() == text && onScreen(root, it) && place(root, it).left >= 0 } }
            val turn = Duration.ofMillis(50)
            await(turn) { shows("Algebra live") }
            // The store's loader has closed, so a finger reaches its tabs and the home's.
            fingerTap((shownTab(home) as StoreFragment).binding.tabs.getTabAt(1)!!.view)
            await(turn) { shows("Mock test") }
            fingerTap(bar.findViewById(4))
            await(turn) { shows("This week") && resting }
            fingerTap(bar.findViewById(1))
            await(turn) { shows("Mock test") && resting }
        }
    }

    /** A refused store, left for the next home tab and come back to, lists the store's tabs on Retry (also when left before the answer; a Retry refused while away asks again on return). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRefusedStoreLeftAndComeBackToListsItsTabsOnRetry() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/store.json")!!.toURI())).seed("""{"/v2/org/home/tabs": {"isReviewer": 0,
            "tabs": [{"name": "Store", "type": "STORE", "query": "{ storeTabs }"}, {"name": "Timetable", "type": "TIMETABLE"}]}}""").use { server ->
            server.failPath("/cams/graph-api", 503, "Try later")
            val home = studentHome(application, server)
            var store: StoreFragment? = null
            await { store = shownTab(home) as? StoreFragment; store?.binding?.layoutError?.root?.visibility == View.VISIBLE }
            val bar = home.findViewById<View>(R.id.bottom_view)
            bar.findViewById<View>(2).performClick()
            await { shownTab(home) != null && shownTab(home) !== store }
            bar.findViewById<View>(1).performClick()
            await { shownTab(home) === store }
            // Back on the store, a refused Retry shows the error again (a finger reaches Retry).
            val error = store!!.binding.layoutError
            fingerTap(error.btnRetry)
            await { server.requestsTo("/cams/graph-api").size == 2 && error.root.visibility == View.VISIBLE }

            // Retry refused again while another home tab shows (picked right behind Retry's click, before
            // its answer can come): back on the store, which has nothing to show, it asks again and shows its error.
            val main = Handler(Looper.getMainLooper())
            main.post { main.post { bar.findViewById<View>(2).performClick() } }
            fingerTap(error.btnRetry)
            await { shownTab(home) !== store && server.requestsTo("/cams/graph-api").size == 3 && !store!!.presenter.asking }
            fingerTap(bar.findViewById(1))
            await { shownTab(home) === store && server.requestsTo("/cams/graph-api").size == 4 && error.root.visibility == View.VISIBLE }

            // Retry, then another home tab before the answer, then back: the kept tabs show.
            server.clearFailure("/cams/graph-api")
            main.post { main.post { bar.findViewById<View>(2).performClick() } }
            fingerTap(error.btnRetry)
            // The answer comes while the store is away: its tabs are kept.
            await { shownTab(home) !== store && application.dataManager.getCachedStoreCardsData() != null }
            bar.findViewById<View>(1).performClick()
            val shows = { text: String -> val root = laidOut(home.window.decorView)
                StoreCourse.views(root).any { it is TextView && it.text.toString() == text && onScreen(root, it) && place(root, it).left >= 0 } }
            await { shows("Courses") && shows("Tests") }
        }
    }

    /** Retry accepted, then another home tab and back before its answer: the answer shows the store's pages, and the store asks no more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRetryAnsweredAfterAnotherHomeTabAndBackShowsTheStoresPages() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/store.json")!!.toURI())).seed("""{"/v2/org/home/tabs": {"isReviewer": 0,
            "tabs": [{"name": "Store", "type": "STORE", "query": "{ storeTabs }"}, {"name": "Timetable", "type": "TIMETABLE"}]},
            "/cams/graph-api": [{"match": "storeTabs", "data": {"withAuth": {"storeTabs": [{"name": "Courses", "query": "{ courses }"}, {"name": "Tests", "query": "{ tests }"}]}}},
              {"match": "courses", "data": {"isFromRenderedData": 1, "withAuth": {"cards": [{"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "c",
                "renderedData": "{\"statsTilesItem\":[{\"heading\":\"Algebra live\"}]}"}]}}}, {"match": "tests", "data": {"withAuth": {"cards": []}}}]}""").use { server ->
            server.failPath("/cams/graph-api", 503, "Try later")
            val home = studentHome(application, server)
            var store: StoreFragment? = null
            await { store = shownTab(home) as? StoreFragment; store?.binding?.layoutError?.root?.visibility == View.VISIBLE }
            server.clearFailure("/cams/graph-api")
            // The timetable tab and back, picked right behind Retry's click (before its answer can come).
            val bar = home.findViewById<View>(R.id.bottom_view)
            val main = Handler(Looper.getMainLooper())
            main.post { main.post { bar.findViewById<View>(2).performClick(); bar.findViewById<View>(1).performClick() } }
            fingerTap(store!!.binding.layoutError.btnRetry)
            val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
            val shows = { text: String -> val root = laidOut(home.window.decorView).apply { draw(canvas) }
                StoreCourse.views(root).any { it is TextView && it.text.toString() == text && onScreen(root, it) && place(root, it).left >= 0 } }
            await(Duration.ofMillis(50)) { shownTab(home) === store && shows("Algebra live") }
            assertEquals(2, server.requestsTo("/cams/graph-api").count { it.json.asJsonObject["query"].asString == "{ storeTabs }" })
        }
    }

    private fun shownTab(home: FragmentActivity) = home.supportFragmentManager.fragments.singleOrNull { it.isResumed }
}
