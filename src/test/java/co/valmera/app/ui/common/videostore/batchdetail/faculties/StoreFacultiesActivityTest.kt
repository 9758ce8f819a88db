/*
 * Drives StoreFacultiesActivity against a stub server for course 5, whose faculties document sits
 * at one path that serves both the list and its changes. Each test signs a tutor in, builds the
 * screen from an intent carrying param_course_id 5, waits for the list to fill, then acts on rows
 * and checks both what the server received and what the screen shows. Turning a switch off is
 * expected to send a PUT, and adding from contacts a POST. Once failPath sets a status and message
 * on that path, the message is expected as the latest toast.
 */
package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentsFromContactsTest.PhoneContacts
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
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
 * A course's faculties, opened with the intent the course overview's faculties link builds:
 * the org's faculties with their state in the course; switching one off reaches the server, a
 * refused switch shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StoreFacultiesActivityTest {

    @Test
    fun listsTheFacultiesAndTurnsOneOff() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Two faculties with opposite states: Asha Verma is active (1) and Karan Shah is not (0),
        // so the first row's switch should start checked.
        StubServer.startWith("""{"/v2/course/coowner/5": {"faculties": {"facultiesInfo": [
            {"id": 31, "name": "Asha Verma", "active": 1},
            {"id": 32, "name": "Karan Shah", "active": 0}]}}}""").use { server ->
            signInAsTutor(app, server)
            // CourseOverviewFragment.onFacultiesClick's intent (that screen is not built yet).
            val intent = Intent(app, StoreFacultiesActivity::class.java).putExtra("param_course_id", 5)
            val screen = Robolectric.buildActivity(StoreFacultiesActivity::class.java, intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_store_faculties)
            await { (list.adapter?.itemCount ?: 0) == 2 }
            // A RecyclerView binds no rows until it is measured and laid out, and
            // findViewHolderForAdapterPosition returns null for an unbound row, so the list is
            // laid out in a 1080 by 4000 box first.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // Each row's itemView is itself the SwitchCompat; its text carries the faculty's name
            // and its checked state carries the active flag.
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView as SwitchCompat
            assertEquals("Asha Verma", first.text.toString())
            assertTrue(first.isChecked)

            first.performClick()
            // The same path also served the list's GET, so the wait filters for a PUT rather than
            // for any request.
            await { server.requestsTo("/v2/course/coowner/5").any { it.method == "PUT" } }
            // single fails if the click sent more than one PUT.
            val body = server.requestsTo("/v2/course/coowner/5").single { it.method == "PUT" }.json.asJsonObject
            // The body lists changes under userIds; its first entry names faculty 31 with active
            // 0, the state the switch was turned to.
            assertEquals(31, body["userIds"].asJsonArray[0].asJsonObject["id"].asInt)
            assertEquals(0, body["userIds"].asJsonArray[0].asJsonObject["active"].asInt)

            // From here every request to the path fails with 403 and this message; tapping the
            // second row (Karan Shah) must then show it.
            server.failPath("/v2/course/coowner/5", 403, "Only the course's owner can change its faculties")
            (list.findViewHolderForAdapterPosition(1)!!.itemView as SwitchCompat).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Only the course's owner can change its faculties" }
        }
    }

    /** Add faculty picks the phone's contacts; they join the course's faculties, twice from one visit, and a refused add shows the server's message. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun addsFacultiesFromContacts() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/coowner/5": {"faculties": {"facultiesInfo": [{"id": 31, "name": "Asha Verma", "active": 1}]}}}""").use { server ->
            signInAsTutor(app, server)
            // The org settings are cached with country code +91; the mobile asserted below is 91
            // followed by ten digits.
            app.dataManager.cachedOrgSettings = OrgSettingsResponse(OrgSettingsResponse.OrgSettings(countryCode = "+91", countryISO = "IN"))
            // PhoneContacts is registered under the contacts authority, so contact queries from
            // the picker reach this test provider; READ_CONTACTS is granted up front on the next
            // line.
            Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val intent = Intent(app, StoreFacultiesActivity::class.java).putExtra("param_course_id", 5)
            val screen = Robolectric.buildActivity(StoreFacultiesActivity::class.java, intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_store_faculties)
            await { list.adapter?.itemCount == 1 }

            // One full add: tap Add faculty, wait until the contacts list has bound a second row,
            // tap the one row among the first two whose texts include Ravi Kumar, then tap done.
            // It can be called several times on the same screen.
            fun addRaviKumar() {
                fingerTap(screen.findViewById(R.id.tv_add_faculty))
                var contacts: RecyclerView? = null
                await { contacts = screen.findViewById(R.id.rv_contacts); contacts?.findViewHolderForAdapterPosition(1) != null }
                fingerTap((0..1).map { contacts!!.findViewHolderForAdapterPosition(it)!!.itemView }.single { "Ravi Kumar" in texts(it) })
                fingerTap(screen.findViewById(R.id.fab_done))
            }
            addRaviKumar()
            // Waiting for row 1 to be bound as well as counted keeps the cast below from meeting a
            // null view holder.
            await { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
            // Exactly one POST so far; its tutorContacts array carries the picked contact's name
            // and mobile.
            val sent = server.requestsTo("/v2/course/coowner/5").single { it.method == "POST" }.json.asJsonObject["tutorContacts"].asJsonArray
            assertEquals(listOf("Ravi Kumar", "919876543210"), listOf(sent[0].asJsonObject["name"].asString, sent[0].asJsonObject["mobile"].asString))
            assertEquals("Ravi Kumar", (list.findViewHolderForAdapterPosition(1)!!.itemView as SwitchCompat).text.toString())
            assertTrue(list.isShown)
            // A second add from the same screen, without leaving it.
            addRaviKumar()
            await { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
            // The second add sends a second POST; the third row shows the same name again.
            assertEquals(2, server.requestsTo("/v2/course/coowner/5").count { it.method == "POST" })
            assertEquals("Ravi Kumar", (list.findViewHolderForAdapterPosition(2)!!.itemView as SwitchCompat).text.toString())

            // With the path failing with 409, a third add must show the server's message instead
            // of adding a row.
            server.failPath("/v2/course/coowner/5", 409, "Ravi Kumar is already a faculty of this course")
            addRaviKumar()
            await { ShadowToast.getTextOfLatestToast() == "Ravi Kumar is already a faculty of this course" }
        }
    }
}
