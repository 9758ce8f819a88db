/*
 * Drives the tutor home's store tab end to end. Each test seeds a stub server with login settings,
 * org info, a single Store home tab, the store's course tabs and course lists. It signs in as a
 * tutor, starts the splash screen and builds the home activity from the intent the splash starts.
 * The store fragment and its pager fill in only after replies arrive, so they are found by type
 * inside a wait. The course-list fragments are reached through the pager's SectionPagerAdapter.
 * Layout checks lay out the whole decor view and compare the places of views within it.
 */
package data

import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.videostore.adapter.CourseListFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import dayselector.SectionPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tutor home's store tab (StoreTabsFragment on StoreTabsPresenter) lists the store's tabs,
 * each a CourseListFragment on OnlineCoursesPresenterImpl: a refused course list shows the
 * server's message, and selecting a tab fetches its courses again and lists them, their prices apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class TutorStoreTabTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRefusedListShowsTheMessageAndSelectingATabListsItsCourses() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The courses path has two seeds, the bare path for the first tab and one with
        // tabCategoryId=market for the second; the last request's query is checked at the end.
        val seed = """{"/v2/org/settings/login": {"countryCode": "91", "countryISO": "IN"},
            "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Store", "type": "STORE"}]},
            "/v2/course/coursesTabList": {"tabs": [
              {"tabName": "My courses", "tabCategory": "own", "sortData": [], "filters": [], "categories": []},
              {"tabName": "Marketplace", "tabCategory": "market", "sortData": [], "filters": [], "categories": []}]},
            "/v2/courses": {"courses": [], "totalCount": 0},
            "/v2/courses?tabCategoryId=market": {"totalCount": 3, "courses": [
              {"id": 11, "name": "Physics crash course", "price": 500, "discount": 100, "isPurchased": 0},
              {"id": 12, "name": "Chemistry basics", "isFreeCourse": 1}, {"id": 13, "name": "Biology notes", "isFreeCourse": 1}]}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(application, server)
            // The courses path is refused with 406 before the home starts, so the first course
            // fetches get the message.
            server.failPath("/v2/courses", 406, "The store is being updated")

            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // awaitStarted waits on the splash and gives the intent it starts, which builds the
            // home.
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()

            var pager: ViewPager? = null
            // Waits for a resumed store fragment whose pager has both course tabs.
            await {
                val store = home.supportFragmentManager.fragments.firstOrNull { it is StoreTabsFragment && it.isResumed }
                pager = store?.view?.findViewById(R.id.view_pager_video_store)
                (pager?.adapter?.count ?: 0) == 2
            }
            val pages = pager!!.adapter as SectionPagerAdapter
            assertEquals(listOf("My courses", "Marketplace"), pages.titles)
            val market = pages.getItem(1) as CourseListFragment
            val message = { market.view?.findViewById<TextView>(R.id.tv_no_connection_msg)?.text?.toString() }
            // The refused list shows the server's message in the no-connection text.
            await { message() == "The store is being updated" }

            server.clearFailure("/v2/courses")
            // Selecting page 1 without animation fetches that tab's courses again, now answered by
            // the market seed.
            pager!!.setCurrentItem(1, false)
            val list = market.requireView().findViewById<RecyclerView>(R.id.rv_courses)
            // Three adapter items match the seed's three courses.
            await { list.adapter?.itemCount == 3 }
            // The laid-out decor view is the reference for onScreen and place below.
            val root = laidOut(home.window.decorView)
            assertTrue(texts(list).containsAll(listOf("Physics crash course", "Chemistry basics", "Biology notes")))
            assertTrue((0 until list.childCount).all { onScreen(root, list.getChildAt(it)) })
            // On a phone the three courses show whole in the list (no help-video blocks push it into a strip).
            assertTrue(list.childCount == 3 && (0 until 3).all { place(root, list).contains(place(root, list.getChildAt(it))) })
            // The price, the old price and the discount stand apart.
            val prices = listOf(R.id.tv_disc_price, R.id.tv_price, R.id.tv_discount).map { place(root, list.getChildAt(0).findViewById(it)) }
            // Strict inequalities make touching count as a clash; the order is the discounted
            // price, the old price, then the discount.
            assertTrue(prices.toString(), prices[0].right < prices[1].left && prices[1].right < prices[2].left)
            // The count line reads totalCount 3 in upper case.
            assertEquals("3 COURSES", market.requireView().findViewById<TextView>(R.id.tv_course_count).text.toString())
            assertEquals(View.GONE, market.requireView().findViewById<View>(R.id.layout_no_internet_connection).visibility)
            // The last courses request asked for the market category.
            assertEquals("market", server.requestsTo("/v2/courses").last().query["tabCategoryId"])
        }
    }

    /**
     * With the org's help videos each block reads its own video's words, and the
     * course count shows above a list longer than the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun eachHelpVideoReadsItsWordsAndTheCountShowsOverManyCourses() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Twelve free courses, Course 1 to Course 12, make a list longer than the screen.
        val courses = (1..12).joinToString { """{"id": $it, "name": "Course $it", "isFreeCourse": 1}""" }
        // The org details carry two help videos, one typed store_center and one store_bottom.
        StubServer.startWith("""{"/v2/org/settings/login": {"countryCode": "91"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/details": {"organizationDetails": {"orgId": "7", "helpVideosData": [
              {"type": "store_center", "buttonText": "Selling tips", "videoUrl": "https://videos.example.org/c"},
              {"type": "store_bottom", "buttonText": "Store tour", "videoUrl": "https://videos.example.org/b"}]}},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Store", "type": "STORE"}]},
            "/v2/course/coursesTabList": {"tabs": [{"tabName": "My courses", "tabCategory": "own", "sortData": [], "filters": [], "categories": []}]},
            "/v2/courses": {"totalCount": 12, "courses": [$courses]}}""").use { server ->
            CouponListingTest.signInAsTutor(application, server)
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            var store: View? = null
            var page: View? = null
            await {
                store = home.supportFragmentManager.fragments.firstOrNull { it is StoreTabsFragment && it.isResumed }?.view
                // Any missing step gives null, which keeps the wait going.
                page = ((store?.findViewById<ViewPager>(R.id.view_pager_video_store)?.adapter as? SectionPagerAdapter)?.getItem(0) as? CourseListFragment)?.view
                (page?.findViewById<RecyclerView>(R.id.rv_courses)?.adapter?.itemCount ?: 0) == 12
            }
            val root = laidOut(home.window.decorView)
            val count = page!!.findViewById<TextView>(R.id.tv_course_count)
            // Each help block must hold its own button text, the count must read 12 COURSES, and
            // the count view must be on screen.
            assertEquals(listOf(true, true, "12 COURSES", true), listOf("Selling tips" in texts(store!!.findViewById(R.id.ll_help_videos_center)),
                "Store tour" in texts(store!!.findViewById(R.id.ll_help_videos)), count.text.toString(), onScreen(root, count)))
        }
    }

    /** A tapped store tab whose courses came keeps them once (no fetch appends them again). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun tappingATabBackShowsItsCoursesOnce() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/org/settings/login": {"countryCode": "91"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Store", "type": "STORE"}]},
            "/v2/course/coursesTabList": {"tabs": [{"tabName": "My courses", "tabCategory": "own", "sortData": [], "filters": [], "categories": []},
              {"tabName": "Marketplace", "tabCategory": "market", "sortData": [], "filters": [], "categories": []}]},
            "/v2/courses": {"totalCount": 2, "courses": [{"id": 1, "name": "Algebra", "isFreeCourse": 1}, {"id": 2, "name": "Geometry", "isFreeCourse": 1}]},
            "/v2/courses?tabCategoryId=market": {"totalCount": 2, "courses": [{"id": 3, "name": "Optics", "isFreeCourse": 1}, {"id": 4, "name": "Waves", "isFreeCourse": 1}]}}""").use { server ->
            CouponListingTest.signInAsTutor(application, server)
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            var store: View? = null
            // Gives the recycler of the given page, or null while any part is missing.
            val list = { page: Int -> ((store?.findViewById<ViewPager>(R.id.view_pager_video_store)?.adapter as? SectionPagerAdapter)
                ?.getItem(page) as? CourseListFragment)?.view?.findViewById<RecyclerView>(R.id.rv_courses) }
            await {
                store = home.supportFragmentManager.fragments.firstOrNull { it is StoreTabsFragment && it.isResumed }?.view
                (0..1).all { list(it)?.adapter?.itemCount == 2 }
            }
            val tabs = store!!.findViewById<TabLayout>(R.id.tab_layout_video_store)
            // Taps the market tab first, then the first tab again.
            for ((page, names) in listOf(1 to listOf("Optics", "Waves"), 0 to listOf("Algebra", "Geometry"))) {
                tabs.getTabAt(page)!!.view.performClick()
                // Waits until the home stops loading before laying out.
                await { !home.isLoading }
                laidOut(home.window.decorView)
                // Keeping only the expected names and comparing for equality catches a repeated
                // append, which would repeat a name.
                assertEquals(names, texts(list(page)!!).filter { it in names })
            }
        }
    }
}
