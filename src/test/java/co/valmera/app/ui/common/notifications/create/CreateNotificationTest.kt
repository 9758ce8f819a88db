package co.valmera.app.ui.common.notifications.create

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tutor's notifications inbox has a compose button: the SMS text is measured as it is typed,
 * and Done sends the notification; a send the server refuses keeps the screen open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateNotificationTest {

    @Test
    fun theTutorComposesAndSendsAnSms() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/notifications?type=received": {"notifications": []}, "/v2/notifications": [],
            "/v3/utilities/sms_length": {}}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<View>(R.id.iv_notification_panel).performClick()
            val inbox = Robolectric.buildActivity(NotificationPanelActivity::class.java, awaitStarted(home)).setup().get()
            inbox.findViewById<View>(R.id.fab_notification).performClick()
            val screen = Robolectric.buildActivity(CreateNotificationsActivity::class.java, awaitStarted(inbox)).setup().get()

            screen.findViewById<CheckBox>(R.id.cb_send_sms_homework_old).isChecked = true
            screen.findViewById<EditText>(R.id.et_notification_title).setText("Holiday")
            screen.findViewById<EditText>(R.id.et_notification_text).setText("No class on Monday")
            await { screen.findViewById<View>(R.id.sms_unit_info_tv).visibility == View.VISIBLE &&
                server.requestsTo("/v3/utilities/sms_length").any { it.json.asJsonObject["message"]?.asString == "No class on Monday" } }
            val measured = server.requestsTo("/v3/utilities/sms_length").map { it.json.asJsonObject }.last { it.has("message") }
            assertEquals("No class on Monday", measured["message"].asString)
            assertEquals("SMS", measured["type"].asString)

            server.failPath("/v2/notifications", 500)
            screen.findViewById<View>(R.id.b_done).performClick()
            await { server.requestsTo("/v2/notifications").any { it.method == "POST" } && !screen.isLoading }
            assertFalse(screen.isFinishing)

            server.clearFailure("/v2/notifications")
            screen.findViewById<View>(R.id.b_done).performClick()
            await { screen.isFinishing }
            val sent = server.requestsTo("/v2/notifications").last { it.method == "POST" }.json.asJsonObject
            assertEquals("Holiday", sent["title"].asString)
            assertEquals("No class on Monday", sent["message"].asString)
            assertEquals("SMS", sent["type"].asString)
        }
    }
}
