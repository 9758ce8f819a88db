/*
 * Plays a course content's video and checks what the player reports and how it guards its window.
 * Each test writes a local recording with recording, serves it as content 702 of course 72, and
 * reaches the player along the same chain: the overview, the contents list, a second
 * ContentActivity built as the detail, and its play button, which starts OnlineExoPlayerActivity
 * for a result. The player activity is driven through its lifecycle by hand, so the moments it is
 * left decide what is sent to the subscriber activity path. The second test changes only the org
 * settings, so the FLAG_SECURE bit differs.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.view.View
import android.view.WindowManager
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.scrollTo
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.videostore.batchdetail.OfflineContentDownloadTest.Companion.TICK
import co.valmera.app.ui.common.videostore.batchdetail.OfflineContentDownloadTest.Companion.recording
import co.valmera.app.ui.common.videostore.batchdetail.OfflineContentDownloadTest.Companion.row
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
 * Playing a course's video: the content's detail plays it in OnlineExoPlayerActivity
 * (media3 over a local recording the test makes) on OnlineExoPlayerPresenter; leaving the player
 * sends what was watched as the subscriber's view, and leaving it before anything played sends
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseVideoPlayerTest {

    @Test
    fun aContentsVideoPlaysAndItsViewIsSent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The media file is written under the app's files directory, and its location goes into
        // the content's url through the seed.
        val media = recording(app.filesDir, "prism")
        StubServer.startWith(StoreCourse.seed(72, "Wave optics", """{"metadata": {"id": 72}, "details": {"name": "Wave optics"}}"""),
            """{"/v2/course/content/get": {"contents": [{"id": 702, "name": "Prisms", "type": 1, "locked": 0, "url": "$media"}]},
            "POST /v2/course/content/updateSubscriberActivity": {}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Wave optics")
            screen.findViewById<View>(R.id.btn_view_content).performClick()
            val contents = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            val list = contents.findViewById<RecyclerView>(R.id.rv_content)
            await(TICK) { list.adapter?.itemCount == 1 }
            list.row(0).performClick()
            // The detail is another ContentActivity, built from the intent the row's tap started.
            val detail = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(contents).nextStartedActivity).setup().get()
            val play = detail.findViewById<View>(R.id.ll_play_buy)
            // The play button is tapped only once it has a click listener, which appears after the
            // detail is ready.
            await(TICK) { play.hasOnClickListeners() }
            play.performClick()

            // The player is started for a result, so its intent is read from the for-result queue,
            // not from nextStartedActivity.
            val opened = shadowOf(detail).nextStartedActivityForResult.intent
            assertEquals(OnlineExoPlayerActivity::class.java.name, opened.component?.className)
            // Held before it can play (a loaded machine could otherwise play some of it before leaving).
            val player = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java, opened).create()
            // The player is taken straight after create(); pausing here comes before start, so
            // playback cannot begin when the activity resumes.
            player.get().player!!.playWhenReady = false
            // The org does not restrict casting: the player's screen can be cast and captured.
            assertEquals(0, player.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
            // A full leave and return with nothing played must send no view, which the next line
            // checks.
            player.start().resume().pause().stop()
            player.restart().resume()
            assertTrue(server.requestsTo("/v2/course/content/updateSubscriberActivity").isEmpty())

            player.get().player!!.play()
            // Playback runs to the end of the short recording before the player is left.
            await(TICK) { player.get().player!!.playbackState == Player.STATE_ENDED }
            player.pause().stop()
            await(TICK) { server.requestsTo("/v2/course/content/updateSubscriberActivity").isNotEmpty() }
            val views = server.requestsTo("/v2/course/content/updateSubscriberActivity").map { it.json.asJsonObject }
            // Every view sent must report a positive duration; a leave with nothing watched would
            // have none.
            assertTrue(views.all { it["duration"].asLong > 0 })
            // The content id is sent as the string "702", while the course id below is the number
            // 72.
            assertEquals("702", views.last()["contentId"].asString)
            assertEquals(72, views.last()["courseId"].asInt)
        }
    }

    /** An org that restricts screen casting (its settings' restrictScreenCast): the player keeps its screen secure. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRestrictedOrgsPlayerCannotBeCastOrCaptured() {
        // Same course and content as above, but the org settings add restrictScreenCast 1.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val media = recording(app.filesDir, "prism")
        StubServer.startWith(StoreCourse.seed(72, "Wave optics", """{"metadata": {"id": 72}, "details": {"name": "Wave optics"}}"""),
            """{"/v2/org/settings/login": {"countryCode": "91", "countryISO": "IN", "restrictScreenCast": 1},
            "/v2/course/content/get": {"contents": [{"id": 702, "name": "Prisms", "type": 1, "locked": 0, "url": "$media"}]}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Wave optics")
            // The button is scrolled into view before the tap so that the tap can land on it.
            screen.findViewById<View>(R.id.btn_view_content).also { scrollTo(it) }.let(::fingerTap)
            val contents = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            val list = contents.findViewById<RecyclerView>(R.id.rv_content)
            // A row's holder exists only once the list has laid it out, so waiting for it comes
            // before tapping the row.
            await(TICK) { list.findViewHolderForAdapterPosition(0) != null }
            fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView)
            val detail = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(contents).nextStartedActivity).setup().get()
            val play = detail.findViewById<View>(R.id.ll_play_buy)
            await(TICK) { play.hasOnClickListeners() }
            fingerTap(play)
            val player = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).create()
            // Held before start, as in the first test; only the window flags are checked here.
            player.get().player!!.playWhenReady = false
            // The masked flags equal FLAG_SECURE exactly when the bit is set.
            assertEquals(WindowManager.LayoutParams.FLAG_SECURE, player.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
