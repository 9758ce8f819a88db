/*
 * Builds FcmMessagingService against the real ValmeraApplication and checks that creating it
 * injects a CloudMessagePresenter sharing the application's DataManager. A new push token then has
 * to reach StubServer's devices route with the signed-in user's access token, and be stored as the
 * device id.
 */
package app.di2

import co.valmera.app.ValmeraApplication
import co.valmera.app.cloudmessaging.handle.CloudMessagePresenter
import co.valmera.app.cloudmessaging.handle.FcmMessagingService
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A service injects itself from the services' graph the application builds at start: the push
 * service gets its presenter over the application's DataManager, and a new push token reaches
 * the server stand-in for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ServiceGraphTest {

    @Test
    fun thePushServiceRegistersANewTokenThroughItsInjectedPresenter() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The saved network config points the app at the stub server; Environment.init loads it.
        StubServer.startWith("{}").use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            // Logged-in mode and an access token are set before the token arrives, since the
            // request carries that token.
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"

            // create() runs onCreate, where the presenter must already be injected.
            val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
            assertTrue(service.presenter is CloudMessagePresenter)
            // The presenter shares the application's DataManager instance.
            assertEquals(application.dataManager, (service.presenter as CloudMessagePresenter).dataManager)

            service.onNewToken("push-1")

            // Registration is asynchronous, so the test waits for the request.
            await { server.requestsTo("/users/devices").isNotEmpty() }
            val request = server.requestsTo("/users/devices").single()
            assertEquals("token-1", request.headers["x-access-token"])
            assertTrue(request.body.contains("push-1"))
            // After the call the token is kept as the device id.
            assertEquals("push-1", application.dataManager.fcmDeviceId)
        }
    }
}
