/*
 * Uses the process-wide LoginManagerSingleton, which is cleared after each test and at the start
 * of the first, so no session carries across tests. The first test starts from the splash with a
 * saved parent session. It opens the drawer's child selector sheet, cancels it, then searches,
 * links a child and reopens the sheet. The user details route is replaced mid-test, so the reload
 * after linking lists two children. The second test builds the search screen alone and destroys it
 * right after linking, to show the details reload still completes.
 */
package co.valmera.app.ui.parent.linkstudent

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drawer.ChildSelectorFragment
import app.ui.binding.DrawerHeaderBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowToast

/**
 * A parent who leaves the drawer's child switch without a pick searches for a child by number
 * (a number with no student is refused), links the one found, and the child switch then lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SearchStudentActivityTest {

    /**
     * The singleton keeps user details for the whole process, so each test clears it on the way
     * out.
     */
    @After
    fun clearSession() = LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()

    @Test
    fun aParentLinksTheChildTheSearchFinds() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Cleared before starting as well, so details left earlier in the run cannot satisfy the
        // checks.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            server.seed("""{"/v2/users/details": {"user": {"id": 40, "name": "Meena", "type": 3}, "children": [{"studentId": 41, "name": "Asha"}]},
                "POST /parents/students/search": [{"studentId": 42, "name": "Ravi"}], "POST /parents/students": {}}""")
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = AppConstants.UserType2.PARENT.value
            application.dataManager.accessToken = "token-1"
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(ParentHomeActivity::class.java, awaitStarted(splash)).setup().get()
            // Runs queued main-thread work so the drawer header exists before it is bound.
            shadowOf(Looper.getMainLooper()).idle()
            // The drawer header is the parent of the drawer options list; binding it gives access
            // to the change-student row.
            val header = DrawerHeaderBinding.bind(home.findViewById<View>(R.id.rv_drawer_options).parent as View)
            // A lambda, so each call looks up whichever sheet is attached at that moment.
            val sheet = { home.supportFragmentManager.findFragmentByTag(ChildSelectorFragment.fragmentTag()) as ChildSelectorFragment? }
            header.llChangeStudent.performClick()
            await { sheet()?.dialog?.isShowing == true }
            // Cancelling without a pick is what leads home to start the search screen.
            sheet()!!.dialog!!.cancel()

            val search = Robolectric.buildActivity(SearchStudentActivity::class.java, awaitStarted(home)).setup().get()
            server.failPath("/parents/students/search", 404, "No student has this number")
            // setQuery with submit true sends the search; this first number meets a 404, and its
            // message should show.
            search.binding.svSearch.setQuery("9000000001", true)
            await { ShadowToast.getTextOfLatestToast() == "No student has this number" }
            server.clearFailure("/parents/students/search")
            search.binding.svSearch.setQuery("9000000042", true)
            await { search.binding.rvSearchResults.adapter?.itemCount == 1 }
            assertEquals(listOf("Ravi"), texts(laidOut(search.binding.rvSearchResults)))
            // The number is sent as mobile in a POST body, not in the query.
            assertEquals("9000000042", server.requestsTo("/parents/students/search").last().json.asJsonObject["mobile"].asString)

            // The details route is replaced before the link, so the reload the link triggers
            // returns Ravi as a second child.
            server.put("/v2/users/details", JsonParser.parseString("""{"user": {"id": 40, "name": "Meena", "type": 3},
                "children": [{"studentId": 41, "name": "Asha"}, {"studentId": 42, "name": "Ravi"}]}"""))
            search.binding.rvSearchResults.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Both conditions are needed: the screen closing alone does not show that the details
            // were read again and stored.
            await { search.isFinishing && application.dataManager.parentChildren.orEmpty().contains("Ravi") }
            assertEquals(42, server.requestsTo("/parents/students").single().json.asJsonObject["studentId"].asInt)

            header.llChangeStudent.performClick()
            // The reopened sheet must list both children in the server's order, Asha then Ravi.
            await { (sheet()?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount ?: 0) == 2 }
            assertEquals(listOf("Asha", "Ravi"), texts(laidOut(sheet()!!.requireView().findViewById<RecyclerView>(R.id.rv_list))))
        }
    }

    /** The screen closes, and goes, as soon as the child is linked; the user's details are still read again. */
    @Test
    fun theUsersDetailsAreReadAgainThoughTheScreenGoes() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/users/details": {"user": {"id": 40, "name": "Meena", "type": 3}, "children": [{"studentId": 42, "name": "Ravi"}]},
            "POST /parents/students/search": [{"studentId": 42, "name": "Ravi"}], "POST /parents/students": {}}""").use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = AppConstants.UserType2.PARENT.value
            application.dataManager.accessToken = "token-1"
            // Built with no intent, so no home screen is needed to reach the search.
            val controller = Robolectric.buildActivity(SearchStudentActivity::class.java).setup()
            val search = controller.get()
            search.binding.svSearch.setQuery("9000000042", true)
            await { search.binding.rvSearchResults.adapter?.itemCount == 1 }
            laidOut(search.binding.rvSearchResults).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            await { search.isFinishing }
            // Destroying the activity right after it finishes shows the details reload does not
            // depend on the screen staying alive.
            controller.destroy()
            // User id 40 in the singleton shows the reload answered; the @After clearing ensures
            // it was not left by an earlier test.
            await { LoginManagerSingleton.INSTANCE.userLoginDetailsResponse.value?.user?.id == 40 }
        }
    }
}
