/*
 * Shows a batch's class slots for one selected day, with a horizontal strip of dates, a debounced
 * search box and a my/all classes filter, and starts attendance for a slot. Date taps, the date
 * picker, the filter choice, search, pull to refresh and an OK return from the attendance screen
 * each end in presenter.fetchAttendanceTiming, using the batch id from the host's BatchListener
 * and the current searchQuery. The presenter answers through the ScheduleView callbacks
 * showTimings or showNoTimings. The selected day is held by the presenter, so it must be set
 * before refreshDates or a fetch reads it. Events from the application's Rx bus only set flags,
 * and onResume turns them into a reload or a rebuild of the date strip.
 */
package app.attendance

import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.dialog.DatePickerDialogFragment
import app.model.BatchCodeParams
import app.model.ToggleEvent
import app.ui.binding.TutorAttendanceBinding
import app.ui.decoration.LinearSpacingDecoration
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.videostore.editCourse.SelectableListAdapter
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import dayselector.VerticalDayAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the ScheduleView the presenter reports to; the presenter is attached in initPresenter
 * and detached in onDestroyView, which ties that link to the lifetime of the fragment's view.
 */
class BatchAttendanceFragment : BaseFragment(), ScheduleView {
    /**
     * Set by the injector in initPresenter during onCreateView; refreshAttendance checks
     * isInitialized because it is public and can be called before that.
     */
    @Inject
    lateinit var presenter: CalendarView

    private lateinit var binding: TutorAttendanceBinding

    /**
     * Set in onAttach and cleared in onDetach; while it is null, every batch id lookup falls back
     * to -1 and the isActive checks in the attendance entry points fail, so nothing is started.
     */
    private var listener: BatchListener? = null

    /**
     * Read from the arguments in onAttach and replaceable through updateCoownerSettings; when it
     * is null, only the batch owner passes hasAttendancePermission and showAddStudentsDialog.
     */
    private var coownerSettings: BatchCoownerSettings? = null

    /**
     * Both are created in setupSearch; text changes are pushed into searchSubject, and the
     * debounced pipeline lives in disposables, which onDestroyView disposes.
     */
    private var searchSubject: PublishSubject<String>? = null
    private var disposables: CompositeDisposable? = null
    private lateinit var filterBottomSheetDialog: BottomSheetDialog

