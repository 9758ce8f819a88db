/*
 * Shows a list of attendance records in a RecyclerView, one row per record. Rows are inflated in
 * onCreateViewHolder and then filled by bindAttendance, which uses the presenter for date
 * formatting and for checking the user's role. updateList changes the held list and redraws every
 * row. A tap on a row goes through the view holder, which looks up the record at that row's
 * current position and passes it to the listener.
 */
package attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils2

class StudentAttendanceHistoryAdapter(
        attendanceHistoryList: ArrayList<StudentAttendance>,
        context: Context,
        private val presenter: AttendanceHistoryPresenter,
        private val listener: AttendanceClickListener)
    : RecyclerView.Adapter<StudentAttendanceHistoryAdapter.AttendanceViewHolder>() {

    /**
     * Assigned directly, so the adapter works on the caller's own list and updateList changes that
     * list too.
     */
    private val attendanceList: ArrayList<StudentAttendance> = attendanceHistoryList
    private val inflater: LayoutInflater
    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        bindAttendance(holder, position)
    }

    private fun bindAttendance(holder: AttendanceViewHolder, i: Int) {

        val attendance = attendanceList[i]
        holder.dateView.text = presenter.formatDate(attendance.attendanceDate)

        // Only an isPresent value of 1 hides the absent marker; any other value shows it.
        if (attendance.isPresent == 1) holder.absentView.visibility = View.GONE else holder.absentView.visibility = View.VISIBLE
        holder.topicView.text = attendance.subjectName
        holder.facultyNameView.text = attendance.facultyName

        // A missing faculty name also hides the "by" label, so no label is left standing without a
        // name after it.
        if (attendance.facultyName == null) {
            holder.byLabelView.visibility = View.GONE
        } else {
            holder.byLabelView.visibility = View.VISIBLE
        }
        // Both ends are needed for a time range; if either is missing, the row shows the
        // no-timings text instead.
        if (attendance.startTime != null && attendance.endTime != null) {
            val classStartTime = StringUtils2.formatTime(attendance.startTime)
            val classEndTime = StringUtils2.formatTime(attendance.endTime)
            holder.classStartTimeView.text = classStartTime + " - " + classEndTime
        } else {
            holder.classStartTimeView.setText(R.string.no_timings)
        }

        // A rating equal to the NO flag means no feedback yet. A student who was present gets a
        // submit prompt in the progress colour, an absent student gets blank text, and any other
        // user sees "not submitted". The red dot is hidden in every branch.
        if (attendance.rating == AppConstants.YesNoFlag.NO.value) {
            holder.redDotLayout.visibility = View.GONE
            if (presenter.isCurrentUserStudent()) {
                if (attendance.isPresent == 1) {
                    holder.feedbackRatingView.setText(R.string.label_submit_feedback_with_dot)
                    holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.progress_front))
                } else {
                    holder.feedbackRatingView.text = ""
                    holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorText_Black_Alpha_99))
                }
            } else {
                holder.feedbackRatingView.setText(R.string.label_feedback_not_submit_with_dot)
                holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorText_Black_Alpha_99))
            }
        } else {
            holder.redDotLayout.visibility = View.GONE
            holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorText_Black_Alpha_99))
            // Any other rating value is inserted into the rating label's format string.
            holder.feedbackRatingView.text = holder.itemView.context.getString(R.string.label_feedback_rating_with_dot, attendance.rating)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val itemView = inflater.inflate(R.layout.row_student_attendance_history, parent, false)
        return AttendanceViewHolder(itemView)
    }

    /**
     * If clearFirst is true, the list's contents are replaced; if false, new records are appended.
     * A null list with clearFirst true empties the rows. notifyDataSetChanged rebinds all rows.
     */
    fun updateList(list: ArrayList<StudentAttendance>?, clearFirst: Boolean) {
        if (clearFirst) attendanceList.clear()
        if (list != null) attendanceList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return attendanceList.size
    }

    interface AttendanceClickListener {
        fun onAttendanceClick(attendance: StudentAttendance)
    }

    /**
     * Declared inner so that it can read the adapter's attendanceList and listener.
     */
    inner class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView
        val absentView: TextView
        val topicView: TextView
        val facultyNameView: TextView
        val byLabelView: TextView
        val classStartTimeView: TextView
        val feedbackRatingView: TextView
        val topicLayout: View
        val redDotLayout : LinearLayout

        private fun onItemClick(viewHolder: AttendanceViewHolder, view: View) {
            // The position is -1 while the row has no valid adapter position, and indexing the
            // list with it would throw.
            if (viewHolder.adapterPosition == -1) return
            val attendance = (viewHolder.adapterPosition.let { v: Int -> attendanceList[v] })
            listener.onAttendanceClick(attendance)
        }

        init {
            topicLayout = itemView.findViewById(R.id.ll_topic)
            redDotLayout = itemView.findViewById(R.id.ll_red_dot)

            dateView = itemView.findViewById(R.id.tv_date)
            absentView = itemView.findViewById(R.id.tv_absent)
            topicView = itemView.findViewById(R.id.tv_topic)
            facultyNameView = itemView.findViewById(R.id.tv_faculty_name)
            byLabelView = itemView.findViewById(R.id.tv_by_label)
            classStartTimeView = itemView.findViewById(R.id.tv_class_start_time)
            feedbackRatingView = itemView.findViewById(R.id.tv_feedback_rating)
            // The listener is set once per holder, and the position is read at click time, so a
            // recycled holder reports the record it currently shows.
            itemView.setOnClickListener { it -> onItemClick(this,  it) }
        }
    }

    init {
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context)
    }
}
