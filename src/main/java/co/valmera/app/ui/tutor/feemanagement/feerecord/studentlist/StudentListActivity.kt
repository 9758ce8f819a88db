/*
 * Lists students for a single pick, reusing the batch students layout and adapter with the batch
 * parts hidden. Paging state lives in the presenter: onRefresh clears the rows and resets paging
 * before asking for the first page, scrolling to the end asks for the next, and each answer
 * arrives in showStudents, which appends it. A tapped row ends the screen with the student as its
 * result.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StudentListBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter
import javax.inject.Inject

/**
 * The student list screen, opened by the fee record screen to pick the record's student: the
 * tutor's students page by page (FeeStudentListPresenter), searched; a tapped one is handed back
 * (param_student).
 */
class StudentListActivity : BaseActivity(), ViewContract {

    @Inject
    lateinit var presenter: PresenterContract

    lateinit var binding: StudentListBinding
    private lateinit var adapter: BatchStudentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStudentListActivity(this)
        super.onCreate(savedInstanceState)
        binding = StudentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.select_student)
        binding.tvNoItems.setText(R.string.no_students_to_display)
        // These parts of the shared layout serve batch work and have no role in a single pick.
        binding.tvSelectAllStudents.visibility = View.GONE
        binding.layoutSection.root.visibility = View.GONE
        binding.btnStudentsDone.visibility = View.GONE
        adapter = BatchStudentsAdapter(this, ArrayList(), 98)
        adapter.setListener(object : BatchStudentsAdapter.StudentClickListener {
            // Row actions are ignored; only a tap on the row picks.
            override fun onStudentAction(model: StudentBaseModel) {}

            override fun onStudentClicked(model: StudentBaseModel) {
                // The cast selects the Parcelable overload of putExtra, matching the
                // getParcelableExtra the fee record screen reads it with.
                setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_STUDENT, model as Parcelable))
                finish()
            }
        })
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page at the bottom of the list; the guards stop a second
                // request while one is in flight and stop after a short page (13 of 20 sets
                // hasMoreItems false).
                if (!recyclerView.canScrollVertically(1) && !presenter.isLoading() && presenter.hasMoreItems()) presenter.loadStudents(null)
            }
        })
        binding.layoutCommonSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank query becomes null, which clears the search instead of searching for
                // spaces.
                presenter.setSearchText(query?.takeIf { it.isNotBlank() })
                onRefresh()
                return true
            }

            // Search runs only on submit; returning false lets SearchView handle typing itself.
            override fun onQueryTextChange(newText: String?) = false
        })
        presenter.attachView(this)
        // Loads the first page on open.
        onRefresh()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showStudents(students: ArrayList<StudentBaseModel>) {
        adapter.addStudents(students)
        // Read after appending, so the empty text shows only when no page so far has held a
        // student.
        binding.tvNoItems.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * This screen has no batch filter, so batches are not shown.
     */
    override fun showBatches(batchList: TotalBatchesModel?) {}

    override fun onRefresh() {
        // Order matters: resetPaging drops the page in flight, so calling it after loadStudents
        // would drop the fresh first-page request instead.
        adapter.clearStudents()
        presenter.resetPaging()
        // Null batch ids go to the server as given; the list sets no batch filter.
        presenter.loadStudents(null)
    }

    companion object {
        const val PARAM_STUDENT = "param_student"
    }
}
