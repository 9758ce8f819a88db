package co.valmera.app.ui.tutor.batchdetails.homework.detail

import co.valmera.app.testing.await
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.homework.HomeworkFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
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
 * A tutor taps a homework in the batch screen's homework tab: its submissions are listed, and the
 * ticked student is approved in one bulk request that names the others as not approved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class HomeworkDetailActivityTest {

    @Test
    fun aTappedHomeworkListsItsSubmissionsAndApprovesTheTickedOnes() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra"},
            "/v2/batch/tabs/B5": [{"id": 1, "label": "Homework", "isActive": 1}],
            "/v3/5/homeworks": {"homework": [{"id": 1, "topic": "Fractions", "category": "ongoing"}], "totalStudentsInBatch": 2},
            "/v3/homework/1/students": {"students": [{"studentId": 21, "name": "Mira", "status": "submitted"},
              {"studentId": 22, "name": "Kabir", "status": "submitted"}]},
            "/v3/homework/bulkapprove/1": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(application, server)
            application.dataManager.tutorId = 9
            val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java,
                Intent(application, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_BATCH_ID", 5)).setup().get()
            await { batch.supportFragmentManager.fragments.any { it is HomeworkFragment && it.view != null } }
            val homework = batch.supportFragmentManager.fragments.filterIsInstance<HomeworkFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.rv_homework)
            rows(homework)
            homework.findViewHolderForAdapterPosition((0 until homework.adapter!!.itemCount)
                .first { homework.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> texts(v).contains("Fractions") } == true })!!
                .itemView.performClick()

            val screen = Robolectric.buildActivity(HomeworkDetailActivity::class.java, shadowOf(batch).nextStartedActivity).setup().get()
            val students = screen.findViewById<RecyclerView>(R.id.rv_hw_status)
            rows(students)
            assertEquals(listOf("Mira", "Kabir"), (0 until 2).map {
                students.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_student_name).text.toString() })

            students.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_hw_status).performClick()
            screen.findViewById<View>(R.id.btn_edit_status).performClick()
            await { server.requestsTo("/v3/homework/bulkapprove/1").isNotEmpty() && shadowOf(screen).resultCode == Activity.RESULT_OK }
            val body = server.requestsTo("/v3/homework/bulkapprove/1").single().json.asJsonObject
            assertEquals("[21]", body["selectedStudents"].toString())
            assertEquals("[22]", body["unselectedStudents"].toString())
        }
    }

    private fun rows(list: RecyclerView) {
        await { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
    }
}
