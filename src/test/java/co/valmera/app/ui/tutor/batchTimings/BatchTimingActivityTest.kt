/*
 * Reaches BatchTimingActivity the way the batch owner does. The test opens a tutor batch on its
 * Overview tab through openTutorBatch, clicks View all and builds the timings screen from the
 * started intent. The seed answers Monday's class list with one timing and class 7's path with an
 * empty body. The test lists the class, deletes it through the row's dialog and checks that the
 * day is fetched a second time. It then checks the intent the add button sends to
 * CreateClassActivity. mondays counts only class list requests whose day query is 1.
 */
package co.valmera.app.ui.tutor.batchTimings

import co.valmera.app.testing.await
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.injection.application.BatchDetailsFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import batch.resources.ResourcesTabTest.Companion.openTutorBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The batch owner opens the batch's timings from its overview's "View all": Monday's classes are
 * listed, a tapped class is deleted on the server and the day fetched again, and the add button
 * opens the new class screen for the batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchTimingActivityTest {

    @Test
    fun aDaysClassesAreListedAndATappedOneIsDeleted() {
        val seed = """{"/v2/batch/class?day=1": {"timings": [{"id": 7, "day": 1, "start": "10:00", "end": "11:00", "subjectName": "Maths", "facultyName": "Ravi"}]},
            "/v2/batch/class/7": {}}"""
        // The shared start seed is loaded first and this test's paths are added over it. use
        // closes the server.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            // The batch overview's "View all" opens the timings.
            val batch = openTutorBatch(server, "Overview")
            // await2 is used for its value: the first BatchDetailsFragment that has a view.
            val overview = await2 { batch.supportFragmentManager.fragments.filterIsInstance<BatchDetailsFragment>().firstOrNull { it.view != null } }
            // Waiting for the batch code makes sure the overview is bound before View all is
            // clicked.
            await { overview.requireView().findViewById<TextView>(R.id.id_tv_batch_code).text.toString() == "B5" }
            overview.requireView().findViewById<View>(R.id.ll_batch_timings_view_all).performClick()
            // Robolectric does not follow started activities, so the timings screen is built from
            // the intent View all started.
            val screen = Robolectric.buildActivity(BatchTimingActivity::class.java, shadowOf(batch).nextStartedActivity).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            // A manual measure and a 1080 by 2000 layout make the list create its rows, so
            // position 0 has a view holder.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Maths", row.findViewById<TextView>(R.id.tvHeading).text.toString())
            // The day request carries batch id 5 as a query. single means Monday has been fetched
            // exactly once so far.
            assertEquals("5", mondays(server).single().query["batchId"])

            // The row click opens a list dialog. Item 1 is the choice that leads to the DELETE
            // checked below, and performItemClick runs the dialog's item listener.
            row.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            // After the delete, the day is fetched again, making a second Monday request.
            await { mondays(server).size == 2 }
            // The delete goes once to the class's own path, with the DELETE method.
            assertEquals("DELETE", server.requestsTo("/v2/batch/class/7").single().method)

            screen.findViewById<View>(R.id.fab_add_batch_time).performClick()
            val add = shadowOf(screen).nextStartedActivity
            assertEquals(CreateClassActivity::class.java.name, add.component!!.className)
            // The default of -1 makes a missing batch id fail the check.
            assertEquals(5, add.getIntExtra("PARAM_BATCH_ID", -1))
        }
    }

    /**
     * Filters on the day query, so requests for other days are not counted.
     */
    private fun mondays(server: StubServer) = server.requestsTo("/v2/batch/class").filter { it.query["day"] == "1" }
}
