/*
 * Exercises the recipient picker from two entry points against a stub server. Reached through the
 * chat contacts menu, it offers batch and course filter screens whose picks narrow the users
 * listed. Started directly with a conversation id, it is checked with Done pressed with nothing
 * ticked and then with one user ticked. Each filter screen is built from the intent the picker
 * started, and its result is handed back to the picker by hand, which makes the picker ask for
 * users with batchId and courseId lists. The server's recorded requests then show the query values
 * and body that were sent.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tutor adds users to a conversation: the users the server offers are listed by name; Done with none
 * ticked asks for one and sends nothing; with one ticked it is added and the screen closes. Batches and
 * Courses open the values the server offers (searched, all ticked at once or one by one), and the
 * picked ones narrow the users listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SelectRecipientTest {

    /**
     * Runs on a fixed 360 by 640 dp, xxhdpi device and, unlike the other test, counts the lists'
     * children without measuring them by hand.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun pickedBatchesAndCoursesNarrowTheUsers() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Without a filter both users are offered; batchId=[8] leaves only userId 12, and type=1
        // and type=2 of the filter path answer with the two batches and the one course.
        val seed = """{"/conversationContacts": [], "/v2/chats/users/get": {"users": [{"id": 1, "userId": 11, "name": "Asha"}, {"id": 2, "userId": 12, "name": "Ravi"}]},
            "/v2/chats/users/get?batchId=[8]": {"users": [{"id": 2, "userId": 12, "name": "Ravi"}]},
            "/v2/chats/filter/get?type=1": {"batchData": {"batches": [{"id": 7, "name": "Algebra"}, {"id": 8, "name": "Physics"}]}},
            "/v2/chats/filter/get?type=2": {"courseData": {"courses": [{"id": 3, "name": "JEE Crash"}]}}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val contacts = Robolectric.buildActivity(ChatContactsActivity::class.java).setup().get()
            contacts.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_chat_new_group, 0)
            // The menu item only starts the picker; awaitStarted returns that intent so it can be
            // built into a real activity.
            val picker = Robolectric.buildActivity(SelectRecipientActivity::class.java, awaitStarted(contacts)).setup().get()
            val list = picker.findViewById<RecyclerView>(R.id.rv_select_recipients)
            await { list.childCount == 2 }

            // Batches: the search narrows the values to Physics, Select all ticks it, Done narrows the users.
            val filters = { button: Int ->
                fingerTap(picker.findViewById(button))
                Robolectric.buildActivity(ShowAllFiltersActivity::class.java, awaitStarted(picker)).setup()
            }
            // Done closes the filters: its window leaves the screen (Robolectric keeps a finished one).
            val done = { screen: ActivityController<ShowAllFiltersActivity> ->
                fingerTap(screen.get().findViewById(R.id.done_button))
                assertTrue(screen.get().isFinishing)
                shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
                screen.pause().stop().destroy()
            }
            // filters taps the given button and builds the filter screen that tap started; the
            // controller is kept so done can later return its result and pause, stop and destroy
            // it.
            val batchesScreen = filters(R.id.btn_select_recipients_batches)
            val batches = batchesScreen.get()
            // The batches button asks for filter type 1, and it is the only filter request
            // recorded so far.
            assertEquals("1", server.requestsTo("/v2/chats/filter/get").single().query["type"])
            val values = batches.findViewById<RecyclerView>(R.id.recipients_recyclerview)
            await { values.childCount == 2 }
            assertTrue(texts(values).containsAll(listOf("Algebra", "Physics")))
            // The search narrows the shown values on the screen: "phy" leaves one row, so Select
            // all then ticks only batch 8.
            batches.findViewById<EditText>(R.id.et_search).setText("phy")
            await { values.childCount == 1 }
            fingerTap(batches.findViewById(R.id.select_all_recipients))
            // Select all changes its own label once every shown value is ticked.
            assertEquals("Unselect all", batches.findViewById<TextView>(R.id.select_all_recipients).text.toString())
            done(batchesScreen)
            // The returned result reloads the users with the picked batch, so the picker's list
            // drops from two rows to one.
            await { list.childCount == 1 }
            assertEquals(listOf("Ravi"), texts(list))
            // The batch ids go in the query as a bracketed list.
            assertEquals("[8]", server.requestsTo("/v2/chats/users/get").last().query["batchId"])

            // Courses: a value ticked by its box goes with the batches picked.
            val courses = filters(R.id.btn_select_recipients_courses)
            val course = courses.get().findViewById<RecyclerView>(R.id.recipients_recyclerview)
            await { course.childCount == 1 }
            assertTrue(texts(course).contains("JEE Crash"))
            // Ticking the row's own checkbox, rather than using Select all, picks course 3.
            fingerTap(course.getChildAt(0).findViewById<CheckBox>(R.id.cbItem))
            done(courses)
            // The next user request carries courseId=[3] and still carries batchId=[8], so a later
            // filter is added to the earlier one instead of replacing it.
            await { server.requestsTo("/v2/chats/users/get").last().query["courseId"] == "[3]" }
            assertEquals("[8]", server.requestsTo("/v2/chats/users/get").last().query["batchId"])
        }
    }

    @Test
    fun theTutorAddsAPickedUserToTheConversation() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // totalCount matches the two users offered; the participants update path answers with an
        // empty object.
        val seed = """{"/v2/chats/users/get": {"users": [{"id": 1, "userId": 11, "name": "Asha"}, {"id": 2, "userId": 12, "name": "Ravi"}], "totalCount": 2},
            "/v2/chats/participants/update": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            // createIntent with conversation c9 opens the picker directly for that conversation,
            // with no contacts screen before it.
            val screen = Robolectric.buildActivity(SelectRecipientActivity::class.java,
                SelectRecipientActivity.createIntent(app, "c9")).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_select_recipients)
            // The adapter may be null until the first answer arrives, so the elvis turns that case
            // into a count of 0 while waiting.
            await { (list.adapter?.itemCount ?: 0) == 2 }

            // Done with nothing ticked must stop before the network: a toast asks for a
            // participant and the update path has no recorded request.
            screen.findViewById<View>(R.id.btn_select_recipients_done).performClick()
            assertEquals("Select at least one participant", ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/v2/chats/participants/update").isEmpty())

            // Measured and laid out so the rows exist as children to read and click.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            assertEquals(listOf("Asha", "Ravi"), texts(list))
            // Clicking the second row ticks the user whose userId is 12.
            list.getChildAt(1).performClick()
            screen.findViewById<View>(R.id.btn_select_recipients_done).performClick()
            await { screen.isFinishing }
            // single() also proves that the earlier empty Done sent nothing.
            val body = server.requestsTo("/v2/chats/participants/update").single().json.asJsonObject
            assertEquals("c9", body["_conversationId"].asString)
            assertEquals(1, body["action"].asInt)
            // The id sent is the userId, 12, and not the row's id, 2.
            assertEquals(listOf(12), body["participantIdList"].asJsonArray.map { it.asInt })
        }
    }
}
