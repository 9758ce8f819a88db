/*
 * Signs in as a tutor and opens the credit values screen twice from the same SCREEN_CREDIT_INFO
 * deeplink intent. The first time the stub answers two items, and the first row must show the
 * reason and amount of the first item. The stub is then made to fail the path with status 500, and
 * the second screen must end with an empty adapter and no creditInfo.
 */
package co.valmera.app.ui.common.qualatro.info

import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The credit values: the deeplink opens the screen, which lists what each action earns; a
 * refused call leaves the list empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreditInfoActivityTest {

    @Test
    fun listsTheCreditValuesAndARefusedCallShowsNone() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/credits/info": {"items": [{"text": "Refer a student", "amount": 50},
            {"text": "Share a video", "amount": 5}]}}""").use { server ->
            signInAsTutor(app, server)
            // Both screens are built from this one intent, so they differ only in the server's
            // answer.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CREDIT_INFO" })
            val screen = Robolectric.buildActivity(CreditInfoActivity::class.java, intent).setup().get()
            val list = screen.binding.creditInfoList
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            // Measuring and laying out the list creates the row that
            // findViewHolderForAdapterPosition returns.
            list.layout(0, 0, 1080, 2000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Refer a student", row.findViewById<TextView>(R.id.tv_reason).text.toString())
            // The numeric amount 50 is shown as the plain text 50.
            assertEquals("50", row.findViewById<TextView>(R.id.tv_num_credits).text.toString())

            // From here on the stub answers /credits/info with status 500.
            server.failPath("/credits/info", 500)
            val refused = Robolectric.buildActivity(CreditInfoActivity::class.java, intent).setup().get()
            // A second request proves the new screen made its own call. The wait also needs that
            // screen to stop loading before the empty state is checked.
            await { server.requestsTo("/credits/info").size == 2 && !refused.isLoading }
            assertEquals(0, refused.binding.creditInfoList.adapter!!.itemCount)
            // creditInfo stays null when the call is refused.
            assertNull(refused.creditInfo)
        }
    }
}
