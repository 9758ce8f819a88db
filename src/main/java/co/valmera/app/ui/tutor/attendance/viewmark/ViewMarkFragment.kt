/*
 * Lists the students that AttendanceActivity hands in and lets the tutor mark each one present or
 * absent, or add a remark. The list shown is the same list the activity keeps, so toggling a row
 * changes the Student objects the activity reads when it builds its save body. A remark is written
 * to the student at once and sent through the presenter with the host's batch, date and class. The
 * rows are redrawn when the presenter reports the remark saved.
 */
package co.valmera.app.ui.tutor.attendance.viewmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialogFragment
import app.listener.DialogCallback
import app.ui.binding.FragmentAttendanceBinding
import app.ui.binding.ItemAttendanceBinding
import co.valmera.app.R
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The students of a class in AttendanceActivity, a row each (ItemAttendanceBinding): present or
 * absent (unmarked ones count as present), and a remark (the row's feedback icon) saved at once
 * through updateRemark (its body's keys guessed).
 */
class ViewMarkFragment : BaseFragment(), ViewMarkScreen {

    @Inject
    lateinit var presenter: ViewMarkView

    private lateinit var binding: FragmentAttendanceBinding
    /**
     * This is the same list instance as AttendanceActivity.students. It stays empty until show is
     * called, so the adapter draws no rows before the fetch returns.
     */
    private var students: List<GetAttendanceModel.Student> = emptyList()
    private val rows = Rows()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAttendanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attachView, because the injector is what sets the lateinit
        // presenter.
        getActivityInjector().injectViewMarkFragment(this)
        presenter.attachView(this)
        binding.tvNoItems.setText(R.string.no_students_to_display)
        binding.rvAttendance.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAttendance.adapter = rows
    }

    fun show(students: List<GetAttendanceModel.Student>) {
        this.students = students
        binding.tvNoItems.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
        rows.notifyDataSetChanged()
    }

    private fun askRemark(student: GetAttendanceModel.Student) {
        val dialog = InputDialogFragment.newInstance(getString(R.string.remark), getString(R.string.cancel), getString(R.string.save), null, true, student.remark)
        dialog.setListener(object : DialogCallback {
            override fun onCancel(editText: String) = dialog.dismiss()

            override fun onConfirm(editText: String) {
                dialog.dismiss()
                // The remark is set locally before the call, so the redraw in onRemarkSaved shows
                // the new text; a failed call leaves it set.
                student.remark = editText
                // This cast assumes the host is AttendanceActivity. Its batchId is -1 and its
                // event is null when those extras are missing.
                val host = requireActivity() as AttendanceActivity
                presenter.updateRemark(JsonObject().apply {
                    addProperty("batchId", host.batchId)
                    addProperty("studentId", student.studentId)
                    addProperty("attDate", host.date)
                    addProperty("classId", host.event?.id)
                    addProperty("remark", editText)
                })
            }
        })
        dialog.show(childFragmentManager, InputDialogFragment.TAG)
    }

    override fun onRemarkSaved() = rows.notifyDataSetChanged()

    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemAttendanceBinding.inflate(layoutInflater, parent, false).root) {}

        override fun getItemCount() = students.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val student = students[position]
            val row = ItemAttendanceBinding.bind(holder.itemView)
            row.tvStudentName.text = student.name
            row.tvRatingLabel.text = student.remark
            // The listener is cleared first because check would otherwise fire the listener left
            // by the row's previous binding. That would write into the student the row showed
            // before it was recycled.
            row.radioGroupAttendance.setOnCheckedChangeListener(null)
            // Only 0 reads as absent; 1 or null (unmarked) shows as present, matching save, which
            // sends null as 1.
            row.radioGroupAttendance.check(if (student.isPresent == 0) R.id.radio_button_absent else R.id.radio_button_present)
            row.radioGroupAttendance.setOnCheckedChangeListener { _, id -> student.isPresent = if (id == R.id.radio_button_absent) 0 else 1 }
            row.ivFeedback.setOnClickListener { askRemark(student) }
        }
    }
}
