package co.valmera.app.ui.tutor.attendance

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityAttendanceBinding
import co.valmera.app.R
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Marks attendance for a class (or for a day without a class). The attendance tab opens it for a
 * result (request code 66) with the class (PARAM_EVENT), the date (PARAM_DATE), the batch
 * (param_batch_details), whether attendance may be taken (PARAM_CAN_TAKE_ATTENDANCE) and the
 * one-time flag; the overview opens it for a day without a class. The class's attendance
 * (getAttendanceHistory) is listed in ViewMarkFragment; save marks it the first time
 * (markAttendance) or updates it once marked (updateAttendance), and hands back RESULT_OK. The
 * bodies' keys are guessed.
 */
class AttendanceActivity : BaseActivity(), AttendanceScreen {

    @Inject
    lateinit var presenter: AttendanceView

    private lateinit var binding: ActivityAttendanceBinding
    private var students: List<GetAttendanceModel.Student> = emptyList()
    private var isEdit = false
    val event get() = intent.getSerializableExtra("PARAM_EVENT") as? Timing
    val batchId get() = (intent.getSerializableExtra("param_batch_details") as? BatchList)?.batchId?.toIntOrNull() ?: -1
    val date: String? get() = intent.getStringExtra("PARAM_DATE")
    private val isOneTimeClass get() = intent.extras?.get("PARAM_IS_ONE_TIME_CLASS") as? Int

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAttendanceActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.mark_attendance)
        binding.tvBatchName.text = (intent.getSerializableExtra("param_batch_details") as? BatchList)?.name
        event?.let {
            binding.tvSubject.text = it.subjectName
            binding.tvFaculty.text = it.facultyName
            binding.idTvTimimgs.text = "${it.start} - ${it.end}"
        }
        binding.buttonAttendance.setText(R.string.save)
        binding.buttonAttendance.visibility = if (intent.getBooleanExtra("PARAM_CAN_TAKE_ATTENDANCE", true)) View.VISIBLE else View.GONE
        binding.buttonAttendance.setOnClickListener { save() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.frameLayout.id, ViewMarkFragment()).commitNow()
        }
        presenter.attachView(this)
        presenter.fetchAttendance(batchId, date, event?.id, isOneTimeClass)
    }

    override fun onAttendanceFetched(students: List<GetAttendanceModel.Student>) {
        this.students = students
        isEdit = students.any { it.isPresent != null }
        binding.tvStudentsTotal.text = getString(R.string.students_count, students.size)
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as ViewMarkFragment).show(students)
    }

    private fun save() {
        presenter.saveAttendance(batchId, JsonObject().apply {
            addProperty("attDate", date)
            addProperty("classId", event?.id)
            addProperty("isOneTimeClass", isOneTimeClass)
            add("students", JsonArray().apply {
                students.forEach { add(JsonObject().apply { addProperty("studentId", it.studentId); addProperty("isPresent", it.isPresent ?: 1) }) }
            })
        }, isEdit)
    }

    override fun onAttendanceSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
