/*
 * Fills one row of a performance list, either a test entry or a filter header, looking its views
 * up by id on each call. bind shows a StudentBatchTest's name, author, type badge, batch or course
 * name, timings and marks, and routes a row tap to the ItemClickListener given at construction.
 * The showCourseName flag, also fixed at construction, picks between showing the course name with
 * no timings and showing the batch name with a timing line. bindFilterHeader instead sets a title
 * and an applied-filters dot and reports filter taps by adapter position.
 */
package app.performance

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.utils.AppConstants.OnlineTestType
import co.valmera.app.utils.AppConstants.TestType as TestType2
import testlist.DateFormatter
import java.util.Locale

internal class PerformanceItemViewHolder : RecyclerView.ViewHolder {

    var index: Int = 0
    /**
     * Fixed per holder; decides in bind between course mode and batch-with-timings mode.
     */
    private var showCourseName: Boolean = false
    /**
     * Nullable, so a row tap does nothing when no listener was supplied.
     */
    private var clickListener: PerformanceAdapter.ItemClickListener? = null

    constructor(
        itemView: View,
        index: Int,
        showCourseName: Boolean,
        clickListener: PerformanceAdapter.ItemClickListener?
    ) : super(itemView) {
        this.index = index
        this.showCourseName = showCourseName
        this.clickListener = clickListener
    }

    companion object {

        private fun onTestClicked(myViewHolder: PerformanceItemViewHolder, modal: StudentBatchTest, view: View) {
            myViewHolder.clickListener?.onItemClick(modal)
        }

        private fun onFilterClicked(listener: ((Int) -> Unit), myViewHolder: PerformanceItemViewHolder, v: View) {
            // bindingAdapterPosition is read at tap time rather than at bind time, so it reflects
            // moves since binding; it is RecyclerView.NO_POSITION when the holder is not bound.
            listener(myViewHolder.bindingAdapterPosition)
        }
    }

    fun bind(modal: StudentBatchTest, context:Context?) {

        // Set on every bind so a recycled row reports the test it currently shows.
        itemView.setOnClickListener { v -> onTestClicked(this, modal, v) }

        val tv_name: AppCompatTextView = itemView.findViewById(R.id.name)
        val tv_createdBy: AppCompatTextView = itemView.findViewById(R.id.createdByName)
        val iv_bullet: View = itemView.findViewById(R.id.bullet)
        val tv_test_type_online: AppCompatTextView = itemView.findViewById(R.id.testTypeOnline)
        val tv_test_type_offline: AppCompatTextView = itemView.findViewById(R.id.testTypeOffline)
        val tv_test_type_practice: AppCompatTextView = itemView.findViewById(R.id.testTypePractice)
        val tv_test_type_subjective: AppCompatTextView = itemView.findViewById(R.id.testTypeSubjective)
        val tv_marks: AppCompatTextView = itemView.findViewById(R.id.marks)
        val tv_batchName: AppCompatTextView = itemView.findViewById(R.id.batchName)

        val ll_timings: LinearLayout = itemView.findViewById(R.id.ll_timings)

        val tv_timings: AppCompatTextView = itemView.findViewById(R.id.tv_timings)

        tv_name.text = modal.testName
        if (isNotEmpty(modal.tutorName)) {
            // The by string is joined directly in front of the tutor name; an empty name clears
            // the field so a recycled row keeps no old author.
            tv_createdBy.text = context?.getString(R.string.by)+modal.tutorName
        } else {
            tv_createdBy.text = ""
        }

        // Each badge compares testType with one value, so at most one badge shows, and none when
        // testType matches none of the four.
        tv_test_type_online.visibility = (modal.testType == TestType2.Online.value).toVisibleOrGone()
        tv_test_type_offline.visibility = (modal.testType == TestType2.Offline.value).toVisibleOrGone()
        tv_test_type_practice.visibility = (modal.testType == TestType2.Practice.value).toVisibleOrGone()
        tv_test_type_subjective.visibility = (modal.testType == TestType2.Subjective.value).toVisibleOrGone()

        // Timings are shown, and computed below, only outside course mode.
        ll_timings.visibility = (!showCourseName).toVisibleOrGone()

        // In course mode the bullet is always hidden, and an empty courseName clears the name.
        if (showCourseName) {
            if (isNotEmpty(modal.courseName))
                tv_batchName.text = modal.courseName
            else
                tv_batchName.text = ""
            iv_bullet.visibility = View.GONE
        } else {
            if (isNotEmpty(modal.batchName)) {
                iv_bullet.visibility = View.VISIBLE
                tv_batchName.text = modal.batchName
            }else{
                iv_bullet.visibility = View.GONE
                tv_batchName.text = ""
            }
            // Online tests of the CLP_CMS or TB_CMS kind show a start-to-end range with times;
            // other online tests show only the end date; practice and every other type show the
            // start date.
            if (modal.testType == TestType2.Online.value) {
                if (modal.onlineTestType == OnlineTestType.CLP_CMS.value || modal.onlineTestType == OnlineTestType.TB_CMS.value) {
                    tv_timings.text = java.lang.String.format(Locale.getDefault(), "%s - %s",
                        DateFormatter.formatDateTimeRange(modal.startTime, tv_timings.context),
                        DateFormatter.formatDateTimeRange(modal.endTime, tv_timings.context)
                    )
                } else {
                    tv_timings.text = String.format(
                        Locale.getDefault(), "%s %s", context?.getString(R.string.ends_at),
                        DateFormatter.formatDateRange(modal.endTime, tv_timings.context)
                    )
                }
            } else if (modal.testType == TestType2.Practice.value) {
                tv_timings.text = String.format(
                    Locale.getDefault(),
                    "%s %s", context?.getString(R.string.starts_at),
                    DateFormatter.formatDateRange(modal.startTime, tv_timings.context)
                )
            } else {
                tv_timings.text = String.format(
                    Locale.getDefault(),
                    "%s %s", context?.getString(R.string.starts_at),
                    DateFormatter.formatDateRange(modal.startTime, tv_timings.context)
                )
            }
        }

        tv_marks.setTextColor(Color.BLACK)

        // A missing score is written back onto the model as zero, so later readers of modal also
        // see 0.
        if (modal.scoredMarks==null){
            modal.scoredMarks=0f
        }

        // Both values get two decimals in the device locale and the scored part is wrapped in a
        // bold tag; a score of 7.5 out of 10 becomes 7.50 in bold followed by /10.00.
        val string = String.format(Locale.getDefault(),
            "<b>%.2f</>/%.2f",
            modal.scoredMarks,
            modal.maxMarks
        )

        tv_marks.text = Html.fromHtml(string)

    }

    fun bindFilterHeader(title:String, listener:((Int) -> Unit),configurationApplied:Boolean){

        val ll_filter: RelativeLayout = itemView.findViewById(R.id.ll_filter)
        val tv_title: AppCompatTextView = itemView.findViewById(R.id.testsCount)
        val iv_dot: ImageView = itemView.findViewById(R.id.iv_dot)
        tv_title.text=title
        if (configurationApplied){
            iv_dot.visibility=View.VISIBLE
        }else{
            iv_dot.visibility=View.GONE
        }
        ll_filter.setOnClickListener { v -> onFilterClicked(listener, this, v) }



    }
}
