/*
 * Drives the add-homework flow end to end under Robolectric against a seeded StubServer: the
 * batch's homework tab opens AddHomeworkActivity, and the test works its deadline text, topic
 * check, student picker and date picker before reading the final request back from the server.
 * Each activity is built by hand from the intent the previous one started, and the picker's result
 * is handed back explicitly, so the steps must run in this order. The deadline read near the start
 * is the value the final submissionDate is checked against.
 */
package app.batch

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DatePickerDialogFragment
import app.homework.HomeworkFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import batch.resources.ResourcesTabTest.Companion.openTutorBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.utils.DateUtils2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor adds homework from a batch's homework tab: the editor shows its deadline as a date,
 * refuses a homework without a topic, then sends the one typed, late submission allowed, for the
 * batch's students but the one left out in SelectHomeworkStudentActivity, and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AddHomeworkTest {

    @Test
    fun theTutorAddsHomework() {
        // Seeds three paths: an empty homework list with two students in the batch, an empty
        // answer for the homework post, and the two students the picker lists, with ids 31 and 32.
        val seed = """{"/v3/5/homeworks": {"homework": [], "totalStudentsInBatch": 2}, "/v3/5/homework": {},
            "/v2/batches/B5/students": {"students": [{"studentId": 31, "name": "Asha"}, {"studentId": 32, "name": "Ravi"}]}}"""
        // use closes the server when the block ends, even if an assertion fails.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Homework")
            // Waits until the homework fragment has a view, since requireView below would throw
            // before then.
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<HomeworkFragment>().firstOrNull { it.view != null } }
            // The empty homework list brings up the empty state, which shows the tab has loaded
            // before the add button is pressed.
            await { tab.requireView().findViewById<View>(R.id.empty_state_layout).visibility == View.VISIBLE }
            tab.requireView().findViewById<View>(R.id.header_add_button).performClick()
            // Robolectric only records started activities, so the editor is built from the intent
            // the tab started for a result.
            val add = Robolectric.buildActivity(AddHomeworkActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
            // The deadline, a day and ten minutes on, shows as the user reads a date.
            val deadline = add.findViewById<TextView>(R.id.tv_submission_date_time)
            await { deadline.text.isNotEmpty() }
            // Parses the shown text back with the same display format, giving epoch milliseconds.
            val shown = SimpleDateFormat(DateUtils2.DISPLAY_FORMAT, Locale.getDefault()).parse(deadline.text.toString())!!.time
            // 87_000_000 ms is 86_400_000 for a day plus 600_000 for ten minutes; the 180_000 ms
            // of slack covers any precision the display format drops and the time the test takes.
            assertTrue(abs(shown - (System.currentTimeMillis() + 87_000_000L)) < 180_000)

            add.findViewById<View>(R.id.btn_done).performClick()
            assertEquals(add.getString(R.string.Topic_name_required), ShadowToast.getTextOfLatestToast())
            // The failed topic check sends nothing to the homework endpoint.
            assertTrue(server.requestsTo("/v3/5/homework").isEmpty())

            // The homework goes to the students picked from the batch's (all at first): Ravi is left out.
            add.findViewById<View>(R.id.ll_students).performClick()
            // The intent is kept so that receiveResult below can match it.
            val pick = shadowOf(add).nextStartedActivityForResult.intent
            val picker = Robolectric.buildActivity(SelectHomeworkStudentActivity::class.java, pick).setup().get()
            val rows = picker.findViewById<RecyclerView>(R.id.rv_select_students)
            await { (rows.adapter?.itemCount ?: 0) == 2 }
            // Without a measure and layout pass the RecyclerView creates no child views and
            // childCount stays 0.
            rows.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            assertEquals(listOf("Asha", "Ravi"), (0 until rows.childCount).map { (rows.getChildAt(it) as CheckBox).text.toString() })
            // All students start checked, so clicking the second row unchecks Ravi.
            rows.getChildAt(1).performClick()
            // The count string is filled with 1 selected out of 2.
            assertEquals(picker.getString(R.string.count_students, 1, 2), picker.findViewById<TextView>(R.id.tvStudentsCount).text.toString())
            picker.findViewById<View>(R.id.btnDone).performClick()
            // Results are not delivered between hand-built activities, so the picker's result code
            // and intent are passed to the editor here.
            shadowOf(add).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            assertEquals("1 " + add.getString(R.string.text_students), add.findViewById<TextView>(R.id.tv_selected).text.toString())
            // The picker made a single students request, asking for active students from offset 0.
            assertEquals(listOf("1", "0"), listOf("isActive", "offset").map { server.requestsTo("/v2/batches/B5/students").single().query[it] })

            // A deadline picker cancelled keeps the deadline.
            deadline.performClick()
            // The dialog is looked up by its tag once its view exists, then dismissed through its
            // cancel button.
            await2 { add.supportFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG)?.takeIf { it.view != null } as DatePickerDialogFragment? }.cancelButton.performClick()

            add.findViewById<EditText>(R.id.et_topic).setText("Fractions practice")
            add.findViewById<View>(R.id.tv_late_submission).performClick()
            add.findViewById<View>(R.id.btn_done).performClick()
            await { add.isFinishing }
            val sent = server.requestsTo("/v3/5/homework").single().json.asJsonObject
            // toString of a Gson string primitive keeps its quotes, hence the trim; allSelected
            // stays 1 while unselectedStudents carries Ravi's id 32.
            assertEquals(listOf("Fractions practice", "1", "1", "[32]"), listOf("topic", "lateSubmission", "allSelected", "unselectedStudents").map { sent[it].toString().trim('"') })
            // submissionDate must lie within a minute of the deadline first shown, so the
            // cancelled picker left it unchanged.
            assertTrue(abs(sent["submissionDate"].asLong - shown) < 60_000)
        }
    }
}
