/*
 * Tests the add-from-contacts screen, opened through the deeplink navigator for batch B5, with a
 * content provider serving two fixed contacts and a stub server receiving the student list. Each
 * test signs in as a tutor, caches org settings with country code +91, registers the provider
 * under ContactsContract.AUTHORITY and grants READ_CONTACTS before building the activity. The
 * screen reads contacts on start, so this setup has to come first. The first test checks which
 * picked contacts are sent and how a too-short number is reported. The second has the server
 * answer with an errorModel and checks the error sheet and its retry.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import co.valmera.app.testing.onScreen
import co.valmera.app.testing.laidOut
import android.widget.ImageView
import co.valmera.app.testing.await
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Students are added to a batch from the phone's contacts: the picked contacts with a mobile
 * number reach the server, one whose number is too short is refused on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AddStudentsFromContactsTest {

    /** The phone's contacts (ContactsContract's phone numbers). */
    class PhoneContacts : ContentProvider() {
        /**
         * Returning true reports the provider as created successfully.
         */
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and sort order: every query gets the same two
         * rows, one ten-digit mobile number and one three-digit number, under the _id,
         * display_name and data1 columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("_id", "display_name", "data1")).apply {
                addRow(arrayOf(1, "Ravi Kumar", "98765 43210"))
                addRow(arrayOf(2, "Old Landline", "123"))
            }
        override fun getType(uri: Uri): String? = null
        /**
         * The provider is read-only: inserts return a null uri, and deletes and updates report
         * zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The screen as its deeplink (a feed tile's or drawer item's) opens it, for the batch B5. */
    private fun addFromContacts(application: ValmeraApplication): Intent =
        DeeplinkNavigator.getDeeplinkIntent(application, DeeplinkModel().apply { screen = "SCREEN_ADD_STUDENTS_FROM_CONTACTS"; paramOne = "B5" })!!

    @Test
    fun thePickedContactsAreAddedAndAShortNumberIsRefused() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/batches/B5/students": {}}""").use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            // The cached country code +91 is prefixed to local numbers: 98765 43210 is sent as
            // 919876543210, with the space and the plus sign dropped.
            application.dataManager.cachedOrgSettings = OrgSettingsResponse(OrgSettingsResponse.OrgSettings(countryCode = "+91", countryISO = "IN"))
            // Registering under the real contacts authority routes the screen's contacts queries
            // to PhoneContacts.
            Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
            shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS)

            val intent = addFromContacts(application)
            val screen = Robolectric.buildActivity(AddStudentFromContactsActivity::class.java, intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_contacts)
            // Both provider rows become list items, the short number included; it is refused only
            // on submit.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            // measure(0, 0) passes an unspecified spec; the layout that follows gives the list
            // bounds so its rows exist as children.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            // Both contacts are picked.
            list.getChildAt(0).performClick()
            list.getChildAt(1).performClick()
            val done = screen.findViewById<ImageView>(R.id.fab_done)
            // The done button must lie inside the laid-out window and carry an image, not merely
            // exist in the view hierarchy.
            assertTrue(onScreen(laidOut(screen.window.decorView), done) && done.drawable != null)
            done.performClick()
            await { screen.isFinishing }

            // single() requires exactly one request to the endpoint; only Ravi Kumar is in
            // studentContacts, because Old Landline's 123 is too short.
            val sent = server.requestsTo("/batches/B5/students").single().json.asJsonObject["studentContacts"].asJsonArray
            assertEquals(1, sent.size())
            assertEquals("Ravi Kumar", sent[0].asJsonObject["name"].asString)
            assertEquals("919876543210", sent[0].asJsonObject["mobile"].asString)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The toast gives the refused count out of the picked total, then one numbered line
            // per refused contact as name : number.
            assertTrue(ShadowToast.showedToast("1 of 2 contacts can't be added:\n1. Old Landline : 123\n"))
        }
    }

    /** A contact the server refuses is explained in the error sheet, whose retry sends the contacts again. */
    @Test
    fun aRefusedContactIsExplainedAndRetried() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The server answers the add with an errorModel; its heading, its description with a bold
        // tag and its first cta text are what the sheet should show.
        val seed = """{"/batches/B5/students": {"errorModel": {"type": "TUTOR", "heading": "1 student not added",
            "description": "Ravi Kumar is already in <b>the batch</b>", "cta1": {"text": "Try again"}, "cta2": {"text": "Close"},
            "errorList": [{"name": "Ravi Kumar"}]}}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            application.dataManager.cachedOrgSettings = OrgSettingsResponse(OrgSettingsResponse.OrgSettings(countryCode = "+91", countryISO = "IN"))
            Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
            shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS)
            val intent = addFromContacts(application)
            val screen = Robolectric.buildActivity(AddStudentFromContactsActivity::class.java, intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_contacts)
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            // Only the second row is picked in this test.
            list.getChildAt(1).performClick()
            screen.findViewById<View>(R.id.fab_done).performClick()
            // A lambda, so each call looks the sheet up again instead of holding a reference taken
            // before it was added.
            val sheet = { screen.supportFragmentManager.fragments.filterIsInstance<app.studenterror.ErrorBottomSheet>().firstOrNull() }
            await { sheet()?.view != null }
            val view = sheet()!!.requireView()
            assertEquals("1 student not added", view.findViewById<android.widget.TextView>(R.id.tv_1).text.toString())
            // The <b> tags in the description are rendered as styling, so the displayed text holds
            // no tag characters.
            assertEquals("Ravi Kumar is already in the batch", view.findViewById<android.widget.TextView>(R.id.tv_2).text.toString())
            assertEquals("Try again", view.findViewById<android.widget.TextView>(R.id.cta1Text).text.toString())
            // On a server error the screen stays open.
            assertTrue(!screen.isFinishing)
            view.findViewById<View>(R.id.btn_cta1).performClick()
            // A second request to the students endpoint shows that the retry sent the contacts
            // again.
            await { server.requestsTo("/batches/B5/students").size == 2 }
        }
    }
}
