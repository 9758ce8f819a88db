/*
 * Shows one student's submission for a homework and lets the tutor approve or reject it, remind
 * the student, or retry a failed load. The ids come from the intent. Tapping a status only records
 * it on this screen. Save sends the status, remark and SMS flag in one JSON body through the
 * presenter, and the presenter's callbacks then refresh the screen or set up a retry.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import android.os.Bundle
import android.widget.Toast
import app.ui.binding.StudentHwBinding
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonObject
import homework.HomeworkStudentDetailView
import homework.HomeworkStudentPresenter
import homework.HomeworkStudentView
import javax.inject.Inject

/**
 * A tutor's view of one student's homework (PARAM_HOMEWORK_ID, PARAM_STUDENT_ID), opened from the
 * homework's submissions: the student and the status of their submission; the tutor approves or
 * rejects it with a remark (and an SMS when ticked), or reminds the student to submit.
 * StudentHwActivityInjector sets its data manager and presenter.
 */
class StudentHwActivity : BaseActivity(), HomeworkStudentDetailView {

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    @Inject
    @JvmField
    var presenter: HomeworkStudentView? = null

    private lateinit var binding: StudentHwBinding
    private var homeworkId = -1
    private var studentId = -1
    /**
     * Null until Approved or Rejected is tapped; Gson's addProperty writes a null value as JSON
     * null.
     */
    private var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStudentHwActivity(this)
        super.onCreate(savedInstanceState)
        binding = StudentHwBinding.inflate(layoutInflater)
        setContentView(binding.root)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        studentId = intent.getIntExtra("PARAM_STUDENT_ID", -1)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvApproved.setOnClickListener { pickStatus(STATUS_APPROVED) }
        binding.tvRejected.setOnClickListener { pickStatus(STATUS_REJECTED) }
        binding.btnSaveStatus.setOnClickListener {
            presenter?.setRemark(binding.etRemarks.text.toString())
            // The remark is stored in the presenter first and read back from it for the body;
            // sendSMS is 1 when the notify box is ticked, else 0.
            presenter?.updateStudentStatus2(homeworkId, studentId, JsonObject().apply {
                addProperty("status", status)
                addProperty("remark", presenter?.getRemark())
                addProperty("sendSMS", if (binding.cbNotify.isChecked) 1 else 0)
            })
        }
        binding.llRemindSubmit.setOnClickListener { presenter?.remindStudentToSubmit(homeworkId, studentId) }
        (presenter as HomeworkStudentPresenter).onAttach(this)
        presenter?.loadStudentDetail(homeworkId, studentId)
    }

    override fun onDestroy() {
        (presenter as HomeworkStudentPresenter).onDetach()
        super.onDestroy()
    }

    private fun pickStatus(status: String) {
        this.status = status
        // Exactly one of the two labels shows as selected, matching the stored status.
        binding.tvApproved.isSelected = status == STATUS_APPROVED
        binding.tvRejected.isSelected = status == STATUS_REJECTED
    }

    override fun showStudentDetail(student: AssignmentStudentDetail) {
        binding.tvStudentName.text = student.name
        binding.tvHwStatus.text = student.status
    }

    override fun showStatusUpdatedMessage() {
        // RESULT_OK is set for any caller that asked for a result, and the reload shows the saved
        // status.
        setResult(RESULT_OK)
        presenter?.loadStudentDetail(homeworkId, studentId)
    }

    override fun showRetryOption() {
        // The status label becomes a retry button, and its listener stays in place after a later
        // successful load.
        binding.tvHwStatus.setOnClickListener { presenter?.loadStudentDetail(homeworkId, studentId) }
    }

    override fun showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

    companion object {
        // These strings are the status values sent in the request body.
        const val STATUS_APPROVED = "approved"
        const val STATUS_REJECTED = "rejected"
    }
}
