/*
 * Shows a student's assignments in a list and lets the user narrow them with a bottom-sheet filter
 * over batches, courses, a date range and test types. setUp injects the presenter, reads which
 * filter sections the tab allows, builds the sheet and the list, then asks the presenter for data.
 * The presenter answers through the TabDataView callbacks, which fill the list or the empty state
 * and feed batch and course names into the two selection adapters. Choices made in the sheet stay
 * pending until Apply copies them into the applied sets, the time id and the date strings, which
 * refreshFilters and fetchFilteredAssignments then send to the presenter. inflateFilterSheet must
 * run before any section setup, because every section looks up its views in filterView and uses
 * bottomSheetDialog.
 */
package app.assignment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DatePickerDialogFragment
import app.ui.binding.StudentAssignmentBinding
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabFilter
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import studentprofile2.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the view of AssignmentPresenter and as the adapter's click callback, so row taps arrive
 * in onAssignmentClick.
 */
class ProfileAssignmentFragment : BaseFragment(), TabDataView, AssignmentAdapter.AssignmentClickCallback{

    @Inject
    lateinit var presenter: AssignmentPresenter

    private lateinit var binding: StudentAssignmentBinding
    /**
     * Section names the tab allows ("Date", "Test", "Batches", "Course"); only the keys matter,
     * since every value put is 1. Filled by applyTabFilters and read by setupFilterVisibility and
     * showBatches.
     */
    private var theFilters: HashMap<String, Int>? = null
    private var filterView: View? = null
    private var theBatchesCount: TextView? = null
    private var theCoursesCount: TextView? = null
    private var clearAllBtn: Button? = null
    private var heading: TextView? = null
    private var applyBtn: Button? = null
    private var cancelBtn: ImageView? = null
    /**
     * Batch ids selected in the sheet when the custom date option was tapped; the end-date picker
     * copies them into batchIdsToApply, because the sheet is dismissed before the range is picked.
     */
    private val batchSelectionSnapshot = HashSet<Int>()
    private val courseSelectionSnapshot = HashSet<Int>()
    /**
     * Applied test types: 1 for the online checkbox and 2 for the offline one, as collectTestTypes
     * sets them and restoreTestTypeCheckboxes reads them.
     */
    private val selectedTestTypes = HashSet<Int>()
    private var testTypeHolder: LinearLayout? = null
    private var llDate: LinearLayout? = null
    /**
     * Tab types passed to the presenter when it loads the batch list and the course list for the
     * sheet.
     */
    private val firstTabType = 2
    private val secondTabType = 3
    private var assignmentAdapter: AssignmentAdapter? = null
    private var batchesAdapter:FilterSelectionAdapter?=null
    private var coursesAdapter:FilterSelectionAdapter?=null
    private var rvBatches: RecyclerView? = null
    private var rvCourses: RecyclerView? = null
    /**
     * Select-all state of the batches section; the select-all label toggles it, and the adapter's
     * onSelectionStateChanged overwrites it.
     */
    private var allSelected = false
    private var quesViewMore: TextView? = null
    private var quesViewCourses: TextView? = null

    private var startDate: Calendar? = null

    private var rgTimeGroup: RadioGroup? = null
    private var endDate: Calendar? = null
    private var startDateString: String? = null
    private var endDateString: String? = null
    /**
     * Formats startDate and endDate into the strings sent with filtered loads.
     */
    private var sdf: SimpleDateFormat? = null
    /**
     * Applied batch ids sent with every filtered load; the adapter's selection only reaches this
     * set on Apply or when a custom range is picked.
     */
    private val batchIdsToApply = HashSet<Int>()
    private val selectedCoursesIds = HashSet<Int>()

    /**
     * Set to false when the presenter reports no assignments, so onRefresh redraws the empty state
     * at once.
     */
    private var isResume = true

    private var chkOfflinevideo: CheckBox? = null
    private var chkOnlineVideo: CheckBox? = null
    /**
     * Pending test types while the sheet is open; cleared on dismiss and rebuilt from the
     * checkboxes on Apply.
     */
    private val tempTypes = HashSet<Int>()
    /**
     * Set by Clear all so that the next Apply first clears the applied filters; clearFilters sets
     * it back to false.
     */
    private var clearFlag = false
    private var applyFlag = false
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var allCoursesSelected = false
    /**
     * Actions run by the sheet's show listener to resync each section with the applied filters;
     * null until that section is set up.
     */
    private var onCoursesShown: (() -> Unit)? = null
    private var onBatchesShown: (() -> Unit)? = null
    /**
     * The selected time filter of this fragment. It stores either a radio button id or, after a
     * custom range, the custom button's id passed through advanceTimeInMinutes; 0 means no time
     * filter.
     */
    var timeFilterId = 0


