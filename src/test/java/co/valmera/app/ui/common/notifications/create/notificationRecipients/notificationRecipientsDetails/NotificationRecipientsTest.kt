/*
 * Signs in as a tutor against a stub server that answers only the recipients path, opens the
 * compose screen and taps its recipients row. It then builds the recipients screen from the intent
 * the compose screen started. Once the screen holds recipients, the server's recorded requests
 * must show a single recipients call asking for type PUSH, and Done must finish the screen.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import android.content.Intent
import android.view.View
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The compose screen's recipients row opens the recipients of the notification's type, fetched
 * from the server when the screen opens; Done closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class NotificationRecipientsTest {

    @Test
    fun theComposeScreenOpensTheRecipientsOfItsType() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The recipients path is answered with an empty object. use closes the server when the
        // block ends, including when an assertion throws.
        StubServer.startWith("""{"/v2/notifications/receivers/data": {}}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val compose = Robolectric.buildActivity(CreateNotificationsActivity::class.java,
                Intent(app, CreateNotificationsActivity::class.java)).setup().get()
            compose.findViewById<View>(R.id.ll_select_recipients).performClick()
            // Robolectric does not launch a started activity on its own, so the recipients screen
            // is built by hand from the intent the compose screen started.
            val screen = Robolectric.buildActivity(RecipientDetailsActivity::class.java, awaitStarted(compose)).setup().get()
            await { screen.recipients != null }
            // single() also fails the test if the screen sent no recipients request or sent more
            // than one.
            assertEquals("PUSH", server.requestsTo("/v2/notifications/receivers/data").single().query["type"])

            screen.findViewById<View>(R.id.b_done).performClick()
            // Done is expected to finish the screen rather than open another.
            assertEquals(true, screen.isFinishing)
        }
    }
}
