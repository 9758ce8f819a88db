/*
 * Covers the profile edit through its exchanges with a stub server. Each test goes through
 * openEdit, which signs a tutor in, opens the profile's info tab, clicks the single section's edit
 * and builds the EditUserProfile that click starts. The tests then change a field, press the save
 * menu item and follow what happens: the e-mail check and code sheet, a mandatory-field toast, or
 * a signed-URL request and an upload that fail in turn. failPath and clearFailure switch a path
 * between an error and its seeded answer within one test. The recorded requests show what was sent
 * and what was not.
 */
package co.valmera.app.ui.common.edituserprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.otp.OtpBottomSheet
import app.profile.info.ProfileInfoFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A section of the profile's info tab opens the profile edit; a changed e-mail is
 * checked with the server and confirmed with the code sent to it (its Verify button keeps its
 * word, a refused code is named on the sheet), then the section's fields are saved and the edit
 * closes. A mandatory field left empty is named and nothing is sent; a file that fails to upload is
 * not saved and the failure is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class EditUserProfileTest {

    /**
     * One info tab with one section holding one editable, mandatory e-mail field of type 3; the
     * other paths answer the e-mail check, code generation with session 77, code verification with
     * a new token, and the final save.
     */
    private val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
          "tabs": [{"tabName": "info", "tabNameToShow": "Info", "tabCategory": 1}]},
        "/v2/profiles/users/data?tabCategoryId=1": {"responseData": [{"sectionId": 1, "sectionNameToShow": "Basic details",
          "isValueEditable": 1, "subSections": [{"subSectionName": "E-mail", "value": "asha@example.com", "type": 3,
          "key": "email", "sectionId": 1, "subSectionId": 4, "isValueEditable": 1, "isMandatory": 1}]}]},
        "/v3/users/verify/new@example.com": {}, "/v2/otp/generate/identification": {"sessionId": 77},
        "/v3/users/verifyemail/update": {"user": {"email": "new@example.com"}, "token": "token-2"},
        "/v2/profiles/users/details/update": {}}"""

    @Test
    fun aChangedEmailIsConfirmedWithItsCodeBeforeTheFieldsAreSaved() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(seed).use { server ->
            val edit = openEdit(app, server)
            val fields = edit.findViewById<RecyclerView>(R.id.recyclerView)
            // The e-mail field is the first row of the edit list, which openEdit has already laid
            // out.
            fields.getChildAt(0).findViewById<EditText>(R.id.et_field_value).setText("new@example.com")
            // clickMenuItem(1) picks the menu item whose id is 1, which these tests use to save.
            shadowOf(edit).clickMenuItem(1)

            // Looked up again on each call because the sheet is added only after the e-mail check
            // answers.
            val sheet = { edit.supportFragmentManager.fragments.filterIsInstance<OtpBottomSheet>().firstOrNull() }
            // The sheet counts as ready once its resend text is filled; the wait is given a
            // one-second Duration.
            await(java.time.Duration.ofSeconds(1)) { sheet()?.view?.findViewById<TextView>(R.id.tv_resend_cta)?.text?.isNotEmpty() == true }
            // The code is requested for the new address, not the stored one.
            assertEquals("new@example.com", server.requestsTo("/v2/otp/generate/identification").single().json.asJsonObject["email"].asString)
            val view = sheet()!!.requireView()
            // Verification fails with 400 before the first code is entered, so the first Verify is
            // refused.
            server.failPath("/v3/users/verifyemail/update", 400, "Invalid OTP")
            view.findViewById<EditText>(R.id.et_enter_otp).setText("1111")
            // Four digits: the button is ready and still says Verify.
            val verify = view.findViewById<ViewGroup>(R.id.ll_verify_otp)
            // single() requires the button to hold exactly one TextView, which is the label
            // checked next.
            val word = (0 until verify.childCount).map { verify.getChildAt(it) }.filterIsInstance<TextView>().single()
            assertEquals(app.getString(R.string.verify_otp), word.text.toString())
            assertTrue(verify.isEnabled && word.visibility == View.VISIBLE)
            verify.performClick()
            val error = view.findViewById<TextView>(R.id.tv_error_info)
            await { error.visibility == View.VISIBLE }
            assertEquals(app.getString(R.string.invalid_otp_try_again), error.text.toString())
            // A refused code must stop before the profile save.
            assertTrue(server.requestsTo("/v2/profiles/users/details/update").isEmpty())

            server.clearFailure("/v3/users/verifyemail/update")
            // With the failure cleared, the same path returns its seeded user and token, so the
            // second code is accepted.
            view.findViewById<EditText>(R.id.et_enter_otp).setText("2222")
            view.findViewById<View>(R.id.ll_verify_otp).performClick()
            await { edit.isFinishing }
            // The signed-in user's stored e-mail takes the verified value.
            assertEquals("new@example.com", app.dataManager.currentUserEmail)
            val saved = server.requestsTo("/v2/profiles/users/details/update").single()
            // The save names the profile's user, 42, in its query and sends the field's new value
            // in studentDetails.
            assertEquals("42", saved.query["userId"])
            assertEquals("new@example.com", saved.json.asJsonObject["studentDetails"].asJsonArray[0].asJsonObject["value"].asString)
            assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        }
    }

    @Test
    fun aMandatoryFieldLeftEmptyIsNamedAndNothingIsSaved() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(seed).use { server ->
            val edit = openEdit(app, server)
            // Clearing the mandatory field stops the save at the check, with a toast naming the
            // field by its subSectionName.
            edit.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<EditText>(R.id.et_field_value).setText("")
            shadowOf(edit).clickMenuItem(1)

            await { ShadowToast.getTextOfLatestToast() == "Fill in E-mail" }
            assertFalse(edit.isFinishing)
            assertTrue(server.requestsTo("/v2/profiles/users/details/update").isEmpty())
        }
    }

    @Test
    fun aFileThatFailsToUploadIsNotSavedAndTheFailureIsShown() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(seed).use { server ->
            server.seed("""{"/v2/profiles/users/data?tabCategoryId=1": {"responseData": [{"sectionId": 1, "sectionNameToShow": "Documents",
                  "isValueEditable": 1, "subSections": [{"subSectionName": "Marksheet", "value": "", "type": 8, "key": "marksheet",
                  "sectionId": 1, "subSectionId": 5, "isValueEditable": 1}]}]},
                "POST /v2/users/getS3SignedUrl": [{"uploadSignedUrl": "${server.baseUrl}uploads/marksheet.pdf?sig=1", "key": "uploads/marksheet.pdf"}]}""")
            // The signed-URL request fails first, so the first save stops before any upload.
            server.failPath("/v2/users/getS3SignedUrl", 500, "Storage is down")
            val edit = openEdit(app, server)
            // pickFile(0) starts a picker for the first field; its result is delivered by hand,
            // with a real file in the cache directory as the data URI.
            edit.pickFile(0)
            val file = File(app.cacheDir, "marksheet.pdf").apply { writeText("page 1") }
            shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            shadowOf(edit).clickMenuItem(1)
            // The toast shows the server's own error text.
            await { ShadowToast.getTextOfLatestToast() == "Storage is down" }

            server.clearFailure("/v2/users/getS3SignedUrl")
            // Now the signed URL is granted, but the upload to it answers 503.
            server.failPath("/uploads/marksheet.pdf", 503)
            shadowOf(edit).clickMenuItem(1)
            // The upload failure is shown as a message ending in HTTP 503.
            await { ShadowToast.getTextOfLatestToast()?.endsWith("HTTP 503") == true }
            // After both failures the edit stays open and is no longer loading, so a save can be
            // tried again.
            assertFalse(edit.isFinishing || edit.isLoading())
            // Neither failure let the profile save go out.
            assertTrue(server.requestsTo("/v2/profiles/users/details/update").isEmpty())
        }
    }

    /** Signs a tutor in, opens the user's profile on its info tab and its section's edit. */
    private fun openEdit(app: ValmeraApplication, server: StubServer): EditUserProfile {
        CouponListingTest.signInAsTutor(app, server)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java,
            UserProfileActivity.createIntent(app, 42, "info")).setup().visible().get()
        // The tab content is a child fragment of the first fragment, so the wait is for that child
        // fragment manager to be filled.
        await { profile.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val info = profile.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<ProfileInfoFragment>().single()
        val sections = info.requireView().findViewById<RecyclerView>(R.id.rv_profile_info)
        await { sections.adapter?.itemCount == 1 }
        // Laid out by hand so the section row exists to be clicked.
        sections.measure(0, 0); sections.layout(0, 0, 1080, 1920)
        sections.getChildAt(0).findViewById<View>(R.id.editLayout).performClick()
        // The edit button only starts EditUserProfile; the started intent is built here into a
        // visible activity.
        val edit = Robolectric.buildActivity(EditUserProfile::class.java, shadowOf(profile).nextStartedActivity).setup().visible().get()
        val fields = edit.findViewById<RecyclerView>(R.id.recyclerView)
        // Its field list is laid out too, so callers can reach rows with getChildAt.
        fields.measure(0, 0); fields.layout(0, 0, 1080, 1920)
        return edit
    }
}
