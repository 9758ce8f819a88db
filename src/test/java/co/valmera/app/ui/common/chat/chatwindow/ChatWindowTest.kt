/*
 * A Robolectric end-to-end test runs the student chat window against a StubServer and a
 * SocketStub. The StubServer answers requests with seeded JSON keyed by path. The SocketStub
 * records the events the app emits and can push events into a room. openChatWindow walks the real
 * screens from the splash through the home drawer and the contacts list to the window, so every
 * test needs the routes in SEED; each test seeds further replies for its own case. Network and
 * socket work finish off the test thread, so each check waits with await. Every test disconnects
 * the application's chat socket in finally, so it does not outlive the stubs that use closes.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import chat.adapter.MessageAdapter
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.forgetFileProviderRoots
import co.valmera.app.testing.pointChatSocketAt
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.chat.SendChatMessageService
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import java.io.File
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
 * A student opens the drawer's chats, taps a contact and chats in the conversation the server
 * holds with them: its message, one that arrives on the socket, the contact typing, a message sent,
 * a message pinned; a file whose upload the server refuses is not sent, the next one goes up and is sent;
 * a tapped video not yet on the device is downloaded and opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ChatWindowTest {

    @Test
    fun messagesGoBothWaysWithTypingAPinAndAnUploadedFile() {
        // The cast holds only because @Config sets ValmeraApplication as the application.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        SocketStub.start().use { socket ->
            StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(SEED).use { server ->
                try {
                    val window = openChatWindow(app, server, socket.url)
                    val list = window.binding.recyclerViewMessagesChat
                    // The window loads the conversation and connects to the socket separately, so
                    // the test waits for both the one seeded message and one connected client.
                    await { window.adapter.itemCount == 1 && socket.clientCount == 1 }
                    // The window first asks the check route for a conversation with the tapped
                    // contact, id 5 in the seeded contacts, and gets back c-1.
                    assertEquals("5", server.requestsTo("/v2/chats/conversations/check").single().query["participantUserId"])
                    // Row 0 shows the seeded message with its unread label; the seeded time
                    // 10:00:00 is shown as 10:00 AM.
                    assertTrue(textsOf(list, 0).containsAll(listOf("1 unread message", "Welcome to Algebra", "10:00 AM")))

                    // An add event for conversation c-1 arrives in the shared room; the newest
                    // message then takes position 0, as the next assertion shows.
                    socket.emit(SocketStub.SHARED_ROOM, "message", """{"type": "add", "_conversationId": "c-1", "_messageId": "m-2",
                        "messageDetails": {"messageType": 1, "messageText": "Did you finish page 4?", "userId": 5, "userName": "Ravi Sir",
                        "messageTime": "2026-12-14 10:05:00"}}""")
                    // A typing event for the same conversation fills the toolbar subtitle with the
                    // sender's name.
                    socket.emit(SocketStub.SHARED_ROOM, "typing", """{"_conversationId": "c-1", "userName": "Ravi Sir"}""")
                    await { window.adapter.itemCount == 2 && window.binding.textViewChatsSubTitle.text.isNotEmpty() }
                    assertEquals(listOf("Did you finish page 4?", "10:05 AM"), textsOf(list, 0))
                    assertEquals("Ravi Sir is typing…", window.binding.textViewChatsSubTitle.text.toString())
                    // Receiving m-2 makes the app emit a read event that names it.
                    await { sent(socket, "message").any { it["type"].asString == "read" && it["_messageId"].asString == "m-2" } }

                    // The received message is pinned from its options.
                    (list.findViewHolderForAdapterPosition(0) as MessageAdapter.TextMessageViewHolder).binding.leftLayout.performLongClick()
                    // A long press on the received message opens an options dialog, and its first
                    // option pins the message.
                    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_option_1).performClick()
                    await { window.binding.containerPinnedChat.visibility == View.VISIBLE }
                    assertEquals("Did you finish page 4?", window.binding.pinnedMessageText.text.toString())
                    // single() also checks that exactly one togglePinChat event was sent.
                    assertEquals("m-2", sent(socket, "togglePinChat").single()["pinnedMessageDetails"].asJsonObject["_messageId"].asString)

                    val editor = window.binding.layoutMessageEditor
                    editor.editTextChatWindow.setText("Yes, done")
                    editor.ivSendMessage.performClick()
                    // The wait needs both the socket add event and the new text in row 0, since
                    // the socket emit and the list update are separate.
                    await { sent(socket, "message").any { it["type"].asString == "add" } && textsOf(list, 0).contains("Yes, done") }
                    // The outgoing add event carries the text under messageDetails.message.
                    assertEquals("Yes, done", sent(socket, "message").first { it["type"].asString == "add" }["messageDetails"].asJsonObject["message"].asString)
                    // Typing into the editor emitted a typing event carrying the signed-in user's
                    // name set in openChatWindow.
                    assertEquals("Asha", sent(socket, "typing").first()["userName"].asString)

                    // A file: the refused upload is shown, the next one is uploaded and sent with its URL.
                    val file = File(app.cacheDir, "notes.png").apply { writeText("[1, 2, 3]") }
                    // The signed-URL request fails with 503, so the first attachment cannot be
                    // uploaded.
                    server.failPath("/v2/users/getS3SignedUrl", 503)
                    attach(window, app, file)
                    // The refusal is reported as the attachment-not-sent toast, and no add event
                    // is sent.
                    await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.attachment_not_sent) }
                    server.clearFailure("/v2/users/getS3SignedUrl")
                    attach(window, app, file)
                    // Two add events, the typed text and the file, show that the second attempt
                    // went through.
                    await { sent(socket, "message").count { it["type"].asString == "add" } == 2 }
                    val details = sent(socket, "message").last { it["type"].asString == "add" }["messageDetails"].asJsonObject
                    // attachmentUrl is the server base plus the key from the seeded signed-URL
                    // reply, without the signature query.
                    assertEquals(server.baseUrl + "uploads/notes.png", details["attachmentUrl"].asString)
                    assertEquals("png", details["attachmentType"].asString)
                    // The file went up by a single PUT to the signed URL's path.
                    assertEquals("PUT", server.requestsTo("/uploads/notes.png").single().method)
                } finally {
                    // The chat socket belongs to the application, so it is disconnected here even
                    // when an assertion fails.
                    app.chatSocketManager.disconnect()
                }
            }
        }
    }

    @Test
    fun theContactsFileReplyingToTheirOwnMessageNamesThem() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        SocketStub.start().use { socket ->
            StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(SEED).seed("""{"/v2/chats/conversations/get":
                {"messages": [{"_messageId": "m-3", "messageType": 2, "messageAttachmentUrl": "https://files.example/notes.pdf", "userId": 5,
                "userName": "Ravi Sir", "messageTime": "2026-12-14 10:10:00", "parentMessageDetails": {"_messageId": "m-1",
                "messageText": "Welcome to Algebra", "senderUserId": 5, "senderUserName": "Ravi Sir"}}], "unreadCount": 1}}""").use { server ->
                try {
                    val window = openChatWindow(app, server, socket.url)
                    // The attachment row is only checked once the parent message's text has been
                    // drawn in it.
                    await { window.adapter.itemCount == 1 && textsOf(window.binding.recyclerViewMessagesChat, 0).contains("Welcome to Algebra") }
                    val row = window.binding.recyclerViewMessagesChat.findViewHolderForAdapterPosition(0) as MessageAdapter.AttachmentMessageViewHolder
                    // The reply header names the parent's sender, here the contact, whose own
                    // earlier message the file replies to.
                    assertEquals("Ravi Sir", row.binding.tvParentTextUserName.text.toString())
                } finally {
                    app.chatSocketManager.disconnect()
                }
            }
        }
    }

    @Test
    fun aTappedVideoNotOnTheDeviceIsDownloadedAndOpened() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        SocketStub.start().use { socket ->
            StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(SEED).use { server ->
                server.seed("""{"/files/clip.mp4": {}, "/v2/chats/conversations/get": {"messages": [{"_messageId": "m-4", "messageType": 2,
                    "messageAttachmentUrl": "${server.baseUrl}files/clip.mp4", "userId": 5, "userName": "Ravi Sir", "messageTime": "2026-12-14 10:10:00"}]}}""")
                forgetFileProviderRoots()
                try {
                    val window = openChatWindow(app, server, socket.url)
                    await { window.adapter.itemCount == 1 }
                    val row = window.binding.recyclerViewMessagesChat.findViewHolderForAdapterPosition(0) as MessageAdapter.AttachmentMessageViewHolder
                    // Tapping the attachment row starts the download, and then the window opens
                    // the file.
                    fingerTap(row.binding.messageWidthChangeLayoutLeftInner)
                    // awaitStarted waits until the window starts its next activity and returns
                    // that intent.
                    val opened = awaitStarted(window)
                    assertEquals(Intent.ACTION_VIEW, opened.action)
                    // The viewer intent's data ends in clip.mp4, the name of the downloaded file.
                    assertEquals("clip.mp4", opened.data?.lastPathSegment)
                } finally {
                    app.chatSocketManager.disconnect()
                }
            }
        }
    }

    /** Picks [file] for the editor's attachment, and runs the upload service the window starts. */
    private fun attach(window: ChatWindowActivity, app: ValmeraApplication, file: File) {
        // Clicking the attachment layout starts a picker for a result, and the shadow answers it
        // with RESULT_OK and the file's URI as if it had been chosen.
        window.binding.layoutMessageEditor.layoutAttachment.performClick()
        val pick = shadowOf(window).nextStartedActivityForResult
        shadowOf(window).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Robolectric does not run a started service, so the test builds SendChatMessageService
        // from the window's intent and runs one command, which does the upload.
        val upload = shadowOf(app).nextStartedService
        assertEquals(SendChatMessageService::class.java.name, upload.component?.className)
        Robolectric.buildService(SendChatMessageService::class.java, upload).create().startCommand(0, 1)
    }

    companion object {
        /**
         * Every chat test starts from these routes: an org whose drawer has one Chats entry
         * deeplinking to the contacts, a signed-in student, one contact with id 5, the
         * conversation c-1 that the check returns, and its one unread message.
         */
        val SEED = """{
            "/v2/org/details": {"organizationDetails": {"orgId": "7", "drawerOptions": [
              {"displayName": "Chats", "deeplink": {"screen": "SCREEN_CHAT_CONTACTS"}}]}},
            "/v2/users/details": {"user": {"id": 12, "name": "Asha", "type": 2}},
            "/conversationContacts": [{"id": 5, "name": "Ravi Sir", "batches": "Algebra"}],
            "/v2/chats/conversations/check": {"_conversationId": "c-1"},
            "/v2/chats/conversations/get": {"messages": [{"_messageId": "m-1", "messageType": 1, "messageText": "Welcome to Algebra",
              "userId": 5, "userName": "Ravi Sir", "messageTime": "2026-12-14 10:00:00"}], "unreadCount": 1}
        }"""

        /**
         * A signed-in student's start: the splash, the home, its drawer's chats (the contacts), the
         * tapped contact's chat window, with the chat socket at [socketUrl].
         */
        fun openChatWindow(app: ValmeraApplication, server: StubServer, socketUrl: String): ChatWindowActivity {
            // The signed-URL reply is keyed to POST and points the upload at the stub server's
            // uploads path, with a signature query.
            server.seed("""{"POST /v2/users/getS3SignedUrl": [{"uploadSignedUrl": "${server.baseUrl}uploads/notes.png?sig=1", "key": "uploads/notes.png"}]}""")
            SavedNetworkConfig.write(app, server.baseUrl, socketUrl = socketUrl, orgId = "7", orgCode = "demo")
            pointChatSocketAt(socketUrl)
            // The login manager details and the org details are cleared, so the splash starts from
            // this server's replies.
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            BaseView.forApplication().updateOrgDetails(null)
            // The student's id 12 matches the user details in SEED.
            app.dataManager.run {
                setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
                currentUserType = AppConstants.UserType2.STUDENT.value
                currentUserId = 12
                currentUserName = "Asha"
                accessToken = "token-1"
            }
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // Each later screen is built from the intent its predecessor started, so the walk
            // follows the app's own navigation.
            val home = Robolectric.buildActivity(StudentHomeActivity::class.java, awaitStarted(splash)).setup().get()
            (home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout).openDrawer(GravityCompat.START)
            val options = home.findViewById<RecyclerView>(R.id.rv_drawer_options)
            // The drawer options arrive with the org details off the main thread, so the test
            // waits for at least one before clicking the first, Chats.
            await { (options.adapter?.itemCount ?: 0) > 0 }
            // A RecyclerView creates its rows only when laid out, so layOut must come before
            // getChildAt.
            layOut(options).getChildAt(0).performClick()
            val contacts = Robolectric.buildActivity(ChatContactsActivity::class.java, awaitStarted(home)).setup().get()
            val people = contacts.findViewById<RecyclerView>(R.id.rv_chat_contacts)
            await { (people.adapter?.itemCount ?: 0) > 0 }
            layOut(people).getChildAt(0).performClick()
            return Robolectric.buildActivity(ChatWindowActivity::class.java, awaitStarted(contacts)).setup().get()
        }

        /**
         * measure(0, 0) passes unspecified specs, and the fixed 1080 by 1920 layout then creates
         * the rows that fit.
         */
        private fun layOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

        /** The texts of the list's row at [position] (laid out first). */
        fun textsOf(list: RecyclerView, position: Int): List<String> {
            // The texts are collected depth first, skipping views that are not visible and texts
            // that are empty.
            fun texts(view: View): List<String> = when {
                view.visibility != View.VISIBLE -> emptyList()
                view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
                view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
            // If no holder is bound at that position, the result is an empty list, not an error.
            return layOut(list).findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()
        }

        /** The first arguments of the [name] events the app sent on the socket, as JSON objects. */
        fun sent(socket: SocketStub, name: String) =
            socket.events.filter { it.name == name }.map { JsonParser.parseString(it.args[0]).asJsonObject }
    }
}
