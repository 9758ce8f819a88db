/*
 * Checks the recording-folder picker (GlobalFolderActivity) that the scheduling screen opens. The
 * scheduling screen is built straight from AgoraRenleRelActivity.createIntent against a signed-in
 * tutor state set on dataManager. The picker is built from the intent that screen started for
 * result. The picker's result intent is then handed back with receiveResult, and the scheduling
 * screen's folder row is checked.
 */
package co.valmera.app.ui.common.renleRel

import android.app.Activity
import android.os.Looper
import android.view.View
import app.ui.binding.ItemGlobalFolderBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.scrollTo
import co.valmera.app.testing.texts
import co.valmera.app.utils.AppConstants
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
 * The tutor scheduling a live class picks the folder for its recording: the course's folders
 * load, save with none picked is refused, a folder's subfolders open and the one picked comes back
 * to the scheduling screen, whose folder row (tapped at 360x640dp) shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class GlobalFolderTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measures and lays out the list at exactly 480x1600 px so its view holders are bound;
     * findViewHolderForAdapterPosition gives null for a row not laid out, and the !! then throws.
     */
    private fun row(screen: GlobalFolderActivity, position: Int): ItemGlobalFolderBinding {
        val list = screen.folders.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return ItemGlobalFolderBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun savingWithNoFolderIsRefusedAndASubfolderPickedReturns() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The root folder list, plus the list for parentFolderId=4 (the Algebra folder) holding
        // Term 1 (id 8).
        val seed = """{"/v3/course/globalFolder/live/folder/list": {"folderDetailsResult": [{"id": 3, "name": "Recordings"}, {"id": 4, "name": "Algebra"}]},
            "/v3/course/globalFolder/live/folder/list?parentFolderId=4": {"folderDetailsResult": [{"id": 8, "name": "Term 1"}]}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            val intent = AgoraRenleRelActivity.createIntent(app, AppConstants.CourseType.MULTIPLE_COURSE.value.toString(),
                "41", AppConstants.LiveClassType.HMS.liveClassType, null, true, false).putExtra("PARAM_ENTITY_ID", 9)
            val scheduling = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, intent).setup().get()
            // Before any pick, the row shows its heading over an empty value.
            assertEquals(listOf(app.getString(R.string.select_global_folder), ""), texts(scheduling.binding.llGlobalFolder))
            scrollTo(scheduling.binding.llGlobalFolder)
            fingerTap(scheduling.binding.llGlobalFolder)
            // Keeps the started intent with its request code, so the result can be delivered back
            // to it.
            val opened = shadowOf(scheduling).nextStartedActivityForResult

            val screen = Robolectric.buildActivity(GlobalFolderActivity::class.java, opened.intent).setup().get()
            await { screen.items.size == 2 }
            assertEquals("Algebra", row(screen, 1).tvGlobalFolderName.text.toString())
            // The folder request carries the course as "[9]".
            assertEquals("[9]", server.requestsTo("/v3/course/globalFolder/live/folder/list").first().query["courseIds"])

            // With no folder picked, save is refused with the same string as the row's heading.
            screen.folders.btnSaveFolder.performClick()
            assertEquals(app.getString(R.string.select_global_folder), ShadowToast.getTextOfLatestToast())

            // Opens Algebra (id 4), which loads its one subfolder.
            row(screen, 1).ivNextFolder.performClick()
            await { screen.items.size == 1 }
            row(screen, 0).rbGlobalFolder.performClick()
            screen.folders.btnSaveFolder.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

            // Delivers the picker's result to the scheduling screen as if it had returned.
            shadowOf(scheduling).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            assertEquals(listOf(app.getString(R.string.select_global_folder), "Term 1"), texts(scheduling.binding.llGlobalFolder))
            // 8 is Term 1's id; the picked folder is kept as parentFolderId.
            assertEquals(8, scheduling.parentFolderId)
        }
    }
}
