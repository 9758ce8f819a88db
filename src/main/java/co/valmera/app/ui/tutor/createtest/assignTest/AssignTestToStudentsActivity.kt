/*
 * Lets the tutor pick students of a batch and assign the test from "param_test" to them. onCreate
 * attaches the presenter and asks it for the batch's students; showStudents swaps in the list, and
 * StudentsAdapter draws it against the selected id set. Done writes the picks into the test and
 * calls AssignTestViewModel.assignTest. The observed LiveData result then closes the screen with
 * the assigned test. The presenter must stay attached until onDestroy detaches it.
 */
package co.valmera.app.ui.tutor.createtest.assignTest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.students.BatchStudentsContract
import app.students.BatchStudentsView
import app.test.assign.AssignTestViewModel
import app.ui.binding.AssignTestBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * The assign test to students screen, for a test of a batch in "param_test": the batch's students
 * (BatchStudentsPresenter), of whom the tutor picks some or all; done assigns the test to them
 * (AssignTestViewModel), with the maximum marks and sections the offline test was given
 * ("PARAM_MAX_MARKS", "PARAM_SECTIONS"), and hands it back as RESULT_OK in "param_test".
 */
class AssignTestToStudentsActivity : BaseActivity(), BatchStudentsView {

    @Inject
    lateinit var presenter: BatchStudentsContract

    lateinit var binding: AssignTestBinding
    private lateinit var viewModel: AssignTestViewModel
    private var test: TestBaseModel? = null
    var students = ArrayList<StudentBaseModel>()
    /**
     * Ids of the picked students; a HashSet, so picking the same id twice is a no-op. Picks are
     * kept by id, so they remain when showStudents replaces the list.
     */
    val selected = HashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAssignTestToStudentsActivity(this)
        super.onCreate(savedInstanceState)
        binding = AssignTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        test = intent.getParcelableExtra("param_test")
        viewModel = ViewModelProvider(this, vmFactory)[AssignTestViewModel::class.java]
        viewModel.getAssignTestDataSource().observe(this) { onAssigned(it) }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = StudentsAdapter()
        binding.selectAllStudents.setOnClickListener {
            // Select all only adds ids and never clears; students without an id are skipped.
            students.forEach { s -> s.studentId?.let { selected.add(it) } }
            binding.list.adapter?.notifyDataSetChanged()
        }
        binding.doneButton.setOnClickListener { assign() }
        presenter.onAttach(this)
        // Both keys come from the test, and both are null when the extra is missing.
        presenter.loadStudents(test?.batchCode, test?.batchTestId)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * The empty view shows only for a count of zero.
     */
    override fun setStudentsCount(count: Int) {
        binding.noItems.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    override fun showStudents(students: ArrayList<StudentBaseModel>) {
        this.students = students
        binding.list.adapter?.notifyDataSetChanged()
    }

    private fun assign() {
        val test = test ?: return
        // YES only when the pick count equals the list size: 30 of 30 gives YES, 29 of 30 gives
        // NO, and an empty list with no picks gives 0 == 0, so YES.
        test.isAllSelected = if (selected.size == students.size) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
        test.selectedIds = ArrayList(selected)
        // The TypeToken keeps the element type for Gson; with no PARAM_SECTIONS extra, sections is
        // null.
        val sections = intent.getStringExtra("PARAM_SECTIONS")?.let { Gson().fromJson<ArrayList<TestSections>>(it, object : TypeToken<ArrayList<TestSections>>() {}.type) }
        // With no PARAM_MAX_MARKS extra, -1 is sent.
        viewModel.assignTest(test, sections, intent.getIntExtra("PARAM_MAX_MARKS", -1))
    }

    private fun onAssigned(resource: Resource<Any>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // On success the data is a Pair whose first element is the assigned test; that
                // test is handed back.
                setResult(RESULT_OK, Intent().putExtra("param_test", (resource.data as Pair<*, *>).first as TestBaseModel))
                finish()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                onError(resource.error?.message)
            }
        }
    }

    /** A row a student, ticked when picked. */
    inner class StudentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {}

        override fun getItemCount() = students.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as CheckedTextView
            // A student with no id is bound as id 0.
            val id = students[position].studentId ?: 0
            row.text = students[position].name
            row.isChecked = id in selected
            row.setOnClickListener {
                // remove returns false when the id was absent, so one branch toggles it; only this
                // row is rebound.
                if (!selected.remove(id)) selected.add(id)
                notifyItemChanged(position)
            }
        }
    }
}
