/*
 * Puts the app into a logged-in tutor state by writing the stub server's network config and
 * setting the data manager's mode, token and user type directly, then opens the inbox from the
 * home bell. The server is seeded with one unread notification (n1) and one read one (n2). The
 * test checks the row texts, the unread-count label, the compose button drawn on screen, and the
 * exact requests that a tap on each row and "mark all as read" send. The inbox's own requests are
 * told apart from the sent tab's by their type query.
 */
package co.valmera.app.ui.common.notifications.recieve

import co.valmera.app.testing.onScreen
import co.valmera.app.testing.laidOut
import android.widget.ImageView
import co.valmera.app.testing.await
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home screen's bell opens the notifications inbox, which lists the received notifications
 * the server holds, marks a tapped unread one read and, on "mark all as read", all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class NotificationInboxTest {

    @Test
    fun theBellOpensTheInboxThatListsAndMarksRead() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/notifications?type=received": {"notifications": [
              {"id": "n1", "title": "Fee due", "message": "Pay by Friday", "isRead": false},
              {"id": "n2", "title": "Class moved", "message": "Now at 5 pm", "isRead": true}]},
            "/v2/notifications": [{"id": "n1"}, {"id": "n2"}]}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            // The logged-in mode, the token-1 access token and the TUTOR user type are set
            // straight on the data manager instead of through a login screen.
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<View>(R.id.iv_notification_panel).performClick()
            // nextStartedActivity takes the intent the bell's click started from Robolectric's
            // record, without waiting for it.
            val inbox = Robolectric.buildActivity(NotificationPanelActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

            val list = inbox.findViewById<RecyclerView>(R.id.rv_notification)
            // The wait ends once the adapter holds both seeded notifications.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            // Measuring and laying out the list creates its row views, which texts(), getChildAt
            // and the taps below need.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            assertTrue(texts(list).containsAll(listOf("Fee due", "Pay by Friday", "Class moved")))
            // One of the two seeded notifications is unread, so the label reads 1 unread.
            assertEquals("1 unread", inbox.findViewById<TextView>(R.id.text_notification_count).text.toString())
            val compose = inbox.findViewById<ImageView>(R.id.fab_notification)
            // The compose button must both fall inside the laid-out window and have an image set.
            assertTrue(onScreen(laidOut(inbox.window.decorView), compose) && compose.drawable != null)
            // The tutor's sent tab loads its own list: only the inbox's requests count here.
            fun inbox() = server.requestsTo("/v2/notifications").filter { it.query["type"] != "sent" }
            // single() proves the inbox made exactly one list request of its own on opening, and
            // that it asked for the received type.
            assertEquals("received", inbox().single().query["type"])

            // A tap on the unread one marks it read; the read one sends nothing.
            list.getChildAt(0).performClick()
            list.getChildAt(1).performClick()
            // The wait is on n1's path because only the unread row's tap is expected to send
            // anything.
            await { server.requestsTo("/v2/notifications/n1").isNotEmpty() }
            assertEquals("PUT", server.requestsTo("/v2/notifications/n1").single().method)
            // With n1 read, no unread notification remains, so the count falls from 1 to 0.
            assertEquals("0 unread", inbox.findViewById<TextView>(R.id.text_notification_count).text.toString())

            inbox.findViewById<View>(R.id.text_mark_as_read).performClick()
            // Mark all as read adds a PUT and a fresh GET on the list path, taking the inbox's
            // requests from one to three. The earlier PUT to n1 is not among them, so requestsTo
            // matches the path exactly.
            await { inbox().size == 3 }
            assertEquals(listOf("GET", "PUT", "GET"), inbox().map { it.method })
            // Marking all as read is one request on the list path, not one per notification, so
            // n2's own path still has none.
            assertTrue(server.requestsTo("/v2/notifications/n2").isEmpty())
        }
    }
}
