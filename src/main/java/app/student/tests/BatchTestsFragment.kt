/*
 * Shows a student's tests for one chosen batch as a chart and a list, with an offline/online
 * toggle. Dashboard data arriving in showDashboard fills the batch list and picks a batch. That
 * batch's code goes to presenter.loadBatchTests, and tests delivered to showItems are split by
 * type into two lists the fragment owns. The text of tvSortBy is the shared state that decides
 * which list the chart and RecyclerView show. The sort menu, showItems and updateAdapterList all
 * compare against that label's strings.
 */
package app.student.tests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentBatchTestsBinding
import viewtree.Views
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.student.dashboard.StudentDashboard
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils2
import javax.inject.Inject
import app.chart.PerformanceChartHelper

/**
 * Receives dashboard and test results through the DashboardView callbacks and sends loads through
 * the injected presenter.
 */
class BatchTestsFragment : BaseFragment(), DashboardView {

    @Inject
    lateinit var presenter: FeatureView

    private lateinit var binding: FragmentBatchTestsBinding

    private var selectedBatch: BatchBaseModel? = null
    private var sortMenu: PopupMenu? = null
    private var adapter: BatchTestsAdapter? = null
    private var performanceChart: PerformanceChartHelper? = null
    /**
     * Created once in setupSortMenu and refilled by showItems; null-safe calls elsewhere tolerate
     * their absence.
     */
    private var offlineTests: ArrayList<StudentBatchTest>? = null
    private var onlineTests: ArrayList<StudentBatchTest>? = null
    /**
     * Reused list that showDashboard clears and refills; it is also passed as the picker's
     * selectable list.
     */
    private var batches: ArrayList<BatchBaseModel> = ArrayList()


    companion object {
        fun newInstance(): BatchTestsFragment = BatchTestsFragment().apply {
            arguments = Bundle()
        }
    }