    /**
     * Give the day name and date string of the selected-day model; showDatePicker parses the
     * yyyy-MM-dd string back with toCalendar, so the two patterns must stay in step.
     */
    private val dayNameFormat = SimpleDateFormat("EEE", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    var dayAdapter: VerticalDayAdapter? = null
    private var attendanceAdapter: AttendanceAdapter? = null

    /**
     * Empty until the debounced search stores a trimmed query; every fetch passes it along, and
     * the empty-state texts check whether it is empty.
     */
    private var searchQuery = ""

    /**
     * Set by bus events and consumed in onResume, so events that arrive while the fragment is
     * paused collapse into one action on return; for example, three ToggleEvents lead to a single
     * fetch.
     */
    private var needsRefresh = false
    private var needsDateRefresh = false
    /**
     * Both are updated on every showTimings. Before the first result, canTakeAttendance is false
     * and canAddStudents is true, so a tap on the empty-view button with permission shows the
     * you_added_students_after_this_class toast.
     */
    private var canTakeAttendance = false
    private var canAddStudents = true
    /**
     * Off by default, so onError swallows presenter errors until setShowErrors(true) is called.
     */
    private var showErrors = false

    private var busSubscription: Disposable? = null

    companion object Factory {
        /**
         * Stores the settings under the same key that onAttach reads back, so the two key strings
         * must match.
         */
        fun newInstance(coownerSettings: BatchCoownerSettings): BatchAttendanceFragment {
            val bundle = Bundle()
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = BatchAttendanceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // ——— Lifecycle ———
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must pass this check or attaching fails with a RuntimeException; the
        // fragment then uses the host as its BatchListener.
        listener = if (context is BatchStudentsFragment.OnFragmentInteractionListener) {
            context as BatchListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        arguments?.let {
            coownerSettings = it.getParcelable("param_coowner_settings")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TutorAttendanceBinding.inflate(inflater, container, false)
        // Injection and presenter attachment happen here, so presenter is ready for the view setup
        // and callbacks that follow.
        initPresenter()
        return binding.root
    }

    override fun setUp(view: View) {
        setupFilterSheet()
        // Start with today selected
        val today = Calendar.getInstance()
        // Today's model is built with the same two formats as onDateSet and is stored in the
        // presenter before the adapter and refreshDates read the selected day.
        val selectedDay = VerticalDayModelSelected(
            dayNameFormat.format(today.time),
            today.get(Calendar.DAY_OF_MONTH),
            dateFormat.format(today.time),
            false
        )
        presenter.setSelectedDay(selectedDay)


        // Setup RecyclerViews
        binding.rvEvents.layoutManager = LinearLayoutManager(context)
        // The permission flag is computed once here; a later updateCoownerSettings changes the
        // checks in takeAttendance but not the value this adapter was given.
        attendanceAdapter = AttendanceAdapter(
            requireContext(),
            presenter.getTimings(),
            hasAttendancePermission()
        ).apply {
            setListener(this@BatchAttendanceFragment)
        }
        binding.rvEvents.adapter = attendanceAdapter
        binding.rvEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisible =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val adapter = binding.rvEvents.adapter
                // Fires when the last item becomes visible, e.g. 20 items and last visible index
                // 19. It fires on every scroll callback while that holds, so fetchAttendanceTiming
                // can be called repeatedly at the end of the list.
                if (adapter != null && lastVisible + 1 == adapter.itemCount) {
                    // Loading more on scroll only happens while no page is loading and more
                    // remain, with the reset flag false so new slots are appended.
                    if (!presenter.isLoading && presenter.hasMore()) {
                        // A missing batch sends -1 as the id; every fetchAttendanceTiming call in
                        // this class uses the same fallback.
                        val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
                        presenter.fetchAttendanceTiming(batchId, false, false, searchQuery)
                    }
                }
            }
        })
        binding.rvDateSelect.setHasFixedSize(true)
        binding.rvDateSelect.layoutManager =
            ScrollCenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDateSelect.addItemDecoration(
            LinearSpacingDecoration(ViewUtils.dpToPx(16f), 0)
        )
        // On first setup the strip scrolls smoothly to the selected day; refreshDates returns null
        // when there is no batch or creation date, and then no scroll happens.
        refreshDates()?.let {
            binding.rvDateSelect.smoothScrollToPosition(it)
        }

        // Click listeners
        binding.llDate.setOnClickListener { onDatePickerClick(it) }
        binding.llFilter.setOnClickListener { onFilterClick(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshList() }

        // Search
        setupSearch()

        // Empty view
        binding.emptyView.imageView.setImageResource(R.drawable.ic_attendance)
        // These defaults are overwritten later by showNoTimings and showTimings, according to the
        // search query and the error flag.
        binding.emptyView.titleText.text = getString(R.string.all_empty_here)
        binding.emptyView.subtitleText.text = getString(R.string.looks_like_you_dont_have_classes)
        binding.emptyView.emptyButton.text = getString(R.string.mark_attendance)
        binding.emptyView.emptyButton.visibility = View.VISIBLE
        // Starts attendance without a slot through onTakeAttendanceClick, under the same checks as
        // takeAttendance.
        binding.emptyView.emptyButton.setOnClickListener { onTakeAttendanceClick(it) }

        // Bus events only set flags here; the actual reload waits for onResume.
        subscribeToEvents()

        // Other search entry points
        binding.layoutSearchContainer.setOnClickListener { onSearchIconClickAlt(it) }
        binding.layoutSearch.setOnClickListener { onSearchIconClickAlt2(it) }
        binding.searchView.setOnSearchClickListener { onSearchOpened(it) }
        binding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChange(view, hasFocus)
        }

    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before its work so that a later event can set it again.
        if (needsRefresh) {
            needsRefresh = false
            val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
            presenter.fetchAttendanceTiming(batchId, false, true, searchQuery)
        }
        if (needsDateRefresh) {
            needsDateRefresh = false
            // The returned index is ignored here, so the strip is rebuilt without scrolling.
            this.refreshDates()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the presenter's link to this view; when a view is created again, setUp builds a new
        // search pipeline and a new bus subscription.
        presenter.onDetach()
        // The bus subscription and the search pipeline in disposables are disposed here.
        busSubscription?.takeIf { !it.isDisposed }?.dispose()
        disposables?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // ———— Presenter & UI Init ————
    fun initPresenter() {
        // Injection must come before onAttach(this), because presenter is a lateinit that the
        // injector assigns.
        getActivityInjector().injectBatchAttendanceFragment(this)
        presenter.onAttach(this)
    }

    /**
     * Built once per view and shown by onFilterClick; the adapter's callback hands a string id to
     * onFilterSelected.
     */
    fun setupFilterSheet() {
        filterBottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.layout_attendance_filter_bottom_sheet, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.rv_categories)
        val close = dialogView.findViewById<ImageView>(R.id.close)
        dialogView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.filter)

        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The second NameId argument, 1 for my classes and 0 for all classes, is the itemId
        // compared with the selected id in onFilterSelected.
        val items = ArrayList<NameId>().apply {
            add(NameId(getString(R.string.my_classes_caps), 1))
            add(NameId(getString(R.string.all_classes_caps), 0))
        }
        val adapter = SelectableListAdapter(
            context,
            items,
            false
            ) { selected -> onFilterSelected(items, selected) }
        rv.adapter = adapter

        close.setOnClickListener { onFilterCloseClicked(it) }
        filterBottomSheetDialog.setContentView(dialogView)
    }

    // ——— Filter Sheet ———
    private fun onFilterClick(view: View) {
        filterBottomSheetDialog.show()
    }

    /**
     * The chosen id reaches presenter.setUserId before the fetch, so whatever the presenter keeps
     * from it is in place for that fetch; if no item's itemId equals the id, the label becomes
     * empty.
     */
    private fun onFilterSelected(items: ArrayList<NameId>, id: String) {
        filterBottomSheetDialog.dismiss()
        presenter.setUserId(id)
        // Update text
        binding.tvFilter.text = items.firstOrNull { it.itemId == id }?.itemName.orEmpty()
        // Refresh slots
        val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
        presenter.fetchAttendanceTiming(batchId, false, true, searchQuery)
    }

    private fun onFilterCloseClicked(view: View) {
        filterBottomSheetDialog.dismiss()
    }

    // ———— Date pickers & refresh ————
    private fun onDatePickerClick(view: View) {
        showDatePicker()
    }

    /**
     * Rebuilds the horizontal list of dates since the batch was created and
     * returns the index of the selected day, if any.
     */
    private fun refreshDates(): Int? {
        // With no selected day, the label is formatted from an empty string.
        binding.tvDateText.text = presenter.formatDate(presenter.getSelectedDay()?.date.orEmpty())
        // A missing batch or creation date leaves dayAdapter null, which clears the strip's
        // adapter below and makes the function return null. The creation date is parsed with a
        // pattern that expects a literal Z.
        dayAdapter = listener?.getBatch()?.createdDate?.let {
            val startCal =   StringUtils2.stringToDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            VerticalDayAdapter(
                activity,
                presenter.getDaysForDate(startCal)
            )
        }
        // indexOfSelectedDay finds the selected day among the generated days; a null result leaves
        // the adapter's selection untouched.
        val selectedIndex = dayAdapter?.items?.let {
            presenter.indexOfSelectedDay(it)
        }
        selectedIndex?.let { dayAdapter?.setSelectedPosition(it) }
        dayAdapter?.setItemClickListener { position ->
            onDateItemSelected(position)
        }
        binding.rvDateSelect.adapter = dayAdapter
        return selectedIndex
    }

    /**
     * Respond to tapping one of the weekday items.
     */
    private fun onDateItemSelected(position: Int) {
        // The tapped model becomes the selected day before the fetch, which passes false then
        // true, as a pull to refresh does.
        val items = dayAdapter?.items?.get(position)
        items?.let {
            presenter.setSelectedDay(it)
        }
        binding.rvDateSelect.scrollToPosition(position)
        binding.tvDateText.text = items?.date?.let { presenter.formatDate(it) }
        val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
        presenter.fetchAttendanceTiming(batchId, false, true, searchQuery)
    }

    private fun showDatePicker() {
        val datePicker = DatePickerDialogFragment()
        val selectedDay = presenter.getSelectedDay()
        // The stored yyyy-MM-dd selection preselects the picker. Calendar.MONTH is zero-based and
        // is passed unchanged, which matches what onDateSet receives back.
        val cal = presenter.toCalendar(selectedDay?.date, "yyyy-MM-dd")
        cal?.let {
            datePicker.setDate(
                it[Calendar.YEAR],
                it[Calendar.MONTH],
                it[Calendar.DAY_OF_MONTH]
            )
        }
        // Adding 1000 ms keeps the current moment, and so today, inside the allowed range.
        datePicker.setMaxDate(Calendar.getInstance().timeInMillis + 1000)
        val createdDate = listener?.getBatch()?.createdDate
        presenter.toCalendar(createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let {
            // The earliest pickable date is the batch creation time, or now if the creation time
            // lies in the future; if the creation date cannot be parsed, no minimum is set.
            if (it.timeInMillis < Calendar.getInstance().timeInMillis) {
                datePicker.setMinDate(it.timeInMillis)
            } else {
                datePicker.setMinDate(Calendar.getInstance().timeInMillis)
            }
        }
        datePicker.setListener { year, month, day ->
            onDateSet(year, month, day)
        }
        datePicker.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    /**
     * Only year, month and day are replaced, so the Calendar keeps the current time of day; the
     * formats then produce the same shape of model as in setUp.
     */
    private fun onDateSet(year: Int, month: Int, day: Int) {
        val time = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        val newDay = VerticalDayModelSelected(
            dayNameFormat.format(time.time),
            time[Calendar.DAY_OF_MONTH],
            dateFormat.format(time.time),
            false
        )
        presenter.setSelectedDay(newDay)
        // The strip is rebuilt around the new selection and jumps to its index without animation.
        // Unlike a tap on the strip, the fetch below passes true for both flags.
        refreshDates()?.let {
            binding.rvDateSelect.scrollToPosition(it)
        }
        val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
        presenter.fetchAttendanceTiming(batchId, true, true, searchQuery)
    }

    // ——— Search ———
    private fun setupSearch() {

        // search_plate is the query area of the AppCompat SearchView, and its background is
        // painted white.
        val closeBtn = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        closeBtn.setBackgroundColor(  resources.getColor(
            R.color.white
        ))



        binding.layoutSearch.setOnClickListener { onSearchIconClick(it) }
        // Each setUp creates a new subject and a new CompositeDisposable; the earlier ones were
        // disposed in onDestroyView.
        searchSubject = PublishSubject.create()
        disposables = CompositeDisposable()
        // Typing is debounced by 750 ms so only the last query after a pause triggers a reload;
        // results are observed on the scheduler from AndroidSchedulers before touching views.
        disposables!!.add(
            searchSubject!!
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ query ->
                    searchQuery = query.trim()
                    // The trimmed query is stored before the fetch, so later fetches from
                    // scrolling, dates or filters keep using it. An error only prints its trace,
                    // and under RxJava rules it ends the subscription, after which typing triggers
                    // no reload.
                    val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
                    presenter.fetchAttendanceTiming(batchId, false, true, searchQuery)
                }) { it.printStackTrace() }
        )
        binding.searchView.setOnCloseListener { onSearchClose() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; reloads come
            // only from the text-change stream.
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Every change is pushed, including clearing the box; an empty query reloads with
                // an empty searchQuery, which brings back the default empty-state texts.
                searchSubject?.onNext(newText)
                return true
            }
        })
    }

    /**
     * Hides tvSearch while the SearchView is expanded; onSearchClose and onSearchFocusChange show
     * it again.
     */
    private fun onSearchIconClick(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }

    /**
     * Returning false lets the SearchView carry out its own close handling after tvSearch is shown
     * again.
     */
    private fun onSearchClose(): Boolean {
        binding.tvSearch.visibility = View.VISIBLE
        return false
    }

    // ——— Refresh list & events ———
    private fun onRefreshList() {
        val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
        presenter.fetchAttendanceTiming(batchId, false, true, searchQuery)
    }

    private fun subscribeToEvents() {
        busSubscription = CompositeDisposable()
        // Kept in busSubscription so that onDestroyView can dispose it; every bus event goes to
        // onBusEvent.
        busSubscription = (requireActivity().applicationContext as ValmeraApplication)
            .getRxBus()
            .toObservable()
            .subscribe { onBusEvent(it) }
    }

    /**
     * Other event types are ignored, and nothing reloads until onResume.
     */
    private fun onBusEvent(event: Any) {
        if (event is ToggleEvent) needsRefresh = true
        if (event is BatchCodeParams) needsDateRefresh = true
    }

    /**
     * Same behaviour as onSearchIconClick, wired to layoutSearchContainer.
     */
    private fun onSearchIconClickAlt(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }
    /**
     * Same behaviour again, wired to layoutSearch.
     */
    private fun onSearchIconClickAlt2(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }

    private fun onSearchOpened(view: View) {
        binding.tvSearch.visibility = View.GONE
    }
    /**
     * Only an unfocused, empty search restores tvSearch, so a query left in the box keeps the
     * expanded look.
     */
    private fun onSearchFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.searchView.query.toString().isEmpty()) {
            binding.searchView.clearFocus()
            binding.tvSearch.visibility = View.VISIBLE
        }
    }


    /**
     * Passes true for both flags, as onDateSet does, and does nothing until the presenter has been
     * injected.
     */
    override fun refreshAttendance() {
        if (::presenter.isInitialized) {
            val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
            presenter.fetchAttendanceTiming(batchId, true, true, searchQuery)
        }
    }

    /**
     * Owners, and co-owners whose studentManagementPermission equals the YES value, get a confirm
     * dialog whose confirm button hands off to listener.onAddStudents; everyone else gets a toast.
     * A missing batch gives owner id -1 to isCurrentTutor.
     */
    fun showAddStudentsDialog() {
        val ownerId = listener?.getBatch()?.ownerId ?: -1
        val isMe = presenter.isCurrentTutor(ownerId)
        if (isMe || coownerSettings?.studentManagementPermission == AppConstants.YesNo.YES.value) {
            val dialog = ConfirmDialog(
                requireContext(),
                4,
                imageRes = R.drawable.ic_delete_dialog,
                title = getString(R.string.no_students_added),
                description = getString(R.string.there_are_no_students_in_batch_please_add),
                doneText = getString(R.string.add_students),
                showCancel = true,
                cancelText = getString(R.string.cancel_caps),
                listener = object : ConfirmDialog.Listener {
                    override fun onCancel(actionType: Int) {}
                    override fun onConfirm(actionType: Int) {
                        listener?.onAddStudents()
                    }
                }
            )
            dialog.show()
        } else {
            showToast(getString(R.string.you_dont_have_permission_to_add_students_ask_owner))
        }
    }

    fun updateCoownerSettings(coownerSettings: BatchCoownerSettings) {
        this.coownerSettings = coownerSettings
    }

    /**
     * The owner passes outright; otherwise the co-owner setting must equal the YES value, and a
     * null coownerSettings compares unequal and gives false.
     */
    private fun hasAttendancePermission(): Boolean {
        val ownerId = listener?.getBatch()?.ownerId ?: -1
        return if (presenter.isCurrentTutor(ownerId)) true
        else coownerSettings?.attendancePermission == AppConstants.YesNo.YES.value
    }

    // ——— ScheduleView callbacks ———
    override fun showLoading() {
        // showLoading, hideLoading, showDialog and hideDialog all drive the same pull-to-refresh
        // spinner.
        binding.swipeRefreshLayout?.let { binding.swipeRefreshLayout.setRefreshing(true) }
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout?.let { binding.swipeRefreshLayout.setRefreshing(false) }
    }

    override fun showDialog() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideDialog() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showNoTimings(totalStudentCount: Int?, totalStudentInBatch: Int?, isError: Boolean?) {
        // The list is hidden whatever the flags say; only the title and the button depend on
        // isError and searchQuery.
        binding.emptyView.root.visibility = View.VISIBLE
        binding.rvEvents.visibility = View.GONE
        // isError null behaves as true: the action button is hidden.
        if (isError == false) {
            if (!TextUtils.isEmpty(searchQuery)) {
                binding.emptyView.emptyButton.visibility = View.GONE
                binding.emptyView.titleText.text = getString(R.string.no_class_found)
            } else {
                binding.emptyView.titleText.text = getString(R.string.all_empty_here)
                binding.emptyView.emptyButton.visibility = View.VISIBLE
            }
        } else {
            binding.emptyView.titleText.text = getString(R.string.all_empty_here)
            binding.emptyView.emptyButton.visibility = View.GONE
        }
        dayAdapter?.notifyDataSetChanged()
    }

    override fun showTimings(isNew: Boolean, orgCount: Int?, _canAddStudents: Int?) {
        // Clearing the loading flag lets the scroll listener request the next page again.
        presenter.setLoading(false)
        binding.emptyView.root.visibility = View.GONE
        binding.rvEvents.visibility = View.VISIBLE
        attendanceAdapter?.setData(presenter.getTimings(), isNew)
        // A null count maps to -1 and so to false; for example, orgCount null or 0 gives false,
        // and orgCount 3 gives true.
        canTakeAttendance = (orgCount ?: -1) > 0
        canAddStudents = (_canAddStudents ?: -1) > 0

        // Visibility is decided again from the adapter's count after setData, so a result with no
        // items still shows the empty view.
        binding.emptyView.root.visibility =
            if ((attendanceAdapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
        binding.rvEvents.visibility =
            if ((attendanceAdapter?.itemCount ?: 0) <= 0) View.GONE else View.VISIBLE
        dayAdapter?.notifyDataSetChanged()
        // The marked dates on the strip are refreshed from the presenter after each result.
        dayAdapter?.setMarkedDates(presenter.getSelectedDates())
        // The texts are prepared in case the empty view is showing: a search with no match says
        // no_class_found and hides the button.
        if (!TextUtils.isEmpty(searchQuery)) {
            binding.emptyView.emptyButton.visibility = View.GONE
            binding.emptyView.titleText.text = getString(R.string.no_class_found)
        } else {
            binding.emptyView.titleText.text = getString(R.string.all_empty_here)
            binding.emptyView.emptyButton.visibility = View.VISIBLE
        }
    }

    /**
     * position is used as an index into presenter.getTimings() and that entry must be a Timing, or
     * the cast throws.
     */
    override fun takeAttendance(position: Int, oneTimeClass: Int) {
        // The checks run in order: host active, permission, then canTakeAttendance; when
        // attendance cannot be taken, canAddStudents chooses the toast over the add-students
        // dialog.
        if (listener?.isActive() == true) {
            if (hasAttendancePermission()) {
                if (canTakeAttendance) {
                    // The Timing, selected date, batch and co-owner settings travel as extras;
                    // request code 66 is the one onActivityResult reacts to.
                    val event: Timing = presenter.getTimings()[position] as Timing
                    val intentt = Intent(context, AttendanceActivity::class.java).apply {
                        putExtra("PARAM_EVENT", event)
                        putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                        putExtra("param_batch_details", listener?.getBatch())
                        putExtra("param_coowner_settings", this@BatchAttendanceFragment.coownerSettings)
                        putExtra("PARAM_CAN_TAKE_ATTENDANCE", true)
                        putExtra("PARAM_IS_ONE_TIME_CLASS", oneTimeClass)
                    }
                    startActivityForResult(intentt, 66)
                } else if (canAddStudents) {
                    showToast(R.string.you_added_students_after_this_class)
                } else {
                    showAddStudentsDialog()
                }
            } else {
                Toast.makeText(context, R.string.you_dont_have_attendance_permission, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same decision chain as takeAttendance, for the empty-view button, which has no slot.
     */
    private fun onTakeAttendanceClick(view: View) {
        if (listener?.isActive() == true) {
            if (hasAttendancePermission()) {
                if (canTakeAttendance) {
                    val intentt = Intent(context, AttendanceActivity::class.java).apply {
                        // Attendance without an event, started from the empty view; unlike
                        // takeAttendance it passes the permission check result rather than a fixed
                        // true.
                        putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
                        putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                        putExtra("param_batch_details", listener?.getBatch())
                        putExtra("param_coowner_settings", this@BatchAttendanceFragment.coownerSettings)
                        putExtra("PARAM_CAN_TAKE_ATTENDANCE", hasAttendancePermission())
                    }
                    startActivityForResult(intentt, 66)
                } else if (canAddStudents) {
                    showToast(getString(R.string.you_added_students_after_this_class))
                } else {
                    showAddStudentsDialog()
                }
            } else {
                Toast.makeText(context, getString(R.string.you_dont_have_attendance_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the attendance screen reloads; a cancelled return leaves the list
        // as it is.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            val batchId = listener?.getBatch()?.batchId?.toIntOrNull() ?: -1
            presenter.fetchAttendanceTiming(batchId, false, true, searchQuery)
        }
    }

    /**
     * super.onError runs only while showErrors is true.
     */
    override fun onError(message: String?) {
        if (showErrors) {
            super.onError(message)
        }
    }

    fun setShowErrors(showErrors: Boolean) {
        this.showErrors = showErrors
    }

    // ——— Listener ———
    interface BatchListener {
        fun isActive(): Boolean
        fun onAddStudents()
        fun getBatch(): BatchList?
    }
}