    /**
     * Runs in a fixed order: injection and attach, filter keys from the tab, the sheet (which
     * reads theFilters), the list adapter, then the loads. With no tab it returns right after
     * attaching, leaving the list and the sheet unbuilt.
     */
    override fun setUp(view: View) {
        attachViews()
        if (tab == null) return

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        batchesAdapter = FilterSelectionAdapter()
        coursesAdapter= FilterSelectionAdapter()
        // Must exist before applyTabFilters and setupFilterVisibility, which both use it.
        theFilters = HashMap()

        if(tab?.filters != null){
            applyTabFilters(tab?.filters!!)
        }

        if(tab?.filters == null){ //reset adapter state
            setAdapterEnabled(false)
        }

        setupFilterVisibility()

        // Reused Calendar objects that the preset options and the date pickers change in place.
        startDate =Calendar.getInstance()
        endDate =Calendar.getInstance()
       sdf =SimpleDateFormat(DateUtils2.DATE_FORMAT, Locale.getDefault())

        // The lambda given to the adapter opens the filter sheet whenever the adapter invokes it.
        assignmentAdapter= AssignmentAdapter{
            showFilterSheet()
        }


        assignmentAdapter?.setCallback(this)
        binding.assignmentList.layoutManager= LinearLayoutManager(requireContext())
        binding.assignmentList.adapter=assignmentAdapter


        // Loads here only when the fragment is visible and not yet loaded; loadData marks it as
        // loaded, so the load does not repeat.
        if (userVisibleHint && !isDataLoaded()) {
            loadData()
        }
        // Starts with the header off because no filter is applied yet; hasActiveFilters switches
        // it later.
        setAdapterEnabled(false)
        loadAssignments()
        loadSubmissions()
    }


    /**
     * The batch list comes back through showBatches; a missing metaData sends user id -1.
     */
    private fun loadAssignments() {
        presenter.loadBatchesTab(metaData?.userId?:-1, firstTabType)

    }

    /**
     * The course list comes back through showCourses.
     */
    fun loadSubmissions(){
        presenter.loadCoursesTab(metaData?.userId?:-1, secondTabType)

    }
    /**
     * showEmptyState(true) shows the list and hides the empty view before the rows are set.
     */
    override fun showAssignments(batches: ArrayList<AssignmentModel>) {
        showEmptyState(true)
        assignmentAdapter?.setItems(batches)

    }

    /**
     * Handled the same way as showAssignments.
     */
    override fun showFilteredAssignments(batches: ArrayList<AssignmentModel>) {
        showEmptyState(true)
        assignmentAdapter?.setItems(batches)
    }


