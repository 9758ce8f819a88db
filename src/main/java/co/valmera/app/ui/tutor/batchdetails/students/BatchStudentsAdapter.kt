/*
 * Shows students as rows of a photo and a name, over a list the caller hands in and the adapter
 * then changes in place. Callers replace the contents with clearStudents followed by addStudents.
 * A tap on a row goes to the listener set with setListener, found by the row's current position.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.utils.ViewUtils

/**
 * A list of students (photo and name), as the fee students list shows it; a tapped row goes to
 * [StudentClickListener.onStudentClicked]. [listType] is the list the rows are in (98: the fee
 * students list).
 */
class BatchStudentsAdapter(
    context: Context,
    private val students: ArrayList<StudentBaseModel>,
    val listType: Int
) : RecyclerView.Adapter<BatchStudentsAdapter.StudentViewHolder>() {

    interface StudentClickListener {
        fun onStudentAction(model: StudentBaseModel)

        fun onStudentClicked(model: StudentBaseModel)
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * The listener is null until setListener is called, and taps before then are ignored.
     */
    private var listener: StudentClickListener? = null

    fun setListener(listener: StudentClickListener?) {
        this.listener = listener
    }

    /**
     * This empties the caller's own list, not a copy, then redraws every row.
     */
    fun clearStudents() {
        students.clear()
        notifyDataSetChanged()
    }

    /** Appends a page of students after the ones shown. */
    fun addStudents(page: ArrayList<StudentBaseModel>) {
        // The old size is where the page starts. With 10 students shown and a page of 5, rows 10
        // to 14 are announced as inserted.
        val start = students.size
        students.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    override fun getItemCount() = students.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StudentViewHolder(inflater.inflate(R.layout.item_batch_student, parent, false))

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = students[position]
        holder.name.text = student.name
        ViewUtils.setProfileImage(holder.photo, student.imageUrl, student.name)
    }

    /**
     * The holder is inner so its click handler can reach the adapter's students and listener.
     */
    inner class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photo: ImageView = itemView.findViewById(R.id.iv_student_dp)
        val name: TextView = itemView.findViewById(R.id.tv_student_name)

        init {
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so a row that has
                // moved still gives its current student. NO_POSITION is returned while the row is
                // being removed or the data has changed without a new layout, and such taps are
                // skipped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener?.onStudentClicked(students[it]) }
            }
        }
    }
}
