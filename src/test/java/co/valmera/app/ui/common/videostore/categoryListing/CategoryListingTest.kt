/*
 * Drives the category listing against one StubServer whose seed answers each tab's category
 * request and one course request. The app is pointed at the server and logged in as a student.
 * Then the local open helper builds the screen from a category-listing deeplink and waits for its
 * first load. Tab 4's rows are checked with the header and query its request carried, and a tapped
 * row is followed into the course listing it starts. Tab 5, seeded empty, checks the no-data view.
 * All steps share the server, so request counts build up across them.
 */
package co.valmera.app.ui.common.videostore.categoryListing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Browsing course categories: a store tab's category-listing deeplink opens the listing,
 * which lists the tab's categories from the server, a tapped one opening its courses; a tab with none
 * shows the no-data view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CategoryListingTest {

    @Test
    fun aTabsCategoriesAreListedAndATabWithNoneShowsNoData() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/course/category/get?tabCategoryId=4": {"categoryList": [{"id": 11, "name": "Maths"}, {"id": 12, "name": "Physics"}]},
            "/v2/course/category/get?tabCategoryId=5": {"categoryList": []},
            "/v2/courses?tabCategoryId=12": {"courses": [{"id": 1, "name": "Optics"}], "totalCount": 1}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            // The saved config names the stub server's URL and the org first, and the environment
            // is initialised after it.
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value

            // The wait ends when the list has rows or the no-data view is visible, so one helper
            // serves both a tab with categories and a tab without.
            fun open(tab: String): CategoryListingActivity {
                val intent = DeeplinkNavigator.getDeeplinkIntent(application, DeeplinkModel().apply {
                    screen = "SCREEN_CATEGORY_LISTING"; paramTwo = tab
                })!!
                val screen = Robolectric.buildActivity(CategoryListingActivity::class.java, intent).setup().get()
                await { screen.findViewById<RecyclerView>(R.id.rv_categories).adapter!!.itemCount > 0 ||
                    screen.findViewById<View>(R.id.ll_no_data).visibility == View.VISIBLE }
                return screen
            }

            val screen = open("4")
            val list = screen.findViewById<RecyclerView>(R.id.rv_categories)
            // Measuring with 0 specs (unspecified) and laying out at 1080 by 2000 px makes the
            // RecyclerView bind its rows. Only then do childCount and getChildAt see both
            // categories.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_category).text.toString() }
            assertEquals(listOf("Maths", "Physics"), names)
            // single() holds here because only tab 4 has been opened so far. The token is the one
            // set on the data manager above.
            assertEquals("token-1", server.requestsTo("/v2/course/category/get").single().headers["x-access-token"])
            assertEquals("deeplink", server.requestsTo("/v2/course/category/get").single().query["catFormat"])

            // A tapped category opens its courses.
            list.getChildAt(1).performClick()
            // Child 1 is Physics, id 12. The started intent carries 12 as the tab category, and
            // the listing asks for tabCategoryId=12, which the seed answers with one course.
            val courses = awaitStarted(screen)
            assertEquals(CourseListingActivity::class.java.name, courses.component?.className)
            assertEquals(12, courses.getIntExtra(CourseListingActivity.PARAM_TAB_CATEGORY_ID, -1))
            val listing = Robolectric.buildActivity(CourseListingActivity::class.java, courses).setup().get()
            await { listing.findViewById<RecyclerView>(R.id.rvCourses).adapter!!.itemCount == 1 }
            assertEquals("12", server.requestsTo("/v2/courses").single().query["tabCategoryId"])

            // Tab 5 is seeded with an empty categoryList, so open returns once the no-data view
            // shows.
            assertEquals(View.VISIBLE, open("5").findViewById<View>(R.id.ll_no_data).visibility)
        }
    }
}
