/*
 * Signs in as a student, writes a tiny WAV file to app storage, stores it as content v1 and
 * downloads it through the offline manager with no network requirements. Once the stored status
 * for v1 reads success, the offline downloads screen opens. The test checks that its one course
 * row is on screen with the course title, that the actions container is hidden, and that a single
 * offline-views request named v1. The course then opens its files screen, whose row is checked and
 * deleted until the list is empty.
 */
package co.valmera.app.ui.common.offline.download

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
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
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Offline downloads: the store's "offline downloads" opens the courses with content on this
 * device (a recording the test downloads through OfflineManager from a local file), after syncing
 * its offline views with the server (no action asked above the list); the course opens its files,
 * and a file deleted there leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OfflineDownloadActivityTest {

    /** A tenth of a second of 8 kHz 16-bit mono silence, as a WAV file. */
    private fun wav(): ByteArray {
        // 1600 bytes is 0.1 s × 8000 samples/s × 2 bytes per sample. ByteBuffer.allocate
        // zero-fills, so the payload after the header is silence for signed 16-bit PCM.
        val data = 1600
        // 44 bytes is the canonical PCM WAV header. WAV integer fields are little-endian, hence
        // the byte order.
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: 44 + 1600 - 8 = 36 + 1600.
            // The fmt chunk body is 16 bytes for PCM.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            // In order: format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 × 2 = 16000, block
            // align 2 bytes per frame, 16 bits per sample.
            putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            // The data chunk size is the silent payload, 1600 bytes.
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    @Test
    fun listsTheDownloadedCourseAndDeletesItsFile() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/content/activity/offline": {}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            val media = Uri.fromFile(File(app.filesDir, "lesson1.wav").apply { writeBytes(wav()) })
            // The content row is stored under id v1 with the course title Physics 101, which is
            // the title the course row must show later.
            app.dataManager.insertContent(ContentItem("v1", "Lesson 1", "", 0, "3", media.toString(), 12, null, 60L,
                "Physics 101", null, 0, 0L, 12, null, "h1", 0).apply { isEncrypted = 0 })
            // A plain FragmentActivity is built just to supply the fragment manager that
            // startDownload takes.
            val store = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The file is on the device: the download needs no network.
            app.downloadManager.requirements = Requirements(0)
            // The id v1 and h1 passed here match the stored content row, so the download's status
            // is recorded against that row.
            app.offlineManager.startDownload(store.supportFragmentManager, "Lesson 1", media, ".wav",
                DefaultRenderersFactory(app), false, null, "v1", 12, AppConstants.ContentType.VIDEO.value, "h1", -1)
            // await is given a 100 ms duration here. The wait ends once the data manager reports
            // v1 as DOWNLOAD_SUCCESS.
            await(Duration.ofMillis(100)) { app.dataManager.getContentStatus("v1") == AppConstants.DownloadState.DOWNLOAD_SUCCESS.state }
            // isDownloaded is asked about the same URI the download was started with.
            assertTrue(app.offlineManager.isDownloaded(media))

            val screen = Robolectric.buildActivity(OfflineDownloadActivity::class.java,
                Intent(app, OfflineDownloadActivity::class.java)).setup().get()
            val courses = screen.findViewById<RecyclerView>(R.id.offline_download_recyclerview)
            // One wait covers both the course row and the offline-views sync, so they may arrive
            // in either order.
            await { (courses.adapter?.itemCount ?: 0) == 1 && server.requestsTo("/v2/course/content/activity/offline").isNotEmpty() }
            // The window is laid out before onScreen checks where the course row sits.
            val root = laidOut(screen.window.decorView)
            val course = courses.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(onScreen(root, course))
            assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_actions_required).visibility)
            assertEquals("Physics 101", course.findViewById<TextView>(R.id.tv_title_folder).text.toString())
            // The sync sends exactly one request, and its body names the content id v1.
            assertTrue(server.requestsTo("/v2/course/content/activity/offline").single().body.contains("v1"))

            course.performClick()
            // The course tap's started intent is taken from Robolectric's record and used to build
            // the files screen.
            val files = Robolectric.buildActivity(OfflineDownloadFilesActivity::class.java,
                shadowOf(screen).nextStartedActivity).setup().get()
            val list = files.findViewById<RecyclerView>(R.id.offline_download_files_recyclerview)
            await { (list.adapter?.itemCount ?: 0) == 1 }
            val filesRoot = laidOut(files.window.decorView)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(onScreen(filesRoot, row))
            assertEquals("Lesson 1", row.findViewById<TextView>(R.id.tv_title).text.toString())
            // A file that plays reads neither "Views exhausted" nor "Licence expired".
            assertTrue(listOf(R.id.tv_exhausted, R.id.tv_license_expired).all { row.findViewById<View>(it).visibility == View.GONE })
            row.findViewById<View>(R.id.iv_delete_button).performClick()
            // The wait ends once the delete has removed the row from the adapter.
            await { list.adapter!!.itemCount == 0 }
            assertEquals(0, list.adapter!!.itemCount)
        }
    }
}
