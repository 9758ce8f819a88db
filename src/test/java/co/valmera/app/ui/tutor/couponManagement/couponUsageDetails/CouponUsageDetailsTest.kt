/*
 * Runs the coupon usage screen twice against a stub server: first with the graph path failing,
 * then with it restored. Both passes reach the screen the same way. Each calls openDetails, taps
 * the usage row and builds the activity from the intent that tap started. The stub entry placed
 * ahead of the shared seed answers the redeems query with a single redemption, so the second pass
 * expects exactly one row.
 */
package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A coupon's usage: "usage till date" on its details opens who redeemed the coupon; a
 * refused fetch leaves the list empty with no progress left showing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponUsageDetailsTest {

    @Test
    fun listsWhoRedeemedTheCoupon() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Replacing the seed's first "[" puts the redeems entry first in its list, ahead of the
        // seed's own entries. Its one record is the row checked below.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "redeems(couponCode", "data": {"redeems_total": 1, "redeems": [
            {"id": "r1", "discountAmount": 200, "redeemedAt": "1765000000000",
             "user": {"id": "u1", "name": "Ravi Kumar", "mobile": "9800000001"}}]}},""")).use { server ->
            val details = openDetails(app, server)
            server.failPath("/cams/graph-api", 500)
            details.findViewById<View>(R.id.tv_usageTillDate).performClick()
            val refused = Robolectric.buildActivity(CouponUsageDetails::class.java, awaitStarted(details)).setup().get()
            // One redeems request so far, the refused one. Waiting for loading to end as well
            // keeps the empty-list check from running while the fetch is still out.
            await { graph(server, "redeems(couponCode").size == 1 && !refused.isLoading }
            assertEquals(0, refused.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            assertFalse(refused.isFinishing)

            server.clearFailure("/cams/graph-api")
            details.findViewById<View>(R.id.tv_usageTillDate).performClick()
            val screen = Robolectric.buildActivity(CouponUsageDetails::class.java, awaitStarted(details)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            await { (list.adapter?.itemCount ?: 0) == 1 }
            list.measure(0, 0)
            // A RecyclerView creates row views only during layout. Measuring it and laying it out
            // at 1080 by 4000 lets row 0 be looked up.
            list.layout(0, 0, 1080, 4000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Ravi Kumar", row.findViewById<TextView>(R.id.name).text.toString())
            assertEquals("9800000001", row.findViewById<TextView>(R.id.number).text.toString())
            // The last redeems request is the one that succeeded, and it names the coupon the
            // details screen was opened for.
            assertEquals("DIWALI20", graph(server, "redeems(couponCode").last()["variables"].asJsonObject["couponCode"].asString)
        }
    }
}
