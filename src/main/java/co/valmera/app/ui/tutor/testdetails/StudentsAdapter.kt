package co.valmera.app.ui.tutor.testdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StudentStatsMarksBinding
import co.valmera.app.R
import co.valmera.app.data.model.tests.stats.StudentMarks
import co.valmera.app.utils.TimeUtils
import co.valmera.app.utils.ViewUtils
import java.util.Locale

/**
 * The students of a test's stats (TestStatsFragment), one row each: the photo, name, rank, marks
 * out of the test's maximum (Absent with none), grade and, for an online test, the time taken. A row
 * tells the listener which student was tapped, and whether the student has a solution report (an
 * online test's attempt with its report link). [editMode] is false on the stats page.
 */
class StudentsAdapter(
    context: Context,
    private var students: ArrayList<StudentMarks>,
    private val maxMarks: Double,
    private val listener: StudentClickListener?,
    private val editMode: Boolean,
    private var sectionsEnabled: Boolean
) : RecyclerView.Adapter<StudentsAdapter.StudentViewHolder>() {

    interface StudentClickListener {
        fun onStudentClick(studentMarks: StudentMarks, hasSolutionReport: Boolean)
    }

    private val inflater = LayoutInflater.from(context)
    private var onlineTest = false

    fun setOnlineTest(onlineTest: Boolean) {
        this.onlineTest = onlineTest
        notifyDataSetChanged()
    }

    /** Shows [students] in place of the rows shown so far. */
    fun updateList(students: ArrayList<StudentMarks>, sectionsEnabled: Boolean) {
        this.students = ArrayList(students)
        this.sectionsEnabled = sectionsEnabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder =
        StudentViewHolder(StudentStatsMarksBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) = holder.bind(students[position])

    override fun getItemCount(): Int = students.size

    inner class StudentViewHolder(private val binding: StudentStatsMarksBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(student: StudentMarks) {
            val context = itemView.context
            binding.tvStudentName.text = student.name
            ViewUtils.loadProfileImage(binding.ivStudentImage, student.imageUrl, student.name)
            val marks = student.marks
            binding.rlScore.visibility = if (marks != null) View.VISIBLE else View.GONE
            binding.tvAbsent.visibility = if (marks == null) View.VISIBLE else View.GONE
            binding.tvScore.text = String.format(Locale.getDefault(), "%.2f / %.2f", marks ?: 0.0, maxMarks)
            binding.rlGrade.visibility = if (marks != null && !student.grade.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvGrade.text = student.grade
            binding.llTestRank.visibility = if (student.rank != null) View.VISIBLE else View.GONE
            binding.tvRank.text = student.rank?.toString()
            val seconds = student.timeTaken
            binding.llTimeTaken.visibility = if (onlineTest && seconds != null) View.VISIBLE else View.GONE
            if (seconds != null) binding.tvTimeTaken.text = context.getString(
                R.string.minutes_seconds, TimeUtils.getMinutes(seconds), TimeUtils.getSeconds(seconds))
            val hasSolutionReport = onlineTest && marks != null && !student.solutionUrl.isNullOrEmpty()
            binding.tvDetails.visibility = if (hasSolutionReport || (sectionsEnabled && marks != null)) View.VISIBLE else View.GONE
            itemView.setOnClickListener { listener?.onStudentClick(student, hasSolutionReport) }
        }
    }
}
