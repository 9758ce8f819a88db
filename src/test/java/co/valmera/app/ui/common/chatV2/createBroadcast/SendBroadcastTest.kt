/*
 * A Robolectric test signs in a tutor, opens the recipient picker through the chat contacts'
 * Broadcast menu item, and ticks the two seeded users. It then opens CreateBroadcastActivity from
 * the picker's started intent, types a message and sends it. The test waits for the screen to
 * finish and checks the single conversations/add body: its type, the picked user ids, empty
 * batches, the not-all-selected flag and the message.
 */
package co.valmera.app.ui.common.chatV2.createBroadcast

import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupTest
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tutor sends a broadcast to the users picked before it (the chat contacts' Broadcast opens the
 * recipient picker): a broadcast conversation is created on the server with the message, and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SendBroadcastTest {

    @Test
    fun theTutorSendsABroadcast() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The seed joins the add reply with CreateGroupTest's chat-user routes inside one JSON
        // object.
        StubServer.startWith("""{"/v2/chats/conversations/add": {"_conversationId": "b1"}, ${CreateGroupTest.CHAT_USERS}}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val picker = CreateGroupTest.pickInChatContacts(app, R.id.menu_chat_broadcast)
            val screen = Robolectric.buildActivity(CreateBroadcastActivity::class.java, awaitStarted(picker)).setup().get()
            // The two picked users give the 2 participants label.
            assertEquals("2 participants", screen.findViewById<TextView>(R.id.tv_recipients).text.toString())

            screen.findViewById<EditText>(R.id.et_message).setText("Exam on Monday")
            screen.findViewById<View>(R.id.iv_send).performClick()
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/chats/conversations/add").single().json.asJsonObject
            // The test expects 3 as the broadcast's conversationType.
            assertEquals(3, body["conversationType"].asInt)
            // The participant list holds the users' userId values 11 and 12, not their ids 1 and
            // 2.
            assertEquals(listOf(11, 12), body["participantList"].asJsonArray.map { it.asInt })
            assertEquals(emptyList<Int>(), body["batchIds"].asJsonArray.map { it.asInt })
            assertEquals(0, body["isAllSelected"].asInt)
            assertEquals("Exam on Monday", body["messageDetails"].asJsonObject["message"].asString)
        }
    }
}
