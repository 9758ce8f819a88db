/*
 * Walks a tutor through both tabs of FreeResourcesActivity against a StubServer started from a
 * bundled seed file plus routes given by each test. openTab writes the saved config and stored
 * login state, runs the splash and home activities, opens the free resources deeplink from home,
 * switches the pager and waits for the tab's fragment to have a view. makeFolder completes the
 * new-folder screen that the tab started and returns its result to the tab's activity. Checks
 * after each action poll with await or await2, and server.requestsTo shows what the app sent and
 * how often a list was fetched.
 */
package app.freeresources

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dialog.InputDialogFragment
import app.studymaterial.StudyMaterialFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import batch.resources.ResourcesFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import schedulers.AppSchedulerProvider

/**
 * A tutor opens the free resources by their deeplink from the home. The free videos tab (no
 * batch) lists the free folders and videos: a video is renamed (a blank name is refused), a folder
 * opens, and a new folder is made. The free study material tab lists the free folders
 * and files and makes a folder with no batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class FreeResourcesTabsTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    @Test
    fun theTutorRenamesAFreeVideoAndMakesAFolder() {
        // Folder 0 is the root listing, with one folder and one video. Folder 3 is that subfolder,
        // holding one more video.
        val seed = """{"/v2/videos/folder/0": {"folders": [{"id": 3, "name": "Week 1"}],
              "videos": [{"id": 11, "title": "Intro", "type": "youtube", "key": "abc"}], "foldersCount": 1, "videoCount": 1},
            "/v2/videos/folder/3": {"folders": [], "videos": [{"id": 12, "title": "Lesson 1", "type": "youtube", "key": "def"}], "videoCount": 1},
            "/v2/videos": [{"id": 11, "title": "Intro"}], "/v2/videos/folders": {}}"""
        server(seed).use { server ->
            val (screen, tab) = openTab<ResourcesFragment>(server, 1)
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // Two rows: the folder at position 0 and the video at position 1.
            await { list.adapter?.itemCount == 2 }
            list.laidOut().getChildAt(1).findViewById<View>(R.id.iv_video_options).performClick()
            // No popup is actually drawn, so the popup's item listener is called directly with the
            // item found by its id.
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(152)) }
            // await2 polls until the dialog fragment is present and returns it.
            val dialog = await2 { tab.childFragmentManager.findFragmentByTag(InputDialogFragment.TAG) as? InputDialogFragment }
            dialog.inputField.setText("")
            dialog.rightButton.performClick()
            // A blank name shows a toast and sends nothing; the single() check below confirms only
            // one rename request went out.
            assertEquals(app.getString(R.string.enter_valid_name), ShadowToast.getTextOfLatestToast())
            dialog.inputField.setText("Intro 2")
            dialog.rightButton.performClick()
            // The list is laid out again on each poll, so the row rebound after the rename can be
            // reached as a child.
            await { list.laidOut().getChildAt(1).findViewById<TextView>(R.id.tv_video_title).text.toString() == "Intro 2" }
            assertEquals("Intro 2", server.requestsTo("/v2/videos/11").single().json.asJsonObject["title"].asString)

            // Tapping row 0, the folder, starts MultilevelFolderDetailsActivity with the folder's
            // id and the free-resource flag.
            list.getChildAt(0).performClick()
            val folder = shadowOf(screen).nextStartedActivity
            assertEquals(MultilevelFolderDetailsActivity::class.java.name, folder.component!!.className)
            assertEquals(3, folder.getIntExtra(MultilevelFolderDetailsActivity.PARAM_FOLDER_ID, 0))
            assertTrue(folder.getBooleanExtra(MultilevelFolderDetailsActivity.PARAM_IS_FREE_RESOURCE, false))
            // Built from the same intent; its only fragment is another ResourcesFragment, which
            // lists folder 3.
            val inside = Robolectric.buildActivity(MultilevelFolderDetailsActivity::class.java, folder).setup().get()
            assertEquals("Week 1", inside.findViewById<Toolbar>(R.id.toolbar).title)
            val insideList = (inside.supportFragmentManager.fragments.single() as ResourcesFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            await { insideList.adapter?.itemCount == 1 }
            assertEquals("Lesson 1", insideList.laidOut().getChildAt(0).findViewById<TextView>(R.id.tv_video_title).text.toString())

            tab.requireView().findViewById<View>(R.id.button_add_resource).performClick()
            // Picks the dialog's first option, which makes the tab start the new-folder screen
            // that makeFolder then handles.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_option_1).performClick()
            makeFolder(screen, "Week 2")
            assertEquals("Week 2", server.requestsTo("/v2/videos/folders").single().json.asJsonObject["name"].asString)
            // A second fetch of the root shows the list was reloaded after the folder was made.
            await { server.requestsTo("/v2/videos/folder/0").size == 2 }
        }
    }

    @Test
    fun theTutorMakesAFreeStudyMaterialFolder() {
        val seed = """{"/v2/folder/0": {"folders": [{"id": 8, "name": "Notes"}],
              "attachments": [{"id": 31, "fileName": "algebra.pdf", "url": "https://files.example/algebra.pdf"}],
              "foldersCount": 1, "attachmentsCount": 1}, "/v2/folders": {}}"""
        server(seed).use { server ->
            val (screen, tab) = openTab<StudyMaterialFragment>(server, 2)
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_study_material)
            await { list.adapter?.itemCount == 2 }
            // The first fetch of the root carries batchFreeResource 0.
            assertEquals(0, server.requestsTo("/v2/folder/0").first().json.asJsonObject["batchFreeResource"].asInt)

            shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // the tab makes folders only with it
            tab.requireView().findViewById<View>(R.id.btn_add_folder).performClick()
            // Collects every TextView under a view, depth first, because the dialog's option is
            // found by its text rather than an id.
            fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
            texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .first { it.text.toString() == app.getString(R.string.label_study_material_add_new_folder) }.performClick()
            makeFolder(screen, "Formulas")
            val sent = server.requestsTo("/v2/folders").single().json.asJsonObject
            assertEquals("Formulas", sent["name"].asString)
            // The request that makes the folder leaves out batchFreeResource altogether.
            assertTrue(!sent.has("batchFreeResource"))
            await { server.requestsTo("/v2/folder/0").size == 2 }
        }
    }

    /**
     * Starts the stub from the bundled start.json resource and then seeds the test's own routes.
     */
    private fun server(seed: String) = StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed)

    /** Signs a premium tutor in from the splash, opens the free resources from the home and shows the tab at [page]. */
    private inline fun <reified T : Fragment> openTab(server: StubServer, page: Int): Pair<FreeResourcesActivity, T> {
        SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
        // Clears the singleton's stored login details before the new state is written.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        // BaseView is made only to call updateOrgDetails, storing org 7 with batch video upload
        // enabled.
        BaseView(app.dataManager, AppSchedulerProvider(), CompositeDisposable(), app)
            .updateOrgDetails(OrganizationDetails().apply { orgId = "7"; isBatchVideoUploadEnabled = 1 })
        // Signed-in mode, tutor type, token, tutor id and premium status are all written before
        // the splash runs, so the splash goes on to the home screen.
        app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
        app.dataManager.accessToken = "token-1"
        app.dataManager.tutorId = 9
        app.dataManager.tutorPremiumStatus = AppConstants.YesNo.YES.value
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        // awaitStarted waits for the splash to start its next activity and returns that intent,
        // which builds the home.
        val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
        DeeplinkNavigator.openDeeplink(home, DeeplinkModel().apply { screen = "SCREEN_FREE_RESOURCES" })
        // The deeplink started an activity from home, and that recorded intent builds the free
        // resources screen.
        val screen = Robolectric.buildActivity(FreeResourcesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        screen.findViewById<ViewPager>(R.id.view_pager_free_resources).currentItem = page
        // Waits for the first fragment of type T that has a view, skipping fragments of other
        // pages.
        return screen to await2 { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null } }
    }

    /** Names the folder in the new-folder screen the tab opened, saves it and hands its result back. */
    private fun makeFolder(screen: FreeResourcesActivity, name: String) {
        // Takes the for-result launch the tab just made, so the result can go back with the same
        // intent.
        val opened = shadowOf(screen).nextStartedActivityForResult
        val folder = Robolectric.buildActivity(NewFolderActivity::class.java, opened.intent).setup().get()
        folder.findViewById<EditText>(R.id.et_folder_name).setText(name)
        // Fires the toolbar's done item directly, without a drawn menu.
        folder.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        // Saving runs asynchronously; the screen finishes once it is done, and by then its result
        // intent is set.
        await { folder.isFinishing }
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(folder).resultIntent)
    }

    /**
     * Same layout helper as in the filter test, but 2000 px tall, which is enough for the few rows
     * here.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }
}
