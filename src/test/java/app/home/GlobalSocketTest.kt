/*
 * Checks that the home view model opens the app's socket only when asked to. The saved config
 * points at a local socket stub, and the environment is initialised from it.
 * refreshLoggedInSession is then called with 0, when no client may connect, and with 1, when one
 * must.
 */
package app.home

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.testing.await
import co.valmera.app.testing.pointChatSocketAt
import co.valmera.app.ui.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import schedulers.AppSchedulerProvider

/**
 * The home's socket: when the org uses web sockets, the home opens the app's socket for the
 * signed-in user; when it does not, none is opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class GlobalSocketTest {

    @Test
    fun theHomeOpensTheAppsSocketOnlyWhenTheOrgUsesOne() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        SocketStub.start().use { socket ->
            SavedNetworkConfig.write(app, "http://localhost:9/", socketUrl = socket.url)
            pointChatSocketAt(socket.url)
            // Initialised after the config is written, so it reads the stub's socket URL.
            Environment(app).init()
            app.dataManager.accessToken = "token-1"
            val disposables = CompositeDisposable()
            val home = HomeViewModel(app.dataManager, disposables, AppSchedulerProvider(), BaseView.forApplication())

            home.refreshLoggedInSession(0)
            // A missing connection cannot be awaited, so a fixed pause gives the socket time to
            // connect before asserting that none did.
            Thread.sleep(300)
            assertEquals(0, socket.clientCount)
            home.refreshLoggedInSession(1)
            await { socket.clientCount == 1 }
            // Disconnected while the stub is still open, before `use` closes it.
            app.chatSocketManager.disconnect()
        }
    }
}
