/*
 * Builds the Zoom screen from a deeplink intent after signing in as a tutor through the shared
 * helper, and drives its paste button with a link placed on the system clipboard. The stub
 * server's zoom profile route is failed with a 400 and then cleared, so the same click is
 * exercised once against a refusal and once against success.
 */
package co.valmera.app.ui.common.zoom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tutor connects a Zoom profile: the deeplink opens the Zoom page; the meeting link
 * copied there is pasted to the server, which first refuses it (its message shows and the screen
 * stays) and then takes it (the screen closes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ZoomWebViewTest {

    @Test
    fun aRefusedLinkShowsWhyAndATakenOneClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v3/zoom/profile": {}}""").use { server ->
            signInAsTutor(app, server)
            val deeplink = DeeplinkModel().apply { screen = "SCREEN_ZOOM_PROFILE"; paramOne = "https://zoom.example/profile" }
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, deeplink)
            val screen = Robolectric.buildActivity(ZoomWebViewActivity::class.java, intent).setup().get()
            // The URL in the deeplink's paramOne is what the web view loads.
            assertEquals("https://zoom.example/profile", shadowOf(screen.binding.webZoom).lastLoadedUrl)

            // The paste button reads the primary clip, so the link is set once and used by both
            // clicks.
            val link = "https://zoom.example/j/123456?pwd=ab"
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
            server.failPath("/v3/zoom/profile", 400, "Not a Zoom meeting link")
            screen.binding.fabPasteZoomUrl.performClick()
            await { ShadowToast.getTextOfLatestToast() == "Not a Zoom meeting link" }
            assertFalse(screen.isFinishing)

            server.clearFailure("/v3/zoom/profile")
            screen.binding.fabPasteZoomUrl.performClick()
            await { screen.isFinishing }
            // last() is the accepted request; the refused one came earlier. The link is sent
            // unchanged as zoomUrl, query string included.
            assertEquals(link, server.requestsTo("/v3/zoom/profile").last().json.asJsonObject["zoomUrl"].asString)
        }
    }
}
