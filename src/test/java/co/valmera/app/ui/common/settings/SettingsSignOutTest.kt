/*
 * Drives a signed-in student's home in Robolectric against a seeded local StubServer, opens the
 * settings through the drawer's one option, and signs out twice: first while the device path
 * answers 503, then after that failure is cleared. The application's data manager is the shared
 * state. The test fills it before the home starts and reads the logged-in mode afterwards. The
 * server records every request, so the DELETE's body and headers can be checked. Order matters:
 * seed and network config before the home is built, the failure set before the first click and
 * cleared before the second.
 */
package co.valmera.app.ui.common.settings

import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SettingsBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.ui.base.BaseView
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The settings, opened from the home's drawer: signing out removes this device's push token on
 * the server and opens the login; while the server refuses the removal the user stays signed in.
 * A signed-in user has no sign-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SettingsSignOutTest {

    @Test
    fun signingOutRemovesTheDeviceTokenThenOpensTheLogin() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The base seed file is loaded first and the inline seed below adds to it; `use` closes
        // the server when the block ends, also when an assertion throws.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            server.seed("""{
              "/v2/org/details": {"organizationDetails": {"orgId": "7", "drawerOptions": [
                {"displayName": "Settings", "deeplink": {"screen": "SCREEN_SETTINGS"}}]}},
              "/v2/users/details": {"user": {"id": 12, "name": "Asha", "type": 2}},
              "/users/devices": {}
            }""")
            // Points the app's saved network settings at this server's base URL with org "7", so
            // the home's calls reach the seeded answers.
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            // The org and user details a screen of an earlier test left in memory.
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            BaseView.forApplication().updateOrgDetails(null)
            val data = application.dataManager
            // The session is written straight into the data manager: logged in, a student, access
            // token "token-1" and push device id "device-9", the two values the DELETE is later
            // expected to carry.
            data.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            data.currentUserType = AppConstants.UserType2.STUDENT.value
            data.accessToken = "token-1"
            data.fcmDeviceId = "device-9"

            val controller = Robolectric.buildActivity(StudentHomeActivity::class.java).setup()
            val home = controller.get()
            // Waits until the org details, which carry the seeded "Settings" drawer option, have
            // reached the view model.
            await { home.viewModel.getOrganizationDetails() != null }
            controller.pause().resume()
            val options = home.findViewById<RecyclerView>(R.id.rv_drawer_options)
            // A zero measure spec is UNSPECIFIED with size 0; the list is measured and laid out by
            // hand so it creates its row views, without which getChildAt(0) returns null.
            options.measure(0, 0)
            options.layout(0, 0, 1000, 1000)
            options.getChildAt(0).performClick()
            // Robolectric records started activities instead of running them, so the recorded
            // intent is used to build the settings screen.
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(SettingsActivity::class.java.name, opened.component?.className)

            val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
            val binding = SettingsBinding.bind(settings.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            // Sign-up is a guest's only.
            assertEquals(android.view.View.GONE, binding.signUpButton.visibility)
            // With the device path refused, sign-out must show a toast, start no activity and
            // leave the mode logged in; only the toast's presence is checked, not its text.
            server.failPath("/users/devices", 503)
            binding.signOutText.performClick()
            await { ShadowToast.getTextOfLatestToast() != null }
            assertNull(shadowOf(settings).nextStartedActivity)
            assertEquals(AppConstants.LoggedInMode.MODE_LOGGED_IN.type, data.currentUserLoggedInMode)

            server.clearFailure("/users/devices")
            binding.signOutText.performClick()
            // awaitStarted waits for the settings screen to start its next activity, which must be
            // the login landing.
            assertEquals(LoginLandingActivity::class.java.name, awaitStarted(settings).component?.className)
            // last() takes the second attempt's request, in case the refused one was recorded too.
            val sent = server.requestsTo("/users/devices").last()
            assertEquals("DELETE", sent.method)
            assertEquals("device-9", sent.json.asJsonObject["deviceId"].asString)
            assertEquals("token-1", sent.headers["x-access-token"])
            assertEquals(AppConstants.LoggedInMode.MODE_LOGGED_OUT.type, data.currentUserLoggedInMode)
        }
    }
}
