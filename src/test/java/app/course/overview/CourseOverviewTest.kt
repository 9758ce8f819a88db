/*
 * Robolectric UI tests of the course overview against a stub server, signed in as a tutor through
 * signInAsTutor. Screens are reached either by walking splash, home and the store pager, or
 * directly through DeeplinkNavigator's COURSE_DETAILS intent with the course id as paramOne. One
 * shared course fixture is varied by string replacement. Views are laid out with laidOut, brought
 * into view with scrollTo and tapped with fingerTap, and onScreen checks visibility. Dialogs,
 * started intents and toasts are read back through Robolectric shadows. Two tests work on a bare
 * adapter and a bare host activity rather than on the overview.
 */
package app.course.overview

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.videostore.adapter.CourseListFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.scrollTo
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.DeeplinkNavigator
import coupon4.CouponListAdapter
import coupon4.UserAll
import java.io.File
import java.time.Duration
import data.StoreTabsFragment
import dayselector.SectionPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The course overview: a course tapped in the tutor's store sends COURSE_DETAILS, which opens
 * OnlineBatchDetailActivity with CourseOverviewFragment on CourseOverviewPresenter; the overview
 * shows the fetched course (its name, price and share on screen) and its upcoming live classes,
 * and its faculties link opens the faculties. A refused overview shows the server's message. A
 * preview course added to the tutor's library leaves no loader showing, and the instalment sheet,
 * recreated with its screen, closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseOverviewTest {

    /**
     * The first test expects a final price of ₹400.00 from this fixture, which is coursePrice 500
     * less discount 100. totalAmount plays no part in any assertion.
     */
    private val course = """{"course": {"metadata": {"id": 11, "isPublished": 1, "isLiked": -1},
        "details": {"name": "Physics crash course", "description": "Mechanics and waves", "shareUrl": "https://courses.example.org/11"},
        "priceDetails": {"isPreview": 0, "coursePrice": 500, "discount": 100, "totalAmount": 40000}}}"""

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTappedStoreCourseOpensItsOverviewAndItsFaculties() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Plain /v2/courses answers with no courses, while the market tab category answers with
        // course 11. /v2/course/11 answers with the fixture.
        StubServer.startWith("""{"/v2/org/settings/login": {"countryCode": "91"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Store", "type": "STORE"}]},
            "/v2/course/coursesTabList": {"tabs": [
              {"tabName": "My courses", "tabCategory": "own", "sortData": [], "filters": [], "categories": []},
              {"tabName": "Marketplace", "tabCategory": "market", "sortData": [], "filters": [], "categories": []}]},
            "/v2/courses": {"courses": [], "totalCount": 0},
            "/v2/courses?tabCategoryId=market": {"totalCount": 1, "courses": [{"id": 11, "name": "Physics crash course"}]},
            "/v2/course/11": $course}""").use { server ->
            signInAsTutor(app, server)
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // HomeActivity is built from the Intent that awaitStarted returns for the splash
            // screen.
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            var pager: ViewPager? = null
            // Poll until a resumed StoreTabsFragment holds a pager with both store tabs.
            await {
                val store = home.supportFragmentManager.fragments.firstOrNull { it is StoreTabsFragment && it.isResumed }
                pager = store?.view?.findViewById(R.id.view_pager_video_store)
                (pager?.adapter?.count ?: 0) == 2
            }
            // Page 1 is the Marketplace tab, whose list is the one holding course 11.
            val market = (pager!!.adapter as SectionPagerAdapter).getItem(1) as CourseListFragment
            pager!!.currentItem = 1
            val list = market.requireView().findViewById<RecyclerView>(R.id.rv_courses)
            await { (list.adapter?.itemCount ?: 0) >= 1 }
            // Manual measure and layout make the RecyclerView create the row that is clicked next.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            // Robolectric only records the started intent, so the detail screen is built from it
            // by hand.
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(OnlineBatchDetailActivity::class.java.name, opened.component?.className)
            val screen = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, opened).setup().get()
            // The name view may not exist until the overview has loaded, hence the null-safe read
            // inside a lambda that is polled.
            val name = { screen.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() }

            await { name() == "Physics crash course" }
            assertEquals("₹400.00", screen.findViewById<TextView>(R.id.tv_final_price).text.toString())
            // laidOut lays out the whole window; onScreen then tests views against that root.
            val root = laidOut(screen.window.decorView)
            assertTrue(listOf(R.id.tv_course_name, R.id.tv_final_price).all { onScreen(root, screen.findViewById(it)) })
            // Share is further down the overview, which scrolls to it.
            val share = screen.findViewById<View>(R.id.ll_share_btn)
            scrollTo(share)
            assertTrue(onScreen(root, share))
            // Its resources open the course's contents.
            val resources = screen.findViewById<View>(R.id.ll_resources)
            scrollTo(resources)
            fingerTap(resources)
            assertEquals(ContentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

            screen.findViewById<View>(R.id.tv_view_all_faculties).performClick()
            val faculties = shadowOf(screen).nextStartedActivity
            assertEquals(StoreFacultiesActivity::class.java.name, faculties.component?.className)
            // The -1 default makes a missing course id extra fail the check.
            assertEquals(11, faculties.getIntExtra("param_course_id", -1))
        }
    }

    /**
     * The overview shows its upcoming live class; the tutor whose details (read at the start)
     * let them assign live classes sees whom it is assigned to. Its "View more" opens the sheet of
     * upcoming classes, which says so when the fetched page is empty.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anOverviewWithAnUpcomingLiveClassShowsItsCard() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The replacement inserts an upcomingRenleRel block just before metadata, leaving the rest
        // of the fixture unchanged. Its class has canEdit 1 in its menu data and an emblem4 text
        // for the assignee line.
        val upcoming = course.replace(""""metadata":""", """"upcomingRenleRel": {"text": "Upcoming classes", "upcomingRenleRel": [
            {"id": 9, "title": "Optics revision", "courseText": "Physics crash course", "scheduleTime": 4102444800000,
             "upcomingDotMenu": {"canEdit": 1}, "emblem4": {"text": "Ravi"}}]}, "metadata":""")
        // The upcoming endpoint answers with an empty list, which the View more sheet shows as its
        // empty state.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed("""{"/v2/course/12": $upcoming,
            "/v2/users/details": {"user": {"id": 9, "name": "Asha", "type": 1, "canAssignLiveClass": 1}},
            "/v2/course/live/upcoming": {"upcomingLive": []}}""").use { server ->
            signInAsTutor(app, server)
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup()
            // The course is opened only after the user details have been stored, so the card is
            // bound with the assign permission already known.
            await { app.dataManager.canAssignLiveClass == 1 }
            // The deeplink intent opens course 12 directly, without walking through the store.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "12" })
            val screen = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            val pager = screen.findViewById<ViewPager>(R.id.upcoming_view_pager)
            await {
                // Measurement is redone on each poll because the pager's pages arrive after the
                // screen starts. AT_MOST lets its height follow its content.
                pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                pager.layout(0, 0, 1080, pager.measuredHeight)
                texts(pager).contains("Optics revision")
            }
            assertEquals(View.VISIBLE, pager.findViewById<View>(R.id.iv_upcoming_menu).visibility)
            val assignee = pager.findViewById<TextView>(R.id.tv_upcoming_assignee)
            assertEquals("Ravi" to View.VISIBLE, assignee.text.toString() to assignee.visibility)
            // Edit in the card's menu closes the menu.
            laidOut(screen.window.decorView)
            scrollTo(pager)
            fingerTap(pager.findViewById(R.id.iv_upcoming_menu))
            // The card's menu is shown as a dialog, so the latest dialog is the menu.
            val menu = ShadowDialog.getLatestDialog()
            fingerTap(menu.findViewById(R.id.tv_option_1))
            assertFalse(menu.isShowing)
            // Cancel says so and closes the menu.
            fingerTap(pager.findViewById(R.id.iv_upcoming_menu))
            val again = ShadowDialog.getLatestDialog()
            val cancel = again.findViewById<TextView>(R.id.tv_cancel)
            assertEquals(app.getString(R.string.cancel), cancel.text.toString())
            fingerTap(cancel)
            assertFalse(again.isShowing)

            screen.findViewById<View>(R.id.tv_view_more_upcoming).performClick()
            // View more opens its own dialog, which becomes the latest one.
            val sheet = ShadowDialog.getLatestDialog()
            await { sheet.findViewById<View>(R.id.ll_no_class_found).isShown }
            assertEquals(listOf(app.getString(R.string.empty_upcoming_live)), texts(sheet.findViewById(R.id.ll_no_class_found)))
            // With no classes fetched, the list is hidden and only the empty message is shown.
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.rv_upcoming_live).visibility)
        }
    }

    @Test
    fun aRefusedOverviewShowsTheServersMessage() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/12": $course}""").use { server ->
            signInAsTutor(app, server)
            // failPath makes the course path answer 406 with this text. The screen must show the
            // text as given.
            server.failPath("/v2/course/12", 406, "This course is no longer sold")
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "12" })
            val screen = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            await { screen.findViewById<TextView>(R.id.tv_no_connection_msg)?.text?.toString() == "This course is no longer sold" }
        }
    }

    /** A tap on a coupon's Remove says the coupon was removed and offers Assign; a tap on Assign says assigned. */
    @Test
    fun aTappedCouponActionSaysWhatItDid() {
        val context = RuntimeEnvironment.getApplication()
        // One row whose last field is "REMOVE", built with a FrameLayout parent and view type 0.
        val adapter = CouponListAdapter(arrayListOf(UserAll("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE")))
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }
        val action = row.itemView.findViewById<TextView>(R.id.couponAction)
        // Each tap flips the label and toasts what was done. Two taps therefore return the label
        // to Remove.
        action.performClick()
        assertEquals(listOf("Assign", "Coupon code removed"), listOf(action.text.toString(), ShadowToast.getTextOfLatestToast()))
        action.performClick()
        assertEquals(listOf("Remove", "Coupon code assigned"), listOf(action.text.toString(), ShadowToast.getTextOfLatestToast()))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aMarketCourseAddedToTheLibraryLeavesNoLoaderShowing() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // isPreview 1 marks the course as one from the market that the tutor can add to the
        // library.
        val preview = course.replace(""""isPreview": 0""", """"isPreview": 1""")
        // The screen is returned out of use so the final assertion runs after the server has
        // closed.
        val screen = StubServer.startWith("""{"/v2/course/12": $preview, "/v2/course/shared/addCourseToLibrary": {}}""").use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "12" })
            val screen = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            await { screen.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Physics crash course" }
            laidOut(screen.window.decorView)
            // The resale terms are ticked, then the course is added.
            val terms = screen.findViewById<View>(R.id.cb_resale_t_c)
            scrollTo(terms)
            fingerTap(terms)
            // The coupons, which the stand-in does not hold, fail with a snackbar that lies over the
            // button until it goes.
            await(Duration.ofSeconds(1)) { !texts(screen.window.decorView).contains(app.getString(R.string.something_went_wrong)) }
            // btn_bottom is the button that adds the course to the library.
            fingerTap(screen.findViewById(R.id.btn_bottom))
            // Wait until the stub has recorded the add request.
            await { server.requestsTo("/v2/course/shared/addCourseToLibrary").isNotEmpty() }
            screen
        }
        // The server's answer has reached the screen once the server has stopped.
        assertFalse(screen.isLoading)
    }

    @Test
    fun anInstallmentSheetRecreatedWithItsScreenCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val alert = GetOverviewModel.InstallmentAlert().apply { heading = "Pay in parts"; purchaseText = "Pay 300"; purchaseAmount = 300.0 }
        InstallmentAlertSheet.newInstance(alert, object : InstallmentAlertSheet.InstallmentAlertListener {
            override fun onInstallmentSelected(amount: Long) {}
            override fun onDismissed() {}
        }).show(host.get().supportFragmentManager, "installments")
        // Pending transactions are run so the sheet is attached before the host is recreated.
        host.get().supportFragmentManager.executePendingTransactions()

        // recreate destroys the host and builds a new one, much as a rotation does.
        val screen = host.recreate().get()
        screen.supportFragmentManager.executePendingTransactions()
        // No fragment with the sheet's tag may remain in the new host.
        assertNull(screen.supportFragmentManager.findFragmentByTag("installments"))
    }
}
