/*
 * Shows a student's test performance list and a bottom-sheet filter over it, as the view side of a
 * presenter that calls back into showPerformance, showCourses, showBatches,
 * showBatchFilterOptions, showEmpty and the loading methods. On view creation the sub-tab's filter
 * keys decide which sheet sections (date, test type, batches, courses) get built. Batch and course
 * lists arrive later, and only then are their sections wired. The open sheet edits pending state:
 * checkboxes, adapter selections and the date radio group. Apply copies that into the committed
 * sets selectedFilters, selectedBatchIds, selectedCourseIds and checkedDateRangeId before a
 * filtered load; refresh and Clear reset the views, while the sheet's show and dismiss listeners
 * restore them from the committed state.
 */
package app.performance

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabFilter
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import db.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.common.isNotEmpty
import app.dialog.DatePickerDialogFragment
import app.ui.binding.StudentPerformanceChildBinding

/**
 * Fragment bound to StudentPerformanceChildBinding. The presenter is injected and attached in
 * onCreateView, and most view fields stay null until createFilterSheet inflates the sheet.
 */
class PerformanceFragment : BaseFragment<StudentPerformanceChildBinding>(), PerformanceView {

    companion object Factory{
        /**
         * Packs the arguments under BaseFragment's keys: meta data and sub-tab as Parcelables, the
         * tab as Gson JSON text. Whatever reads tabKey must parse that text back with the same Tab
         * class.
         */
        fun newInstance(data: MetaData?, tab: Tab, subTab: SubTabs):PerformanceFragment {
            val args=Bundle()
            args.putParcelable(BaseFragment.Companion.metaDataKey(), data)
            args.putString(BaseFragment.Companion.tabKey(), Gson().toJson(tab, Tab::class.java))
            args.putParcelable(BaseFragment.Companion.subTabKey(), subTab)
            val fragment=PerformanceFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Holds the view id of the committed date radio button, or 0 for none. It lives in the
         * companion, so one value is shared by every PerformanceFragment instance in the process.
         * hasActiveFilters counts any value above 0 as an active filter.
         */
        var checkedDateRangeId = 0
    }



    private lateinit var binding: StudentPerformanceChildBinding
    private var filterSheetView: View? = null
    private var batchesCountView: TextView? = null
    private var coursesCountView: TextView? = null
    private var clearAllButton: Button? = null
    private var headingView: TextView? = null
    private var applyButton: Button? = null
    private var closeButton: ImageView? = null
    /**
     * Filled from batchAdapter's selection when the custom-date button is clicked.
     */
    private val savedBatchIds = HashSet<Int>()
    private val batchIds = HashSet<Int>()
    /**
     * Committed test-type ids sent to the presenter. Only Apply fills it, by copying
     * pendingFilters, and syncTestTypeChecks mirrors it back onto the checkboxes.
     */
    private val selectedFilters = HashSet<Int>()
    private var testTypeLayout: LinearLayout? = null
    private var dateLayout: LinearLayout? = null
    private var batchAdapter: BatchFilterAdapter? = null
    private var courseAdapter: BatchFilterAdapter? = null
    private var batchesRecycler: RecyclerView? = null
    private var coursesRecycler: RecyclerView? = null
    /**
     * Whether every batch is selected. It is flipped by the select-all text's click and by the
     * adapter's onSelectAllChanged callback, and read to choose that text's label.
     */
    private var allSelected: Boolean = false
    private var allCoursesSelected: Boolean = false
    /**
     * Set by setupBatchesFilter and invoked by the sheet's show listener. While still null,
     * because batch options have not arrived, the safe call runs nothing.
     */
    private var batchShowHandler: (() -> Unit)? = null
    private var courseShowHandler: (() -> Unit)? = null
    private var batchViewMoreButton: TextView? = null
    private var courseViewMoreButton: TextView? = null
    private var startCalendar: Calendar? = null
    private var timeRadioGroup: RadioGroup? = null
    private var endCalendar: Calendar? = null
    private var startDateText: String? = null
    private var endDateText: String? = null
    private var dateFormat: SimpleDateFormat? = null
    private var offlineTestCheck: CheckBox? = null
    private var onlineTestCheck: CheckBox? = null
    private var practiceTestCheck: CheckBox? = null
    private var subjectiveTestCheck: CheckBox? = null
    private lateinit var filterBottomSheet: BottomSheetDialog
    /**
     * True while an unfiltered load is pending (refreshData, pull-to-refresh), false once
     * fetchPerformance sends a filtered one. While true, showPerformance skips the header update
     * and the show handlers wipe the sheet's views.
     */
    private var refreshing: Boolean = false
    private var performanceAdapter: PerformanceAdapter? = null
    /**
     * Set by Clear All and reset each time the sheet is shown. When still true at Apply, the
     * committed filter state is wiped before the new selections are copied in.
     */
    private var clearRequested: Boolean = false


    @Inject
    lateinit var presenter: PerformanceResultsView

    /**
     * Data type codes passed unchanged to the presenter's loadBatches and loadCourses.
     */
    private val batchDataType = 2
    private val courseDataType = 3
    /**
     * Committed batch and course ids. Apply copies them from the adapters, and the show handlers
     * push them back into the adapters each time the sheet opens.
     */
    private val selectedBatchIds = HashSet<Int>()
    private val selectedCourseIds = HashSet<Int>()

    private var showFilters: Boolean = true
    /**
     * Test-type ids checked in the open sheet but not yet applied. The dismiss listener empties
     * it, so an unapplied change is dropped.
     */
    private var pendingFilters = HashSet<Int>()

    /**
     * Section names ("Date", "Test", "Batches", "Course") found in the sub-tab's filter keys, each
     * mapped to 1; only the keys are read. Null until onViewCreated creates it.
     */
    private var activeFilters: HashMap<String, Int>? = null




    /**
     * Puts each checkbox back to what selectedFilters holds; for example {1, 3} leaves online and
     * practice checked and the other two unchecked. The change listeners from
     * bindTestTypeListeners fire only for boxes whose state actually changes, so pendingFilters
     * may not list every checked id afterward. Apply rebuilds it from the boxes through
     * collectFilterSelections.
     */
    private fun syncTestTypeChecks() {
        onlineTestCheck?.isChecked = selectedFilters.contains(1)
        offlineTestCheck?.isChecked = selectedFilters.contains(2)
        practiceTestCheck?.isChecked = selectedFilters.contains(3)
        subjectiveTestCheck?.isChecked = selectedFilters.contains(AppConstants.TestType.Subjective.value)
    }

    private fun applyInitialFilters() {
        createFilterSheet()
        // Called once the sheet exists, so every setup below can look up views inside
        // filterSheetView. The "Course" key triggers loadCourses and the "Batches" key triggers
        // loadBatches. Their callbacks, showCourses and showBatchFilterOptions, then fill the
        // adapters. The !! throws if activeFilters is still null, so this must run after
        // onViewCreated assigns it.
        if (activeFilters?.containsKey("Course")!!) loadCourses()
        // The date and test-type sections need no server data, so they are wired at once, unlike
        // batches and courses.
        if (activeFilters?.containsKey("Date")!!) setupDateFilter()
        if (activeFilters?.containsKey("Batches")!!) loadBatches()
        if (activeFilters?.containsKey("Test")!!) setupTestTypeFilter()
    }

    /**
     * attachView makes this fragment the target of the presenter's callbacks. Every presenter call
     * in this class, starting with refreshData in onViewCreated, relies on this having run.
     */
    private fun injectDependencies() {
        getActivityInjector().injectPerformanceFragment(this)
        presenter.attachView(this)
    }

    /**
     * Pull-to-refresh drops the sheet's view state and the header flag, then reloads unfiltered
     * data. The committed sets and checkedDateRangeId are not cleared here.
     */
    private fun setupRefreshListener() {
        binding.rootLayout.setOnRefreshListener {
            refreshing = true
            resetFilterViews()
            setFilterActive(false)
            refreshData()
        }
    }

    /**
     * Hides the empty view; showEmpty shows it again when a result turns out empty.
     */
    private fun showContent() {
        binding.emptyView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Second step of a custom range. The picker opens on the chosen start date and cannot go
     * earlier than it or past now; startCalendar is set in onViewCreated, before the sheet can
     * open. On pick both texts are formatted, the radio id is committed straight to
     * checkedDateRangeId, and a filtered load starts without Apply.
     */
    private fun showEndDatePicker(rangeId: Int) {
        val endDateFragment = DatePickerDialogFragment()
        endDateFragment.setHeader(getString(R.string.end_date))
        endDateFragment.setDate(startCalendar!!.get(Calendar.YEAR), startCalendar!!.get(Calendar.MONTH), startCalendar!!.get(Calendar.DAY_OF_MONTH))
        endDateFragment.setMinDate(startCalendar!!.timeInMillis)
        endDateFragment.setMaxDate(System.currentTimeMillis())
        endDateFragment.setListener { year, month, day ->
            endCalendar?.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            // Unlike the preset ranges, which leave endDateText null, a custom range sends both
            // ends.
            startDateText = dateFormat?.format(startCalendar?.time)
            endDateText = dateFormat?.format(endCalendar?.time)
            checkedDateRangeId = rangeId
            applyFilters()
        }
        endDateFragment.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    /**
     * Keeps pendingFilters in step with each checkbox whenever its checked state changes,
     * including changes made in code by syncTestTypeChecks and resetFilterViews. Each id matches
     * the one syncTestTypeChecks reads for the same box.
     */
    private fun bindTestTypeListeners() {
        onlineTestCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) pendingFilters.add(1) else pendingFilters.remove(1)
        }
        offlineTestCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) pendingFilters.add(2) else pendingFilters.remove(2)
        }
        practiceTestCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) pendingFilters.add(3) else pendingFilters.remove(3)
        }
        subjectiveTestCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) pendingFilters.add(AppConstants.TestType.Subjective.value) else pendingFilters.remove(AppConstants.TestType.Subjective.value)
        }
    }

    /**
     * First step of a custom range. It opens on today, allows any date from the epoch up to now,
     * stores the pick in startCalendar and chains straight into the end-date picker with the same
     * radio id.
     */
    private fun showStartDatePicker(rangeId: Int) {
        val startDateFragment = DatePickerDialogFragment()
        startDateFragment.setHeader(getString(R.string.start_date))
        val calendar = Calendar.getInstance()
        startDateFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        startDateFragment.setMinDate(0)
        startDateFragment.setMaxDate(System.currentTimeMillis())
        startDateFragment.setListener { year, month, day ->
            startCalendar?.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            showEndDatePicker(rangeId)
        }
        startDateFragment.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun setAllSelected(value: Boolean) {
        allSelected = value
    }

    /**
     * The header flag is the only visible effect of an active filter. Before showPerformance
     * creates the adapter, this call does nothing.
     */
    private fun setFilterActive(active: Boolean) {
        performanceAdapter?.setShowHeader(active)
    }

    /**
     * Runs from showBatchFilterOptions once items are in batchAdapter, so the recycler receives a
     * filled adapter. It reveals the batch section, wires select-all, the count text and
     * view-more, and stores batchShowHandler for the sheet's show listener.
     */
    private fun setupBatchesFilter() {
        // The !! throws if the sheet is not inflated. applyInitialFilters runs createFilterSheet
        // before it requests batches.
        val batchesLayout = filterSheetView?.findViewById<LinearLayout>(R.id.batches_layout)!!
        batchesLayout.visibility = View.VISIBLE

        val selectAllBatches = filterSheetView?.findViewById<TextView>(R.id.tv_select_all)

        selectAllBatches?.setOnClickListener {
            if (allSelected) {
                // Posted to the handler so the adapter change runs after the current click
                // finishes rather than inside it. allSelected tracks the batch list only.
                Handler().post { batchAdapter?.resetSelection() }
                selectAllBatches.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post { batchAdapter?.selectAllItems() }
                selectAllBatches.text = getString(R.string.unselect_all)
                allSelected = true
            }
        }

        // Keeps the count text and the select-all label in step as items are toggled.
        // batchShowHandler installs an identical listener each time the sheet opens.
        batchAdapter?.setInteractionListener(object : BatchFilterAdapter.FilterInteraction {
            override fun onSelectedCountChanged(count: Int) {
                batchesCountView?.text = StringUtils2.getBatchesCountText(requireContext(), count)
            }

            override fun onSelectAllChanged(isAllSelected: Boolean) {
                setAllSelected(isAllSelected)
                if (isAllSelected) {
                    selectAllBatches?.text = getString(R.string.unselect_all)
                } else {
                    selectAllBatches?.text = getString(R.string.select_all)
                }
            }
        })

        batchesRecycler = filterSheetView?.findViewById(R.id.rv_Batches)
        batchesRecycler?.setNestedScrollingEnabled(false)
        batchesRecycler?.setAdapter(batchAdapter)

        // Looked up again with !!, replacing the reference set in createFilterSheet with the same
        // view.
        batchViewMoreButton = filterSheetView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        // Only the label is handled here, flipping between view more and view less; the list
        // change is left to the adapter's toggleSelectAll.
        batchViewMoreButton!!.setOnClickListener {
            if (batchViewMoreButton!!.text.toString() == getString(R.string.view_more)) {
                batchViewMoreButton?.text = getString(R.string.view_less)
            } else {
                batchViewMoreButton?.text = getString(R.string.view_more)
            }
            batchAdapter?.toggleSelectAll()
        }

        // Rebuilds the batch section from committed state each time the sheet opens, so picks left
        // unapplied in an earlier opening are lost. toggleSelectAll is called when isSelectAll
        // reports true, and the label goes back to view more. The date radio is reset to the
        // committed range, and while a refresh is pending the views are wiped again.
        batchShowHandler = {
            clearRequested = false
            batchAdapter?.clearSelection()
            batchAdapter?.applySelectedBatches(selectedBatchIds)
            batchAdapter?.setInteractionListener(object : BatchFilterAdapter.FilterInteraction {
                override fun onSelectedCountChanged(count: Int) {
                    batchesCountView?.text = StringUtils2.getBatchesCountText(requireContext(), count)
                }

                override fun onSelectAllChanged(isAllSelected: Boolean) {
                    setAllSelected(isAllSelected)
                    if (isAllSelected) {
                        selectAllBatches?.text = getString(R.string.unselect_all)
                    } else {
                        selectAllBatches?.text = getString(R.string.select_all)
                    }
                }
            })
            if (allSelected) {
                selectAllBatches?.text = getString(R.string.unselect_all)
            } else {
                selectAllBatches?.text = getString(R.string.select_all)
            }
            if (batchAdapter?.isSelectAll()!!) {
                batchAdapter?.toggleSelectAll()
            }
            try {
                // Any exception from restoring the committed range is logged so the sheet still
                // opens.
                timeRadioGroup?.check(checkedDateRangeId)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            batchViewMoreButton?.text = getString(R.string.view_more)
            batchesCountView?.text = StringUtils2.getBatchesCountText(requireContext(), selectedBatchIds.size)
            if (refreshing) {
                resetFilterViews()
            }
        }

        closeButton?.setOnClickListener {
            filterBottomSheet.dismiss()
        }
    }

    /**
     * Builds the single BottomSheetDialog reused for every opening. It inflates the filter layout,
     * caches its views into fields, and binds Clear All, Close, Apply and dismiss. It must run
     * before every section setup method, since they all read filterSheetView, and each of them
     * makes its own section visible.
     */
    private fun createFilterSheet() {
        filterBottomSheet = BottomSheetDialog(requireContext())
        // It opens whole, so Apply stays on the screen under every section shown.
        filterBottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // setOnShowListener keeps only one listener, so it runs the batch and course show
        // handlers together and neither setup replaces the other's show handling.
        filterBottomSheet.setOnShowListener {
            batchShowHandler?.invoke()
            courseShowHandler?.invoke()
        }
        // Inflated without a parent, because setContentView at the end of this method attaches it
        // to the dialog.
        filterSheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)!!
        dateLayout = filterSheetView?.findViewById(R.id.ll_date)
        timeRadioGroup = filterSheetView?.findViewById(R.id.rg_time_group)
        closeButton = filterSheetView?.findViewById<ImageView>(R.id.iv_close)
        batchViewMoreButton = filterSheetView?.findViewById(R.id.tv_view_more_less)
        headingView = filterSheetView?.findViewById(R.id.tv_heading)
        batchesCountView = filterSheetView?.findViewById(R.id.tv_batches_count)
        coursesCountView = filterSheetView?.findViewById(R.id.tv_Courses_count)
        applyButton = filterSheetView?.findViewById(R.id.btn_apply_payment_filter)
        clearAllButton = filterSheetView?.findViewById(R.id.tv_clear_all_button)
        testTypeLayout = filterSheetView?.findViewById<LinearLayout>(R.id.testTypeHolder)
        offlineTestCheck = filterSheetView?.findViewById<CheckBox?>(R.id.chk_offlinetest)
        onlineTestCheck = filterSheetView?.findViewById<CheckBox?>(R.id.chk_onlinetest)
        practiceTestCheck = filterSheetView?.findViewById<CheckBox?>(R.id.chk_practiceTest)
        subjectiveTestCheck = filterSheetView?.findViewById<CheckBox?>(R.id.chk_subjectiveTest)

        bindTestTypeListeners()

        // Clear only resets the views and flags the request. Committed filters stay until Apply,
        // so closing the sheet after Clear keeps the old filters in force.
        clearAllButton?.setOnClickListener {
            // The sub-tab name picks which event name is passed to trackEvent.
            if (getSubTab()?.name.equals("Batch test")) {
                trackEvent("ProfilePerformanceBatchFilterClear")
            } else {
                trackEvent("ProfilePerformanceCourseFilterClear")
            }
            clearRequested = true
            resetFilterViews()
        }

        closeButton?.setOnClickListener {
            filterBottomSheet.dismiss()
        }

        applyButton?.setOnClickListener {
            if (getSubTab()?.name.equals("Batch test")) {
                trackEvent("ProfilePerformanceBatchFilterApply")
            } else {
                trackEvent("ProfilePerformanceCourseFilterApply")
            }
            if (clearRequested) {
                // A range picked after Clear has already set fresh date texts, so they are kept.
                val keptStartDateText = startDateText
                val keptEndDateText = endDateText
                clearFilterState()
                // Any id above 0 means a radio button was checked after the Clear. RadioGroup
                // reports -1 when none is checked, and then the nulled texts stay.
                if ((timeRadioGroup?.checkedRadioButtonId ?: -1) > 0) {
                    startDateText = keptStartDateText
                    endDateText = keptEndDateText
                }
            }
            // Rebuilds pendingFilters from the checkboxes' current states, whatever the listeners
            // did before.
            collectFilterSelections()

            selectedFilters.clear()
            for (pendingFilter in pendingFilters) {
                selectedFilters.add(pendingFilter)
            }

            // The group's current id becomes the committed range. It is -1 when nothing is
            // checked, which hasActiveFilters treats as no date filter because only values above 0
            // count.
            checkedDateRangeId = timeRadioGroup?.checkedRadioButtonId!!

            selectedBatchIds.clear()
            batchAdapter?.selectedIds?.let { selectedBatchIds.addAll(it) }

            selectedCourseIds.clear()
            courseAdapter?.selectedIds?.let { selectedCourseIds.addAll(it) }

            // Called for its side effect of setting the header flag; applyFilters calls it again
            // and uses the result.
            hasActiveFilters()
            applyFilters()
            filterBottomSheet.dismiss()
        }

        filterBottomSheet.apply {
            // Every close path (Apply, Close, custom date, a cancel) ends here. It puts the radio
            // group and checkboxes back to the committed state, so an unapplied edit does not
            // carry into the next opening.
            setOnDismissListener {
                try {
                    timeRadioGroup?.check(checkedDateRangeId)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                pendingFilters.clear()
                syncTestTypeChecks()
            }
            // An empty cancel listener; a cancelled dialog is still dismissed, so the dismiss
            // listener above runs.
            setOnCancelListener {}
            setContentView(filterSheetView!!)
        }
    }

    /**
     * Course counterpart of setupBatchesFilter, called from showCourses after the items are set.
     * It tracks allCoursesSelected and selectedCourseIds. Its show handler, unlike the batch one,
     * neither reinstalls the interaction listener nor resets the date radio group.
     */
    private fun setupCoursesFilter() {
        val coursesLayout = filterSheetView?.findViewById<LinearLayout>(R.id.courses_layout)!!
        coursesLayout.visibility = View.VISIBLE

        val selectAllCourses = filterSheetView?.findViewById<TextView>(R.id.tv_courses_select_all)

        selectAllCourses?.setOnClickListener {
            if (allCoursesSelected) {
                Handler().post { courseAdapter?.resetSelection() }
                selectAllCourses.text = getString(R.string.select_all)
                allCoursesSelected = false
            } else {
                Handler().post { courseAdapter?.selectAllItems() }
                selectAllCourses.text = getString(R.string.unselect_all)
                allCoursesSelected = true
            }
        }

        courseAdapter?.setInteractionListener(object : BatchFilterAdapter.FilterInteraction {
            override fun onSelectedCountChanged(count: Int) {
                coursesCountView?.text = StringUtils2.getCoursesCountText(requireContext(), count)
            }

            override fun onSelectAllChanged(isAllSelected: Boolean) {
                allCoursesSelected = isAllSelected
                if (isAllSelected) {
                    selectAllCourses?.text = getString(R.string.unselect_all)
                } else {
                    selectAllCourses?.text = getString(R.string.select_all)
                }
            }
        })

        coursesRecycler = filterSheetView?.findViewById(R.id.rv_courses)
        coursesRecycler?.setNestedScrollingEnabled(false)
        coursesRecycler?.setAdapter(courseAdapter)

        courseViewMoreButton = filterSheetView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        courseViewMoreButton!!.setOnClickListener {
            if (courseViewMoreButton?.text.toString() == getString(R.string.view_more)) {
                courseViewMoreButton?.text = getString(R.string.view_less)
            } else {
                courseViewMoreButton?.text = getString(R.string.view_more)
            }
            courseAdapter?.toggleSelectAll()
        }


        // Run by the sheet's show listener (createFilterSheet) after the batch handler.
        courseShowHandler = {
            clearRequested = false
            courseAdapter?.clearSelection()
            courseAdapter?.applySelectedBatches(selectedCourseIds)
            if (allCoursesSelected) {
                selectAllCourses?.text = getString(R.string.unselect_all)
            } else {
                selectAllCourses?.text = getString(R.string.select_all)
            }
            if (courseAdapter?.isSelectAll()!!) {
                courseAdapter?.toggleSelectAll()
            }
            courseViewMoreButton?.text = getString(R.string.view_more)
            coursesCountView?.text = StringUtils2.getCoursesCountText(requireContext(), selectedCourseIds.size)
            if (refreshing) {
                resetFilterViews()
            }
        }
    }

    /**
     * Each preset moves startCalendar back a fixed number of days from now and sends only a start
     * date; the none option clears both texts. For example, radio_btn_two on day 100 of the year
     * gives day 86. On day 5, the 7-day preset rolls back into the previous year, because
     * DAY_OF_YEAR arithmetic carries over.
     */
    private fun setupDateFilter() {
        dateLayout?.visibility = View.VISIBLE
        // Changes here only set the date texts; nothing is committed until Apply reads the group's
        // checked id.
        timeRadioGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.radio_btn_zero) {
                    startDateText = null
                    endDateText = null
                } else if (checkedId == R.id.radio_btn_one) {
                    // endCalendar is set to now, but presets send no end text; only
                    // showEndDatePicker formats it.
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateText = dateFormat?.format(startCalendar?.time)
                    endDateText = null
                } else if (checkedId == R.id.radio_btn_two) {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateText = dateFormat?.format(startCalendar?.time)
                    endDateText = null
                } else if (checkedId == R.id.radio_btn_1_month) {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateText = dateFormat?.format(startCalendar?.time)
                    endDateText = null
                } else if (checkedId == R.id.radio_btn_3_months) {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateText = dateFormat?.format(startCalendar?.time)
                    endDateText = null
                }
            }
        })

        val oneWeekButton = filterSheetView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val twoWeeksButton = filterSheetView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val customDateButton = filterSheetView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val oneMonthButton = filterSheetView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val threeMonthsButton = filterSheetView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        headingView?.text = getString(R.string.filter)
        oneWeekButton?.setText(getString(R.string.last_7_days))
        twoWeeksButton?.setText(getString(R.string.last_14_days))
        oneMonthButton?.setText(getString(R.string.last_1_month))
        threeMonthsButton?.setText(getString(R.string.last_3_months))
        customDateButton?.setText(getString(R.string.custom_date))

        // Closes the sheet and runs the two pickers, whose end listener commits and loads without
        // Apply. The dismiss listener drops other pending checkbox edits, and batch and course
        // picks stay as last committed.
        customDateButton?.setOnClickListener {
            val selectedIds = batchAdapter?.selectedIds
            selectedIds?.let { savedBatchIds.addAll(it) }
            // The custom button's own id becomes checkedDateRangeId. When the sheet is reopened,
            // checking it reaches the listener above with an id that matches no branch, so the
            // custom date texts are kept.
            showStartDatePicker(it.id)
            filterBottomSheet.dismiss()
        }

        // Restores the committed range on setup. Checking a preset's id fires the listener above,
        // which recomputes that preset's start date from the current time.
        try {
            timeRadioGroup?.check(checkedDateRangeId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    private fun trackEvent(eventName: String) {
        val userId = getMetaData()?.userId
    }

    /**
     * Reveals the test-type section; the ids written match those in syncTestTypeChecks and
     * collectFilterSelections.
     */
    private fun setupTestTypeFilter() {
        testTypeLayout?.visibility = View.VISIBLE

        // Click listeners write to pendingFilters, as do the change listeners bound in
        // bindTestTypeListeners. Apply rebuilds it and commits it to selectedFilters.
        offlineTestCheck?.setOnClickListener {
            if(offlineTestCheck!!.isChecked){
                pendingFilters.add(2)
            }else{
                pendingFilters.remove(2)
            }
        }
        onlineTestCheck?.setOnClickListener {
            if(onlineTestCheck!!.isChecked){
                pendingFilters.add(1)
            }else{
                pendingFilters.remove(1)
            }
        }
        practiceTestCheck?.setOnClickListener {
            if(practiceTestCheck!!.isChecked){
                pendingFilters.add(3)
            }else{
                pendingFilters.remove(3)
            }
        }
        val subjective = subjectiveTestCheck
        subjective?.setOnClickListener {
            if(subjective.isChecked){
                pendingFilters.add(AppConstants.TestType.Subjective.value)
            }else{
                pendingFilters.remove(AppConstants.TestType.Subjective.value)
            }
        }
    }

    /**
     * Clears only the views: adapter selections, checkboxes and the radio group. Committed sets
     * and checkedDateRangeId are untouched, so a later dismiss or show can restore them.
     * clearCheck reports -1 to the radio listener, which matches no branch, so the date texts keep
     * their values.
     */
    private fun resetFilterViews() {
        batchAdapter?.clearSelection()
        courseAdapter?.clearSelection()

        offlineTestCheck?.isChecked = false
        offlineTestCheck?.isSelected = false

        onlineTestCheck?.isChecked = false
        onlineTestCheck?.isSelected = false

        practiceTestCheck?.isChecked = false
        practiceTestCheck?.isSelected = false

        subjectiveTestCheck?.isChecked = false
        subjectiveTestCheck?.isSelected = false

        try {
            timeRadioGroup?.clearCheck()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Wipes the committed filters except selectedCourseIds. Apply refills both id sets from the
     * adapters right after, so the course set is replaced anyway.
     */
    private fun clearFilterState() {
        batchIds.clear()
        selectedBatchIds.clear()
        selectedFilters.clear()
        checkedDateRangeId = 0
        startDateText = null
        endDateText = null
    }

    /**
     * When nothing is active, the date texts are dropped before the load. For example, an Apply
     * with no radio checked, no ids and no test types sends null for both dates even if a custom
     * range was picked earlier.
     */
    private fun applyFilters() {
        if (!hasActiveFilters()) {
            startDateText = null
            endDateText = null
        }
        fetchPerformance()
    }

    /**
     * Maps server filter keys to section names by substring, so a key containing dateRange
     * anywhere enables the Date section. A key holding two of the substrings enables both
     * sections. An empty list turns the header off, and null keys are skipped.
     */
    private fun readFilterKeys(filters: ArrayList<SubTabFilter>) {
        if (filters.isEmpty()) {
            setFilterActive(false)
        } else {
            for (filter in filters) {
                val key = filter.key
                if (key != null) {
                    if (key.contains("dateRange")) {
                        activeFilters?.put("Date", 1)
                    }
                    if (key.contains("testType")) {
                        activeFilters?.put("Test", 1)
                    }
                    if (key.contains("batchIdColl")) {
                        activeFilters?.put("Batches", 1)
                    }
                    if (key.contains("courses")) {
                        activeFilters?.put("Course", 1)
                    }
                }
            }
        }
    }

    /**
     * For example, no batches, courses or test types but a checked radio id above 0 gives true; -1
     * or 0 gives false. Every call also sets the adapter's header flag from the result.
     */
    private fun hasActiveFilters(): Boolean {
        val hasFilter = selectedBatchIds.size > 0 ||
                selectedCourseIds.size > 0 ||
                checkedDateRangeId > 0 ||
                selectedFilters.size > 0
        setFilterActive(hasFilter)
        return hasFilter
    }

    /**
     * Creates the adapters, calendars and date format before anything uses them, then starts the
     * unfiltered load and builds the sheet. activeFilters must exist before readFilterKeys and
     * applyInitialFilters, which dereference it.
     */
    override fun onViewCreated(view: View) {
        setupRefreshListener()
        activeFilters = HashMap()
        courseAdapter = BatchFilterAdapter()
        batchAdapter = BatchFilterAdapter()
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateUtils2.FILTER_DATE_FORMAT, Locale.getDefault())
        refreshData()
        getSubTab()?.let {
            val filters = it.filters
            if (filters != null) {
                readFilterKeys(filters)
            }
        }
        // A null filter list turns the header off here; an empty one is handled the same way
        // inside readFilterKeys.
        if (getSubTab()?.filters == null) {
            setFilterActive(false)
        }
        applyInitialFilters()
    }


    /**
     * Loads without filters, sending only user, tab category and sub-tab id. refreshing stays true
     * until fetchPerformance runs.
     */
    fun refreshData() {
        refreshing = true
        presenter?.loadPerformance(getMetaData()?.userId, getTab()?.tabCategory, getSubTab()?.id)
    }

    /**
     * Inflates the binding that every view access below goes through, and injects the presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StudentPerformanceChildBinding.inflate(inflater, container, false)
        injectDependencies()
        return binding.root
    }

    /**
     * Rebuilds pendingFilters only from checkbox states; for example, online and subjective
     * checked give {1, Subjective.value}.
     */
    fun collectFilterSelections() {
        pendingFilters.clear()
        if (onlineTestCheck?.isChecked == true) pendingFilters.add(1)
        if (offlineTestCheck?.isChecked == true) pendingFilters.add(2)
        if (practiceTestCheck?.isChecked == true) pendingFilters.add(3)
        if (subjectiveTestCheck?.isChecked == true) pendingFilters.add(AppConstants.TestType.Subjective.value)
    }

    fun loadBatches() {
        val userId = getMetaData()?.userId
        // userId!! throws when the meta data or its user id is missing.
        presenter?.loadBatches(userId!!, batchDataType)
    }

    fun loadCourses() {
       presenter?.loadCourses(getMetaData()?.userId!!, courseDataType)
    }

    /**
     * Sends the committed id sets, test types and current date texts. refreshing becomes false
     * first, so the next showPerformance updates the header flag.
     */
    fun fetchPerformance() {
        refreshing = false
        presenter?.loadFilteredPerformance(
            getMetaData()?.userId!!,
            getTab()?.tabCategory!!,
            getSubTab()?.id!!,
            selectedBatchIds,
            selectedCourseIds,
            startDateText,
            endDateText,
            selectedFilters
        )
    }

    /**
     * The spinner is toggled only when its state differs, so one already spinning from a pull is
     * left as it is.
     */
    override fun showLoading() {
        if (!binding.rootLayout.isRefreshing) binding.rootLayout.setRefreshing(true)
    }

    /**
     * Mirrors showLoading, stopping the spinner only when it is running.
     */
    override fun hideLoading() {
        if (binding.rootLayout != null && binding.rootLayout.isRefreshing) binding.rootLayout.setRefreshing(false)
    }

    fun getBatchesCountView(): TextView? {
        return batchesCountView
    }

    fun getCoursesCountView(): TextView? {
        return coursesCountView
    }

    /**
     * Handed to PerformanceAdapter as its filter callback. The same sheet instance is shown each
     * time, so sections set up earlier stay set up.
     */
    fun showFilterDialog(type: Int) {
        trackEvent("ProfilePerformanceCourseFilterClick")
        filterBottomSheet.show()
    }

    override fun showCourses(coursesData: ArrayList<CourseModel>) {
        // it.name!! throws on a course with a null name.
        val batchItems = coursesData.map {
            MyBottomSheetDTO(
                it.name!!,
                null,
                it.id
            )
        }
        // Data from showCourses fills courseAdapter and the course section.
        courseAdapter?.setItems(batchItems)
        // The section is set up again on every delivery, replacing its listeners and
        // courseShowHandler.
        setupCoursesFilter()
        // The view-more link appears only for more than five courses: 6 shows it, 5 hides it.
        courseViewMoreButton?.visibility = if (coursesData.size > 5) View.VISIBLE else View.GONE
        courseViewMoreButton?.text = getString(R.string.view_more)

    }

    override fun showBatches(batches: ArrayList<*>) {
        // The five-item threshold counts the whole list, but filterIsInstance passes on only
        // BatchProgressModel items.
        batchViewMoreButton?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        batchViewMoreButton?.text = getString(R.string.view_more)
        presenter?.showBatchOptions(batches.filterIsInstance<BatchProgressModel>())
    }

    override fun showBatchFilterOptions(itemlist: List<*>) {
        // Items of any other type are dropped before they reach the adapter. setupBatchesFilter
        // runs only when the sub-tab allows batches, and again on every delivery.
        batchAdapter?.setItems(itemlist.filterIsInstance<MyBottomSheetDTO>())
        if (activeFilters?.containsKey("Batches")!!) {
            setupBatchesFilter()
        }
    }

    override fun showPerformance(performanceResponseModel: PerformanceResponseModel) {
        showContent()
        // A new adapter is built for every result, so a header flag set on the previous adapter
        // does not carry over.
        performanceAdapter = PerformanceAdapter(requireActivity(), performanceResponseModel.data.performanceData, getSubTab()?.id == 2, this::showFilterDialog)
        performanceAdapter?.setHeaderListener(object : PerformanceAdapter.PerformanceHeaderListener {})

        performanceAdapter?.setItemClickListener(object : PerformanceAdapter.ItemClickListener {
            override fun onItemClick(item: StudentBatchTest) {
                // Only online, subjective and practice tests with a non-empty solutionUrl open the
                // web view; any other type does nothing.
                if (item?.testType == AppConstants.TestType.Offline.value) {
                    // offline tests have no solution page
                } else if (item?.testType == AppConstants.TestType.Online.value || item?.testType == AppConstants.TestType.Subjective.value || item?.testType == AppConstants.TestType.Practice.value) {
                    if(isNotEmpty(item?.solutionUrl)) {
                        val intent = Intent(requireContext(), CMSWebviewActivity::class.java)
                        intent.putExtra("PARAM_CMS_URL", item?.solutionUrl)
                        startActivity(intent)
                    }
                }
            }
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(performanceAdapter)

        // The header is restored only after a filtered load; after an unfiltered one it keeps the
        // new adapter's default.
        if (!refreshing) {
            hasActiveFilters()
        }
        // An empty result still leaves the new adapter attached; clearTests and showEmpty then
        // decide what is shown.
        if (performanceResponseModel.data.performanceData.size <= 0) {
            performanceAdapter?.clearTests()
            showEmpty()
        }
    }

    /**
     * The image and text depend on hasActiveFilters. With no filter, the message depends on the
     * viewer's role as reported by the presenter: tutor, parent, otherwise student. With a filter,
     * it points to pull-to-refresh, which resets the views and reloads unfiltered data.
     */
    override fun showEmpty() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        if (!hasActiveFilters()) {
            binding.emptyView.emptyImage.setImageDrawable(
                ErrorLogger.getDrawable(
                    R.drawable.empty_performance_tab,
                    requireActivity()
                )
            )

           if(presenter.isCurrentUserTutor()){
               // The tutor message starts with the student's name from the meta data. A null name
               // becomes the text null through Kotlin's nullable string concatenation.
               binding.emptyView.emptyTitleText.setText(getMetaData()?.name + getString(R.string.has_not_attempted_any_test_yet))
           }else if(presenter.isCurrentUserParent()){
               binding.emptyView.emptyTitleText.setText(getString(R.string.your_ward_hasnt_attempted_any_test))
           }else{
               binding.emptyView.emptyTitleText.setText(R.string.student_title_performance_empty_state)
           }
            binding.emptyView.emptySubtitleText.setText(R.string.student_subtitle_performance_empty_state)
        } else {
            binding.emptyView.emptyTitleText.setText(getString(R.string.your_filters_returned_no_results_pull_down_refresh))
            binding.emptyView.emptySubtitleText.setText("")
            binding.emptyView.emptyImage
                .setImageDrawable(ErrorLogger.getDrawable(R.drawable.filtered_empty_state, requireActivity()))
        }
    }


}
