/*
 * Robolectric tests that drive EnquiryDetailsActivity against a StubServer whose seed maps request
 * paths to JSON replies. Each test signs in as a tutor, opens enquiry 31 through its deeplink and
 * waits for the follow-up list to fill before acting. The second test depends on the order of its
 * steps: before each action it swaps a stub reply with server.put, so the list reload that follows
 * shows the count the next step expects. It then checks the request each control recorded.
 */
package co.valmera.app.ui.tutor.enquiry.details

import android.app.AlertDialog
import android.os.Looper
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.ui.binding.EnquiryActivityItemBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonParser
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * An enquiry's details: the deeplink to an enquiry opens its screen, which lists the
 * enquiry's open follow-ups from the server with their due dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class EnquiryDetailsActivityTest {

    /**
     * Only reads from the server; the follow-up rows come from SEED in the companion.
     */
    @Test
    fun showsTheEnquirysFollowUps() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ENQUIRY_DETAILS"; paramOne = "31" })
            val screen = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, intent).setup().get()
            // The follow-ups load asynchronously, so the test waits for both seeded entries rather
            // than asserting right after setup.
            await { screen.binding.rvActivities.adapter!!.itemCount == 2 }
            // single() also fails if the list was fetched more than once, and the status query
            // must ask for created follow-ups only.
            assertEquals("created", server.requestsTo("/v2/enquiries/31/activities").single().query["status"])
            // RecyclerView binds no rows until it is measured and laid out; unspecified specs and
            // then a 1000x1000 layout give it room for the first row.
            screen.binding.rvActivities.measure(0, 0)
            screen.binding.rvActivities.layout(0, 0, 1000, 1000)
            val row = EnquiryActivityItemBinding.bind(screen.binding.rvActivities.getChildAt(0))
            // The seeded endTime "05-03-2026 16:30", in day-month-year with a 24-hour clock, must
            // come back as "05 Mar 2026, 04:30 PM".
            assertEquals("05 Mar 2026, 04:30 PM", row.tvActivityDate.text.toString())
        }
    }

    /** The enquiry screen's controls: a follow-up added at the time picked, one marked done, the status changed, the student added to a batch, the enquiry deleted. */
    @Test
    fun theEnquirysControlsChangeItOnTheServer() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The seed serves every path the controls touch: the list, the add and update calls, the
        // enquiry itself, the batch add and the tutor's batches.
        val seed = """{"/v2/enquiries/31/activities": [{"id": 1, "type": 1, "endTime": "05-03-2026 16:30", "status": "created"}],
            "/enquiries/31/activities": [{"id": 1}], "/enquiries/31": {}, "/batches/students/multiple": {},
            "/tutors/batches": [{"id": 4, "name": "Algebra", "batchCode": "ALG"}]}"""
        StubServer.startWith(seed).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_ENQUIRY_DETAILS"; paramOne = "31" })
            val screen = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, intent).setup().get()
            val list = screen.binding.rvActivities
            await { list.adapter!!.itemCount == 1 }

            // The server lists the new follow-up once it is added.
            server.put("/v2/enquiries/31/activities", JsonParser.parseString("""[{"id": 1, "status": "created"}, {"id": 2, "status": "created"}]"""))
            // A date in the following year; the expected time string below is built from the same
            // value.
            val year = Calendar.getInstance()[Calendar.YEAR] + 1
            screen.binding.cvActivityCall.performClick()
            // Runs the posted fragment transaction so the date picker can be found by its tag.
            shadowOf(Looper.getMainLooper()).idle()
            (screen.supportFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment).listener.onDateSet(year, Calendar.MARCH, 10)
            shadowOf(Looper.getMainLooper()).idle()
            (screen.supportFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG) as TimePickerDialogFragment).listener.onTimeSet(9, 15)
            // The reload after the add returns the two entries put above.
            await { list.adapter!!.itemCount == 2 }
            // Picks the one POST among the requests recorded for this path.
            val added = server.requestsTo("/enquiries/31/activities").single { it.method == "POST" }.json.asJsonObject
            // The card tapped gives type 1, and the picked date and time are sent as "yyyy-MM-dd
            // HH:mm:ss".
            assertEquals(1 to "$year-03-10 09:15:00", added["type"].asInt to added["time"].asString)

            // The stub now lists only id 2, so the reload after marking id 1 done shrinks the list
            // to one.
            server.put("/v2/enquiries/31/activities", JsonParser.parseString("""[{"id": 2, "status": "created"}]"""))
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            // Row 0 is follow-up 1; tapping its status control sends the update to that
            // follow-up's own path.
            EnquiryActivityItemBinding.bind(list.getChildAt(0)).tvFollowupStatusUpdate.performClick()
            await { list.adapter!!.itemCount == 1 }
            assertEquals("completed", server.requestsTo("/enquiries/31/activities/1").single().json.asJsonObject["status"].asString)

            screen.binding.llStatusEdit.performClick()
            // Picks the popup's second item. The label must read Converted and the PATCH must send
            // status 2.
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(1)) }
            await { screen.binding.tvEnquiryStatus.text.toString() == "Converted" }
            assertEquals(2, server.requestsTo("/enquiries/31").single { it.method == "PATCH" }.json.asJsonObject["status"].asInt)

            // Runs the toolbar action directly, without opening the overflow menu.
            screen.binding.toolbar.menu.performIdentifierAction(R.id.menu_enquiry_add_to_batch, 0)
            await { ShadowAlertDialog.getLatestAlertDialog() != null }
            val batches = ShadowAlertDialog.getLatestAlertDialog()
            // Checks the first batch, Algebra with code ALG, before confirming.
            shadowOf(batches).clickOnItem(0)
            batches.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            await { ShadowToast.showedToast("Student added to the batches") }
            val sent = server.requestsTo("/batches/students/multiple").single().json.asJsonObject
            // The body carries batch codes, not ids, along with the enquiry's id.
            assertEquals("ALG" to 31, sent["batchCodeColl"].asJsonArray[0].asString to sent["enquiryId"].asInt)

            // Deleting finishes the screen, shows a toast, and is the last request to the
            // enquiry's path.
            screen.binding.toolbar.menu.performIdentifierAction(R.id.menu_enquiry_delete, 0)
            await { screen.isFinishing }
            assertEquals("Enquiry deleted", ShadowToast.getTextOfLatestToast())
            assertEquals("DELETE", server.requestsTo("/enquiries/31").last().method)
        }
    }

    companion object {
        /**
         * Two open follow-ups, so the list counts 2 once loaded.
         */
        val SEED = """{"/v2/enquiries/31/activities": [
            {"id": 1, "type": 1, "endTime": "05-03-2026 16:30", "status": "created"},
            {"id": 2, "type": 3, "endTime": "07-03-2026 10:00", "status": "created"}]}"""
    }
}
