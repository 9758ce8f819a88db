/*
 * Robolectric tests of group chats against a StubServer. The first builds a group: the recipient
 * picker, opened from the chat contacts' New group item, picks two users, and the group screen
 * names and creates the conversation and returns its id. The second walks from the tutor home's
 * chats tab to a group's chat window and its info screen. There it searches, renames, turns on a
 * participant's replies, has a removal refused and then accepted, and opens Add participants. Each
 * step is checked both on screen and in the requests the server recorded. The test counts
 * participant reloads to know when a step's reload has happened.
 */
package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.place
import co.valmera.app.testing.pointChatSocketAt
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.DeeplinkNavigator
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tutor names a group of the participants picked before it (the chat contacts' New group opens
 * the recipient picker); the group conversation is created on the server and its id handed back.
 * A group's chat window (from the chats tab) opens its info: the participants, a search, a rename (Edit by the name),
 * a participant's replies turned on, a refused removal's message then a removal (the reloaded list shows both), and
 * Add participants.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateGroupTest {

    @Test
    fun theTutorCreatesAGroupChat() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/chats/conversations/add": {"_conversationId": "c9"}, $CHAT_USERS}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            // pickInChatContacts returns the picker after Done, and the group screen is built from
            // the intent the picker started.
            val picker = pickInChatContacts(app, R.id.menu_chat_new_group)
            val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, awaitStarted(picker)).setup().get()
            assertEquals("2 participants", screen.findViewById<TextView>(R.id.tv_participants_group).text.toString())

            screen.findViewById<EditText>(R.id.et_grp_name).setText("Physics doubts")
            screen.findViewById<View>(R.id.btn_done).performClick()
            // Done sends the add request and finishes the screen, so the test waits for the finish
            // before reading the body.
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/chats/conversations/add").single().json.asJsonObject
            // The test expects 2 as the group's conversationType, where the broadcast test expects
            // 3.
            assertEquals(2, body["conversationType"].asInt)
            assertEquals("Physics doubts", body["conversationName"].asString)
            assertEquals(listOf(11, 12), body["participantList"].asJsonArray.map { it.asInt })
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The server's conversation id c9 is handed back in the result intent under
            // EXTRA_CONVERSATION_ID.
            assertEquals("c9", shadowOf(screen).resultIntent.getStringExtra(CreateGroupActivity.EXTRA_CONVERSATION_ID))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aGroupsChatWindowOpensItsInfo() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        SocketStub.start().use { socket ->
            StubServer.startWith("""{"/v2/org/settings/login": {"countryCode": "91"}, "/orgs/demo": {"isReviewerOn": 0},
                "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "CHATS", "type": "CHATS"}]}, "/v3/careTaker/tutors": [],
                "/v2/chats/conversationList/get": [{"conversationId": 41, "name": "Physics doubts", "lastMessage": "Hi all"}],
                "/v2/chats/conversations/get": {"conversationType": 2, "messages": [], "unreadCount": 0},
                "/v2/chats/participants/get": {"participantList": [{"id": 1, "userId": 11, "name": "Asha"}, {"id": 2, "userId": 12, "name": "Ravi", "canReply": 0}]},
                "/v2/chats/conversations/update": {}, "/v2/chats/permissions/update": {}, "/v2/chats/participants/update": {}}""").use { server ->
                try {
                    CouponListingTest.signInAsTutor(app, server)
                    // The network config with the socket URL is written after sign-in, so the
                    // splash reads it.
                    SavedNetworkConfig.write(app, server.baseUrl, socketUrl = socket.url, orgId = "7", orgCode = "demo")
                    pointChatSocketAt(socket.url)
                    val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
                    val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
                    var chats: RecyclerView? = null
                    // The chats list may not exist until the home has loaded its tabs, so it is
                    // looked up again on every poll.
                    await { chats = home.findViewById(R.id.rv_Conversations); (chats?.childCount ?: 0) == 1 }
                    fingerTap(chats!!.getChildAt(0))
                    val window = Robolectric.buildActivity(ChatWindowActivity::class.java, awaitStarted(home)).setup().get()
                    // The group info menu item is tapped only after it has a width, that is once
                    // it is laid out and can take a tap.
                    await { (window.findViewById<View>(R.id.menu_group_info)?.width ?: 0) > 0 }
                    // The conversation id 41 from the list is sent as the _conversationId query.
                    assertEquals("41", server.requestsTo("/v2/chats/conversations/get").single().query["_conversationId"])

                    fingerTap(window.findViewById(R.id.menu_group_info))
                    val info = Robolectric.buildActivity(CreateGroupActivity::class.java, awaitStarted(window)).setup().get()
                    val rows = info.findViewById<RecyclerView>(R.id.rv_participants)
                    await { rows.childCount == 2 }
                    assertEquals(listOf("Asha", "Ravi"), texts(rows))
                    assertEquals("2 participants", info.findViewById<TextView>(R.id.tv_participants_group).text.toString())
                    assertEquals("41", server.requestsTo("/v2/chats/participants/get").single().query["_conversationId"])

                    // Words typed in the search list the participants they match, asked of the server.
                    val search = info.findViewById<EditText>(R.id.et_search_participants)
                    // The search field is tapped first to take focus before text is set.
                    fingerTap(search)
                    search.setText("ra")
                    // Search results come from the server, not from local filtering; "ra" leaves
                    // only the second participant.
                    await { texts(rows) == listOf("Ravi") }
                    assertEquals("ra", server.requestsTo("/v2/chats/participants/get").last().query["search"])
                    search.setText("")
                    await { texts(rows) == listOf("Asha", "Ravi") }

                    // Edit sits on the name's row, after it.
                    val name = place(info.window.decorView, info.findViewById(R.id.et_grp_name))
                    val edit = place(info.window.decorView, info.findViewById(R.id.tv_edit))
                    // The rectangles overlap vertically and Edit starts at or right of the name's
                    // right edge, which places it on the same row and after the name.
                    assertTrue(edit.top < name.bottom && name.top < edit.bottom && edit.left >= name.right)
                    info.findViewById<EditText>(R.id.et_grp_name).setText("Physics Q&A")
                    fingerTap(info.findViewById(R.id.tv_edit))
                    // The title changes only after the update request, and the body must name
                    // conversation 41 and the new name.
                    await { info.findViewById<TextView>(R.id.tv_title_name).text.toString() == "Physics Q&A" }
                    val renamed = server.requestsTo("/v2/chats/conversations/update").single().json.asJsonObject
                    assertEquals("41", renamed["_conversationId"].asString)
                    assertEquals("Physics Q&A", renamed["conversationName"].asString)

                    // Ravi's replies are off: his row offers to turn them on.
                    val option = { row: Int, item: Int ->
                        fingerTap(rows.getChildAt(row))
                        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                        await { dialog.listView.childCount == 2 }
                        val words = (dialog.listView.getChildAt(item) as TextView).text.toString()
                        fingerTap(dialog.listView.getChildAt(item))
                        // A list's row is clicked once its pressed state has shown.
                        await(Duration.ofMillis(100)) { !dialog.isShowing }
                        words
                    }
                    // Row 1 holds the participant whose replies are off, so its first option turns
                    // them on.
                    assertEquals("Turn on replies", option(1, 0))
                    // Four participant loads so far: the first, the search "ra", the cleared
                    // search, and the reload after the permission change.
                    await { ShadowToast.getTextOfLatestToast() == "Replies are turned on" && server.requestsTo("/v2/chats/participants/get").size == 4 }
                    val permission = server.requestsTo("/v2/chats/permissions/update").single().json.asJsonObject
                    // participantId carries userId 12, not the row id 2.
                    assertEquals(12, permission["participantId"].asInt)
                    assertEquals(1, permission["canReply"].asInt)

                    // The removal is refused with 406, and the server's message is shown as a
                    // toast.
                    server.failPath("/v2/chats/participants/update", 406, "Admins cannot be removed")
                    assertEquals("Remove", option(0, 1))
                    await { ShadowToast.getTextOfLatestToast() == "Admins cannot be removed" }
                    server.clearFailure("/v2/chats/participants/update")
                    option(0, 1)
                    // A fifth load follows the accepted removal.
                    await { ShadowToast.getTextOfLatestToast() == "Participant removed" && server.requestsTo("/v2/chats/participants/get").size == 5 }
                    val removed = server.requestsTo("/v2/chats/participants/update").last().json.asJsonObject
                    // The removal sends action 0 with a list holding userId 11.
                    assertEquals(0, removed["action"].asInt)
                    assertEquals(listOf(11), removed["participantIdList"].asJsonArray.map { it.asInt })
                    // Asha's row is gone; Ravi's, reloaded with his replies on, offers to turn them off.
                    await { texts(rows) == listOf("Ravi") }
                    // The count label uses the singular for one participant.
                    assertEquals("1 participant", info.findViewById<TextView>(R.id.tv_participants_group).text.toString())
                    fingerTap(rows.getChildAt(0))
                    val menu = ShadowDialog.getLatestDialog() as AlertDialog
                    await { menu.listView.childCount == 2 }
                    assertEquals("Turn off replies", (menu.listView.getChildAt(0) as TextView).text.toString())
                    // The menu is cancelled so that no option runs.
                    menu.cancel()

                    // Add participants opens the picker for this group; the users it adds are listed.
                    fingerTap(info.findViewById(R.id.llAddParticipants))
                    val picker = awaitStarted(info)
                    // The picker is opened for this group's id 41.
                    assertEquals("41", picker.getStringExtra(SelectRecipientActivity.EXTRA_CONVERSATION_ID))
                    shadowOf(info).receiveResult(picker, Activity.RESULT_OK, Intent())
                    // A RESULT_OK from the picker triggers a sixth participant load.
                    await { server.requestsTo("/v2/chats/participants/get").size == 6 }
                } finally {
                    app.chatSocketManager.disconnect()
                }
            }
        }
    }

    companion object {
        /** The chat contacts and the users the recipient picker offers. */
        const val CHAT_USERS = """"/conversationContacts": [], "/v2/chats/users/get": {"users": [{"id": 1, "userId": 11}, {"id": 2, "userId": 12}], "totalCount": 2}"""

        /** The chat contacts (their deeplink) open the recipient picker by [menuItem]; both users it lists are ticked and Done pressed. */
        fun pickInChatContacts(app: ValmeraApplication, menuItem: Int): SelectRecipientActivity {
            // The contacts screen is opened from its deeplink intent, the same way the drawer
            // opens it.
            val contacts = Robolectric.buildActivity(ChatContactsActivity::class.java,
                DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CHAT_CONTACTS" })).setup().get()
            // The toolbar's menu item is run directly by its id, which starts the picker.
            contacts.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(menuItem, 0)
            val picker = Robolectric.buildActivity(SelectRecipientActivity::class.java, awaitStarted(contacts)).setup().get()
            val list = picker.findViewById<RecyclerView>(R.id.rv_select_recipients)
            await { list.adapter?.itemCount == 2 }
            // laidOut creates the rows, so the second row also exists as a child for the next
            // click.
            laidOut(list).getChildAt(0).performClick()
            list.getChildAt(1).performClick()
            picker.findViewById<View>(R.id.btn_select_recipients_done).performClick()
            return picker
        }
    }
}
