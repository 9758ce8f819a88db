/*
 * Opens a coupon's details through CouponDetailsTest's openDetails helper, taps view history and
 * builds CouponHistory from the intent that the details screen started. It then checks the first
 * timeline row and the request that was sent. The stub server reuses CouponListingTest's SEED with
 * one extra GraphQL entry, matched by the substring updateHistory, that returns two history items.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHistory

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

/**
 * A coupon's history: "view history" on its details opens the changes the server lists for
 * that coupon, as a timeline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponHistoryTest {

    @Test
    fun listsTheCouponsChanges() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // replaceFirst swaps the first [ in SEED, which opens the graph-api list, for a [ followed
        // by the history entry, so SEED's own entries come after it.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "updateHistory", "data": {"history": [
            {"title": "Usage limit", "text": "Changed from 100 to 50", "color": "#009AE0", "updatedAt": "1765000000000"},
            {"title": "Created", "text": "Created by Asha", "color": "#00A86B", "updatedAt": "1764000000000"}]}},""")).use { server ->
            val details = openDetails(app, server)
            details.findViewById<View>(R.id.tv_viewHistory).performClick()
            val screen = Robolectric.buildActivity(CouponHistory::class.java, awaitStarted(details)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recycler_history)
            // The history loads asynchronously, so the test waits for both items before laying out
            // the list.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // Position 0 holds the first history item as seeded, Usage limit.
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Usage limit", first.findViewById<TextView>(R.id.title).text.toString())
            assertEquals("Changed from 100 to 50", first.findViewById<TextView>(R.id.textDisplay).text.toString())
            // The history query carries the code of the coupon whose details were open, DIWALI20
            // in SEED.
            assertEquals("DIWALI20", graph(server, "updateHistory").single()["variables"].asJsonObject["code"].asString)
        }
    }
}
