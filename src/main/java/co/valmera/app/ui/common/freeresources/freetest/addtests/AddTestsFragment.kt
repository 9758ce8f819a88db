/*
 * Lists the tests that can be added, loading them page by page with search and one selection, and
 * opens the save screen for the picked test. `tests` collects every SUCCESS page and `selected`
 * indexes into it; the adapter and the Select button read both. Reaching the bottom of the list
 * asks for the next page, while a submitted search clears the list and the selection and starts
 * again from the first page. When the save screen returns RESULT_OK, the host activity also
 * finishes with RESULT_OK.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.di.FreeTestImportViewModel
import app.presenter.di.TestFolderViewHolder
import app.ui.binding.FragmentImportSelectionTestBinding
import app.ui.binding.FreeTestBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus

/**
 * The tests a tutor can add to the free tests (FragmentImportSelectionTestBinding, on
 * FreeTestImportViewModel): the shared tests, a page at a time as the list reaches its end, narrowed
 * by the search; one is picked (TestFolderViewHolder's radio button) and Select opens its save
 * screen (ImportTestTimelineActivity), whose save closes the import too. A screen of this build's,
 * written from its binding, its view model and the row holder: the first commit has no code for it.
 */
class AddTestsFragment : BaseFragment() {

    private lateinit var binding: FragmentImportSelectionTestBinding
    private lateinit var viewModel: FreeTestImportViewModel
    private val tests = ArrayList<TestFolderListItem>()
    /**
     * NO_POSITION (-1) means nothing is picked, and getOrNull(-1) is null, so Select then does
     * nothing.
     */
    private var selected = RecyclerView.NO_POSITION

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private val saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) requireActivity().run { setResult(Activity.RESULT_OK); finish() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImportSelectionTestBinding.inflate(inflater, container, false)
        // Injection runs before vmFactory is read on the next line.
        getActivityInjector().injectAddTestsFragment(this)
        viewModel = ViewModelProvider(this, vmFactory)[FreeTestImportViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = TestsAdapter()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom; the hasMore and
                // loading checks stop a second fetch while one is still in flight.
                if (!recyclerView.canScrollVertically(1) && viewModel.hasMore && !viewModel.loading) viewModel.fetchFreeTests(false)
            }
        })
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.setSearchQuery(query)
                reload()
                return true
            }

            // Returning false leaves typing alone; only a submitted query reloads the list.
            override fun onQueryTextChange(newText: String) = false
        })
        // Stays disabled until a row is tapped.
        binding.btnSelectTest.isEnabled = false
        binding.btnSelectTest.setOnClickListener {
            tests.getOrNull(selected)?.let {
                saveLauncher.launch(Intent(requireContext(), ImportTestTimelineActivity::class.java)
                    .putExtra(ImportTestTimelineActivity.PARAM_TEST, it))
            }
        }
        viewModel.getFreeTestsLiveData().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Each page is appended: with 20 rows and a page of 10 non-null tests, rows 20
                    // to 29 are inserted; null entries are dropped.
                    val start = tests.size
                    tests.addAll(response.data.orEmpty().filterNotNull())
                    binding.recyclerView.adapter?.notifyItemRangeInserted(start, tests.size - start)
                }
                else -> hideLoading()
            }
        }
        viewModel.fetchFreeTests(true)
    }

    /**
     * The list and the selection are cleared before the fetch, so the new first page is not
     * appended after old rows and the old index never points into new data.
     */
    private fun reload() {
        tests.clear()
        selected = RecyclerView.NO_POSITION
        binding.btnSelectTest.isEnabled = false
        binding.recyclerView.adapter?.notifyDataSetChanged()
        viewModel.fetchFreeTests(true)
    }

    private inner class TestsAdapter : RecyclerView.Adapter<TestFolderViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TestFolderViewHolder(
            FreeTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position ->
            val previous = selected
            selected = position
            notifyItemChanged(previous)
            notifyItemChanged(position)
            binding.btnSelectTest.isEnabled = true
        }

        /**
         * Each row gets the selected index along with its test.
         */
        override fun onBindViewHolder(holder: TestFolderViewHolder, position: Int) = holder.bind(tests[position], selected)

        override fun getItemCount() = tests.size
    }
}
