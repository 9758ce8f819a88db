/*
 * Checks StudentHwActivity as reached from a student's row in HomeworkDetailActivity, which is
 * opened with the extras the homework tab gives it. After the click, the student screen is built
 * from the started intent and filled from the stub server. The test then approves the homework
 * with a remark and sends a reminder, checking the body of each request the server records. The
 * steps run in order on one screen: status and remark are set before the save.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import co.valmera.app.testing.await
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tutor taps a student among a homework's submissions (opened with the intent the homework tab
 * builds): the student's homework shows, its approval with a remark reaches the server, and a
 * reminder is sent for the student.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentHwActivityTest {

    @Test
    fun aTappedStudentsHomeworkIsApprovedAndTheStudentReminded() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // In these paths 1 is the homework and 21 the student, matching the intent's
        // PARAM_HOMEWORK_ID and the list's only studentId.
        val seed = """{"/v3/homework/1/students": {"students": [{"studentId": 21, "name": "Mira", "status": "submitted"}]},
            "/v3/homework/1/21": {"studentId": 21, "name": "Mira", "status": "submitted"},
            "/v3/homework/updateStatus/1/21": {}, "/v3/homework/notifyGenerate": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(application, server)
            val detail = Robolectric.buildActivity(HomeworkDetailActivity::class.java, Intent(application, HomeworkDetailActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_HOMEWORK_ID", 1).putExtra("PARAM_BATCH_ID", 5)).setup().get()
            val students = detail.findViewById<RecyclerView>(R.id.rv_hw_status)
            await { (students.adapter?.itemCount ?: 0) > 0 }
            // Measuring and laying the list out creates the view holder the click needs; without
            // it, findViewHolderForAdapterPosition returns null.
            students.measure(0, 0)
            students.layout(0, 0, 1080, 2000)
            students.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            val screen = Robolectric.buildActivity(StudentHwActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // The screen loads the student after it starts, so the test waits for the name before
            // checking the status.
            await { screen.findViewById<TextView>(R.id.tv_student_name).text.toString() == "Mira" }
            assertEquals("submitted", screen.findViewById<TextView>(R.id.tv_hw_status).text.toString())

            // The status is chosen and the remark typed before the save, so the request carries
            // both.
            screen.findViewById<View>(R.id.tv_approved).performClick()
            screen.findViewById<TextView>(R.id.et_remarks).text = "Well done"
            screen.findViewById<View>(R.id.btn_save_status).performClick()
            await { server.requestsTo("/v3/homework/updateStatus/1/21").isNotEmpty() }
            val body = server.requestsTo("/v3/homework/updateStatus/1/21").single().json.asJsonObject
            assertEquals("approved", body["status"].asString)
            assertEquals("Well done", body["remark"].asString)

            screen.findViewById<View>(R.id.ll_remind_submit).performClick()
            await { server.requestsTo("/v3/homework/notifyGenerate").isNotEmpty() }
            // The reminder goes as a form-encoded body naming homework 1 and student 21.
            assertEquals("assignmentId=1&selectedStudent=21", server.requestsTo("/v3/homework/notifyGenerate").single().body)
        }
    }
}
