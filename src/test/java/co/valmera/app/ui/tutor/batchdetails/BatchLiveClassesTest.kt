/*
 * Checks, under Robolectric and against a stub server seeded with JSON keyed by request path, that
 * the batch screen opened on its live classes tab lists the batch's recordings and that a tapped
 * row starts the screen for its kind. Each test seeds the server, signs in as a tutor, builds
 * BatchDetailsActivity from an intent naming the tab, waits for the LiveClassListFragment to
 * resume and its adapter to fill, then lays the window out so sizes and visibility mean something.
 * The row-click tests share this path through seed and openTab, then read the started intent from
 * the activity's shadow.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import android.widget.TextView
import app.liveclass2.LiveClassListFragment
import app.ui.binding.LiveStreamContentBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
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
 * A tutor opens a batch's live classes tab (the batch list's intent naming the tab): the
 * batch's recorded live classes are asked for and listed with their count, without the empty state;
 * a row opens by its kind (a test's is InstructionsActivityTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchLiveClassesTest {

    /**
     * Besides the two rows and their count, checks that the list request named this batch, so a
     * reload for another entity would fail here.
     */
    @Test
    fun theLiveClassesTabListsTheBatchRecordings() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The list's totalCount of 2 matches its two rows, and the tabs response holds a "Live
        // Classes" tab for the intent's tab name to select.
        val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026", "ownerId": 9},
            "/v2/batch/tabs/B5": [{"id": 1, "label": "Homework", "isActive": 1}, {"id": 7, "label": "Live Classes", "isActive": 1}],
            "/v2/live/classes/list/videos": {"list": [{"id": 31, "name": "Fractions recap", "duration": "45 min"}, {"id": 32, "name": "Ratios"}],
              "totalCount": 2, "totalStudents": 3, "canGoLive": 1}}"""
        // use closes the stub server even when an assertion throws, so one test's server never
        // outlives it.
        StubServer.startWith(seed).use { server ->
            signInAsTutor(app, server)
            // As the batch list opens a batch on a named tab (openBatchDetails).
            val intent = Intent(app, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")
                .putExtra("PARAM_BATCH_ID", 5).putExtra("param_open_tab", "live classes")
            // setup() drives the activity through create, start and resume, so the tab's fragment
            // is attached before the waits below.
            val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
            await { screen.supportFragmentManager.fragments.any { it is LiveClassListFragment && it.isResumed } }
            // single() fails on zero or several live class fragments, so only one such tab may be
            // attached.
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<LiveClassListFragment>().single()
            val list = LiveStreamContentBinding.bind(tab.requireView())
            // The adapter may still be null while the fragment loads, which counts as zero rows
            // here.
            await { (list.rvList.adapter?.itemCount ?: 0) == 2 }
            // Without a layout pass every view has height 0, and the height checks below would
            // fail.
            laidOut(screen.window.decorView)
            assertEquals("Fractions recap", list.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content_name).text.toString())
            // getChildAt(1) is the second row's view, so this also proves both rows fit on the
            // laid-out screen.
            assertTrue(listOf(list.rvList.getChildAt(1), list.tvTotalCount).all { it.isShown && it.height > 0 })
            assertFalse(list.tvEmptyTitle.isShown || list.btnGoLiveEmpty.isShown)
            assertEquals(app.getString(R.string.total_count).format(2), list.tvTotalCount.text.toString())
            // last() takes the most recent request, so a reload after the first fetch is the one
            // checked.
            val request = server.requestsTo("/v2/live/classes/list/videos").last()
            // "5" is the id that both the intent's PARAM_BATCH_ID and the overview's batchId give.
            assertEquals("5", request.query["entityId"])
            assertEquals("1", request.query["type"])
        }
    }

    /** A document's row of the tab opens the PDF viewer on its url. */
    @Test
    fun aDocumentsRowOpensThePdfViewer() {
        StubServer.startWith(seed("""{"id": 33, "name": "Notes", "type": 2, "url": "https://files.example/notes.pdf"}""")).use { server ->
            val (screen, list) = openTab(server)
            list.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // nextStartedActivity hands back and removes the newest started intent; when the click
            // starts nothing it is null and the next line throws.
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(PdfViewerActivity::class.java.name, opened.component?.className)
            assertEquals("https://files.example/notes.pdf", opened.getStringExtra("PARAM_DOC_URL"))
        }
    }

    /** A YouTube recording plays in the video screen: on a phone its player names the video at 16:9 of the width. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aYouTubeRecordingShowsInThePlayer() {
        StubServer.startWith(seed("""{"id": 34, "name": "Fractions", "type": 1, "videoType": "youtube", "url": "https://youtu.be/abcdefghijk"}""")).use { server ->
            val (screen, list) = openTab(server)
            list.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(PlayVideoActivity::class.java.name, opened.component?.className)
            // Launching the video screen with the very intent the click started checks that its
            // extras are enough to open it.
            val video = Robolectric.buildActivity(PlayVideoActivity::class.java, opened).setup().get()
            val root = laidOut(video.window.decorView)
            val player = video.binding.youtubePlayerView
            assertEquals(listOf("abcdefghijk"), texts(player))
            assertTrue(onScreen(root, player))
            // At w360dp and xxhdpi the width is 360 × 3 = 1080 px, and 1080 × 9 / 16 = 607 px in
            // integer division.
            assertEquals(listOf(1080, 1080 * 9 / 16), listOf(player.width, player.height))
        }
    }

    /** The batch B5 with its one recording [row], as the tutor's tab fetches it. */
    private fun seed(row: String) = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026", "ownerId": 9},
        "/v2/batch/tabs/B5": [{"id": 7, "label": "Live Classes", "isActive": 1}],
        "/v2/live/classes/list/videos": {"list": [$row], "totalCount": 1, "totalStudents": 3, "canGoLive": 1}}"""

    /** Signs a tutor in and opens the batch's live classes tab as the batch list does, its one row laid out. */
    private fun openTab(server: StubServer): Pair<BatchDetailsActivity, LiveStreamContentBinding> {
        // Does what the first test does inline, but waits for the single row that seed gives.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        signInAsTutor(app, server)
        val intent = Intent(app, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")
            .putExtra("PARAM_BATCH_ID", 5).putExtra("param_open_tab", "live classes")
        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        await { screen.supportFragmentManager.fragments.any { it is LiveClassListFragment && it.isResumed } }
        val list = LiveStreamContentBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<LiveClassListFragment>().single().requireView())
        // One row, as seed's list holds exactly one recording.
        await { (list.rvList.adapter?.itemCount ?: 0) == 1 }
        laidOut(screen.window.decorView)
        return screen to list
    }
}
