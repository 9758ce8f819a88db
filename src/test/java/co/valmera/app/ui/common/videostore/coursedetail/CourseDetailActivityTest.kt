package co.valmera.app.ui.common.videostore.coursedetail

import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A course's detail page (C5): a tutor's feed tile with the link SCREEN_COURSE_PAGE opens it, and it
 * shows the course the server holds for the link's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseDetailActivityTest {

    @Test
    fun showsTheCourse() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(StoreCourse.tileSeed("HOME", "Physics page", "SCREEN_COURSE_PAGE", 12),
            """{"/v2/course/12": {"course": {"id": 12, "name": "Physics Crash Course"}}}""").use { server ->
            val intent = StoreCourse.tap(app, server, "Physics page", AppConstants.UserType2.TUTOR.value)
            val screen = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
            val name = screen.findViewById<TextView>(R.id.tv_course_name)
            await { name.text.isNotEmpty() }
            assertEquals("Physics Crash Course", name.text.toString())
            assertEquals(1, server.requestsTo("/v2/course/12").size)
        }
    }
}
