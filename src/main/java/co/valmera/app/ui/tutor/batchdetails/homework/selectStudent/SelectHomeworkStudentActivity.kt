/*
 * Lets the tutor pick which of a batch's students a homework goes to, and returns that choice to
 * the caller. The choice is kept in one of two modes. With allSelected true, every student counts
 * as picked except the ids in unselected. With it false, only the ids in selected count.
 * HomeworkStudentsPresenter pages students in through showBatchStudents, and the rows, the count
 * line and the toggle label all read the mode and both lists through isPicked and showSelection.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework2.HomeworkStudentsContract
import app.homework2.HomeworkStudentsView
import app.ui.binding.SelectHomeworkStudentBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject

/**
 * Picks the students a homework is given to; the homework editor (AssignmentEditFragment) opens it
 * for a result (130) with the batch's code, whether all are picked, the picked or left-out
 * students' ids and the batch's count. The batch's students are paged in by
 * HomeworkStudentsPresenter (searched by name); Done hands the choice back under the same keys.
 */
class SelectHomeworkStudentActivity : BaseActivity(), HomeworkStudentsView {

    /**
     * Set by the activity injector at the top of onCreate; the listeners and the first fetch all
     * read it, so injection has to come before them.
     */
    @Inject
    lateinit var presenter: HomeworkStudentsContract

    private lateinit var binding: SelectHomeworkStudentBinding
    private lateinit var batchCode: String
    private var search: String? = null
    /**
     * True means picked unless listed in unselected; false means picked only if listed in
     * selected. It defaults to true when the caller sends nothing.
     */
    private var allSelected = true
    private var total = 0
    private val selected = ArrayList<Int>()
    private val unselected = ArrayList<Int>()
    private val students = ArrayList<StudentBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSelectHomeworkStudentActivity(this)
        super.onCreate(savedInstanceState)
        binding = SelectHomeworkStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        batchCode = intent.getStringExtra("EXTRA_BATCH_CODE").orEmpty()
        allSelected = intent.getBooleanExtra("EXTRA_IS_ALL_SELECTED", true)
        total = intent.getIntExtra("EXTRA_TOTAL_STUDENTS_COUNT", 0)
        intent.getIntegerArrayListExtra("EXTRA_SELECTED_ITEMS")?.let { selected.addAll(it) }
        intent.getIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS")?.let { unselected.addAll(it) }
        binding.rvSelectStudents.layoutManager = LinearLayoutManager(this)
        binding.rvSelectStudents.adapter = Rows()
        binding.rvSelectStudents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the list's bottom, when more pages exist and no fetch is running, the next
                // page (clear false) is fetched with the last submitted search.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore && !presenter.loading) presenter.fetchBatchStudents(batchCode, false, search)
            }
        })
        binding.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search = query
                presenter.fetchBatchStudents(batchCode, true, query)
                // Returning true marks the submit as handled. Only a submit reloads the list;
                // typing or clearing the words leaves it as it is.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        binding.tvSelectUnselectAll.setOnClickListener {
            // Example: all picked with no exclusions becomes none picked. Any other state, such as
            // all-selected with 2 exclusions or picked-only mode, becomes all picked. Both lists
            // are then emptied so the new mode starts clean.
            allSelected = !(allSelected && unselected.isEmpty())
            selected.clear()
            unselected.clear()
            showSelection()
        }
        binding.btnDone.setOnClickListener {
            // Hands back the mode and both lists under the keys the screen was opened with; the
            // batch code and the count are not returned.
            setResult(RESULT_OK, Intent().putExtra("EXTRA_IS_ALL_SELECTED", allSelected)
                .putIntegerArrayListExtra("EXTRA_SELECTED_ITEMS", selected)
                .putIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS", unselected))
            finish()
        }
        (presenter as BasePresenter<HomeworkStudentsView>).onAttach(this)
        showSelection()
        presenter.fetchBatchStudents(batchCode, true, null)
    }

    override fun onDestroy() {
        (presenter as BasePresenter<*>).onDetach()
        super.onDestroy()
    }

    private fun isPicked(id: Int) = if (allSelected) id !in unselected else id in selected

    private fun showSelection() {
        // Example: a total of 30 with 2 excluded shows 28 of 30; picked-only mode with 5 in
        // selected shows 5 of 30.
        val count = if (allSelected) total - unselected.size else selected.size
        binding.tvStudentsCount.text = getString(R.string.count_students, count, total)
        binding.tvSelectUnselectAll.setText(if (allSelected && unselected.isEmpty()) R.string.unselect_all else R.string.select_all)
        binding.rvSelectStudents.adapter?.notifyDataSetChanged()
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showError(resId: Int) = onError(resId)

    override fun showBatchStudents(clear: Boolean, students: ArrayList<StudentBaseModel>) {
        if (clear) this.students.clear()
        this.students.addAll(students)
        binding.llNoData.visibility = if (this.students.isEmpty()) View.VISIBLE else View.GONE
        showSelection()
    }

    /**
     * This screen lists batch students only, so the homework-student and approve callbacks do
     * nothing.
     */
    override fun showHomeworkStudents(clear: Boolean, data: AssignmentStudentModel.Data?) = Unit

    override fun onBulkApproveSuccess() = Unit

    /** One row a student, ticked when picked. */
    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Uses studentId when present, else the model's id; the same id goes into the lists
            // and into isPicked.
            val id = students[position].studentId ?: students[position].id
            (holder.itemView as CheckBox).apply {
                // The recycled checkbox's old listener is removed first; otherwise setting
                // isChecked would run it and change the lists for another student.
                setOnCheckedChangeListener(null)
                text = students[position].name
                isChecked = isPicked(id)
                setOnCheckedChangeListener { _, checked ->
                    val list = if (allSelected) unselected else selected
                    // A tick that matches the mode undoes a recorded exception, and any other tick
                    // records one. In all-selected mode, unticking adds the id to unselected and
                    // reticking removes it. In picked-only mode, ticking adds the id to selected.
                    if (checked == allSelected) list.remove(id) else list.add(id)
                    showSelection()
                }
            }
        }

        override fun getItemCount(): Int = students.size
    }
}
