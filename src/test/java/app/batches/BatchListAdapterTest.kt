/*
 * Binds BatchListAdapter rows by hand, outside any RecyclerView, and checks what each row shows
 * and what its clicks report. A shared activity serves as context and parent, and clicks collects
 * the listener's reports in order, so one assertion checks both which callback ran and its
 * argument.
 */
package app.batches

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tutor's batch rows: avatars, student count or add-student, join requests, footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class BatchListAdapterTest {

    /**
     * Built once per test instance, and JUnit creates a new instance for each test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val clicks = mutableListOf<String>()

    /**
     * Creates a holder with view type 0 inside a throwaway FrameLayout and binds the item at
     * position, as a RecyclerView would.
     */
    private fun bind(adapter: BatchListAdapter, position: Int): BatchListAdapter.BatchViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun aBatchWithStudentsShowsTheirCountAvatarsAndJoinRequests() {
        val withStudents = BatchesListingModel.BatchNew().apply {
            name = "Physics"
            students = arrayListOf(StudentBaseModel().apply { name = "Asha" }, StudentBaseModel().apply { name = "Ravi" })
            currentStudentsCount = 2
            requestedStudentsCount = 3
        }
        // A second, blank batch follows, so the row bound at position 0 is not the last one and
        // its footer stays hidden.
        val adapter = BatchListAdapter(activity, arrayListOf(withStudents, BatchesListingModel.BatchNew()))
        adapter.setListener(object : BatchListAdapter.BatchClickListener {
            override fun onBatchClick(batch: BatchesListingModel.BatchNew, isAddStudentClicked: Boolean) {
                clicks += "${batch.name} add=$isAddStudentClicked"
            }
            override fun onInviteClick(batch: BatchesListingModel.BatchNew, isInviteStudentClicked: Boolean) {
                clicks += "${batch.name} invite"
            }
        })
        val row = bind(adapter, 0).binding

        // Two students give a count text and hide the add-student prompt; two avatars show and the
        // third slot hides; 3 join requests become the asked-to-join text.
        assertEquals("2 students", row.tvStudentsCount.text.toString())
        assertEquals(View.GONE, row.tvAddStudent.visibility)
        assertEquals(View.VISIBLE, row.ivStudent2.visibility)
        assertEquals(View.GONE, row.ivStudent3.visibility)
        assertEquals("3 asked to join", row.tvAskedToJoin.text.toString())
        assertEquals(View.GONE, row.commonLayoutFooter.root.visibility)
        // A card tap reports add=false, and a tap on the asked-to-join text goes to onInviteClick
        // instead.
        row.cardView.performClick()
        row.tvAskedToJoin.performClick()
        assertEquals(listOf("Physics add=false", "Physics invite"), clicks)
    }

    @Test
    fun anEmptyLastBatchOffersToAddStudentsAndShowsTheFooter() {
        // The only batch is also the last, and it has no students and no join requests.
        val adapter = BatchListAdapter(activity, arrayListOf(BatchesListingModel.BatchNew().apply { requestedStudentsCount = 0 }))
        val row = bind(adapter, 0).binding

        assertEquals(View.VISIBLE, row.tvAddStudent.visibility)
        assertEquals(View.GONE, row.tvStudentsCount.visibility)
        assertEquals(View.GONE, row.ivStudent1.visibility)
        assertEquals(View.GONE, row.tvAskedToJoin.visibility)
        assertEquals(View.VISIBLE, row.commonLayoutFooter.root.visibility)
    }
}
