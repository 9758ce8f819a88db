/*
 * Drives real screens under Robolectric against a StubServer loaded with JSON answers, then
 * measures and lays out the resulting view trees at a fixed 1080 by 1920 pixels so their geometry
 * can be checked. batchesTab seeds the batches answer, opens the student's home, switches to the
 * second bottom tab and waits on the main looper until the batch fragment is resumed and its count
 * is filled; only then does it force layout. place maps a view's bounds into the root's
 * coordinates, so views from different parents can be compared. Each test starts its own server
 * from the same start seed and closes it through use.
 */
package co.valmera.app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SettingsBinding
import batches.BatchListFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.studentHome
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screens are readable: laid out at a phone's size, the student's batches tab shows its count
 * and its rows apart from one another (the empty text only when there are no batches), and the
 * settings' sign-out row says what it does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ReadableScreensTest {

    private val application = RuntimeEnvironment.getApplication() as ValmeraApplication

    /** The student's batches tab, reached from the splash, with [batches] from the server, laid out at 1080 by 1920. */
    private fun batchesTab(server: StubServer, batches: String, count: Int): View {
        // The list and the count are seeded independently. The empty-list test passes an empty
        // string, which gives "batchList": [] and a count of 0.
        server.seed("""{"/v2/batches/details": {"batchList": [$batches], "totalBatchesCount": $count}}""")
        val home = studentHome(application, server)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
        // The tab is chosen by the id of the second menu item, so this helper depends on the
        // batches tab sitting at index 1 of the bottom menu.
        tabs.selectedItemId = tabs.menu.getItem(1).itemId
        // The fragment is attached only after the tab change runs on the main looper, so this
        // waits for a resumed one. The single() on the next line fails if more than one
        // BatchListFragment is held.
        await { home.supportFragmentManager.fragments.any { it is BatchListFragment && it.isResumed } }
        val root = home.supportFragmentManager.fragments.filterIsInstance<BatchListFragment>().single().requireView()
        // The count text is filled once the server's answer is handled. Laying out before it is
        // non-empty would measure a screen without data.
        await { root.findViewById<TextView>(R.id.tv_batch_count).text.isNotEmpty() }
        // Measuring EXACTLY and then laying out at the origin gives every child real bounds. The
        // "right <= 1080" check in the test uses the same width.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /** Where [view] lies in [root], which must hold it. */
    private fun place(root: View, view: View): Rect = Rect(0, 0, view.width, view.height).also { (root as ViewGroup).offsetDescendantRectToMyCoords(view, it) }

    /**
     * Seeds two batches with a count of 2. The test expects the rows in server order and the text
     * "2 batches". It then checks that each row and the count has area, stays within 1080 and does
     * not intersect any other.
     */
    @Test
    fun theBatchesTabShowsItsCountAndRowsApart() {
        // getResource returns null when the seed file is missing, and the !! turns that into an
        // immediate failure.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            val root = batchesTab(server, """{"batchId": 5, "batchCode": "B5", "name": "Algebra"}, {"batchId": 6, "batchCode": "B6", "name": "Physics"}""", 2)
            val list = root.findViewById<RecyclerView>(R.id.rv_batches)
            val count = root.findViewById<TextView>(R.id.tv_batch_count)
            // Only children the RecyclerView has attached are read. Two short rows on a 1920 pixel
            // tall root are expected to both be attached.
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals(listOf("Algebra", "Physics"), rows.map { it.findViewById<TextView>(R.id.batch_name).text.toString() })
            assertEquals("2 batches", count.text.toString())
            // All rectangles are in root coordinates, so rows inside the list and the count
            // outside it can be compared directly.
            val places = (rows + count).map { place(root, it) }
            assertTrue(places.all { it.width() > 0 && it.height() > 0 && it.right <= 1080 })
            // Compares each pair once: with three rectangles, i=0 checks 1 and 2, i=1 checks 2,
            // and i=2 checks none. Rect.intersects is strict, so rectangles that only share an
            // edge pass.
            places.forEachIndexed { i, a -> places.drop(i + 1).forEach { b -> assertFalse("$a overlaps $b", Rect.intersects(a, b)) } }
            // isShown also requires every ancestor to be visible, which catches a hidden parent
            // that the size checks alone would miss.
            assertTrue((rows + count).all { it.isShown })
            assertFalse(root.findViewById<View>(R.id.tv_no_batch_text).isShown)
        }
    }

    /**
     * With an empty batchList and a count of 0, the empty text must show with its string resource,
     * and the list must not show.
     */
    @Test
    fun aStudentWithNoBatchesReadsTheEmptyText() {
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            val root = batchesTab(server, "", 0)
            val empty = root.findViewById<TextView>(R.id.tv_no_batch_text)
            assertTrue(empty.isShown)
            assertEquals(application.getString(R.string.label_no_batches_to_display), empty.text.toString())
            assertFalse(root.findViewById<View>(R.id.rv_batches).isShown)
        }
    }

    /**
     * Reaches settings through the home screen's drawer instead of building it directly. The
     * seeded organization details therefore carry a single drawer option whose deeplink names
     * SCREEN_SETTINGS.
     */
    @Test
    fun theSettingsSignOutRowSaysSignOut() {
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            server.seed("""{"/v2/org/details": {"organizationDetails": {"orgId": "7", "drawerOptions": [
                {"displayName": "Settings", "deeplink": {"screen": "SCREEN_SETTINGS"}}]}},
              "/v2/users/details": {"user": {"id": 12, "name": "Asha", "type": 2}}}""")
            // Saves a network config that points at this server, clears stored login details and
            // cached org details, then marks the user as a logged-in student with a token, all
            // before the home activity is built.
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            BaseView.forApplication().updateOrgDetails(null)
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            application.dataManager.accessToken = "token-1"
            val controller = Robolectric.buildActivity(StudentHomeActivity::class.java).setup()
            val home = controller.get()
            // The drawer options come from the organization details. The test waits for them, then
            // pauses and resumes the activity before reading the drawer list.
            await { home.viewModel.getOrganizationDetails() != null }
            controller.pause().resume()
            val options = home.findViewById<RecyclerView>(R.id.rv_drawer_options)
            // measure(0, 0) passes UNSPECIFIED specs, so the list sizes to its content. The 1000
            // by 1000 layout then lets it attach its first row, so getChildAt(0) is not null.
            options.measure(0, 0)
            options.layout(0, 0, 1000, 1000)
            options.getChildAt(0).performClick()

            // The click only records an intent on the home activity's shadow, so the settings
            // screen is built by hand from that recorded intent.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The first child of android.R.id.content is the activity's own layout root, which is
            // what the generated binding attaches to.
            val root = settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val binding = SettingsBinding.bind(root)
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            assertEquals("Sign out", binding.signOutText.text.toString())
            assertTrue(binding.signOutText.isShown)
            val signOut = place(root, binding.signOutText)
            // The sign-out row must have height and begin at or below the toolbar's bottom edge,
            // so the toolbar does not cover it.
            assertTrue(signOut.height() > 0 && signOut.top >= place(root, binding.toolbar).bottom)
        }
    }
}
