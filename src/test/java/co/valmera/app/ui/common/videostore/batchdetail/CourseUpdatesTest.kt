/*
 * Opens a course's content updates from a home tile and accepts them against a StubServer seeded
 * with the tile and the updates paths for course 61. StoreCourse.tap signs in as a tutor, taps the
 * tile and returns the intent it starts, and CourseUpdatesActivity is built from that intent. The
 * first test makes one refused accept followed by one accepted accept, so the counts of accept and
 * get requests are read as running totals. The second test shows that missing counts read as zero.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.texts
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A course's content updates: a tile's SCREEN_COURSE_UPDATES link opens CourseUpdatesActivity,
 * which shows CourseUpdatesFragment (CourseUpdatesViewModel): the updates and their counts; a refused accept
 * shows the server's message and leaves them listed as they were, an accepted one loads them again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseUpdatesTest {

    /**
     * Course 61 has one update, Chapter 9, and counts of 2 videos, 1 file and 0 tests.
     */
    @Test
    fun aTileOpensTheCoursesUpdatesWhichAreAccepted() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(StoreCourse.tileSeed("HOME", "Course updates", "SCREEN_COURSE_UPDATES", 61),
            """{"/v2/course/content/updates/get/61": {"contentUpdates": [{"id": 611, "name": "Chapter 9", "type": 1}],
              "metaData": {"resources": {"videos": 2, "files": 1, "tests": 0}}},
            "POST /v2/course/content/updates/accept/61": {}}""").use { server ->
            val opened = StoreCourse.tap(app, server, "Course updates", AppConstants.UserType2.TUTOR.value)
            val screen = Robolectric.buildActivity(CourseUpdatesActivity::class.java, opened).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_content_updates)
            await { list.adapter?.itemCount == 1 }
            // The video count and its label share one TextView, split by a newline, so 2 videos
            // show as "2\nVideo(s)".
            assertEquals("2\nVideo(s)", screen.findViewById<TextView>(R.id.tv_num_videos).text.toString())

            // Until clearFailure, the accept path answers 406 with the server's message.
            server.failPath("/v2/course/content/updates/accept/61", 406, "Updates are being prepared")
            screen.findViewById<TextView>(R.id.btn_accept_updates).performClick()
            // Waiting for loading to end as well as for the request keeps the next checks from
            // running while the refused accept is still being handled.
            await { server.requestsTo("/v2/course/content/updates/accept/61").size == 1 && !screen.isLoading }
            // The message is looked for among all the texts in the window, not in a toast.
            await { texts(screen.window.decorView).contains("Updates are being prepared") }
            // A refused accept must not fetch the updates again, so there is still only the first
            // get.
            assertEquals(1, server.requestsTo("/v2/course/content/updates/get/61").size)
            assertEquals(1, list.adapter?.itemCount)
            server.clearFailure("/v2/course/content/updates/accept/61")
            screen.findViewById<TextView>(R.id.btn_accept_updates).performClick()
            // The accepted second tap makes both totals 2: two accepts, and the second get that
            // follows the accepted one.
            await { server.requestsTo("/v2/course/content/updates/accept/61").size == 2 && server.requestsTo("/v2/course/content/updates/get/61").size == 2 }
        }
    }

    @Test
    fun updatesWithoutCountsShowNoneForThem() {
        // The updates answer has no metaData, so no resource counts reach the screen.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(StoreCourse.tileSeed("HOME", "Course updates", "SCREEN_COURSE_UPDATES", 61),
            """{"/v2/course/content/updates/get/61": {"contentUpdates": [{"id": 611, "name": "Chapter 9", "type": 1}]}}""").use { server ->
            val opened = StoreCourse.tap(app, server, "Course updates", AppConstants.UserType2.TUTOR.value)
            val screen = Robolectric.buildActivity(CourseUpdatesActivity::class.java, opened).setup().get()
            await { screen.findViewById<RecyclerView>(R.id.rv_content_updates).adapter?.itemCount == 1 }
            // A missing video count shows as 0, with the same label.
            assertEquals("0\nVideo(s)", screen.findViewById<TextView>(R.id.tv_num_videos).text.toString())
        }
    }
}
