/*
 * Tests the sub-category picker as a child of the course editor. The StubServer is seeded with one
 * top category, Maths (id 5), and its two sub-categories. The editor is built straight from a
 * SCREEN_EDIT_COURSE deeplink for course 41. Checking Maths starts the picker for a result; the
 * test reads that intent from the shadow and builds the picker with it. The picker's result goes
 * to the editor by hand before Done, so the edit request carries both levels. A separate picker,
 * built after failPath, covers the refusal.
 */
package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Picking course sub-categories: a category picked in the course editor opens the picker of
 * the categories under it, whose picked rows go back with Done and are sent with the course's
 * categories; a category the server refuses (406) shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class MultiItemSelectTest {

    @Test
    fun theSubCategoriesOfACategoryPickedInTheEditorAreListedPickedAndSent() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The bare categoryList key answers the editor's top-level request. The key with
        // categoryId=[5] answers the picker's request for Maths' children.
        StubServer.startWith("""{"/v2/course/41": {"course": {"details": {"name": "Physics"}}},
            "/v2/course/config/get": {"gstOptionValue": [0]}, "/v2/course/edit": {},
            "/v2/course/categoryList/get": {"categories": [{"id": 5, "name": "Maths"}]},
            "/v2/course/categoryList/get?categoryId=[5]": {"categories": [{"id": 51, "name": "Algebra"}, {"id": 52, "name": "Geometry"}]}}""").use { server ->
            CouponListingTest.signInAsTutor(application, server)
            val editor = Robolectric.buildActivity(EditCourseActivity::class.java, DeeplinkNavigator.getDeeplinkIntent(application,
                DeeplinkModel().apply { screen = "SCREEN_EDIT_COURSE"; paramOne = "41" })).setup().get()
            val categories = editor.binding.courseDetailsSection.rvCategories
            await { categories.adapter?.itemCount == 1 }
            (laidOut(categories).getChildAt(0) as CheckBox).isChecked = true
            val asked = shadowOf(editor).nextStartedActivityForResult.intent

            val picker = Robolectric.buildActivity(MultiItemSelectActivity::class.java, asked).setup().get()
            val list = picker.findViewById<RecyclerView>(R.id.rv_list)
            await { list.adapter!!.itemCount == 2 }
            assertEquals(picker.getString(R.string.sub_categories), picker.findViewById<Toolbar>(R.id.toolbar).title.toString())
            assertEquals(listOf(picker.getString(R.string.done)), texts(picker.findViewById(R.id.ll_btn_done)))
            assertEquals(View.GONE, picker.findViewById<View>(R.id.filters_layout).visibility)
            assertEquals(View.GONE, picker.findViewById<View>(R.id.btn_create_batch_announcement).visibility)
            assertEquals(listOf("Algebra", "Geometry"), texts(laidOut(list)))
            // The picker's request asks for level 1.
            assertEquals("1", server.requestsTo("/v2/course/categoryList/get").last().query["level"])
            // Child 1 is Geometry, id 52.
            list.getChildAt(1).performClick()
            picker.findViewById<View>(R.id.ll_btn_done).performClick()
            shadowOf(editor).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

            editor.binding.btnDone.performClick()
            await { editor.isFinishing }
            // The sent ids hold the checked category, 5, followed by the picked sub-category, 52.
            assertEquals("[5,52]", server.requestsTo("/v2/course/edit").single().json.asJsonObject["categoryIds"].toString())

            server.failPath("/v2/course/categoryList/get", 406, "No such category")
            // createIntent with category 6 builds a picker without the editor; only the failure
            // toast is awaited.
            Robolectric.buildActivity(MultiItemSelectActivity::class.java, MultiItemSelectActivity.createIntent(application, 6)).setup()
            await { ShadowToast.getTextOfLatestToast() == "No such category" }
        }
    }
}
