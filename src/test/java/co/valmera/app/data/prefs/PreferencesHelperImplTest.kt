/*
 * Exercises PreferencesHelperImpl over Robolectric's SharedPreferences, using the two file names
 * the app uses. Values are written through one instance and read through a second one built on the
 * same files, which shows they were stored rather than only held in memory. The tests cover the
 * default login mode, what deleteAllData removes, and a cached entry that can't be parsed.
 */
package co.valmera.app.data.prefs

import android.content.Context
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.utils.AppConstants.LoggedInMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class PreferencesHelperImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The first file holds the user's values and the second the app's, as
     * deleteAllDataClearsTheUserButNotTheApp shows.
     */
    private val prefs: PreferencesHelper = PreferencesHelperImpl(context, "valmera_pref", "valmera_pref_app")

    @Test
    fun savedValuesComeBack() {
        // Before anything is saved, the login mode reads as logged out.
        assertEquals(LoggedInMode.MODE_LOGGED_OUT.type, prefs.currentUserLoggedInMode)

        prefs.accessToken = "token-1"
        prefs.setCurrentUserLoggedInMode(LoggedInMode.MODE_LOGGED_IN)
        prefs.setDefaultState("KA", "Karnataka")

        val again: PreferencesHelper = PreferencesHelperImpl(context, "valmera_pref", "valmera_pref_app")
        assertEquals("token-1", again.accessToken)
        assertEquals(LoggedInMode.MODE_LOGGED_IN.type, again.currentUserLoggedInMode)
        assertEquals("KA" to "Karnataka", again.defaultState.let { it.key to it.name })
    }

    @Test
    fun deleteAllDataClearsTheUserButNotTheApp() {
        prefs.accessToken = "token-1"
        prefs.setSAMSSessionID("session-1")

        prefs.deleteAllData()

        assertNull(prefs.accessToken)
        // The session id survives deleteAllData while the access token does not.
        assertEquals("session-1", prefs.samsSessionID)
    }

    @Test
    fun unreadableCachedOrgSettingsReadAsNoCache() {
        // This writes straight into the user file under the helper's key, bypassing its setter, so
        // the getter meets text that isn't JSON and must answer null.
        context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).edit()
            .putString(PreferencesHelperImpl.PREF_CACHED_ORG_SETTINGS, "{not json").apply()

        assertNull(prefs.cachedOrgSettings)
    }
}
