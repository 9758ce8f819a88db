package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import androidx.media3.common.Player
import co.valmera.app.testing.await
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Downloading a course's video for offline play: the course's contents (from its overview)
 * offer a video's download; OfflineManager downloads it (media3, a local HLS recording the test
 * makes), DownloadEventPublisher stores and publishes its state, which the row shows; the offline
 * downloads then list its course, whose file plays in the offline player from the downloads
 * (OfflinePlayerPresenter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OfflineContentDownloadTest {

    companion object {
        /** A local HLS recording: a playlist of one segment of silent MP3 frames; its url. */
        fun recording(dir: File, name: String): Uri {
            val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64 }
            File(dir, "$name.mp3").writeBytes(ByteArray(0).let { (1..24).fold(it) { bytes, _ -> bytes + frame } })
            val playlist = File(dir, "$name.m3u8")
            playlist.writeText("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:0.6,\n$name.mp3\n#EXT-X-ENDLIST\n")
            return Uri.fromFile(playlist)
        }

        /** A turn of the main looper's clock while the download and player threads work. */
        val TICK: Duration = Duration.ofMillis(100)

        fun RecyclerView.row(position: Int): View = apply { measure(0, 0); layout(0, 0, 1080, 4000) }.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aCourseVideoIsDownloadedAndListedOffline() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val media = recording(app.filesDir, "lens")
        val course = """{"metadata": {"id": 71}, "details": {"name": "Ray optics"}}"""
        StubServer.startWith(StoreCourse.seed(71, "Ray optics", course), """{"/v2/course/content/activity/offline": {},
            "/v2/course/content/get": {"contents": [{"id": 701, "name": "Lens basics", "type": 1, "locked": 0, "url": "$media", "courseName": "Ray optics", "securedDownloads": 0}]}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Ray optics")
            screen.findViewById<View>(R.id.btn_view_content).performClick()
            val contents = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            val list = contents.findViewById<RecyclerView>(R.id.rv_content)
            await(TICK) { list.adapter?.itemCount == 1 }
            val download = { list.row(0).findViewById<TextView>(R.id.tv_offline_download) }
            assertEquals(contents.getString(R.string.download_offline), download().text.toString())

            // The file is on the device: the download needs no network.
            app.downloadManager.requirements = Requirements(0)
            download().performClick()
            await(TICK) { download().text.toString() == contents.getString(R.string.downloaded_offline) }
            assertEquals(true, app.offlineManager.isDownloaded(media))

            val offline = Robolectric.buildActivity(OfflineDownloadActivity::class.java, Intent(app, OfflineDownloadActivity::class.java)).setup().get()
            val courses = offline.findViewById<RecyclerView>(R.id.offline_download_recyclerview)
            await(TICK) { courses.adapter?.itemCount == 1 }
            assertEquals("Ray optics", courses.row(0).findViewById<TextView>(R.id.tv_title_folder).text.toString())

            // Its file plays in the offline player, from the downloads.
            courses.row(0).performClick()
            val files = Robolectric.buildActivity(OfflineDownloadFilesActivity::class.java, shadowOf(offline).nextStartedActivity).setup().get()
            val list2 = files.findViewById<RecyclerView>(R.id.offline_download_files_recyclerview)
            await(TICK) { list2.adapter?.itemCount == 1 }
            list2.row(0).performClick()
            val player = Robolectric.buildActivity(ExoPlayerActivity::class.java, shadowOf(files).nextStartedActivity).setup().get()
            await(TICK) { player.player?.playbackState == Player.STATE_ENDED }
        }
    }
}
