/*
 * Robolectric test that reaches EnquiryHistoryActivity from the enquiry details screen and checks
 * its paging. The StubServer seed keys history replies by path and offset: 25 entries at offset 0
 * and 3 at offset 25. The test checks the first row's text and that it sits on screen at phone
 * size. It then forces the list to its end and checks the requests asked for offsets 0 and then
 * 25, with a limit of 25.
 */
package co.valmera.app.ui.tutor.enquiry.details.history

import android.view.View
import android.widget.TextView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An enquiry's history: the enquiry screen's History item opens it; each row reads what happened
 * and when; a full first page of 25 is followed, at the end of the list, by the next page, and a
 * short page ends the paging.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class EnquiryHistoryActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun pagesInTheHistory() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ENQUIRY_DETAILS"; paramOne = "31" })
            val details = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, intent).setup().get()
            // Runs the toolbar's first menu item. awaitStarted returns the intent the details
            // screen started, which builds the history screen.
            details.binding.toolbar.menu.getItem(0).let { details.binding.toolbar.menu.performIdentifierAction(it.itemId, 0) }
            val screen = Robolectric.buildActivity(EnquiryHistoryActivity::class.java, awaitStarted(details)).setup().visible().get()
            val list = screen.binding.rvEnquiryHistory
            // Waits for the whole first page.
            await { screen.history.size >= 25 }
            // Each row reads what happened and when, on the screen of a phone.
            val root = laidOut(screen.window.decorView)
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
            // A type 1 entry with status completed reads as "Call: completed", with its endTime
            // formatted on the second line.
            assertEquals("Call: completed\n05 Mar 2026, 04:30 PM", first.text.toString())
            assertTrue(onScreen(root, first))
            // The user scrolls a short list to its end.
            val exactly = View.MeasureSpec.EXACTLY
            // The block is retried until it holds. Each pass lays the list out 100px tall, so only
            // a few rows fit, and scrolls far past the end to trigger the next page. It holds once
            // 25 + 3 = 28 entries have arrived.
            await {
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(100, exactly))
                list.layout(0, 0, 1000, 100)
                list.scrollBy(0, 100_000)
                screen.history.size == 28
            }
            val pages = server.requestsTo("/enquiries/31/history")
            // The second offset equals the size of the first page.
            assertEquals(listOf("0", "25"), pages.map { it.query["offset"] })
            assertEquals("25", pages.first().query["limit"])
        }
    }

    companion object {
        /**
         * Entries 1 to 25 fill the first page exactly, which is what makes the screen ask for
         * more.
         */
        private val FULL_PAGE = (1..25).joinToString(",") { """{"id": $it, "type": 1, "status": "completed", "endTime": "05-03-2026 16:30"}""" }
        val SEED = """{"/v2/enquiries/31/activities": [],
            "/enquiries/31/history?offset=0": [$FULL_PAGE],
            "/enquiries/31/history?offset=25": [{"id": 26}, {"id": 27}, {"id": 28}]}"""
    }
}
