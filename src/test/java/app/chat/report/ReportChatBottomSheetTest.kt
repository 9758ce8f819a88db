/*
 * Runs the chat window's report flow under Robolectric against a stub HTTP server and a stub chat
 * socket. Both tests open the window through ChatWindowTest.openChatWindow and wait until it shows
 * one message and the socket counts one client. They then fire the report menu action and poll
 * until the fragment tagged REPORT_SHEET has a view. The first test binds that view, ticks a
 * reason, types a description, submits and reads back the request the server recorded. The second
 * recreates the activity through Robolectric's controller. Each test disconnects the app's chat
 * socket manager inside both use blocks.
 */
package app.chat.report

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReportConversationBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/**
 * The chat window's Report shows the server's reasons in the report sheet; nothing can be sent
 * before a reason is ticked; the ticked reason and the words typed are sent for the conversation.
 * The sheet closes when the window is recreated (a rotation).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ReportChatBottomSheetTest {

    @Test
    fun theTickedReasonIsReportedForTheConversation() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Keys are request paths and values are canned bodies. meta/get supplies the heading and
        // two options with ids 1 and 2. conversation/new answers with an empty object.
        val seed = """{"/v2/chats/report/meta/get": {"headerText": "Report this chat", "headerDescription": "Tell us what went wrong",
              "options": [{"id": 1, "text": "Spam"}, {"id": 2, "text": "Abusive language"}]},
            "/v2/chats/report/conversation/new": {}}"""
        // Both stubs are opened with use, so they are closed even when an assertion throws. The
        // seeds are applied in order: start.json, then ChatWindowTest.SEED, then this one.
        SocketStub.start().use { socket ->
            StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(ChatWindowTest.SEED).seed(seed).use { server ->
                val window = ChatWindowTest.openChatWindow(app, server, socket.url)
                // The report action is fired only after the conversation has loaded and the socket
                // has connected.
                await { window.adapter.itemCount == 1 && socket.clientCount == 1 }
                window.binding.toolbar.menu.performIdentifierAction(R.id.menu_report_conversation, 0)
                // The sheet is added asynchronously. Binding it before its view exists would make
                // requireView throw.
                await { window.supportFragmentManager.findFragmentByTag(ChatWindowActivity.REPORT_SHEET)?.view != null }
                val sheet = ReportConversationBinding.bind(window.supportFragmentManager.findFragmentByTag(ChatWindowActivity.REPORT_SHEET)!!.requireView())
                assertEquals("Report this chat", sheet.mainHeading.text.toString())
                // No reason is ticked yet, so submit must be disabled.
                assertFalse(sheet.submitButton.isEnabled)

                // The list is measured and laid out by hand at 1080x1920 so that it creates view
                // holders. Without a layout, findViewHolderForAdapterPosition returns null.
                val reasons: RecyclerView = sheet.reportTypeList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
                assertEquals(2, reasons.adapter!!.itemCount)
                // Adapter position 1 is the second option, "Abusive language" with id 2, which the
                // request must carry as its only report type.
                reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                sheet.descriptionEdit.setText("Rude replies")
                sheet.submitButton.performClick()

                // The toast string is the sign that submission finished.
                await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.conversation_reported) }
                // single() fails if the sheet posted no report or more than one.
                val report = server.requestsTo("/v2/chats/report/conversation/new").single().json.asJsonObject
                assertEquals("c-1", report["_conversationId"].asString)
                assertEquals(2, report["reportTypeIds"].asJsonArray.single().asInt)
                assertEquals("Rude replies", report["description"].asString)
                // The socket manager is disconnected while the stubs are still open.
                app.chatSocketManager.disconnect()
            }
        }
    }

    @Test
    fun theReportSheetClosesWhenTheChatWindowIsRecreated() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Only the reasons are seeded, because this test never submits.
        val seed = """{"/v2/chats/report/meta/get": {"headerText": "Report this chat", "options": [{"id": 1, "text": "Spam"}]}}"""
        SocketStub.start().use { socket ->
            StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(ChatWindowTest.SEED).seed(seed).use { server ->
                val window = ChatWindowTest.openChatWindow(app, server, socket.url)
                await { window.adapter.itemCount == 1 && socket.clientCount == 1 }
                window.binding.toolbar.menu.performIdentifierAction(R.id.menu_report_conversation, 0)
                await { window.supportFragmentManager.findFragmentByTag(ChatWindowActivity.REPORT_SHEET)?.view != null }
                // openChatWindow hands back only the activity, and recreate needs its
                // ActivityController. Robolectric's ShadowActivity keeps the controller in a
                // private field named controller, which reflection reads here.
                @Suppress("UNCHECKED_CAST")
                val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
                    .get(shadowOf(window)) as ActivityController<ChatWindowActivity>
                // recreate tears the activity down and rebuilds it as a configuration change
                // would, then returns the new instance.
                val again = controller.recreate().get()
                // The lookup must use the new instance's fragment manager, since the old one
                // belonged to the destroyed activity.
                await { again.supportFragmentManager.findFragmentByTag(ChatWindowActivity.REPORT_SHEET) == null }
                assertFalse(again.isFinishing)
                app.chatSocketManager.disconnect()
            }
        }
    }
}
