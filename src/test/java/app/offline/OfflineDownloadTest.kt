/*
 * Runs a real offline download against a local server whose media path returns JSON instead of a
 * playlist. The content is first saved to the offline store, and the download is then started
 * through the application's offline manager. The download view model's list is read while the
 * entry is queued, and the stored status is polled until the failed read marks it. Store calls go
 * through one worker thread, and Rx work through trampoline schedulers.
 */
package app.offline

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.DefaultRenderersFactory
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.base.BaseView
import co.valmera.app.utils.AppConstants
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedulers.SchedulerProvider
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Downloading course content for offline play: a download started through the offline
 * manager is listed as queued by the download screen's view model while its media is read, and a
 * media that can't be read (the server answers no playlist) leaves the content marked failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OfflineDownloadTest {

    /**
     * Trampoline runs each Rx step on the calling thread, so the view model's chains complete
     * before the next line runs.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    /** The offline store refuses the main thread. */
    private val store = Executors.newSingleThreadExecutor()
    /**
     * Blocks for the result; a block that throws or runs past ten seconds fails the test through
     * get.
     */
    private fun <T> inStore(block: () -> T): T = store.submit(block).get(10, TimeUnit.SECONDS)

    @Test
    fun aStartedDownloadIsListedQueuedAndAnUnreadableMediaEndsFailed() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/media/lecture-7.m3u8": {"not": "a playlist"}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl)
            val dataManager = app.dataManager
            val viewModel = OfflineDownloadViewModel(
                dataManager, CompositeDisposable(), schedulers, BaseView(dataManager, schedulers, CompositeDisposable(), app)
            )
            val media = Uri.parse(server.baseUrl + "media/lecture-7.m3u8")
            val content = ContentBaseModel().apply { id = 7; name = "Lecture 7"; url = media.toString(); courseId = 5; status = 0; securedDownloads = 0 }
            // Saved first so loadCourseContents finds a row for course 5 to list.
            inStore { viewModel.saveContentItem(content) }

            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            app.offlineManager.startDownload(
                screen.supportFragmentManager, content.name, media, ".m3u8", DefaultRenderersFactory(app),
                false, null, "7", 5, AppConstants.ContentType.VIDEO.value, null, -1
            )
            viewModel.loadCourseContents("5")
            // Delivers posted main-thread work so the view model's downloaded value is set before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val listed = viewModel.downloaded.value!!.single().asJsonObject
            assertEquals(media.toString(), listed["url"].asString)
            // Read right after the start, the entry is still queued because the media is read on
            // other threads.
            assertEquals(AppConstants.DownloadState.DOWNLOAD_QUEUED.state, listed["state"].asInt)

            var status = inStore { dataManager.getContentStatus("7") }
            // the media is read on the player's own threads, timed by the test clock
            await(Duration.ofMillis(100)) { status = inStore { dataManager.getContentStatus("7") }; status == AppConstants.DownloadState.DOWNLOAD_FAILED.state }
            assertEquals(AppConstants.DownloadState.DOWNLOAD_FAILED.state, status)
            // Once the content has failed, nothing is left in the manager's queue.
            assertEquals(0, app.offlineManager.queue.size)
        }
    }
}
