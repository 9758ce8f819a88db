package co.valmera.app.ui.common.offline.download

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.idleUntil
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Offline downloads (C14): the store's "offline downloads" opens the courses with content on this
 * device (a video the test stored from a local file), after syncing its offline views with the
 * server; the course opens its files, and a file deleted there leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OfflineDownloadTest {

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun listsTheDownloadedCourseAndDeletesItsFile() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/content/activity/offline": {}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            val video = File(app.filesDir, "lesson1.mp4").apply { writeBytes(ByteArray(2048)) }
            app.dataManager.insertContent(ContentItem("v1", "Lesson 1", "", 3, "3", video.path, 12, null, 60L,
                "Physics 101", null, 0, 0L, 12, null, "h1", 0).apply { isEncrypted = 0 })

            val screen = Robolectric.buildActivity(OfflineDownloadActivity::class.java,
                Intent(app, OfflineDownloadActivity::class.java)).setup().get()
            val courses = screen.findViewById<RecyclerView>(R.id.offline_download_recyclerview)
            idleUntil { (courses.adapter?.itemCount ?: 0) == 1 && server.requestsTo("/v2/course/content/activity/offline").isNotEmpty() }
            val course = courses.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Physics 101", course.findViewById<TextView>(R.id.tv_title_folder).text.toString())
            assertTrue(server.requestsTo("/v2/course/content/activity/offline").single().body.contains("v1"))

            course.performClick()
            val files = Robolectric.buildActivity(OfflineDownloadFilesActivity::class.java,
                shadowOf(screen).nextStartedActivity).setup().get()
            val list = files.findViewById<RecyclerView>(R.id.offline_download_files_recyclerview)
            idleUntil { (list.adapter?.itemCount ?: 0) == 1 }
            val row = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Lesson 1", row.findViewById<TextView>(R.id.tv_title).text.toString())
            row.findViewById<View>(R.id.iv_delete_button).performClick()
            idleUntil { list.adapter!!.itemCount == 0 }
            assertEquals(0, list.adapter!!.itemCount)
        }
    }
}
