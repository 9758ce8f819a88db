package homework2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.homework.HomeworkFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import attendance.StudentAttendanceTabTest.Companion.openStudentBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A student taps a homework in the batch's homework tab: its detail shows where the submission
 * stands, and Submit sends it, after which Submit goes away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentHomeworkSubmitTest {

    @Test
    fun theStudentSubmitsHomework() {
        val seed = """{"/v3/student/homeworks/5": {"homework": [{"id": 1, "topic": "Fractions", "category": "ongoing", "statusColor": "#2E7D32"}]},
            "/v3/student/homework/1": {"studentId": 9, "name": "Asha", "status": "pending"},
            "/v3/student/homework/addattachment/1": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openStudentBatch(server, "Homework")
            val list = await2 { screen.supportFragmentManager.fragments.filterIsInstance<HomeworkFragment>().firstOrNull { it.view != null } }
                .requireView().findViewById<RecyclerView>(R.id.rv_homework)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            val root = laidOut(screen.window.decorView)
            assertTrue(onScreen(root, list.getChildAt(0)))
            assertFalse(screen.findViewById<View>(R.id.header_add_button).isShown)
            (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .first { row -> texts(row).contains("Fractions") }.performClick()

            val detail = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
            await { detail.findViewById<TextView>(R.id.tv_homework_status).text.toString() == "pending" }
            detail.findViewById<View>(R.id.btn_submit_homework).performClick()
            await { detail.findViewById<View>(R.id.btn_submit_homework).visibility == View.GONE }
            assertEquals("[]", server.requestsTo("/v3/student/homework/addattachment/1").single().json.asJsonObject["attachments"].toString())
        }
    }
}
