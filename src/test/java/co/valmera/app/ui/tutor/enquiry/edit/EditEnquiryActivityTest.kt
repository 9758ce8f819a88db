/*
 * Robolectric test that opens EditEnquiryActivity from the enquiry details screen's notes row and
 * checks how it handles a refused save and then an accepted one. The order matters: failPath must
 * be set before the first Done, and clearFailure must run before the second. The server's error
 * message is expected as a toast while the form stays open. The retry must then finish the form
 * with the edited fields in the request body.
 */
package co.valmera.app.ui.tutor.enquiry.edit

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Editing an enquiry: the enquiry's notes row opens the edit form; a refused edit keeps the
 * form open with the error shown, the next Done sends the edited enquiry and closes the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class EditEnquiryActivityTest {

    @Test
    fun sendsTheEditedEnquiry() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ENQUIRY_DETAILS"; paramOne = "31" })
            val details = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, intent).setup().get()
            details.binding.llEnquiryEditNotes.performClick()
            // awaitStarted returns the intent the notes row started, so the form opens for enquiry
            // 31.
            val form = Robolectric.buildActivity(EditEnquiryActivity::class.java, awaitStarted(details)).setup().get()
            form.binding.etName.setText("Asha")
            form.binding.etPhone.setText("9876543210")
            form.binding.etNotes.setText("Call after 5")

            // Requests to this path now get a 400 reply carrying "Try later"; the toast must show
            // that message.
            server.failPath("/enquiries/31", 400, "Try later")
            form.binding.btnDone.performClick()
            await { ShadowToast.getTextOfLatestToast() == "Try later" }
            // The form stays open after a refused save.
            assertFalse(form.isFinishing)

            server.clearFailure("/enquiries/31")
            form.binding.btnDone.performClick()
            await { form.isFinishing }
            // last() takes the latest request to the path, which is the retry that succeeded.
            val body = server.requestsTo("/enquiries/31").last().json.asJsonObject
            assertEquals("Asha", body["name"].asString)
            assertEquals("Call after 5", body["notes"].asString)
        }
    }

    companion object {
        /**
         * Serves the enquiry as id 31 named A; the setText calls replace these loaded values.
         */
        val SEED = """{"/v2/enquiries/31/activities": [], "/enquiries/31": {"id": 31, "name": "A"}}"""
    }
}
