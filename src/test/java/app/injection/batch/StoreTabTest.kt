package app.injection.batch

import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.testing.studentHome
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import java.io.File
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
 * retry lists the store's tabs, which the next store shows as kept. A store page with search (H1) opens the store's listing of its tab.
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

    /** #58 item 11: the home's store, opened without a tab, shows its first tab (not the last, whose category is none). */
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

    private fun shownTab(home: FragmentActivity) = home.supportFragmentManager.fragments.singleOrNull { it.isResumed }
}
