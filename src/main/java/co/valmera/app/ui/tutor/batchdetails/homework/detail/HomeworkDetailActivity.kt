package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.AttachmentsAdapter
import app.homework2.HomeworkStudentsContract
import app.homework2.HomeworkStudentsPresenter
import app.homework2.HomeworkStudentsView
import app.ui.binding.ActivityHomeworkDetailBinding
import app.ui.binding.HomeworkStatusItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.AttachmentHelper
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import javax.inject.Inject

/**
 * A tutor's view of one homework's submissions (PARAM_HOMEWORK_ID), opened from the homework list
 * for a result. HomeworkStudentsPresenter pages the students in (the next page at the page's end), with the homework: its topic and
 * deadline in the head, its notes and its files (a tapped one opens as AttachmentsAdapter opens it:
 * downloaded, in the phone's viewer; one it can't download, in PdfViewerActivity). The ticked students are approved
 * together (bulk approve), after which the list is fetched again (with the search's words) and the list is told to refresh.
 * A tapped student opens their homework (StudentHwActivity).
 */
class HomeworkDetailActivity : BaseActivity(), HomeworkStudentsView {

    @Inject
    @JvmField
    var presenter: HomeworkStudentsContract? = null

    private lateinit var binding: ActivityHomeworkDetailBinding
    private val students = ArrayList<AssignmentStudentDetail>()
    private val selected = ArrayList<Int>()
    private val attachments = ArrayList<Attachment>()
    private var homeworkId = -1
    /** The search that filled the list (words typed but not searched are not): its next pages and reload carry it. */
    private var search: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectHomeworkDetailActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeworkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.hwStatusList.layoutManager = LinearLayoutManager(this)
        binding.hwStatusList.adapter = StudentsAdapter()
        // The page scrolls (the students' list ends it): at its end, the next page of the search's students.
        findViewById<NestedScrollView>(R.id.nested_scroll_view).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { page, _, _, _, _ ->
            if (!page.canScrollVertically(1) && presenter?.hasMore == true && presenter?.loading == false) {
                presenter?.fetchHomeworkStudents(homeworkId, false, search)
            }
        })
        binding.attachmentsList.layoutManager = LinearLayoutManager(this)
        binding.attachmentsList.adapter = AttachmentsAdapter(this, attachments, AttachmentHelper(), false, false)
        binding.editStatusButton.setOnClickListener {
            presenter?.bulkApproveStudents2(homeworkId, ArrayList(selected),
                ArrayList(students.map { it.studentId }.filter { it !in selected }), false, 0)
        }
        // The search's words (submitted, or none once cleared) fetch the matching students.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false.also { search = query; presenter?.fetchHomeworkStudents(homeworkId, true, query) }
            override fun onQueryTextChange(newText: String) = false.also { if (newText.isEmpty()) { search = null; presenter?.fetchHomeworkStudents(homeworkId, true, null) } }
        })
        (presenter as HomeworkStudentsPresenter).onAttach(this)
        presenter?.fetchHomeworkStudents(homeworkId, true, null)
    }

    override fun onDestroy() {
        (presenter as HomeworkStudentsPresenter).onDetach()
        super.onDestroy()
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showError(resId: Int) = onError(resId)

    /** This screen lists the homework's students only (fetchHomeworkStudents). */
    override fun showBatchStudents(clear: Boolean, students: ArrayList<StudentBaseModel>) {}

    override fun showHomeworkStudents(clear: Boolean, data: AssignmentStudentModel.Data?) {
        data?.homework?.let { homework ->
            binding.homeworkDetailsHead.tvHomeworkTopic.text = homework.topic
            binding.homeworkDetailsHead.tvHomeworkDateTime.text =
                if (homework.submissionDate != -1L) DateUtils2.formatDateTime(homework.submissionDate) else null
            binding.homeworkDetailsHead.tvLateSubmission.visibility =
                if (homework.lateSubmission == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
            binding.notesText.text = homework.notes
            attachments.clear()
            attachments.addAll(homework.attachments.orEmpty())
            binding.attachmentsList.adapter?.notifyDataSetChanged()
        }
        if (clear) students.clear()
        students.addAll(data?.students.orEmpty())
        binding.noDataLayout.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
        binding.hwStatusList.adapter?.notifyDataSetChanged()
    }

    override fun onBulkApproveSuccess() {
        setResult(RESULT_OK)
        selected.clear()
        presenter?.fetchHomeworkStudents(homeworkId, true, search)
    }

    private inner class StudentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(HomeworkStatusItemBinding.inflate(layoutInflater, parent, false).root) {}

        override fun getItemCount(): Int = students.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val student = students[position]
            val row = HomeworkStatusItemBinding.bind(holder.itemView)
            row.tvStudentName.text = student.name
            row.tvHwStatus.text = student.status
            row.itemContainer.setOnClickListener {
                startActivity(Intent(this@HomeworkDetailActivity, StudentHwActivity::class.java)
                    .putExtra("PARAM_HOMEWORK_ID", homeworkId).putExtra("PARAM_STUDENT_ID", student.studentId))
            }
            row.cbHwStatus.setOnCheckedChangeListener(null)
            row.cbHwStatus.isChecked = student.studentId in selected
            row.cbHwStatus.setOnCheckedChangeListener { _, checked ->
                if (checked) selected.add(student.studentId) else selected.remove(student.studentId)
            }
        }
    }
}