    /**
     * Only turns refreshing on when it is off, so a pull-to-refresh that is already running is
     * left as it is.
     */
    override fun showLoading() {
        if (!binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        if (binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Rows with no deeplink do nothing when tapped.
     */
    open override fun onAssignmentClick(assignmentModel: AssignmentModel) {
        if (assignmentModel.deeplink != null) {
            DeeplinkNavigator.openDeeplink(requireContext(), assignmentModel.deeplink!!)
        }
    }

    /**
     * showEmptyState(false) chooses the empty message, and then the stale rows are cleared.
     */
    override fun showNoAssignments() {
        isResume =false
        showEmptyState(false)
        assignmentAdapter?.clearItems()

    }

    /**
     * Wraps each course name and id in a MyBottomSheetDTO for the courses adapter. The view-more
     * label shows only for more than five items: 6 courses show it, 5 hide it.
     */
    open override fun showCourses(list: ArrayList<NameId>) {
        quesViewCourses?.visibility = if (list.size > 5) View.VISIBLE else View.GONE
        quesViewCourses?.text = getString(R.string.view_more)
        val items = ArrayList<MyBottomSheetDTO>(list.size)
        for (model in list) {
            items.add(MyBottomSheetDTO(model.name!!, null, model.id))
        }
        coursesAdapter?.setBatches(items)
    }

    /**
     * Does the same conversion for batches using batchId. When the tab allows batches,
     * setupBatchesSection runs again, which replaces that section's listener and show action.
     */
    override fun showBatches(batches: ArrayList<BatchProgressModel>) {
        quesViewMore?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        quesViewMore?.text = getString(R.string.view_more)
        val items = ArrayList<MyBottomSheetDTO>(batches.size)
        for (model in batches) {
            items.add(MyBottomSheetDTO(model.name!!, null, model.batchId))
        }
        batchesAdapter?.setBatches(items)
        if (theFilters?.containsKey("Batches") == true) setupBatchesSection()

    }


    /**
     * binding is lateinit, so setUp and the loading callbacks need this to have run first.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = StudentAssignmentBinding.inflate(inflater, group, false)
        return binding.root
    }


    /**
     * True when any applied filter is set: a batch id, a course id, a test type or a positive
     * timeFilterId. It also turns the adapter header on or off to match, so a call made only for
     * the answer still changes the header.
     */
    fun hasActiveFilters(): Boolean {
        if (batchIdsToApply.size > 0|| timeFilterId > 0 || selectedCoursesIds.size > 0 || selectedTestTypes.size > 0){
            setAdapterEnabled(true)
            return true
        }else{
            setAdapterEnabled(false)
            return false
        }
    }

    /**
     * Passes the filter state on to the list adapter's header.
     */
    open fun setAdapterEnabled(enabled: Boolean) {
        assignmentAdapter?.setHeaderEnabled(enabled)
    }

    /**
     * true means there are rows, so the list shows and the empty view hides. false shows the empty
     * view; with no active filter the list hides and the message depends on the user's role, and
     * with active filters the list stays visible and a no-results text and image are shown.
     */
    open fun showEmptyState(updateViews: Boolean) {
        if (!updateViews) {
            binding.emptyView.root.visibility = View.VISIBLE
            if (!hasActiveFilters()) {
                binding.assignmentList.visibility = View.GONE
            }else{
                binding.assignmentList.visibility = View.VISIBLE
            }

            if(!hasActiveFilters()){
                binding.emptyView.ivImage.setImageDrawable(ErrorLogger.getDrawable(R.drawable.empty_state_drawable, context))
                // Tutors get a text built from metaData's name, while parents and all other users
                // get fixed strings.
                if (presenter.isCurrentUserTutor()) {
                    binding.emptyView.tvEmptyViewText.text = metaData?.name + getString(R.string.has_not_sumitted_any_assignment)
                    binding.emptyView.tvEmptyViewText.text = metaData?.name + getString(R.string.has_not_assigned_assignment)
                } else if (presenter.isCurrentUserParent()) {
                    binding.emptyView.tvEmptyViewText.text = getString(R.string.your_ward_has_not_assigned_assignment)
                } else {
                    binding.emptyView.tvEmptyViewText.text = getString(R.string.studentnotSubmittedAssignment)
                    binding.emptyView.tvEmptyViewText.text = getString(R.string.studentnotSubmittedAssignments)
                }
            }else{
                binding.emptyView.tvEmptyViewText.text = getString(R.string.your_filters_returned_no_results)
                binding.emptyView.ivImage.setImageDrawable(ErrorLogger.getDrawable(R.drawable.filtered_empty_state, context))
            }

        } else {
            binding.assignmentList.visibility = View.VISIBLE
            binding.emptyView.root.visibility = View.GONE
        }
    }




    /**
     * Builds the sheet once and caches its views in fields; the section setups only show and wire
     * parts of this same view. The show listener expands the sheet and resyncs the sections, Clear
     * all resets the controls, Apply commits, and dismiss rolls back the time option and the
     * checkboxes.
     */
    open fun inflateFilterSheet() {
        val inflateFilters = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)!!
        filterView = inflateFilters

        bottomSheetDialog = BottomSheetDialog(context!!)
        llDate = filterView?.findViewById(R.id.ll_date)
        rgTimeGroup = filterView?.findViewById(R.id.rg_time_group)
        cancelBtn = filterView?.findViewById(R.id.iv_close)
        heading = filterView?.findViewById(R.id.tv_heading)
        theBatchesCount=filterView?.findViewById(R.id.tv_batches_count)
        theCoursesCount=filterView?.findViewById(R.id.tv_Courses_count)
        applyBtn = filterView?.findViewById(R.id.btn_apply_payment_filter)
        clearAllBtn=filterView?.findViewById(R.id.tv_clear_all_button)
        testTypeHolder = filterView?.findViewById(R.id.testTypeHolder)
        chkOfflinevideo = filterView?.findViewById(R.id.chk_offlinetest)
        chkOnlineVideo = filterView?.findViewById(R.id.chk_onlinetest)

        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val sheetBehavior = if (sheet != null) BottomSheetBehavior.from(sheet) else null

            sheetBehavior?.let {
                // 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
                it.state = 3
            }
            // Courses resync before batches; the batches action also re-checks the applied time
            // option.
            onCoursesShown?.invoke()
            onBatchesShown?.invoke()
        }

        setTestTypeListeners()
        // Only the sheet's controls reset here; the applied filters are cleared on the next Apply
        // through clearFlag, so closing the sheet instead keeps them.
        clearAllBtn?.setOnClickListener{
            clearFlag = true
            resetFilterSelections()
        }
        cancelBtn?.setOnClickListener{
            bottomSheetDialog.dismiss()
        }
        applyBtn?.setOnClickListener{
            // Clearing first means the values read below come only from the sheet.
            if(clearFlag) clearFilters()

            // Reads the checkboxes again so tempTypes matches what is shown, then copies it into
            // the applied set.
            collectTestTypes()
            selectedTestTypes.clear()
            for (type in tempTypes) {
                selectedTestTypes.add(type)
            }

            applyFlag =true
            // checkedRadioButtonId is -1 when no option is checked; hasActiveFilters tests for >
            // 0, so that counts as no time filter.
            timeFilterId =rgTimeGroup?.checkedRadioButtonId!!
            batchIdsToApply.clear()
            batchesAdapter?.getSelectedBatchIds()?.let { batchIdsToApply.addAll(it) }

            selectedCoursesIds.clear()
            coursesAdapter?.getSelectedBatchIds()?.let { selectedCoursesIds.addAll(it) }

            // Called for its side effect of updating the header before the reload.
            hasActiveFilters()

            refreshFilters()

            bottomSheetDialog.dismiss()

        }

        // Closing without Apply puts the time group back on the applied option and the checkboxes
        // back on selectedTestTypes; any failure of check is logged instead of thrown.
        bottomSheetDialog.setOnDismissListener {
            try {
                rgTimeGroup?.check(timeFilterId)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Pending types are dropped here, and Apply rebuilds them from the checkboxes through
            // collectTestTypes.
            tempTypes.clear()
            restoreTestTypeCheckboxes()
        }

        bottomSheetDialog.setContentView(filterView!!)


    }

    /**
     * Sends the applied filters to the presenter. With no active filter the date strings are set
     * to null first, so a range left by an option that was since cleared is not sent.
     */
    fun refreshFilters(){


        if(!hasActiveFilters()){
            endDateString =null
            startDateString=null
        }

        val userId = metaData?.userId?:-1
        presenter.loadAssignmentsByFilter(userId,tab!!.tabCategory,batchIdsToApply,selectedCoursesIds,startDateString,endDateString,selectedTestTypes)



    }




    /**
     * Shows and wires the courses section. The adapter listener keeps the select-all label and the
     * count in step, the select-all label toggles every row, view more/less expands the list, and
     * onCoursesShown resyncs all of it each time the sheet opens.
     */
    open fun setupCoursesSection() {
        val llCourses = filterView?.findViewById<LinearLayout>(R.id.courses_layout)
        llCourses!!.visibility = View.VISIBLE
        val tvSelectCoursesAll = filterView?.findViewById<TextView>(R.id.tv_courses_select_all)



        var coursesCallBack:FilterSelectionAdapter.BatchSelectionListener=object:FilterSelectionAdapter.BatchSelectionListener{
            override fun onSelectionStateChanged(selected: Boolean) {
                allCoursesSelected = selected
                if(selected){
                    tvSelectCoursesAll?.text = getString(R.string.unselect_all)
                }else{
                    tvSelectCoursesAll?.text = getString(R.string.select_all)
                }
            }

            // The courses section keeps its own select-all flag, separate from the batches
            // section.
            override fun onSelectedCountChanged(count: Int) {
                getCoursesCountView()?.text = StringUtils2.getCoursesCountText(requireContext(),count)
            }
        }

        tvSelectCoursesAll?.setOnClickListener{
            if (allCoursesSelected) {
                // The adapter change is posted to the looper so it runs after this click returns,
                // while the label and the flag change at once.
                Handler().post { coursesAdapter?.deselectAll() }
                tvSelectCoursesAll.text = getString(R.string.select_all)
                allCoursesSelected = false
            }else{
                Handler().post { coursesAdapter?.selectAll() }
                tvSelectCoursesAll.text = getString(R.string.deselect_all)
                allCoursesSelected = true
            }
        }
        // Replaces any earlier listener on the courses adapter.
        coursesAdapter?.setListener(coursesCallBack)


        rvCourses = filterView?.findViewById(R.id.rv_courses)
        // Nested scrolling is off so the list moves with the sheet rather than scrolling by
        // itself.
        rvCourses?.isNestedScrollingEnabled = false
        rvCourses?.adapter = coursesAdapter
        quesViewCourses = filterView?.findViewById(R.id.tv_courses_view_more_less)
        // Toggles the label between view more and view less, and flips the adapter's expanded
        // state each time.
        quesViewCourses!!.setOnClickListener{
            // The label is compared with R.string.view_more, the same resource it is set from.
            if (quesViewCourses?.text.toString() == getString(R.string.view_more)) {
                quesViewCourses?.text = getString(R.string.view_less)
            } else {
                quesViewCourses?.text = getString(R.string.view_more)
            }
            coursesAdapter?.toggleExpanded()
        }

        // Run by the show listener set in inflateFilterSheet, after the sheet is expanded.
        onCoursesShown = {
            if (allCoursesSelected) {
                tvSelectCoursesAll?.text = getString(R.string.deselect_all)
            } else {
                tvSelectCoursesAll?.text = getString(R.string.select_all)
            }

            coursesAdapter?.clearSelection()
            // Courses reopen from the last applied course ids.
            coursesAdapter?.setSelectedBatches(selectedCoursesIds)
            if (coursesAdapter?.isExpanded()!!) {
                // Each opening starts collapsed, which matches the view-more label set below.
                coursesAdapter?.toggleExpanded()
            }

            quesViewCourses?.text = getString(R.string.view_more)
            theCoursesCount?.text =StringUtils2.getCoursesCountText(requireContext(),selectedCoursesIds.size)
        }

    }

    /**
     * Works like setupCoursesSection for batches, using allSelected and batchIdsToApply, and its
     * show action also re-checks the time option. It may run twice, from setupFilterVisibility and
     * from showBatches, and each run replaces the click handlers, the adapter listener and
     * onBatchesShown.
     */
    open fun setupBatchesSection() {
        val liBatches = filterView?.findViewById<LinearLayout>(R.id.batches_layout)
        liBatches!!.visibility = View.VISIBLE
        val tvSelectAll = filterView?.findViewById<TextView>(R.id.tv_select_all)
        tvSelectAll?.setOnClickListener {
            if (allSelected) {
                Handler().post { batchesAdapter?.deselectAll() }
                tvSelectAll.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post { batchesAdapter?.selectAll() }
                tvSelectAll.text = getString(R.string.deselect_all)
                allSelected = true
            }
        }

        var callBack:FilterSelectionAdapter.BatchSelectionListener =object:FilterSelectionAdapter.BatchSelectionListener{
            override fun onSelectionStateChanged(selected: Boolean) {
                // Whatever the adapter reports overrides the flag that the select-all label set.
                allSelected = selected
                if(selected){
                    tvSelectAll?.text = getString(R.string.unselect_all)
                }else{
                    tvSelectAll?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectedCountChanged(count: Int) {
                // Count text is built by StringUtils2 from the adapter's selected count.
                getBatchesCountView()?.text = StringUtils2.getBatchesCountText(requireContext(),count)
            }
        }
        batchesAdapter?.setListener(callBack)

        rvBatches = filterView?.findViewById(R.id.rv_Batches)
        rvBatches?.isNestedScrollingEnabled = false
        rvBatches?.adapter = batchesAdapter
        quesViewMore = filterView?.findViewById(R.id.tv_view_more_less)
        quesViewMore!!.setOnClickListener { v: View? ->
            if (quesViewMore!!.getText().toString() == getString(R.string.view_more)) {
                quesViewMore?.text = getString(R.string.view_less)
            } else {
                quesViewMore?.text = getString(R.string.view_more)
            }
            batchesAdapter?.toggleExpanded()
        }

        // Run by the show listener set in inflateFilterSheet, after the courses section's action.
        onBatchesShown = {

            if (allSelected) {
                tvSelectAll?.text = getString(R.string.deselect_all)
            } else {
                tvSelectAll?.text = getString(R.string.select_all)
            }

            batchesAdapter?.clearSelection()
            batchesAdapter?.setSelectedBatches(batchIdsToApply)
            if (batchesAdapter?.isExpanded()!!) {
                // Each opening starts collapsed, matching the view-more label set below.
                batchesAdapter?.toggleExpanded()
            }

            try {
                // If the checked option changes, the group listener from setupDateFilters
                // recomputes the date strings for the preset ranges.
                rgTimeGroup?.check(timeFilterId);
            } catch (e:Exception ) {
                ErrorLogger.logException(e);
            }

            quesViewMore?.text = getString(R.string.view_more)
            theBatchesCount?.text =StringUtils2.getBatchesCountText(requireContext(),batchIdsToApply.size)
        }
        // Same close action as the one inflateFilterSheet sets; dismissing runs the rollback in
        // the dismiss listener.
        cancelBtn?.setOnClickListener{
            bottomSheetDialog.dismiss()
        }

    }

    fun trackEvent(event: String) {
        metaData?.userId
    }

    /**
     * bottomSheetDialog is built in setUp, so this needs setUp to have got past its tab check.
     */
    open fun showFilterSheet(){
        trackEvent("ProfileAssignmentFilterClick")
        bottomSheetDialog.show()
    }



    /**
     * Injection must come before attachView, because presenter is lateinit and set by the
     * injector.
     */
    private fun attachViews() {
        getActivityInjector().injectProfileAssignmentFragment(this)
        presenter.attachView(this)

    }

    override fun loadPage() = loadData()

    /**
     * Requests the list for this tab's category and marks the data as loaded, which stops setUp
     * from loading it again.
     */
    override fun loadData() {
        presenter.loadAssignmentTabs(metaData?.userId?:-1,tab!!.tabCategory)
        setDataLoaded(true)
    }

    /**
     * Reloads the list and drops every filter, both in the sheet controls and in the applied sets,
     * then turns the header off. If the last result was empty, the empty state is redrawn at once,
     * now with no active filter, so it shows the role message.
     */
    private fun onRefresh() {
        val userId: Int = metaData?.userId?:-1
        val tabType: Int = tab!!.tabCategory
        presenter.loadAssignmentTabs(userId, tabType)
        resetFilterSelections()
        clearFilters()
        refreshed=true
        setAdapterEnabled(false)

        if(!isResume)showEmptyState(false)
    }



     /**
      * Clears the applied filter sets, including the applied course ids.
      */
     open fun clearFilters(){
        batchIdsToApply.clear()
        selectedCoursesIds.clear()
        // 0 counts as no time filter in hasActiveFilters.
        timeFilterId = 0
        courseSelectionSnapshot.clear()
        // Reset so that the next Apply does not clear again.
        clearFlag = false
        startDateString =null
        endDateString =null
        selectedTestTypes.clear()
    }


    /**
     * Must run after applyTabFilters: the sheet is inflated first, and then only the sections
     * whose keys the tab allows are shown. With no tab filters, theFilters stays empty and no
     * section is set up.
     */
    private fun setupFilterVisibility(){
        inflateFilterSheet()
        if(theFilters!!.containsKey("Course")) setupCoursesSection()
        if(theFilters!!.containsKey("Date")) setupDateFilters()
        if(theFilters!!.containsKey("Batches")) setupBatchesSection()
        if(theFilters!!.containsKey("Test")) showTestTypeFilters()
    }

    open fun getBatchesCountView(): TextView? {
        return theBatchesCount
    }

    open fun getCoursesCountView(): TextView? {
        return theCoursesCount
    }

    /**
     * Resets only the sheet's controls, and the applied sets stay until clearFilters. Unchecking a
     * box that was checked fires its change listener, which removes that type from tempTypes.
     */
    open fun resetFilterSelections() {
        // 1. Clear adapter selections/state
        batchesAdapter?.clearSelection()
        coursesAdapter?.clearSelection()

        // 2. Uncheck test-type checkboxes
        chkOfflinevideo?.apply {
            isChecked = false
            isSelected = false
        }
        chkOnlineVideo?.apply {
            isChecked = false
            isSelected = false
        }

        // 3. Clear time-range radio filter
        try {
            // Clearing fires onTimeFilterChanged with -1, which matches no branch, so the date
            // strings stay until refreshFilters finds no active filter.
            rgTimeGroup?.clearCheck()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Ids follow collectTestTypes: 1 for online and 2 for offline.
     */
    fun restoreTestTypeCheckboxes() {
        chkOnlineVideo?.isChecked = selectedTestTypes.contains(1)
        chkOfflinevideo?.isChecked = selectedTestTypes.contains(2)
    }

    companion object {
        const val pageSize = 8
        /**
         * Shared across instances; onRefresh sets it to true and nothing here resets it.
         */
        var refreshed = false

        /**
         * Stores the metaData as a parcelable and the tab as Gson JSON, under the keys from
         * BaseFragment.
         */
        fun newInstance(filters: MetaData?, tab: Tab): ProfileAssignmentFragment {
            val f = ProfileAssignmentFragment()
            val args = Bundle().apply {
                putParcelable(BaseFragment.getExtraMetaDataKey(), filters)

                Gson().let { putString(BaseFragment.getExtraTabKey(), it.toJson(tab, Tab::class.java)) }
            }
            f.arguments = args
            return f
        }
    }

    /**
     * Both these change listeners and the click listeners from showTestTypeFilters add the same
     * ids to tempTypes, and adding to a set twice changes nothing.
     */
    fun setTestTypeListeners() {
        chkOnlineVideo?.setOnCheckedChangeListener { buttonView, isChecked -> onOnlineChecked(buttonView, isChecked) }
        chkOfflinevideo?.setOnCheckedChangeListener { buttonView, isChecked -> onOfflineChecked(buttonView, isChecked) }
    }

    /**
     * Rebuilds tempTypes from the checkboxes, so both boxes checked gives {1, 2} and neither gives
     * an empty set.
     */
    private fun collectTestTypes() {
        tempTypes.clear()
        if (chkOnlineVideo!!.isChecked) {
            tempTypes.add(1)
        }
        if (chkOfflinevideo!!.isChecked) {
            tempTypes.add(2)
        }
    }

    /**
     * Maps each tab filter key to a section name by substring, so a key containing "batchIdColl"
     * adds "Batches". One key can match several names. An empty list only turns the header off.
     */
    fun applyTabFilters(filters: ArrayList<SubTabFilter>) {
            if (filters.isEmpty()) {
                setAdapterEnabled(false)
            }else{
                for (f in filters) {
                    val key = f.key

                    if (key?.contains("dateRange")!!)  theFilters?.put("Date", 1)
                    if (key?.contains("testType")!!)  theFilters?.put("Test", 1)
                    if (key?.contains("batchIdColl")!!)  theFilters?.put("Batches", 1)
                    if (key?.contains("courses")!!) theFilters?.put("Course", 1)

                }

            }

    }

    /**
     * First step of a custom range: the start date can be anything up to now, it is written into
     * startDate, and the end-date picker then opens with the same id.
     */
    fun showStartDatePicker(advanceTimeInMinutes:Int){
        val datePickerDialog = DatePickerDialogFragment()
        datePickerDialog.setHeader(getString(R.string.start_date))
        val c = Calendar.getInstance()

        datePickerDialog.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
        datePickerDialog.setMinDate(0)
        datePickerDialog.setMaxDate(System.currentTimeMillis())
        datePickerDialog.setListener { year: Int, month: Int, day: Int  ->
            startDate?.set(Calendar.YEAR, year)
            startDate?.set(Calendar.MONTH, month)
            startDate?.set(Calendar.DATE, day)
            showEndDatePicker(advanceTimeInMinutes)
        }

        datePickerDialog.show(fragmentManager!!, DatePickerDialogFragment.TAG)
    }

    /**
     * The end date must be between the chosen start and now. Once picked, both dates are
     * formatted, the custom option's id becomes timeFilterId, the batches come from
     * batchSelectionSnapshot, and the list loads straight away without Apply.
     */
    fun showEndDatePicker(advanceTimeInMinutes:Int){
        val datePickerDialog = DatePickerDialogFragment()
        datePickerDialog.setHeader(getString(R.string.end_date))
        val c = Calendar.getInstance()

        datePickerDialog.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
        datePickerDialog.setMinDate(startDate!!.getTimeInMillis())
        datePickerDialog.setMaxDate(System.currentTimeMillis())

        datePickerDialog.setListener { year: Int, month: Int, day: Int  ->
            endDate?.set(Calendar.YEAR, year)
            endDate?.set(Calendar.MONTH, month)
            endDate?.set(Calendar.DATE, day)

            startDateString = sdf?.format(startDate?.time)
            endDateString = sdf?.format(endDate?.time)

            // Storing the custom option's id lets the sheet re-check that option the next time it
            // opens.
            timeFilterId = advanceTimeInMinutes
            batchIdsToApply.clear()
            batchIdsToApply.addAll(batchSelectionSnapshot)
            setAdapterEnabled(true)

            fetchFilteredAssignments()
        }

        datePickerDialog.show(fragmentManager!!, DatePickerDialogFragment.TAG)

    }


    /**
     * 1 is the online test type, the same id collectTestTypes uses.
     */
    private fun onOnlineChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) tempTypes.add(1) else tempTypes.remove(1)
    }

    /**
     * 2 is the offline test type.
     */
    private fun onOfflineChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) tempTypes.add(2) else tempTypes.remove(2)
    }


    /**
     * These click listeners track pending changes in tempTypes. Apply then copies them into
     * selectedTestTypes.
     */
    open fun showTestTypeFilters() {
        testTypeHolder?.visibility = View.VISIBLE
        chkOfflinevideo?.setOnClickListener { v: View? ->
            if (chkOfflinevideo!!.isChecked) {
                tempTypes.add(2)
            } else {
                tempTypes.remove(2)
            }
        }
        chkOnlineVideo?.setOnClickListener { v: View? ->
            if (chkOnlineVideo!!.isChecked) {
                tempTypes.add(1)
            } else {
                tempTypes.remove(1)
            }
        }
    }

     /**
      * Shows the date section, labels the options and sets the group listener before restoring the
      * applied option, so a restore that changes the checked option also recomputes the dates.
      */
     fun setupDateFilters(){
        llDate?.visibility = View.VISIBLE
        rgTimeGroup?.setOnCheckedChangeListener { group, checkedId -> onTimeFilterChanged(group, checkedId) }

        val start7days = filterView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val start14days = filterView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val custom = filterView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val month1 = filterView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val month3 = filterView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        heading?.text = getString(R.string.filter)

        start7days?.text = getString(R.string.last_7_days)
        start14days?.text = getString(R.string.last_14_days)
        month1?.text = getString(R.string.last_1_month)
        month3?.text = getString(R.string.last_3_months)
        custom?.text = getString(R.string.custom_date)
        // Custom opens the pickers on every click, even when it is already checked, because this
        // is a click listener and not the group's change listener.
        custom?.setOnClickListener { view: View? ->
            onCustomDateClick(
                custom
            )
        }



        try {
            // Restore your selected filter
            rgTimeGroup?.check(timeFilterId)
        } catch (ev: Exception) {
            ErrorLogger.logException(ev)
        }
    }

    /**
     * The sheet is dismissed after the picker opens, so its dismiss listener puts the time group
     * back on the applied option until the range is picked.
     */
    private fun onCustomDateClick(customRadio:RadioButton){
        // The batches selected in the sheet are kept for the custom range and applied when its end
        // date is picked.
        batchSelectionSnapshot.clear()
        batchSelectionSnapshot.addAll(batchesAdapter?.getSelectedBatchIds() ?: HashSet())
        showStartDatePicker(customRadio.id)

        bottomSheetDialog.dismiss()
    }

    /**
     * Sets the date strings for the preset options by counting days back from now. For example,
     * radio_btn_one moves startDate 7 days back and formats it, while endDateString stays null for
     * every preset, so only a start is sent. radio_btn_zero clears both strings, and any other id,
     * such as -1 or the custom option, leaves them unchanged.
     */
    private fun onTimeFilterChanged(radioGroup:RadioGroup,id:Int){
        if (id == R.id.radio_btn_zero) {
            startDateString = null
            endDateString = null

        } else if (id == R.id.radio_btn_one) {
            startDate?.timeInMillis = System.currentTimeMillis()
            startDate?.add(Calendar.DAY_OF_YEAR, -7)
            endDate?.timeInMillis = System.currentTimeMillis()

            startDateString = sdf?.format(startDate?.time)
            endDateString = null
        } else if (id == R.id.radio_btn_two) {
            startDate?.timeInMillis = System.currentTimeMillis()
            startDate?.add(Calendar.DAY_OF_YEAR, -14)
            endDate?.timeInMillis = System.currentTimeMillis()

            startDateString = sdf?.format(startDate?.time)
            endDateString = null
        } else if (id == R.id.radio_btn_1_month) {
            startDate?.timeInMillis = System.currentTimeMillis()
            // One month is taken as 30 days and three months as 90.
            startDate?.add(Calendar.DAY_OF_YEAR, -30)
            endDate?.timeInMillis = System.currentTimeMillis()

            startDateString = sdf?.format(startDate?.time)
            endDateString = null
        } else if (id == R.id.radio_btn_3_months) {
            startDate?.timeInMillis = System.currentTimeMillis()
            startDate?.add(Calendar.DAY_OF_YEAR, -90)
            endDate?.timeInMillis = System.currentTimeMillis()

            startDateString = sdf?.format(startDate?.time)
            endDateString = null
        }
    }

    /**
     * Sends the same request as refreshFilters but skips the active-filter check, so the custom
     * range strings are always sent.
     */
    fun fetchFilteredAssignments() {
        val userId: Int = metaData?.userId?:-1
        val type = tab!!
        presenter.loadAssignmentsByFilter(userId,type!!.tabCategory,batchIdsToApply,selectedCoursesIds,startDateString,endDateString,selectedTestTypes)
    }
}
