/*
 * Shows a student's batch tests as RecyclerView rows, one row per StudentBatchTest in the list the
 * adapter holds. onCreateViewHolder inflates item_batch_test, and TestViewHolder looks up its
 * views and sets the parts that never change between rows. bindTest then fills each row with the
 * test's name, tutor, marks and time text. The time text is formatted through the FeatureView
 * passed in as presenter. replaceTests swaps the whole list and redraws every row.
 */
package app.student.tests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.utils.AppConstants
import java.util.Locale

class BatchTestsAdapter(
    testsList: ArrayList<StudentBatchTest>,
    context: Context?,
    private val presenter: FeatureView
) :
    RecyclerView.Adapter<BatchTestsAdapter.TestViewHolder>() {
    /**
     * This is the same list object the caller passed in, not a copy, so replaceTests also changes
     * the caller's list.
     */
    private val tests: ArrayList<StudentBatchTest> = testsList
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        bindTest(holder, position)
    }

    /**
     * A recycled holder still shows the previous row's state, so each branch below sets both text
     * views and both label visibilities.
     */
    fun bindTest(holder: TestViewHolder, position: Int) {
        tests[position].let { test ->
            holder.apply {
                testName.text = test.testName
                assigneeName.text =
                    itemView.context.getString(R.string.by_person, test.tutorName)
                // A null score shows the absent text and blanks the total; for example,
                // scoredMarks 18 and maxMarks 25 give "18" and "/25".
                if (test.scoredMarks == null) {
                    marksObtained.setText(R.string.absent)
                    totalMarks.text = ""
                } else {
                    marksObtained.text = test.scoredMarks.toString()
                    totalMarks.text = String.format("/%s", test.maxMarks.toString())
                }
                // Every row hides the date view, because the date is already part of the formatted
                // time text.
                dateView.visibility = View.GONE
                // Online tests of type CLP_CMS or TB_CMS show a start–end range, other online
                // types show only the end time, and any other test type counts as offline and
                // shows only the start time.
                if (test.testType == AppConstants.TestType.Online.value) {
                    timeView.text =
                        if (test.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value)
                            String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                presenter.formatDateTime(test.startTime),
                                presenter.formatDateTime(test.endTime)
                            )
                        else itemView.context.getString(
                            R.string.label_ends_at_xs,
                            presenter.formatDateTime(test.endTime)
                        )
                    onlineLabel.visibility = View.VISIBLE
                    offlineLabel.visibility = View.GONE
                } else {
                    timeView.text = itemView.context.getString(
                        R.string.label_starts_at_xs,
                        presenter.formatDateTime(test.startTime)
                    )
                    offlineLabel.visibility = View.VISIBLE
                    onlineLabel.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder {
        val root = inflater.inflate(R.layout.item_batch_test, parent, false)
        return TestViewHolder(root)
    }


    /**
     * A null list leaves the adapter empty rather than keeping the old rows.
     */
    fun replaceTests(list: ArrayList<StudentBatchTest>?) {
        this.tests.clear()
        if (list != null) {
            this.tests.addAll(list)
        }
        // Every row is redrawn because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tests.size
    }

    inner class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testName: TextView
        val assigneeName: TextView
        val timeView: TextView
        val dateView: TextView
        val marksObtained: TextView
        val totalMarks: TextView
        val marksLayout: LinearLayout
        val onlineLabel: LinearLayout
        val offlineLabel: LinearLayout
        val footerView: View

        /**
         * Marks visibility, the hidden footer and the clock and calendar icons are the same for
         * every row, so they are set once per holder here instead of on every bind.
         */
        init {
            testName = itemView.findViewById(R.id.tv_test_name)
            assigneeName = itemView.findViewById(R.id.tv_assignee_name)
            timeView = itemView.findViewById(R.id.tv_test_time)
            dateView = itemView.findViewById(R.id.tv_test_date)
            marksObtained = itemView.findViewById(R.id.tv_marks_obtained)
            totalMarks = itemView.findViewById(R.id.tv_total_marks)
            marksLayout = itemView.findViewById(R.id.ll_marks)
            onlineLabel = itemView.findViewById(R.id.ll_online_label)
            offlineLabel = itemView.findViewById(R.id.ll_offline_label)
            footerView = itemView.findViewById(R.id.common_layout_footer_gray)
            marksLayout.visibility = View.VISIBLE
            footerView.visibility = View.GONE
            timeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_clock_time_colorsecondarytext,
                0,
                0,
                0
            )
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date_range_colorsecondarytext,
                0,
                0,
                0
            )
        }
    }
}
