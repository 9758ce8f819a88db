package co.valmera.app.ui.student.batchdetails.homework

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import co.valmera.app.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AttachmentUploader
import co.valmera.app.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import homework2.HomeworkDetailContract
import homework2.HomeworkDetailView
import homework2.HomeworkPresenter
import javax.inject.Inject

/**
 * A student's homework: submit or resubmit. Opened from the homework list (PARAM_HOMEWORK_ID); its
 * presenter (HomeworkPresenter) is set by HomeworkDetailActivityInjector's target in the screens'
 * graph. It shows where the student's submission stands and the files attached (picked from the
 * device); Submit uploads them (AttachmentUploader) and sends them, first as a submission, then, once the homework is submitted, as a
 * resubmission. The first commit has no layout for this screen: it is made in code.
 */
class StudentHomeworkDetailActivity : BaseActivity(), HomeworkDetailView {

    @Inject
    @JvmField
    var presenter: HomeworkDetailContract? = null

    private val disposables = CompositeDisposable()
    private var homeworkId = -1
    private var submitted = false
    private val attachments = ArrayList<Attachment>()
    private lateinit var status: TextView
    private lateinit var files: TextView
    private lateinit var submit: Button

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            attachments.add(FileUtils.createAttachment(it.toString(), this))
            files.text = attachments.joinToString("\n") { attachment -> attachment.fileName.orEmpty() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStudentHomeworkDetailActivity(this)
        super.onCreate(savedInstanceState)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        status = TextView(this).apply { id = R.id.tv_homework_status }
        files = TextView(this).apply { id = R.id.tv_homework_files }
        submit = Button(this).apply { id = R.id.btn_submit_homework; setText(R.string.submit_homework) }
        root.addView(status)
        root.addView(files)
        root.addView(Button(this).apply { setText(R.string.attach_file); setOnClickListener { pickFile.launch("*/*") } })
        root.addView(submit)
        setContentView(root)
        submit.setOnClickListener { submitFiles() }
        (presenter as HomeworkPresenter).onAttach(this)
        presenter?.loadHomeworkDetails(homeworkId)
    }

    /** The files picked are uploaded, then sent: a first submission, or a resubmission. */
    private fun submitFiles() {
        showLoading()
        disposables.add(Observable.fromCallable { attachments.map { AttachmentUploader.upload(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uploaded ->
                hideLoading()
                if (submitted) presenter?.resubmitHomework(homeworkId, ArrayList(uploaded), ArrayList())
                else presenter?.submitHomework(homeworkId, ArrayList(uploaded))
            }, {
                hideLoading()
                onError(it.message)
            }))
    }

    override fun onDestroy() {
        disposables.clear()
        (presenter as HomeworkPresenter).onDetach()
        super.onDestroy()
    }

    override fun showDetails(body: AssignmentStudentDetail) {
        status.text = body.status
        submitted = !body.status.isNullOrEmpty() && !body.status.equals("pending", ignoreCase = true)
    }

    /** The submission went through: a first one hides Submit, a resubmission keeps it. */
    override fun showSubmitButton(show: Boolean) {
        submit.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        setResult(Activity.RESULT_OK)
    }

    override fun showEmptyState() {
        files.setText(R.string.homework_not_submitted)
    }

    override fun showError(message: String?) = onError(message)
}
