package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Picking course sub-categories (C8): the picker lists the categories under the course's
 * category; a category the server refuses (406) shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class MultiItemSelectTest {

    @Test
    fun theSubCategoriesOfACategoryAreListed() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/categoryList/get?categoryId=[5]": {"categories": [{"id": 51, "name": "Algebra"}, {"id": 52, "name": "Geometry"}]}}""").use { server ->
            CouponListingTest.signInAsTutor(application, server)
            fun open(categoryId: Int) = Robolectric.buildActivity(MultiItemSelectActivity::class.java,
                MultiItemSelectActivity.createIntent(application, categoryId)).setup().get()

            val list = open(5).findViewById<RecyclerView>(R.id.rv_list)
            await { list.adapter!!.itemCount == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            assertEquals(listOf("Algebra", "Geometry"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
            assertEquals("1", server.requestsTo("/v2/course/categoryList/get").single().query["level"])

            server.failPath("/v2/course/categoryList/get", 406, "No such category")
            open(6)
            await { ShadowToast.shownToastCount() > 0 }
            assertEquals("No such category", ShadowToast.getTextOfLatestToast())
        }
    }
}
