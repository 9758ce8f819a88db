/*
 * Shows a batch's assignments as a paged list grouped under section headers, with search, sorting,
 * and open and add actions that depend on whether the user is a tutor or a student and on the
 * user's permissions. setUp copies the fragment arguments into the view model, wires the views,
 * and observes viewModel.homeworks. Each successful page passes through setHomeworkList and
 * groupByDate, which add header rows relative to the row the adapter already ends with. Search,
 * sort, bus events, resume and activity results all go through reloadData, which clears the
 * adapter and resets paging before loading. The host must implement HomeworkListener, and every Rx
 * subscription is held in one CompositeDisposable.
 */
package app.homework

import androidx.core.content.ContextCompat

import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.DateUtils2
import app.common.toVisibleOrGone
import app.dialog.ConfirmDialog
import app.model.BatchCodeParams
import app.model.ToggleEvent
import app.ui.binding.FragmentHomeworkBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * setUp reads viewModel, which is only created in onCreateView, so setUp must run after
 * onCreateView.
 */
class HomeworkFragment : BaseFragment(), HomeworkAdapter.HomeworkClickedListener {

    private lateinit var binding: FragmentHomeworkBinding
    private var adapter: HomeworkAdapter? = null
    private lateinit var viewModel: HomeworkViewModel
    private var listener: HomeworkListener? = null
    /**
     * Holds the latest totalStudentsInBatch from a loaded page and is sent to the add screen as
     * PARAM_TOTAL_STU.
     */
    private var totalStudents: Int = 0
    /**
     * Holds -1 when the argument is missing, and canAccessAssignments treats -1 as access granted.
     */
    private var batchOwnerId: Int = 0
    /**
     * Starts as true so the add action goes to the add screen before any page has loaded; after a
     * load it is totalStudents > 0.
     */
    private var hasStudents: Boolean = true
    private var batchName: String? = null
    /**
     * Holds the search debounce and bus subscriptions until onDestroy, not onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the first help video whose type is ADD_ASSIGNMENT, or null if none matches.
     */
    private var assignmentHelpVideo: HelpVideoData? = null
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Built in setupSortMenu; the sort button checks isInitialized before showing it.
     */
    private lateinit var assignmentSortMenu: PopupMenu

    /**
     * The detail screens and the add screen share this launcher, so any of them returning
     * RESULT_OK reloads the list from the first page; other result codes leave the list unchanged.
     */
    private val addHomeworkLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    /**
     * Groups a loaded page and hands it to the adapter, then switches between the list and the
     * empty state. When the adapter is empty, grouping starts fresh, so the first item gets a
     * header. Otherwise grouping continues from the adapter's last row, so a page whose first item
     * has the same key as that row gets no duplicate header.
     */
    fun setHomeworkList(homeworkList: ArrayList<HomeworkDateItem>?, totalStudents: Int) {
        // groupBy is set before grouping so the adapter sees the same sort key that groupByDate
        // uses.
        adapter?.groupBy = viewModel.classFilter

        if (adapter?.getItemCount() == 0) {
            adapter?.replaceItems(groupByDate(null, homeworkList))
        } else {
            adapter?.replaceItems(groupByDate(adapter?.getLastItem(), homeworkList))
        }

        this.totalStudents = totalStudents

        // The count includes header rows, so it is zero only when no row at all is shown.
        if (adapter?.getItemCount() == 0) {

            binding.emptyStateLayout.visibility = View.VISIBLE
            // The search icon and FAB are hidden only while no search is active, so the user can
            // still change or clear a search that matched nothing.
            if (TextUtils.isEmpty(viewModel.searchQuery)) {
                binding.searchLayout.searchIcon.visibility = View.GONE
                binding.addFab.visibility = View.GONE
            }
            // Reads the live SearchView text, not viewModel.searchQuery, which changes only after
            // the 750 ms debounce.
            binding.emptyStateText.setText(if (binding.searchLayout.searchView.getQuery().isNotEmpty()) R.string.no_assignment_found else R.string.no_assignment)

            // The empty-state and header add buttons both show only for a tutor with no query
            // typed.
            binding.emptyAddButton.visibility = toVisibleOrGone(viewModel.isCurrentUserTutor() && binding.searchLayout.searchView.getQuery().isEmpty())

            binding.addButton.visibility = toVisibleOrGone(viewModel.isCurrentUserTutor() && binding.searchLayout.searchView.getQuery().isEmpty())
        } else {
            binding.emptyStateLayout.visibility = View.GONE
            binding.searchLayout.searchIcon.visibility = View.VISIBLE
            binding.addFab.visibility = toVisibleOrGone(viewModel.isCurrentUserTutor())
        }

        hasStudents = totalStudents > 0
    }