    private fun injectDependencies(view: View) {
        // Injection must run before attachView, because presenter is lateinit and is only set by
        // this call.
        getActivityInjector().inject(this)
        presenter.attachView(this)
        setRootView(view as ViewGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBatchTestsBinding.inflate(inflater, container, false)
        injectDependencies(binding.root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // newInstance supplies an empty Bundle, so the flag falls back to false unless a caller
        // adds the key.
        arguments?.let {
            performApiWork = it.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onViewCreated(view: View) {
        // Everything data-dependent starts hidden until showDashboard or showItems decides what to
        // reveal.
        Views.setVisible(binding.rvTests, false)
        Views.setVisible(binding.emptyOffline, false)
        Views.setVisible(binding.emptyOnline, false)
        Views.setVisible(binding.batchSelector, false)
        Views.setVisible(binding.lcPerformance, false)
        adapter = BatchTestsAdapter(ArrayList(), requireActivity(), presenter)
        binding.rvTests.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvTests.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            // refreshData runs only while the swipe layout reports itself as refreshing.
            if (!isNotRefreshing()) {
                refreshData()
            }
        }
        setupSortMenu()
        setupClickListeners()
        arguments?.let {
            performApiWork = it.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    private fun setupSortMenu() {
        // The lists are created only when absent, so tests already held by the fragment are kept
        // if the view is rebuilt.
        if (offlineTests == null) {
            offlineTests = ArrayList()
        }
        if (onlineTests == null) {
            onlineTests = ArrayList()
        }
        // The label is reset to offline here, so offline is the default view after each view
        // creation.
        binding.tvSortBy.setText(R.string.sort_by_offline)
        val popupMenu = PopupMenu(requireActivity(), binding.sortSelector)
        sortMenu = popupMenu
        popupMenu.menuInflater.inflate(R.menu.menu_test_sort, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.sort_option_online -> {
                    // Choosing the option already shown returns early without rebuilding the chart
                    // or list.
                    if (binding.tvSortBy.text == getString(R.string.sort_by_online)) {
                        return@setOnMenuItemClickListener true
                    }
                    binding.tvSortBy.setText(R.string.sort_by_online)
                    // The chart and list must follow the label change, since both read tvSortBy to
                    // pick their list.
                    updateChart()
                    updateAdapterList()
                    return@setOnMenuItemClickListener true
                }
                R.id.sort_option_offline -> {
                    if (binding.tvSortBy.text == getString(R.string.sort_by_offline)) {
                        return@setOnMenuItemClickListener true
                    }
                    binding.tvSortBy.setText(R.string.sort_by_offline)
                    updateChart()
                    updateAdapterList()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
    }

    private fun setupClickListeners() {
        binding.sortSelector.setOnClickListener {
            showSortMenu()
        }
        binding.batchSelector.setOnClickListener {
            openBatchPicker()
        }
    }

    private fun showSortMenu() {
        sortMenu?.show()
    }

    private fun openBatchPicker() {
        // With no batches loaded, the picker is not opened at all.
        if (batches.size <= 0) return
        val intent = Intent(requireActivity(), SelectSingleItemActivity::class.java)
        intent.putParcelableArrayListExtra("param_selectable_list", batches)
        if (selectedBatch != null) {
            intent.putExtra("param_selected_item", selectedBatch)
        }
        // Request code 123 is what onActivityResult matches to recognise the picker's reply.
        startActivityForResult(intent, 123)
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, pairing the attachView call made
        // during view creation.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // If no data intent comes back, selectedBatch becomes null and a null code is passed
            // to loadBatchTests.
            selectedBatch = data?.getParcelableExtra("param_selected_item")
            binding.tvBatchName.text = selectedBatch?.name
            presenter.loadBatchTests(selectedBatch?.batchCode);
        }
    }

    override fun showProgress() {
        super.showProgress()
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        super.hideProgress()
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Tests whose type equals the offline constant go to offlineTests, and every other type goes
     * online. For example, types offline, online, offline yield two offline tests and one online
     * test.
     */
    private fun splitTests(tests: ArrayList<StudentBatchTest>) {
        for (test in tests) {
            if (test.testType == AppConstants.TestType.Offline.value) {
                offlineTests?.add(test)
            } else {
                onlineTests?.add(test)
            }
        }
    }

    /**
     * Both lists are cleared before splitting so that a second delivery does not duplicate tests.
     * Null or empty input clears and hides the chart and shows the empty view.
     */
    override fun showItems(tests: ArrayList<StudentBatchTest>?) {
        offlineTests?.clear()
        onlineTests?.clear()
        // The chart is shown only for a non-empty delivery.
        Views.setVisible(binding.lcPerformance, tests != null && tests.size > 0)
        if (tests != null && tests.size > 0) {
            splitTests(tests)
            updateChart()
            updateAdapterList()
        } else {
            // updateAdapterList still runs here, so the now-empty selected list reveals its empty
            // view.
            binding.lcPerformance.clear()
            updateAdapterList()
        }
    }

    fun updateAdapterList() {
        // If the label matches neither string, the adapter keeps its current tests.
        if (binding.tvSortBy.text == getString(R.string.sort_by_online)) {
            adapter?.replaceTests(onlineTests)
        } else if (binding.tvSortBy.text == getString(R.string.sort_by_offline)) {
            adapter?.replaceTests(offlineTests)
        }
        // The list shows when the chosen kind has tests, its empty view when it has none.
        val empty = adapter?.itemCount == 0
        Views.setVisible(binding.rvTests, !empty)
        Views.setVisible(binding.emptyOnline, empty && binding.tvSortBy.text == getString(R.string.sort_by_online))
        Views.setVisible(binding.emptyOffline, empty && binding.tvSortBy.text == getString(R.string.sort_by_offline))
    }

    private fun updateChart() {
        // The helper is created lazily on the first chart update and bound to the current
        // lcPerformance view.
        if (performanceChart == null) {
            performanceChart = PerformanceChartHelper(requireContext(), binding.lcPerformance)
        }
        if (binding.tvSortBy.text == getString(R.string.sort_by_online)) {
            // An online list that is missing or empty clears the chart, so it never shows stale
            // data.
            if (onlineTests == null) {
                performanceChart?.clear()
                return
            }
            if (onlineTests!!.size > 0) {
                performanceChart?.setData(onlineTests!!)
            } else {
                performanceChart?.clear()
            }
        } else if (binding.tvSortBy.text == getString(R.string.sort_by_offline)) {
            // A missing offline list returns without touching the chart.
            if (offlineTests == null) {
                return
            }
            if (offlineTests!!.size > 0) {
                performanceChart?.setData(offlineTests!!)
            } else {
                performanceChart?.clear()
            }
        }
    }

    override fun loadData() {
        refreshData()
        // The loaded flag is set as soon as refreshData returns, not when results arrive.
        setDataLoaded(true)
    }

    override fun isNotRefreshing(): Boolean {
        return !binding.swipeRefresh.isRefreshing
    }

    fun refreshData() {
        // A parent with no linked student has nothing to load, so the spinner is stopped and no
        // request is made.
        if (presenter.isCurrentUserParent()) {
            if (presenter.isAnyParentStudentLinked()) {
                presenter.loadDashboard()
            } else {
                binding.swipeRefresh.isRefreshing = false
                return
            }
        } else {
            presenter.loadDashboard()
        }
    }

    /**
     * An existing selection is kept across dashboard reloads; only when none exists does it
     * default to the first batch. The chosen batch's code then triggers the test load.
     */
    fun updateSelectedBatch() {
        if (selectedBatch == null) {
            if (batches.size <= 0) return
            selectedBatch = batches[0]
        }
        binding.tvBatchName.text = selectedBatch?.name
        presenter.loadBatchTests(selectedBatch?.batchCode)
    }

    override fun showDashboard(dashboard: StudentDashboard?) {
        // A null dashboard sets the total text to null.
        binding.tvTotalTests.text = dashboard?.let {
            StringUtils2.formatNumber(it.totalTests)
        }
        batches.clear()
        dashboard?.batchList?.let {
            batches.addAll(it)
        }
        // The batch selector appears only when at least one batch exists. With zero batches,
        // updateSelectedBatch returns early and no tests are requested.
        Views.setVisible(binding.batchSelector, batches.size > 0)
        updateSelectedBatch()
    }

}
