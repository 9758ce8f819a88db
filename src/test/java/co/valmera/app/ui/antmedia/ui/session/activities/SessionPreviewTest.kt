/*
 * A Robolectric test of starting a live class from the preview screen as a signed-in student. It
 * signs the student in, opens the preview from a SCREEN_LIVE_SESSION deeplink and checks that the
 * title and start button are on screen. It then makes joinSession fail with 403 and expects
 * exactly one toast with the server's message. After clearing the failure, it taps start again and
 * checks both the started activity and the join request body.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A student opens a live class from its card's deeplink: the preview shows the class's title,
 * start asks the server to let the student in (a refusal's message shows once), and the live class opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SessionPreviewTest {

    /**
     * The qualifiers give a phone-sized portrait screen, 360 by 640 dp.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun startJoinsTheSessionAndOpensTheLiveClass() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The stub answers joinSession with an empty JSON object, so the successful tap gets {}.
        StubServer.startWith("""{"/v1/100ms/joinSession": {}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-2"
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            app.dataManager.currentUserId = 21
            app.dataManager.currentUserName = "Meera"

            // The non-legacy screen value leads to HMSLiveClassActivity, as the check after the
            // second tap confirms.
            val deeplink = DeeplinkModel().apply { screen = "SCREEN_LIVE_SESSION"; paramOne = "41"; paramTwo = "Algebra revision" }
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, deeplink)
            val screen = Robolectric.buildActivity(SessionPreviewActivity::class.java, intent).setup().get()
            assertEquals("Algebra revision", screen.binding.tvSessionName.text.toString())
            val root = laidOut(screen.window.decorView)
            assertTrue(onScreen(root, screen.binding.tvSessionName) && onScreen(root, screen.binding.startSession))

            // While this failure is set, joinSession answers with 403 and the message "This class
            // has not started".
            server.failPath("/v1/100ms/joinSession", 403, "This class has not started")
            fingerTap(screen.binding.startSession)
            await { ShadowToast.getTextOfLatestToast() == "This class has not started" }
            // A toast count of 1 shows the refusal was reported once, not once per retry or
            // callback.
            assertEquals(1, ShadowToast.shownToastCount())
            server.clearFailure("/v1/100ms/joinSession")
            // With the failure cleared, the same tap now succeeds, and awaitStarted returns the
            // intent the preview started.
            fingerTap(screen.binding.startSession)
            val opened = awaitStarted(screen)
            assertEquals(HMSLiveClassActivity::class.java.name, opened.component?.className)
            // The last request is the successful join. Its body shows how the inputs map: paramOne
            // "41" becomes sessionId "41", the student user type gives isTutor false, and
            // currentUserId 21 is sent as the string "21".
            val join = server.requestsTo("/v1/100ms/joinSession").last().json.asJsonObject
            assertEquals("41", join["sessionId"].asString)
            assertEquals(false, join["isTutor"].asBoolean)
            assertEquals("21", join["userId"].asString)
            assertEquals("Meera", join["name"].asString)
            // orgId was written to the config as the string "7" but must arrive in the request as
            // the number 7.
            assertEquals(7, join["orgId"].asInt)
        }
    }
}
