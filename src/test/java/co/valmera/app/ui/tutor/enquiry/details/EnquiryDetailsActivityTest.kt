package co.valmera.app.ui.tutor.enquiry.details

import app.ui.binding.EnquiryActivityItemBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An enquiry's details (E1): the deeplink to an enquiry opens its screen, which lists the
 * enquiry's open follow-ups from the server with their due dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class EnquiryDetailsActivityTest {

    @Test
    fun showsTheEnquirysFollowUps() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ENQUIRY_DETAILS"; paramOne = "31" })
            val screen = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, intent).setup().get()
            await { screen.binding.rvActivities.adapter!!.itemCount == 2 }
            assertEquals("created", server.requestsTo("/v2/enquiries/31/activities").single().query["status"])
            screen.binding.rvActivities.measure(0, 0)
            screen.binding.rvActivities.layout(0, 0, 1000, 1000)
            val row = EnquiryActivityItemBinding.bind(screen.binding.rvActivities.getChildAt(0))
            assertEquals("05 Mar 2026, 04:30 PM", row.tvActivityDate.text.toString())
        }
    }

    companion object {
        val SEED = """{"/v2/enquiries/31/activities": [
            {"id": 1, "type": 1, "endTime": "05-03-2026 16:30", "status": "created"},
            {"id": 2, "type": 3, "endTime": "07-03-2026 10:00", "status": "created"}]}"""
    }
}
