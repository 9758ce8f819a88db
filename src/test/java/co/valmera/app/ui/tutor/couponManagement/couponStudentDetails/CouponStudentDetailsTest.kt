/*
 * Covers the coupon students screen, reached by tapping total students on a coupon's details
 * opened through openDetails. One test prepends a users(limit entry with two students to SEED,
 * then checks the second row, the shown count and the query's coupon code. The other test makes
 * the graph endpoint fail with 503 after the details have loaded and expects a toast once the
 * students screen opens.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.SEED
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.graph
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetailsTest.Companion.openDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The students of a coupon: the total students on its details open the students the coupon
 * is given to, and their count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponStudentDetailsTest {

    @Test
    fun listsTheCouponsStudents() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The userCount of 2 is the value selectedCount should show; the users list also holds two
        // entries.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "users(limit", "data": {"coupon": {"name": "Diwali", "userCount": 2, "users": [
            {"id": "u1", "name": "Ravi Kumar", "mobile": "9800000001"},
            {"id": "u2", "name": "Meena Rao", "mobile": "9800000002"}]}}},""")).use { server ->
            val details = openDetails(app, server)
            details.findViewById<View>(R.id.tv_total_students).performClick()
            val screen = Robolectric.buildActivity(CouponStudentDetails::class.java, awaitStarted(details)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // Position 1 is Meena Rao, second in seed order.
            assertEquals("Meena Rao", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
            assertEquals("2", screen.findViewById<TextView>(R.id.selectedCount).text.toString())
            assertEquals("DIWALI20", graph(server, "users(limit").single()["variables"].asJsonObject["code"].asString)
        }
    }

    @Test
    fun aFailedLoadOfTheStudentsIsShown() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            val details = openDetails(app, server)
            // The failure is set only after openDetails, so the details screen loads normally and
            // only the students query fails.
            server.failPath("/cams/graph-api", 503)
            // Clears earlier toasts so that a toast from setup cannot satisfy the wait below.
            ShadowToast.reset()
            details.findViewById<View>(R.id.tv_total_students).performClick()
            Robolectric.buildActivity(CouponStudentDetails::class.java, awaitStarted(details)).setup()
            // Any toast counts here; its text is not checked.
            await { ShadowToast.getTextOfLatestToast() != null }
        }
    }
}
