/*
 * The test seeds the start data plus a drawer holding one Language option. It opens the student
 * home through studentHome, clicks that option and builds the language screen from the intent home
 * started. Clicking the Hindi row stores the choice and starts a restart, and a new language
 * screen built afterwards shows that the locale took effect. After each test the login details and
 * org details are reset, since they are held by a singleton and by BaseView rather than by any
 * activity.
 */
package co.valmera.app.ui.common.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DrawerHeaderBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.studentHome
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.splash.KSplashActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A student picks the app's language: the drawer's language item opens the language list;
 * the picked language is kept and the app starts again, its screens then in that language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LanguageActivityTest {

    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun aPickedLanguageRestartsTheAppInIt() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Added on top of start.json by seed, this gives the drawer a single option, so child 0
        // below is the Language item.
        val drawer = """{"/v2/org/details": {"organizationDetails": {"orgId": "7", "drawerOptions": [
            {"displayName": "Language", "deeplink": {"screen": "SCREEN_LANGUAGE"}}]}}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(drawer).use { server ->
            val home = studentHome(app, server)
            // The drawer list is reached through the parent of rv_drawer_options, bound as the
            // drawer header.
            val options = DrawerHeaderBinding.bind(home.findViewById<View>(R.id.rv_drawer_options).parent as View).rvDrawerOptions
            // Measuring and laying out gives the list its child rows to click.
            options.measure(0, 0)
            options.layout(0, 0, 1000, 1000)
            options.getChildAt(0).performClick()

            val screen = Robolectric.buildActivity(LanguageActivity::class.java, awaitStarted(home)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.language_rv)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            // single picks the one row whose first child is a TextView reading the Hindi name; it
            // fails if none or several rows match.
            val hindi = (0 until list.childCount).map { list.getChildAt(it) }.single { (it as android.view.ViewGroup).getChildAt(0).let { t -> (t as TextView).text == "हिन्दी" } }
            hindi.performClick()

            assertEquals("hi", app.dataManager.selectedLanguage)
            // The restart shows as the next activity the language screen started, carrying the
            // splash's kill action.
            val restart = shadowOf(screen).nextStartedActivity
            assertEquals(KSplashActivity.ACTION_KILL, restart.action)
            // A fresh activity built with no intent already has hi as its first locale, so the
            // stored choice is applied and not only kept.
            val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            assertEquals("hi", next.resources.configuration.locales[0].language)
        }
    }
}
