/*
 * Binds one BatchProgressModel through a real BatchListAdapter inside a Robolectric activity and
 * reads the row's views back. The row helper builds the adapter with the manage flag, gives it a
 * one-item list, creates a holder and binds position 0, so each test sees exactly what
 * onBindViewHolder wrote. One test covers an active batch with attendance and a viewer who may
 * manage; the other covers an inactive batch with no attendance and a viewer who may not.
 */
package batchinfo

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A student's batches tab rows: attendance share, inactive label, who may manage it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchListAdapterTest {

    /**
     * setup() takes the activity through its lifecycle, so the parent view below gets a live
     * activity context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun row(batch: BatchProgressModel, canManage: Boolean): View {
        val adapter = BatchListAdapter(canManage)
        adapter.setItems(arrayListOf(batch))
        // The FrameLayout is only the parent for inflation and is never attached to a window, so
        // the tests read the bound values directly.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun attendanceIsShownAsClassesAttendedAndAShare() {
        val batch = BatchProgressModel().apply {
            name = "Physics"
            isActive = 1
            attendace = BatchProgressModel.Attendance().apply { classesAttended = 3; totalClasses = 4 }
        }
        val view = row(batch, canManage = true)

        assertEquals("3/4", view.findViewById<TextView>(R.id.tvAttendance).text.toString())
        // 3 of 4 classes gives 3/4 = 0.75, which the row shows as 75 in brackets with a percent
        // sign and also sets as the progress bar's value.
        assertEquals("(75%)", view.findViewById<TextView>(R.id.tvAttendancePercentage).text.toString())
        assertEquals(75, view.findViewById<ProgressBar>(R.id.pb_view_progress).progress)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tv_inactive_label).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivOptions).visibility)
    }

    @Test
    fun anInactiveBatchWithoutAttendanceTheViewerMayNotManage() {
        // No attendance object is set, and the expected count is 0/0; isActive 0 marks the batch
        // inactive.
        val view = row(BatchProgressModel().apply { isActive = 0 }, canManage = false)

        assertEquals("0/0", view.findViewById<TextView>(R.id.tvAttendance).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_inactive_label).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ivOptions).visibility)
    }
}
