package co.valmera.app.ui.tutor.batchTimings

import co.valmera.app.testing.await
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The batch owner opens the batch's timings: Monday's classes are listed, a tapped class is
 * deleted on the server and the day fetched again, and the add button opens the new class screen
 * for the batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchTimingActivityTest {

    @Test
    fun aDaysClassesAreListedAndATappedOneIsDeleted() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/batch/class?day=1": {"timings": [{"id": 7, "day": 1, "start": "10:00", "end": "11:00", "subjectName": "Maths", "facultyName": "Ravi"}]},
            "/v2/batch/class/7": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(application, server)
            application.dataManager.tutorId = 9
            val screen = Robolectric.buildActivity(BatchTimingActivity::class.java, Intent(application, BatchTimingActivity::class.java)
                .putExtra("PARAM_BATCH_ID", 5).putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_OWNER_ID", 9)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Maths", row.findViewById<TextView>(R.id.tvHeading).text.toString())
            assertEquals("5", mondays(server).single().query["batchId"])

            row.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            await { mondays(server).size == 2 }
            assertEquals("DELETE", server.requestsTo("/v2/batch/class/7").single().method)

            screen.findViewById<View>(R.id.fab_add_batch_time).performClick()
            val add = shadowOf(screen).nextStartedActivity
            assertEquals(CreateClassActivity::class.java.name, add.component!!.className)
            assertEquals(5, add.getIntExtra("PARAM_BATCH_ID", -1))
        }
    }

    private fun mondays(server: StubServer) = server.requestsTo("/v2/batch/class").filter { it.query["day"] == "1" }
}
