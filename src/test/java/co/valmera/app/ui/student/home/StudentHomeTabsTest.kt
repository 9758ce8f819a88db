/*
 * Checks the home screens reached through the splash for student, parent and tutor users, each
 * against a StubServer started from the shared start.json seed. The parent and tutor tests write
 * the saved network config and sign-in fields into the application's data manager, then build
 * KSplashActivity. They build the home from the intent awaitStarted takes from the splash, so the
 * home carries what the splash passed on. The student test reads and switches the bottom tabs, the
 * parent test opens the drawer's child switch and reads its sheet, and the tutor test reads the
 * drawer header. clearSession runs after every test and resets the login and org details that
 * outlive a single test.
 */
package co.valmera.app.ui.student.home

import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.testing.studentHome
import co.valmera.app.testing.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.drawer.ChildSelectorFragment
import app.injection.test.TimetableFragment
import app.ui.binding.DrawerHeaderBinding
import app.wellenia.DynamicCardsFragment
import batches.BatchListFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The student's home, opened by the start: its bottom tabs are the ones the start fetched, the
 * first shows the home feed, and picking another tab shows that tab's screen. A tutor's home keeps
 * the plan the user's details carry and shows it in the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentHomeTabsTest {

    /**
     * Runs after every test, whether it passes or fails. It resets the login details and the org
     * details reached through BaseView.forApplication() so the next test starts without them.
     */
    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun theHomeShowsTheStartsTabsAndEachTabsScreen() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The seed is a classpath resource. The !! fails the test at once if it is missing.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            val home = studentHome(application, server)

            val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
            // Reads the bottom menu's titles in order. They come from the start seed, so changing
            // that seed changes this list.
            assertEquals(listOf("Home", "Batches", "Timetable"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
            // Waits for the home feed request. Until it is sent, the first tab's fragment may not
            // have started.
            await { server.requestsTo("/cams/graph-api").isNotEmpty() }
            // shownTab gives null unless exactly one fragment is resumed, so this also fails while
            // two are resumed.
            assertTrue(shownTab(home) is DynamicCardsFragment)
            // The last graph request's JSON body must carry exactly this query.
            assertEquals("{ homeCards }", server.requestsTo("/cams/graph-api").last().json.asJsonObject["query"].asString)

            // Setting selectedItemId acts as a tap on that item. Index 2 is Timetable and index 1
            // is Batches, as the title check above fixes.
            tabs.selectedItemId = tabs.menu.getItem(2).itemId
            await { shownTab(home) is TimetableFragment }
            tabs.selectedItemId = tabs.menu.getItem(1).itemId
            await { shownTab(home) is BatchListFragment }
        }
    }

    /** The parent's children come in with the user's details, and a tap on the drawer's child switch lists them. */
    @Test
    fun theParentsChildSwitchListsTheChildrenTheirDetailsBring() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The login details are cleared before this test as well as after it, besides
        // clearSession.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            server.seed("""{"/v2/users/details": {"user": {"id": 40, "name": "Meena", "type": 3},
                "children": [{"studentId": 41, "name": "Asha"}, {"studentId": 42, "name": "Ravi"}]}}""")
            // The config points the app at the stub server. It must be written before the splash
            // is built.
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            // Stored before the splash runs, together with logged-in mode and the token, so the
            // app starts as a signed-in parent.
            application.dataManager.currentUserType = AppConstants.UserType2.PARENT.value
            application.dataManager.accessToken = "token-1"

            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // The parent home is built from the intent the splash started, with whatever extras
            // the splash added.
            val home = Robolectric.buildActivity(ParentHomeActivity::class.java, awaitStarted(splash)).setup().get()
            // Runs the tasks waiting on the main looper before the drawer is touched.
            shadowOf(Looper.getMainLooper()).idle()
            // The parent opens the drawer and taps its child switch row, shown with its words.
            val header = home.findViewById<View>(R.id.rv_drawer_options).parent as View
            // Walks up from the header to the first DrawerLayout ancestor and opens it without
            // animation, so the row is on screen at once.
            generateSequence(header.parent) { it.parent }.filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START, false)
            val root = laidOut(home.window.decorView)
            val row = DrawerHeaderBinding.bind(header).llChangeStudent
            assertTrue(onScreen(root, row))
            // The switch row must show the switch child text and nothing else.
            assertEquals(listOf(home.getString(R.string.switch_child)), texts(row))
            tap(root, row)

            // A lambda, so each poll looks the sheet up again. The fragment and its list appear
            // only after the tap has been handled.
            val sheet = { home.supportFragmentManager.findFragmentByTag(ChildSelectorFragment.fragmentTag())?.view?.findViewById<RecyclerView>(R.id.rv_list) }
            // Two rows, one for each child in the seeded details.
            await { (sheet()?.adapter?.itemCount ?: 0) == 2 }
            assertEquals(listOf("Asha", "Ravi"), texts(laidOut(sheet()!!)))
        }
        // Runs after use has closed the server. If an assertion inside fails, this line is skipped
        // and clearSession still cleans up.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
    }

    /**
     * The fixed 360 by 640 dp screen gives the final on-screen check for the bio a known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTutorsPlanWithNoExpiryIsKeptAndTheDrawerShowsIt() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            // A faculty's plan: no renewal to show and nothing to buy; its details carry no premiumExpiry. He is a sub-admin with a bio.
            server.seed("""{"/v2/users/details": {"user": {"id": 3, "name": "Ravi", "type": 1, "isSubAdmin": 1, "bio": "Maths tutor"}, "premiumStatus": 1, "premiumType": "faculty"}}""")
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            application.dataManager.accessToken = "token-1"

            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // The tutor home is built from the intent the splash started.
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()

            // The options list's parent is the drawer header. It is bound so its fields can be
            // read.
            val header = DrawerHeaderBinding.bind(home.findViewById<View>(R.id.rv_drawer_options).parent as View)
            // The name and the hidden pro info are awaited together, because both come with the
            // details. Those details carry premiumStatus 1 and no premiumExpiry.
            await { header.tvName.text.toString() == "Ravi" && header.llTutorProInfo.visibility == View.GONE }
            // Nothing to buy on this plan, so the purchase row stays gone.
            assertEquals(View.GONE, header.rlPurchasePremium.visibility)
            // The isSubAdmin flag in the details gives the sub-admin label.
            await { header.tvLabel.text.toString() == home.getString(R.string.sub_admin) }
            // The open drawer shows his bio on the phone's screen.
            generateSequence(header.root.parent) { it.parent }.filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START, false)
            // The bio must be set and also lie inside the visible window of the opened, laid-out
            // drawer. That is why the screen size is fixed.
            await { header.tvAboutUser.text.toString() == "Maths tutor" && onScreen(laidOut(home.window.decorView), header.tvAboutUser) }
        }
    }

    /**
     * The shown tab is the single resumed fragment. singleOrNull gives null when none or several
     * are resumed, so a tab change still in progress fails the check until it settles.
     */
    private fun shownTab(home: FragmentActivity): Fragment? = home.supportFragmentManager.fragments.singleOrNull { it.isResumed }
}
