package co.valmera.app.ui.tutor.enquiry.create

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import android.widget.ScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Adding an enquiry: the deeplink opens the form, its fields read by their labels, whose lead
 * row offers the institute's tutors; Done sends the enquiry with the picked counsellor and the
 * screen closes. Laid out on a phone (360x640dp), Done is on screen and the form scrolls to Send SMS.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
class AddEnquiryActivityTest {

    @Test
    fun sendsTheEnquiryWithItsLead() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ADD_ENQUIRY" })
            val form = Robolectric.buildActivity(AddEnquiryActivity::class.java, intent).setup().get()
            await { server.requestsTo("/v2/tutors/get").isNotEmpty() && !form.isLoading }
            // Each field is read by the label just before it.
            assertEquals(listOf("Counsellor", "Name", "Mobile number", "Subject", "Enquiry status", "Notes"),
                form.binding.run { listOf(tvLeadName, etName, etPhone, etSubject, spinnerEnquiryStatus, etNotes) }.map { labelOf(it) })
            // On a phone Done is on screen, the counsellor reads apart from its label, and the form scrolls to Send SMS.
            val root = laidOut(form.window.decorView)
            assertTrue(onScreen(root, form.binding.btnDone))
            assertTrue(place(root, form.binding.llLead.getChildAt(0)).right < place(root, form.binding.tvLeadName).left)
            (form.binding.cbSendSms.parent.parent as ScrollView).scrollTo(0, form.binding.cbSendSms.bottom)
            assertTrue(onScreen(root, form.binding.cbSendSms))

            form.binding.llLead.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            assertEquals("Ravi", popup.menu.getItem(1).title.toString())
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
            assertEquals("Ravi", form.binding.tvLeadName.text.toString())

            form.binding.etName.setText("Asha")
            form.binding.etPhone.setText("9876543210")
            form.binding.etSubject.setText("Physics")
            form.binding.btnDone.performClick()
            await { form.isFinishing }
            val body = server.requestsTo("/enquiries").single().json.asJsonObject
            assertEquals("Asha", body["name"].asString)
            assertEquals("Physics", body["subject"].asString)
            assertEquals(12, body["assignedLead"].asInt)
        }
    }

    companion object {
        val SEED = """{"/v2/tutors/get": {"list": [{"id": 11, "name": "Meera"}, {"id": 12, "name": "Ravi"}]},
            "/enquiries": []}"""
    }
}
