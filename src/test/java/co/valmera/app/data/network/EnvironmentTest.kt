/*
 * Checks how Environment.init turns the saved network config file into CredentialProvider's
 * values, and that init refuses to go on when the file is missing.
 */
package co.valmera.app.data.network

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class EnvironmentTest {

    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication

    @Test
    fun savedConfigChoosesTheServer() {
        SavedNetworkConfig.write(app, "http://localhost:8123/", orgId = "77")

        Environment(app).init()

        assertEquals("http://localhost:8123/", CredentialProvider.baseUrl)
        assertEquals("http://localhost:8123", CredentialProvider.chatSocketUrl)
        assertEquals("77", CredentialProvider.orgId)
    }

    @Test
    fun withoutSavedConfigTheAppSaysSo() {
        // Once the file is removed, init must throw an IllegalStateException whose message names
        // the missing file.
        app.deleteFile("network_config.txt")
        try {
            Environment(app).init()
            fail("init chose a server without a saved config")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!, e.message!!.contains("network_config.txt"))
        }
    }
}
