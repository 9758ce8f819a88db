/*
 * Starts StubServer from a seed file and writes the saved network config pointing at it. It then
 * runs Environment.init and builds a DataManagerImpl by hand over real helpers, in that order,
 * fetches the org settings, and checks both the parsed reply and the request the server received.
 * The use block stops the server even when an assertion fails.
 */
package co.valmera.app.data.network

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManagerImpl
import co.valmera.app.data.db.chat.MessageAttachmentHelperImpl
import co.valmera.app.data.db.offlinePlayer.ContentHelperImpl
import co.valmera.app.data.network.env.Environment
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The splash's org settings call, through the saved network config to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OrgSettingsFromServerTest {

    @Test
    fun orgSettingsComeFromTheServerTheSavedConfigNames() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The seed is a test resource, and its contents supply the 91, IN and hi the assertions
        // expect.
        val seed = File(javaClass.getResource("/seeds/org_settings.json")!!.toURI())
        StubServer.start(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            val prefs = emptyPreferences()
            val dataManager = DataManagerImpl(
                application, prefs, ApiHelperImpl(NetworkSingleton(prefs)),
                MessageAttachmentHelperImpl(application), ContentHelperImpl(application),
            )

            // The arguments are a country, a time zone, org id 7 and code demo; data!! fails the
            // test when the reply carries no data.
            val settings = dataManager.getOrgSettings("IN", "Asia/Kolkata", 7, "demo").blockingFirst().data!!

            assertEquals("91", settings.countryCode)
            assertEquals("IN", settings.countryISO)
            assertEquals("hi", settings.defaultLanguage)
            val request = server.requestsTo("/v2/org/settings/login").single()
            assertEquals("demo", request.query["orgCode"])
            // The org code goes out both as a query parameter and as a header, and the header is
            // looked up under its lower-case name.
            assertEquals("demo", request.headers["orgcode"])
        }
    }
}

/** Preferences with nothing saved yet, as before login (every getter answers null). */
private fun emptyPreferences(): PreferencesHelper =
    Proxy.newProxyInstance(PreferencesHelper::class.java.classLoader, arrayOf(PreferencesHelper::class.java)) { _, _, _ -> null }
        as PreferencesHelper
