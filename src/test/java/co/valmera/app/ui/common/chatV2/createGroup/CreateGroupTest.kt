package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tutor names a group of the participants picked before it (the chat contacts' New group opens
 * the recipient picker, M3); the group conversation is created on the server and its id handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateGroupTest {

    @Test
    fun theTutorCreatesAGroupChat() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/chats/conversations/add": {"_conversationId": "c9"}, $CHAT_USERS}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val picker = pickInChatContacts(app, R.id.menu_chat_new_group)
            val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, awaitStarted(picker)).setup().get()
            assertEquals("2 participants", screen.findViewById<TextView>(R.id.tv_participants_group).text.toString())

            screen.findViewById<EditText>(R.id.et_grp_name).setText("Physics doubts")
            screen.findViewById<View>(R.id.btn_done).performClick()
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/chats/conversations/add").single().json.asJsonObject
            assertEquals(2, body["conversationType"].asInt)
            assertEquals("Physics doubts", body["conversationName"].asString)
            assertEquals(listOf(11, 12), body["participantList"].asJsonArray.map { it.asInt })
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("c9", shadowOf(screen).resultIntent.getStringExtra(CreateGroupActivity.EXTRA_CONVERSATION_ID))
        }
    }

    companion object {
        /** The chat contacts and the users the recipient picker offers. */
        const val CHAT_USERS = """"/conversationContacts": [], "/v2/chats/users/get": {"users": [{"id": 1, "userId": 11}, {"id": 2, "userId": 12}], "totalCount": 2}"""

        /** The chat contacts (their deeplink) open the recipient picker by [menuItem]; both users it lists are ticked and Done pressed. */
        fun pickInChatContacts(app: ValmeraApplication, menuItem: Int): SelectRecipientActivity {
            val contacts = Robolectric.buildActivity(ChatContactsActivity::class.java,
                DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CHAT_CONTACTS" })).setup().get()
            contacts.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(menuItem, 0)
            val picker = Robolectric.buildActivity(SelectRecipientActivity::class.java, awaitStarted(contacts)).setup().get()
            val list = picker.findViewById<RecyclerView>(R.id.rv_select_recipients)
            await { list.adapter?.itemCount == 2 }
            laidOut(list).getChildAt(0).performClick()
            list.getChildAt(1).performClick()
            picker.findViewById<View>(R.id.btn_select_recipients_done).performClick()
            return picker
        }
    }
}