    fun refreshList() {
        reloadData()
    }

    /**
     * The order matters. Clearing the adapter first makes setHomeworkList see zero items and
     * restart grouping. resetPaging before loadHomeworks makes the request start at the first
     * page.
     */
    private fun reloadData() {
        adapter?.clearItems()
        viewModel.resetPaging()
        viewModel.loadHomeworks()
    }

    /**
     * True when the swipe layout is not showing its refresh indicator, which showLoading and
     * hideLoading toggle.
     */
    override fun canRefresh(): Boolean {
        return !binding.swipeRefresh.isRefreshing
    }

    /**
     * Resume can arrive before onCreateView and setUp have created the view model and the adapter,
     * so the reload runs only when both exist.
     */
    override fun onFragmentResume() {
        if (::viewModel.isInitialized && adapter != null) {
            reloadData()
            setDataLoaded(true)
        }
    }

    /**
     * Attaching fails with a RuntimeException unless the host context implements HomeworkListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeworkListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Writes into viewModel, so calling it before onCreateView throws because the lateinit field
     * is uninitialized.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        viewModel.coownerSettings = coownerSettings
    }

    /**
     * Once disposed, the CompositeDisposable disposes at once anything added to it later.
     */
    override fun onDestroy() {
        listener = null
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun showLoading() {
        binding.swipeRefresh.setRefreshing(true)
    }

    override fun hideLoading() {
        binding.swipeRefresh.setRefreshing(false)
    }

    /**
     * Clicks are ignored unless the host reports itself attached. Tutors open the tutor detail
     * screen only if canAccessAssignments allows it. Students are stopped with a message for items
     * whose category is "upcoming", compared case-insensitively, and otherwise open the student
     * detail screen. Both screens go through the shared launcher, so RESULT_OK reloads the list.
     */
    override fun onHomeworkClicked(item: HomeworkDateItem) {
        if (listener?.isAttached() == true) {
            if (viewModel.isCurrentUserTutor()) {
                if (canAccessAssignments()) {
                    addHomeworkLauncher.launch(Intent(requireActivity(), HomeworkDetailActivity::class.java).apply {
                        putExtra("PARAM_BATCH_CODE", viewModel.filterValue)
                        putExtra("PARAM_HOMEWORK_ID", item?.id)
                        putExtra("PARAM_BATCH_ID", viewModel.batchId)
                    })
                } else {
                    showToast(R.string.faculty_access_error)
                }
            } else {
                if (item?.category.equals("upcoming", ignoreCase = true)) {
                    showMessage(getString(R.string.Assignment_not_started))
                    return
                }

                addHomeworkLauncher.launch(Intent(requireActivity(), StudentHomeworkDetailActivity::class.java).apply {
                    putExtra("PARAM_BATCH_ID", viewModel.batchId)
                    putExtra("PARAM_HOMEWORK_ID", item?.id)
                })
            }
        }
    }

    /**
     * attachRootView runs the activity injector before vmFactory is read on the next line.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeworkBinding.inflate(inflater, container, false)
        val view = binding.root
        attachRootView(view)
        viewModel = ViewModelProvider(this, vmFactory).get(HomeworkViewModel::class.java)
        return view
    }

    /**
     * Arguments are read before the FAB and the adapter are set up. A missing batch id or owner id
     * becomes -1, and a missing code, name or coowner settings becomes null.
     */
    override fun setUp(view: View) {
        setupSearch()
        viewModel.filterValue = arguments?.getString("PARAM_BATCH_CODE")
        viewModel.coownerSettings = arguments?.getParcelable("param_coowner_settings")
        viewModel.batchId = arguments?.getInt("PARAM_BATCH_ID", -1) ?: -1
        batchOwnerId = arguments?.getInt("PARAM_BATCH_OWNER_ID", -1) ?: -1
        batchName = arguments?.getString("PARAM_BATCH_NAME")
        binding.addFab.visibility = toVisibleOrGone(viewModel.isCurrentUserTutor())
        // The adapter receives the tutor flag once, when it is constructed.
        adapter = HomeworkAdapter(this, viewModel.isCurrentUserTutor(), java.util.ArrayList<HomeworkDateItem>())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
        // With nested scrolling off, the outer scrollContainer does the scrolling, and its scroll
        // listener below drives paging.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        // Submission date is the default sort and matches one of the two sort menu options.
        viewModel.classFilter = AppConstants.SortType.SUBMISSION_DATE.value
        binding.scrollContainer.getViewTreeObserver().addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            // Scroll events do nothing unless the host reports this tab as selected.
            if (listener != null && listener!!.isTabSelected) {
                // Load the next page once the list has been scrolled to its end
                val homeworkList = binding.scrollContainer.findViewById<View>(R.id.rv_homework)
                // A difference of zero means the list's bottom edge lines up with the container's
                // visible bottom. For example, a list bottom of 2400 with a container height of
                // 1600 and a scrollY of 800 triggers the load.
                if (homeworkList.bottom - (binding.scrollContainer.height + binding.scrollContainer.scrollY) == 0) {
                    if (!viewModel.isLoading && viewModel.hasMore) {
                        // isLoading is set before the request so that further scroll events at the
                        // bottom do not ask for the same page again; hasMore stops requests after
                        // the last page.
                        viewModel.isLoading = true
                        viewModel.loadHomeworks()
                    }
                }
                val scrollBounds = Rect()
                binding.scrollContainer.getHitRect(scrollBounds)
                // getLocalVisibleRect returns true while any part of the FAB is on screen; the
                // host then receives can(false), and otherwise can(true).
                if (binding.addFab.getLocalVisibleRect(scrollBounds)) {
                    listener?.can(false)
                } else {
                    listener?.can(true)
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            if (!canRefresh()) {
                refreshList()
            }
        })
        showHelpVideo()
        subscribeToEvents()
        // LOADING shows the swipe indicator and SUCCESS hands the page to setHomeworkList. ERROR
        // hides the indicator, and a message appears only when the error message is exactly
        // HOMEWORK_DATA_ERROR; other errors pass without any notice.
        viewModel.homeworks.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    val homeworkList = resource.data
                    if (homeworkList != null) {
                        setHomeworkList(homeworkList.homework, homeworkList.totalStudentsInBatch)
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    if (resource.error?.message == "HOMEWORK_DATA_ERROR") {
                        showMessage(getString(R.string.error_occurred))
                    }
                }
                else -> {}
            }
        }
        setupSortMenu()
        binding.searchLayout.searchIcon.setOnClickListener(View.OnClickListener {
            // The overlay is hidden and the search view expanded only while the search view is
            // collapsed.
            if (binding.searchLayout.searchView.isIconified) {
                binding.searchLayout.searchOverlay.visibility = View.GONE
                binding.searchLayout.searchView.setIconified(false)
            }
        })
        // All three add entry points share the permission and student checks in
        // showAddAssignmentDialog.
        binding.headerAddButton.setOnClickListener(View.OnClickListener { showAddAssignmentDialog() })
        binding.addButton.setOnClickListener(View.OnClickListener { showAddAssignmentDialog() })
        binding.addFab.setOnClickListener(View.OnClickListener { showAddAssignmentDialog() })
        binding.searchLayout.sortButton.setOnClickListener(View.OnClickListener { v ->
            if (::assignmentSortMenu.isInitialized) {
                assignmentSortMenu.show()
            }
        })

    }

    /**
     * Access is granted when any one of these holds: the owner id is unknown (-1), there are no
     * coowner settings, the current user is the batch owner, or the homework-management permission
     * equals YES.
     */
    private fun canAccessAssignments(): Boolean {
        return (batchOwnerId == -1 || viewModel.coownerSettings == null || viewModel.isTutorId(
            batchOwnerId
        ) || viewModel.coownerSettings?.homeworkManagementPermission ==
                AppConstants.YesNo.YES.value)
    }

    /**
     * Returns early when there are no help videos, which leaves the card as the layout defines it.
     * Otherwise the card is shown only for tutors with a matching video, and tapping it opens that
     * video.
     */
    private fun showHelpVideo() {
        val helpVideos = viewModel.getHelpVideo()
        if (helpVideos == null) return

        for (videoData in helpVideos) {
            if (videoData != null && videoData.type == AppConstants.HelpVideoPosition.ADD_ASSIGNMENT.value) {
                assignmentHelpVideo = videoData
                break
            }
        }

        if (assignmentHelpVideo != null && viewModel.isCurrentUserTutor()) {
            binding.helpVideoLayout.helpVideoText.text = assignmentHelpVideo?.buttonText

        }
        binding.helpVideoLayout.helpVideoCard.visibility =
            toVisibleOrGone(assignmentHelpVideo != null && viewModel.isCurrentUserTutor())
        binding.helpVideoLayout.helpVideoCard.setOnClickListener { view ->
            assignmentHelpVideo?.let {
                DeeplinkNavigator.openHelpVideo(
                    requireContext(),
                    it
                )
            }
        }
    }

    /**
     * Every keystroke is pushed into the subject, and a value is emitted only after 750 ms without
     * new text. The value is trimmed of characters up to a space, and empty or blank text becomes
     * null, so the reload lists everything. For example, typing "math " and pausing sets
     * searchQuery to "math". An error is printed and, under Rx rules, ends the subscription.
     */
    private fun setupSearch() {

        val searchPlate: View = binding.searchLayout.searchView.findViewById(
            androidx.appcompat.R.id.search_plate
        )
        searchPlate.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        searchSubject = PublishSubject.create()
        val disposable2 = searchSubject
            ?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ searchQuery: String? ->
                if (searchQuery != null && !TextUtils.isEmpty(searchQuery.trim { it <= ' ' })) {
                    viewModel.searchQuery = searchQuery.trim { it <= ' ' }
                } else {
                    viewModel.searchQuery = null
                }
                refreshList()
            }, { obj: Throwable -> obj.printStackTrace() })

        disposable2?.let { disposables.add(it) }

        // Returning false lets SearchView carry out its default collapse after the overlay
        // reappears.
        binding.searchLayout.searchView.setOnCloseListener {
            binding.searchLayout.searchOverlay.visibility = View.VISIBLE
            false
        }
        binding.searchLayout.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Returns true to mark the change as handled; the filtering itself happens later
            // through the debounce.
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })

        binding.searchLayout.searchView.setOnSearchClickListener {
            binding.searchLayout.searchOverlay.visibility = View.GONE
        }

        binding.searchLayout.searchView.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // When focus is lost with an empty query, the search collapses back behind the
                // overlay; a query that is not empty keeps its state.
                if (!hasFocus) {
                    if (binding.searchLayout.searchView.getQuery().toString().length == 0) {
                        binding.searchLayout.searchView.clearFocus()
                        binding.searchLayout.searchOverlay.visibility = View.VISIBLE
                    }

                }
            }
        })
    }

    /**
     * Listens on the app-wide bus. No scheduler is applied, so the handler runs on whichever
     * thread posts the event. A ToggleEvent clears the search and reloads. A BatchCodeParams only
     * updates filterValue without reloading, so the new code applies to the next load and to the
     * PARAM_BATCH_CODE sent to the tutor detail and add screens.
     */
    private fun subscribeToEvents() {
        val app = requireContext().applicationContext as ValmeraApplication
        val rxBus = app.getRxBus()
        val disposable = rxBus.toObservable()
            .subscribe { event: Any? ->
                if (event is ToggleEvent) {
                    onToggleChanged()
                    reloadData()
                }

                if (event is BatchCodeParams) {
                    val batchCodeParams: BatchCodeParams = event

                    viewModel.filterValue = (
                        batchCodeParams.batchCode
                    )
                }
            }
        disposables.add(disposable)
    }

    /**
     * A batch-wide switch flipped (a student made active or inactive): the search is cleared, so
     * the reload that follows lists every assignment again.
     */
    private fun onToggleChanged() {
        viewModel.searchQuery = null
        binding.searchLayout.searchView.setQuery("", false)
        binding.searchLayout.searchView.clearFocus()
        binding.searchLayout.searchOverlay.visibility = View.VISIBLE
    }

    /**
     * Each option sets classFilter and reloads from the first page, so groupByDate regroups
     * everything under the new key. Unknown item ids return false and change nothing.
     */
    private fun setupSortMenu() {
        assignmentSortMenu = PopupMenu(
            requireActivity(),
            binding.searchLayout.sortButton
        )
        val menuInflater =
            assignmentSortMenu.menuInflater
            menuInflater?.inflate(
                R.menu.menu_batches_sort_assignments,
                assignmentSortMenu.menu
            )
        assignmentSortMenu.setOnMenuItemClickListener(object :
            PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {

                if (item.itemId == R.id.sort_option_date_created) {
                    viewModel.classFilter = AppConstants.SortType.CREATED_AT.value
                    reloadData()
                    return true
                } else if (item.itemId == R.id.sort_option_submission_date) {
                    viewModel.classFilter = AppConstants.SortType.SUBMISSION_DATE.value
                    reloadData()
                    return true
                }
                return false
            }
        }
        )
    }

    /**
     * Injection runs before setRootView. The cast throws if the root view is not a ViewGroup.
     */
    private fun attachRootView(v: View) {
        getActivityInjector().injectHomeworkFragment(this)
        setRootView(v as ViewGroup)
    }

    /**
     * The confirm dialog is built on every call but shown only when the batch has no students.
     * Confirming asks the host, through onAddRequested, to add students. When the batch has
     * students, an analytics event is sent first and the add screen opens only if
     * canAccessAssignments allows it.
     */
    fun showAddAssignmentDialog() {
        val confirmDialog = ConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.no_student_in_batch_to_allot_assignment),
            getString(R.string.add_students),
            object : ConfirmDialog.Listener {
                override fun onConfirm(type: Int) {
                    listener?.onAddRequested()
                }

                override fun onCancel(type: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true
        )
        if (listener != null && listener!!.isAttached()) {
            if (hasStudents) {
                val eventMap =
                    HashMap<String, Any?>()
                eventMap["batch_id"] = viewModel.batchId
                // batch_name is included only when it is known.
                if (batchName != null) eventMap["batch_name"] = batchName
                eventMap["tutor_id"] = viewModel.dataManager.tutorId
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "batch_assignment_add_click",
                    eventMap as HashMap<String, Any>,
                    requireContext()
                )
                if (canAccessAssignments()) {
                    addHomeworkLauncher.launch(Intent(requireActivity(), AddHomeworkActivity::class.java).apply {
                        putExtra("PARAM_BATCH_ID", viewModel.batchId)
                        putExtra("PARAM_BATCH_CODE", viewModel.filterValue)
                        putExtra("PARAM_BATCH_NAME", batchName)
                        putExtra("PARAM_TOTAL_STU", totalStudents)
                    })
                } else {
                    showToast(R.string.faculty_access_error)
                }
            } else {
                // With no students, only the batch owner or a coowner whose student-management
                // permission is YES may see the prompt to add students.
                if (viewModel.isTutorId(batchOwnerId) ||
                    viewModel.coownerSettings?.studentManagementPermission ==
                    AppConstants.YesNo.YES.value
                ) {
                    if (!confirmDialog.isShowing()) {
                        confirmDialog.show()
                    }
                } else {
                    showToast(R.string.faculty_access_error)
                }
            }
        }
    }

    /**
     * The host implements this contract. isAttached gates clicks and adds, isTabSelected gates
     * scroll handling, can receives the FAB visibility result, and onAddRequested is called from
     * the dialog.
     */
    interface HomeworkListener {
        fun can(can: Boolean)

        val isTabSelected: Boolean
        fun onAddRequested()
        fun isAttached(): Boolean
    }

    companion object {
        /**
         * These keys must match the ones setUp reads; the coowner settings key is the only
         * lowercase one.
         */
        fun newInstance(
            batchCode: String?,
            batchName: String?,
            batchId: Int,
            batchOwnerId: Int,
            coownerSettings: BatchCoownerSettings?
        ): HomeworkFragment {
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            bundle.putString("PARAM_BATCH_NAME", batchName)
            bundle.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            bundle.putInt("PARAM_BATCH_ID", batchId)
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = HomeworkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Parses a UTC timestamp with milliseconds and returns its month and year in lower case using
     * Locale.ROOT, so every item from the same month and year shares one group key. The result is
     * null when DateUtils2 gives null.
     */
    fun formatMonthYear(dateString: String?): String? {
        return DateUtils2
            .formatDate(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy")
            ?.lowercase(Locale.ROOT)
    }

    /**
     * Builds rows in which each HomeworkDateItem(true, key) is a header. The key is the month and
     * year when the sort is by creation date, compared case-insensitively, and otherwise the
     * category. For example, if lastHomeworkInfo has category A and the page has categories A, A,
     * B, the output is item, item, header B, item. A null page gives an empty list.
     */
    fun groupByDate(
        lastHomeworkInfo: HomeworkDateItem?,
        week: java.util.ArrayList<HomeworkDateItem>?
    ): java.util.ArrayList<HomeworkDateItem> {

        val groupedTickets = java.util.ArrayList<HomeworkDateItem>()

        var isSortCreatedBy = false
        if (viewModel.classFilter.equals(AppConstants.SortType.CREATED_AT.value, ignoreCase = true)) {
            isSortCreatedBy = true
        }
        println("isSortCreatedBy: $isSortCreatedBy")
        week?.onEachIndexed { index, _ ->
            val current: HomeworkDateItem = week[index]
            // When there is no previous row, only index 0 gets a header unconditionally; every
            // later index falls to the comparison branch against week[index - 1].
            if (lastHomeworkInfo == null && index == 0) {
                val key = if (isSortCreatedBy) {
                    formatMonthYear(week[index].createdAt)
                } else {
                    week[index].category
                }
                groupedTickets.add(HomeworkDateItem(true, key))
                groupedTickets.add(week[index])
            } else {
                // Insert a section header whenever the group key changes from the previous item
                val prevDate = if (index == 0) lastHomeworkInfo else week[index - 1]
                if (isSortCreatedBy) {
                    if (prevDate != null && formatMonthYear(current.createdAt) != formatMonthYear(
                            prevDate.createdAt
                        )
                    ) {
                        groupedTickets.add(HomeworkDateItem(true, formatMonthYear(current.createdAt)))
                    }
                } else {
                    if (prevDate != null && current.category != prevDate.category) {
                        groupedTickets.add(HomeworkDateItem(true, current.category))
                    }
                }
                groupedTickets.add(current)
            }
        }

        return groupedTickets
    }
}
