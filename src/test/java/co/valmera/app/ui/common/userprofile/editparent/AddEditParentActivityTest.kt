/*
 * Drives the add-parent form end to end under Robolectric. The test signs in as a tutor against a
 * StubServer seeded only with the parents path of student 7, then opens the form from the deeplink
 * intent with paramOne "7". It checks the three fields' labels and sizes, fills two fields and
 * taps Save. After the form finishes, it reads the one request the server recorded.
 */
package co.valmera.app.ui.common.userprofile.editparent

import org.junit.Assert.assertTrue
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.laidOut
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.labelOf
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A student's new parent: the deeplink opens the form for the student, its fields read by
 * their labels; Save sends the name and number cleaned of other characters, without an empty
 * e-mail, and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AddEditParentActivityTest {

    @Test
    fun addsTheParentToTheStudent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The server is used inside use, so it is closed when the block ends, even if an assertion
        // fails part way.
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            // paramOne "7" picks the student, and the request below is expected on that student's
            // parents path.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ADD_PARENT"; paramOne = "7" })
            val form = Robolectric.buildActivity(AddEditParentActivity::class.java, intent).setup().get()
            // Each field is read by the label just before it.
            assertEquals(listOf("Name", "Mobile number", "Email"), form.binding.run { listOf(etName, etNumber, etEmail) }.map { labelOf(it) })
            val root = laidOut(form.window.decorView)
            // Each field must lie on screen in the laid-out window and be wider than half of it;
            // for a root 1080 pixels wide, a field needs more than 540.
            assertTrue(form.binding.run { listOf(etName, etNumber, etEmail) }.all { onScreen(root, it) && it.width > root.width / 2 })
            // The hyphen, the exclamation mark and the trailing space are all expected to go, so
            // this is sent as "AnnMarie".
            form.binding.etName.setText("Ann-Marie! ")
            // Only digits survive: the plus, the space and the hyphen are dropped, which gives
            // "919876543210".
            form.binding.etNumber.setText("+91 98765-43210")
            form.binding.btnSave.performClick()
            // The form finishing is the sign that Save completed, so the request is read only
            // after it.
            await { form.isFinishing }
            // single() fails if Save posted to this path either zero times or more than once.
            val body = server.requestsTo("/tutors/students/7/parents").single().json.asJsonObject
            assertEquals("AnnMarie", body["name"].asString)
            assertEquals("919876543210", body["mobile"].asString)
            // The e-mail field was never filled, so the body must not carry the key at all, not
            // even as an empty string.
            assertFalse(body.has("email"))
        }
    }

    companion object {
        /**
         * Canned answer for the parents path of student 7; the test never reads the returned id.
         */
        val SEED = """{"/tutors/students/7/parents": {"id": 70}}"""
    }
}
