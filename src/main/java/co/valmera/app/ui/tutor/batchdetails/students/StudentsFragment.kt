/*
 * Shows a batch's current students in a list that can be pulled to refresh and searched. Each
 * load, whether first, pulled or from a search, turns on the refresh spinner and asks the
 * presenter. The presenter calls back showStudents with the result, or onError, and both stop the
 * spinner. The search term in use is kept in search, so a reload repeats it and the empty message
 * can tell no students apart from no matches.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.StudentsBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseFragment
import javax.inject.Inject

/**
 * A batch's students (PARAM_BATCH_CODE), a row each (BatchStudentsAdapter), from StudentsPresenter:
 * searched by the search bar, asked for again by a pull, and the empty texts shown when there are
 * none.
 */
class StudentsFragment : BaseFragment() {

    @Inject
    lateinit var presenter: StudentsView
    private lateinit var binding: StudentsBinding
    private var search: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentsBinding.inflate(inflater, container, false)
        // Injection must come before onAttach, which uses the injected presenter. The view is
        // attached here and detached in onDestroyView, so the presenter holds it only for the
        // view's lifetime.
        getActivityInjector().injectStudentsFragment(this)
        presenter.onAttach(this)
        return binding.root
    }

    override fun setUp(view: View) {
        setRootView(binding.root)
        binding.rvStudents.layoutManager = LinearLayoutManager(requireContext())
        // No listener is set on this adapter, so tapping a student does nothing here.
        binding.rvStudents.adapter = BatchStudentsAdapter(requireContext(), ArrayList(), 0)
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        binding.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting stores the term and reloads; returning false also lets the SearchView run
            // its default handling.
            override fun onQueryTextSubmit(query: String) = false.also { search = query; load() }
            // Only clearing the box after a search reloads the full list; typing alone does not
            // search until the query is submitted.
            override fun onQueryTextChange(newText: String) = false.also { if (newText.isEmpty() && search != null) { search = null; load() } }
        })
        load()
    }

    private fun load() {
        binding.swipeRefreshLayout.isRefreshing = true
        // A missing batch code is passed as null, and a null search means no filter.
        presenter.fetchStudents(arguments?.getString("PARAM_BATCH_CODE"), search)
    }

    fun showStudents(students: List<StudentBaseModel>) {
        binding.swipeRefreshLayout.isRefreshing = false
        (binding.rvStudents.adapter as BatchStudentsAdapter).apply { clearStudents(); addStudents(ArrayList(students)) }
        // The message depends on whether a search is in use: no term gives empty_batch_students,
        // and a term gives no_results_found. It is set on every load but shows only when the list
        // is empty.
        binding.tvEmptyMsg.setText(if (search == null) R.string.empty_batch_students else R.string.no_results_found)
        binding.llNoStudents.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onError(message: String?) {
        // The spinner is stopped before the base class handles the message, so a failed load does
        // not leave it spinning.
        binding.swipeRefreshLayout.isRefreshing = false
        super.onError(message)
    }

    override fun onDestroyView() {
        // The presenter lets go of this fragment before the view goes away, matching the onAttach
        // in onCreateView.
        presenter.detachView()
        super.onDestroyView()
    }
}
