/*
 * Drives the coupon details screen against a stub server. The tutor signs in, the coupon list
 * opens from its deeplink, the first row is tapped and the details activity is built from the
 * intent that tap started. The one test then reads the shown fields, taps both share rows and
 * submits a new usage limit through the input dialog. Last, with the graph path failing, it asks
 * for a status change. openDetails repeats the same opening steps for other tests and returns a
 * details screen whose fields have loaded.
 */
package co.valmera.app.ui.tutor.couponManagement.coupondetails

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialogFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.SEED
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.graph
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A coupon's details, opened from its row in the coupon list: they show what the server
 * holds, each limit by its label, its discount, validity and counts, a new usage limit reaches the
 * server, and a status change the server refuses leaves the coupon shown as it was; a finger's tap
 * on "Share coupon" (at a phone's size) shares its code, on "Share on WhatsApp" through WhatsApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponDetailsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheCouponEditsItsLimitAndKeepsItsStatusWhenRefused() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_COUPON_LISTING" })
            val listing = Robolectric.buildActivity(CouponListing::class.java, intent).setup().get()
            val list = listing.findViewById<RecyclerView>(R.id.recyclerView)
            // The seed holds two coupons, so waiting for both means the list fetch has landed.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            // Rows exist only after layout. A height of 4000 leaves room for both rows, so
            // position 0 has a view holder.
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            // Robolectric records the intent the row's tap started instead of launching it, and
            // the details screen is built from that intent.
            val opened = shadowOf(listing).nextStartedActivity
            val screen = Robolectric.buildActivity(CouponDetails::class.java, opened).setup().get()
            val name = screen.findViewById<TextView>(R.id.couponName)
            // The fields fill in once the details fetch answers. An empty name means it has not
            // answered yet.
            await { name.text.isNotEmpty() }
            assertEquals("Diwali", name.text.toString())
            assertEquals("100", screen.findViewById<TextView>(R.id.number_couponUsageLimit).text.toString())
            // Each limit is read by the label just before it; the status button lies in the row that takes its tap.
            assertEquals(listOf("Usage limit", "Uses per student", "Minimum order value"),
                listOf(R.id.number_couponUsageLimit, R.id.number_usagePerStudent, R.id.number_minimumOrderValue).map { labelOf(screen.findViewById(it)) })
            // texts gathers every text under the row, so a one-item list shows that the label is
            // the row's only text.
            assertEquals(listOf("Make inactive"), texts(screen.findViewById(R.id.ll_makeInactive)))
            assertEquals("Active", screen.findViewById<TextView>(R.id.couponStatus).text.toString())

            // The discount, the validity and the counts the answer holds show; the share rows share the code.
            val shown = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
            assertEquals("Amount: 20% off", shown(R.id.amountLabel))
            // The day must be two digits, and the time of day is left open, so the check does not
            // depend on how the time is formatted.
            assertTrue(shown(R.id.startDateTime), shown(R.id.startDateTime).matches(Regex("Start date and time: \\d\\d Nov 2026, .*")))
            assertTrue(shown(R.id.endDateTime), shown(R.id.endDateTime).matches(Regex("End date and time: \\d\\d Dec 2026, .*")))
            val counts = listOf(R.id.numberUsageTillDate, R.id.number_assignedcourses, R.id.number_totalStudents)
            assertEquals(listOf("12", "3", "40"), counts.map(shown))
            assertEquals(listOf("Usage till date", "Assigned courses", "Total students"), counts.map { labelOf(screen.findViewById(it)) })
            fingerTap(screen.findViewById(R.id.sharecoupon_button))
            // The share tap starts a chooser. Its EXTRA_INTENT holds the wrapped send intent,
            // whose text is the bare code.
            assertEquals("DIWALI20", shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            fingerTap(screen.findViewById(R.id.ll_shareWhatsapp))
            val whatsApp = shadowOf(app).nextStartedActivity
            // The WhatsApp row targets the app by package, not through a chooser, so the code is
            // read straight off the started intent.
            assertEquals(listOf("com.whatsapp", "DIWALI20"), listOf(whatsApp.`package`, whatsApp.getStringExtra(Intent.EXTRA_TEXT)))

            screen.findViewById<android.view.View>(R.id.couponUsageLimit).performClick()
            // The dialog is shown through a fragment transaction that may not have run yet, so the
            // test waits for the tag before casting.
            await { screen.supportFragmentManager.findFragmentByTag(InputDialogFragment.TAG) != null }
            val dialog = screen.supportFragmentManager.findFragmentByTag(InputDialogFragment.TAG) as InputDialogFragment
            dialog.inputField.setText("50")
            dialog.rightButton.performClick()
            // Two requests holding userCount must have gone out, so the edit's round trip has
            // finished before the update is read.
            await { graph(server, "userCount").size == 2 }
            // single() also checks that the new limit went out exactly once.
            val edit = graph(server, "update(totalLimit").single()["variables"].asJsonObject
            assertEquals("DIWALI20", edit["code"].asString)
            assertEquals(50, edit["totalLimit"].asInt)

            // From here every graph request answers 500, so the status update below is refused.
            server.failPath("/cams/graph-api", 500)
            screen.findViewById<android.view.View>(R.id.ll_makeInactive).performClick()
            // Waiting for the update request first keeps the status check from passing before the
            // refusal has happened.
            await { graph(server, "update(isActive").isNotEmpty() }
            assertEquals("Active", screen.findViewById<TextView>(R.id.couponStatus).text.toString())
            assertFalse(screen.isFinishing)
        }
    }

    companion object {
        /** The tutor's coupon list opened from its deeplink and its first coupon (DIWALI20) tapped. */
        fun openDetails(app: ValmeraApplication, server: StubServer): CouponDetails {
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_COUPON_LISTING" })
            val listing = Robolectric.buildActivity(CouponListing::class.java, intent).setup().get()
            val list = listing.findViewById<RecyclerView>(R.id.recyclerView)
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // awaitStarted(listing) yields the intent the row's tap started, and the details
            // screen is built from it.
            val screen = Robolectric.buildActivity(CouponDetails::class.java, awaitStarted(listing)).setup().get()
            // Returning only once the name shows gives callers a screen whose details have loaded.
            await { screen.findViewById<TextView>(R.id.couponName).text.isNotEmpty() }
            return screen
        }
    }
}
