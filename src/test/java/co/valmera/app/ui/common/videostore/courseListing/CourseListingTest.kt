/*
 * Exercises the course listing on a phone-sized screen against a StubServer. Its seed answers the
 * plain, searched and category-filtered course queries, plus the filter list and the sub-category
 * list. After the app is pointed at the server and logged in as a student, the local open helper
 * builds the screen from a course-listing deeplink for tab 4. That one screen then goes through
 * the filter sheet, search, sub-category pick and course tap in that order, so each later request
 * count includes the earlier ones. A second screen, opened after failPath, checks the refused
 * fetch.
 */
package co.valmera.app.ui.common.videostore.courseListing

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filters.FilterBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Browsing a course listing: the course-listing deeplink opens the tab's courses with the
 * server's filters; the filter icon shows them in the filter sheet, whose close icon shows its
 * image and whose moved price range is sent on Apply; a word searched for and a sub-category
 * picked narrow the list, and a course row opens the course; a refused fetch shows an error and no
 * courses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseListingTest {

    /**
     * The qualifiers give a 360 by 640 dp screen at xxhdpi (3x), which is 1080 by 1920 px. The
     * on-screen and side-by-side checks rely on this size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTabsCoursesAreListedAndItsFiltersOffered() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/courses": {"courses": [{"id": 1, "name": "Algebra"}, {"id": 2, "name": "Optics"}], "totalCount": 2},
            "/v2/courses?search=Alg": {"courses": [{"id": 1, "name": "Algebra"}], "totalCount": 1},
            "/v2/courses?categoryId=8": {"courses": [{"id": 2, "name": "Optics"}], "totalCount": 1},
            "/v2/course/categoryList/get": {"categories": [{"id": 8, "name": "Physics"}, {"id": 9, "name": "Chemistry"}]},
            "/v2/course/filters": {"list": [{"name": "Language", "type": "check", "typeId": 3, "returnKey": "languageIds", "list": [{"id": 1, "name": "Hindi"}]},
                {"name": "Price", "type": "range", "typeId": 6, "returnKey": "price", "list": [{"id": 0, "name": "0,500"}]}]}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value

            fun open(): CourseListingActivity {
                val intent = DeeplinkNavigator.getDeeplinkIntent(application, DeeplinkModel().apply {
                    screen = "SCREEN_COURSE_LISTING"; paramTwo = "4"
                })!!
                return Robolectric.buildActivity(CourseListingActivity::class.java, intent).setup().get()
            }

            val screen = open()
            val list = screen.findViewById<RecyclerView>(R.id.rvCourses)
            // Courses and filters arrive by separate requests. The wait covers both the two rows
            // and the visible filter bar before anything is laid out or read.
            await { list.adapter!!.itemCount == 2 && screen.findViewById<android.view.View>(R.id.rlFilters).visibility == android.view.View.VISIBLE }
            val root = laidOut(screen.window.decorView)
            assertEquals(listOf("Algebra", "Optics"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
            assertTrue((0 until list.childCount).map { list.getChildAt(it) }.plus(screen.findViewById<android.view.View>(R.id.iv_filter)).all { onScreen(root, it) })
            // The count comes from the response's totalCount of 2, not from counting rows.
            assertEquals("2", screen.findViewById<TextView>(R.id.tv_course_count).text.toString())
            assertEquals("4", server.requestsTo("/v2/courses").single().query["tabCategoryId"])
            assertEquals("storeSortAndFilter", server.requestsTo("/v2/course/filters").single().query["screenName"])

            screen.findViewById<android.view.View>(R.id.iv_filter).performClick()
            var sheet: FilterBottomSheet? = null
            // The sheet is found by its fragment tag. The first wait ends once the fragment has a
            // view; the second ends once its list has bound both seeded filters, Language and
            // Price.
            await { sheet = screen.supportFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterBottomSheet?; sheet?.view != null }
            await { sheet!!.requireView().findViewById<RecyclerView>(R.id.rvGenericFilters).adapter!!.itemCount == 2 }
            val close = sheet!!.requireView().findViewById<ImageView>(R.id.close)
            assertNotNull(close.drawable)
            // The close icon is checked inside the dialog's own window, not the activity's decor
            // view.
            assertTrue(onScreen(laidOut(sheet!!.dialog!!.window!!.decorView), close))
            // A range filter shows its slider, and a drag's range shows above it.
            val price = sheet!!.requireView().findViewById<CrystalRangeSeekbar>(R.id.rangeSlider)
            assertTrue(onScreen(sheet!!.dialog!!.window!!.decorView, price))
            // Moving the thumbs to 100 and 400, inside the seeded 0 to 500 range, rewrites the
            // header as a ₹ range.
            price.setSelectedValues(100f, 400f)
            assertEquals("₹100 - ₹400", sheet!!.requireView().findViewById<TextView>(R.id.tvHeader).text.toString())
            // Apply sends the moved range under its returnKey, as the other picks go.
            fingerTap(sheet!!.requireView().findViewById(R.id.btn_apply_filter))
            // Apply starts a second /v2/courses request. Waiting also for the refresh to stop
            // keeps the next steps from reading a list mid-load.
            await { server.requestsTo("/v2/courses").size == 2 && !screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutCourses).isRefreshing }
            // The range goes out as "min,max", the same comma form as the seeded option name
            // "0,500".
            assertEquals("100,400", server.requestsTo("/v2/courses").last().query["price"])

            // A word searched for, then a sub-category picked, narrows the list; a course opens.
            val shown = { view: android.view.View -> laidOut(screen.window.decorView); texts(view) }
            screen.findViewById<EditText>(R.id.et_search).setText("Alg")
            screen.findViewById<android.view.View>(R.id.searchOverlayButton).performClick()
            // "Alg" matches the seeded search=Alg answer, which holds only Algebra.
            await { shown(list) == listOf("Algebra") }
            screen.findViewById<EditText>(R.id.et_search).setText("")
            val categories = screen.findViewById<RecyclerView>(R.id.rvCategories)
            await { shown(categories) == listOf("Physics", "Chemistry") }
            // On a phone the sub-categories stand side by side, each on screen.
            val (physics, chemistry) = listOf(0, 1).map { place(screen.window.decorView, categories.getChildAt(it)) }
            assertTrue("$physics $chemistry", physics.right <= chemistry.left && physics.top == chemistry.top &&
                (0..1).all { onScreen(screen.window.decorView, categories.getChildAt(it)) })
            // The sub-category request names the tab id in brackets, "[4]".
            assertEquals("[4]", server.requestsTo("/v2/course/categoryList/get").single().query["categoryId"])
            // Row 0 is Physics, id 8, whose seeded categoryId=8 answer holds only Optics. Tapping
            // Optics then starts the course page with its id, 2.
            categories.getChildAt(0).performClick()
            await { shown(list) == listOf("Optics") }
            list.getChildAt(0).performClick()
            assertEquals(2, awaitStarted(screen).getIntExtra(OnlineBatchDetailActivity.PARAM_COURSE_ID, -1))

            // After failPath, /v2/courses answers 500. A fresh screen toasts an error that starts
            // with the status code, and its list stays empty.
            server.failPath("/v2/courses", 500, "Courses are unavailable")
            val refused = open()
            await { ShadowToast.shownToastCount() > 0 }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"))
            assertEquals(0, refused.findViewById<RecyclerView>(R.id.rvCourses).adapter!!.itemCount)
        }
    }
}
