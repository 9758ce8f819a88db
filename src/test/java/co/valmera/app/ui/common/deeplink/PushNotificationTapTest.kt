/*
 * Follows a push from its arrival to its tap against a stub analytics server. The saved network
 * config points the app at the stub, Environment is initialised, and a logged-in student with a
 * token is stored before the push arrives. The messaging service is built with Robolectric and
 * given a RemoteMessage directly. The content intent of the single notification shown is then
 * built into NotificationLandingActivity. The test checks both the screen that activity starts and
 * the click event it posts.
 */
package co.valmera.app.ui.common.deeplink

import android.app.NotificationManager
import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.cloudmessaging.handle.FcmMessagingService
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.data.network.env.Environment
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.utils.AppConstants
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push received by the messaging service is shown; its tap opens NotificationLandingActivity,
 * which reports the click to the analytics server and opens the screen the push's deeplink names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class PushNotificationTapTest {

    @Test
    fun aTappedPushIsTrackedAndOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Only the analytics event path is seeded, so the landing screen's click report is the one
        // request this test expects.
        StubServer.startWith("""{"/analytics-api/v1/event/mobile/add": {}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            // The user type is stored because the reported event's payload is checked for it as
            // userType.
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value

            // deeplink and eventMetadata are JSON strings inside the data map: the first names the
            // screen the tap must open, and the second supplies the source expected in the
            // reported event.
            val push = RemoteMessage.Builder("app@fcm").setData(mapOf(
                "title" to "Fee due", "message" to "Pay by Friday",
                "deeplink" to """{"screen": "SCREEN_SETTINGS"}""",
                "eventMetadata" to """{"source": "fee_reminder"}""")).build()
            // onMessageReceived is called directly on a created service, so no Firebase delivery
            // takes place.
            Robolectric.buildService(FcmMessagingService::class.java).create().get().onMessageReceived(push)
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val shown = shadowOf(manager).allNotifications.single()
            assertEquals("Fee due", shadowOf(shown).contentTitle.toString())

            // savedIntent is the intent wrapped in the notification's PendingIntent, which is what
            // a tap would send.
            val tapped = shadowOf(shown.contentIntent).savedIntent
            val landing = Robolectric.buildActivity(NotificationLandingActivity::class.java, tapped).setup().get()
            assertEquals(SettingsActivity::class.java.name, awaitStarted(landing).component!!.className)
            // The event is awaited because it may be recorded only after the next screen has
            // started.
            await { server.requestsTo("/analytics-api/v1/event/mobile/add").isNotEmpty() }
            val event = server.requestsTo("/analytics-api/v1/event/mobile/add").single().json.asJsonObject
            assertEquals("clicked", event["type"].asString)
            assertEquals("fee_reminder", event["source"].asString)
            assertEquals(AppConstants.UserType2.STUDENT.value, event["payload"].asJsonObject["userType"].asInt)
        }
    }
}
