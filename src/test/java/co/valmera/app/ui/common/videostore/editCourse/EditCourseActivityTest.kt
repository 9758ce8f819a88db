/*
 * Walks a tutor from the splash screen through the home feed into the course editor. The
 * StubServer is seeded with a stats tile linking to course 41, the course's three plans, two
 * categories and two GST rates. The views and layOut helpers find the tile by its text and force
 * RecyclerViews to bind their rows; findViewHolderForAdapterPosition and getChildAt only see
 * laid-out children. The plan list is trimmed first, then a plan is added through
 * AddEditCoursePlanActivity and its result handed back. Last, categories and GST are picked, and
 * Done's two requests are checked.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Editing a course: the tutor's link opens the course's name and plans from its overview,
 * the GST rates and categories from the server; a plan is deleted, deleting one of the last two
 * is refused, a plan is added (a discount above its price refused), and Done sends the edit and
 * withdraws the active instalment plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class EditCourseActivityTest {

    /**
     * Flattens a view tree depth first, each parent before its children, so firstOrNull finds the
     * outermost match.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Exact specs of 1080 by 4000 px give enough height to lay out every row, not only those that
     * fit a phone screen.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aCoursesPlansGstAndCategoriesAreEditedAndSent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val tiles = """{\"statsTilesItem\":[{\"heading\":\"Edit Physics\",\"deeplink\":{\"screen\":\"SCREEN_EDIT_COURSE\",\"paramOne\":\"41\"}}]}"""
        val seed = """{"/v2/org/settings/login": {"countryCode": "91", "countryISO": "IN"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Home", "type": "HOME", "query": "{ homeCards }"}]},
            "/cams/graph-api": [{"match": "homeCards", "data": {"isFromRenderedData": 1, "withAuth": {"cards": [
                {"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "courses", "renderedData": "$tiles"}]}}}],
            "/v2/course/41": {"course": {"details": {"name": "Physics"}, "activeInstallmentId": 5, "multipleValidity": [
              {"id": 0, "title": "3 months", "finalPrice": 500, "dateValue": 3, "dateType": 2, "isPromoted": 1},
              {"id": 1, "title": "6 months", "finalPrice": 900, "dateValue": 6, "dateType": 2},
              {"id": 2, "title": "12 months", "finalPrice": 1500, "dateValue": 12, "dateType": 2}]}},
            "/v2/course/categoryList/get": {"categories": [{"id": 3, "name": "Science"}, {"id": 4, "name": "Arts"}]},
            "/v2/course/config/get": {"gstOptionValue": [0, 18]},
            "/v2/course/edit": {}, "/v2/course/installment/delete": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            var tile: View? = null
            // The feed loads asynchronously, so each poll lays the window out again before looking
            // for the tile's text.
            await { layOut(home.window.decorView); tile = views(home.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Edit Physics" }; tile != null }
            // The matched text view itself may have no click listener. The loop climbs to the
            // nearest ancestor that has one, and that view is clicked.
            while (!tile!!.hasOnClickListeners()) tile = tile!!.parent as View
            tile!!.performClick()

            val screen = Robolectric.buildActivity(EditCourseActivity::class.java, awaitStarted(home)).setup().get()
            val section = screen.binding.courseDetailsSection
            val plans = section.rvValidity
            // The plan list holds one item more than the three seeded plans. A count of 4 means
            // all plans are bound; the wait also needs both categories and both GST rates.
            await { plans.adapter?.itemCount == 4 && section.rvCategories.adapter?.itemCount == 2 && section.spinnerGst.adapter?.count == 2 }
            assertEquals("Physics", section.etCourseName.text.toString())
            val delete = { position: Int -> layOut(plans); plans.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_delete).performClick() }
            // A finger deletes the plan by its "Delete".
            fingerTap(plans.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.tv_delete))
            // Deleting position 2, the 12-month plan, drops the count to 3: two plans plus the
            // extra item.
            await { plans.adapter?.itemCount == 3 }
            delete(0)
            // With only two plans left, this delete is refused and the count stays at 3.
            assertEquals(3, plans.adapter?.itemCount)

            layOut(plans)
            // Position 2 is now the extra item after the two plans. Clicking it starts the plan
            // form for a result.
            plans.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            val asked = awaitStarted(screen)
            val planScreen = Robolectric.buildActivity(AddEditCoursePlanActivity::class.java, asked).setup().get()
            val form = planScreen.binding
            val save = { form.toolbar.menu.performIdentifierAction(form.toolbar.menu.getItem(0).itemId, 0) }
            form.etYearMonth.setText("12")
            form.spinnerDateType.setSelection(1)
            form.etPrice.setText("1500")
            form.etDiscount.setText("1800")
            save()
            // A discount of 1800 above the price of 1500 is refused with
            // plan_discount_above_price.
            assertEquals(planScreen.getString(R.string.plan_discount_above_price), form.tvErrorInfo.text.toString())
            form.etDiscount.setText("300")
            save()
            // The form's result is handed to the editor by hand, and the new plan makes 4 items.
            shadowOf(screen).receiveResult(asked, shadowOf(planScreen).resultCode, shadowOf(planScreen).resultIntent)
            assertEquals(4, plans.adapter?.itemCount)

            layOut(section.rvCategories)
            (section.rvCategories.getChildAt(0) as CheckBox).isChecked = true
            section.spinnerGst.setSelection(1)
            screen.binding.btnDone.performClick()
            await { screen.isFinishing }
            val edit = server.requestsTo("/v2/course/edit").single().json.asJsonObject
            assertEquals(41, edit["courseId"].asInt)
            assertEquals("Physics", edit["name"].asString)
            // The new plan is 12 with date type index 1, sent as "12 Month", with a final price of
            // 1500 − 300 = 1200. The deleted 12-month plan is gone.
            assertEquals(listOf("3 months" to 500f, "6 months" to 900f, "12 Month" to 1200f),
                edit["multipleValidity"].asJsonArray.map { it.asJsonObject["title"].asString to it.asJsonObject["finalPrice"].asFloat })
            // GST index 1 of the seeded [0, 18] is 18. The checked first category is Science, id
            // 3.
            assertEquals(18f, edit["taxGSTValue"].asFloat)
            assertEquals("[3]", edit["categoryIds"].toString())
            // The seeded activeInstallmentId 5 goes out in its own request.
            assertEquals(5, server.requestsTo("/v2/course/installment/delete").single().json.asJsonObject["activeInstallmentId"].asInt)
        }
    }
}
