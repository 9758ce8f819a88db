/*
 * Signs in as a tutor against a stub server that answers only the landing-pages path, opens the
 * compose screen and taps its change-landing link. It then builds the landing screen from the
 * intent the compose screen started and waits until the screen holds a landingScreen value. Three
 * checks follow: the groups container is visible, the one request carried the token-1 access token
 * in its header, and Done finishes the screen.
 */
package co.valmera.app.ui.common.notifications.landing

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
 * The compose screen's "change landing" opens the landing pages, which are fetched from the
 * server when the screen opens; Done closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LandingPagesTest {

    @Test
    fun theComposeScreenOpensTheLandingPages() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/notifications/landingPages": {}}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val compose = Robolectric.buildActivity(CreateNotificationsActivity::class.java,
                Intent(app, CreateNotificationsActivity::class.java)).setup().get()
            // The tap only asks for the landing screen. The next line builds that screen from the
            // intent the compose screen started.
            compose.findViewById<View>(R.id.tvChangeLanding).performClick()
            val screen = Robolectric.buildActivity(LandingActivity::class.java, awaitStarted(compose)).setup().get()
            // Visibility is checked only after landingScreen turns non-null, so the assertion does
            // not race the fetch.
            await { screen.landingScreen != null }
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llLandingScreenGroups).visibility)
            // single() also proves the landing pages were requested exactly once when the screen
            // opened.
            assertEquals("token-1", server.requestsTo("/v2/notifications/landingPages").single().headers["x-access-token"])

            screen.findViewById<View>(R.id.btnDone).performClick()
            assertEquals(true, screen.isFinishing)
        }
    }
}
