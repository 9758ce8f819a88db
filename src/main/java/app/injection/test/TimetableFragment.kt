/*
 * Shows a horizontal strip of dates above a paged list of timetable events, and reloads that list
 * through the injected presenter whenever the day, search text, filters or a create, edit or
 * delete result changes. onCreateView inflates the binding and attaches the presenter, so the
 * presenter is ready by the time onViewCreated runs the setup helpers. Every reload goes through
 * loadEvents, which reads the current query, filters and myClassesOnly at call time. The presenter
 * answers through the TestLinkView callbacks, such as showTestLinks and showProgress.
 * onDestroyView detaches the presenter and clears the search subscription.
 */
package app.injection.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomSheetCheckboxGroupBinding
import app.ui.binding.TimetableBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CommonUtils
import co.valmera.app.utils.DatePickerUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.StringUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import dayselector.VerticalDayAdapter
import app.dialog.MessageDialogFragment
import app.listener.MessageDialogCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the TestLinkView for the presenter, and also handles the deeplinks, sheets and activity
 * launches that the user starts from the list.
 */
class TimetableFragment : BaseFragment(), TestLinkView {

    private lateinit var eventAdapter: TimetableAdapter
    /**
     * Created in setupDayList. Its selectedPosition indexes into dates to get the current day, and
     * the lookup yields null while the adapter has not been created yet.
     */
    private var dayAdapter: VerticalDayAdapter? = null
    /**
     * Rebuilt on every onViewCreated and handed to the day adapter, so positions from that adapter
     * index directly into this list. Position 30 is the starting selection and the header date.
     */
    private var dates: ArrayList<VerticalDayModelSelected>? = null
    /**
     * Holds only the debounced search subscription. clear() in onDestroyView disposes it and
     * leaves the container reusable when the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Receives every query text change. setupSearch debounces it into reloads.
     */
    private val searchSubject = PublishSubject.create<String>()
    // Selected event types: 1 = classes, 2 = events, 3 = tests
    private val filters = HashSet<Int>()
    // 1 when only the user's own classes are requested, else 0
    private var myClassesOnly = 0
    /**
     * The first help video of the ADD_TIMETABLE_EVENT type. The help banner's click listener reads
     * it.
     */
    private var helpVideo: HelpVideoData? = null
    // Set from the arguments: load on first show whatever the network or cached-data state
    private var performApiWork = false
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: TimetableBinding

    /**
     * Attached in injectDependencies and detached in onDestroyView.
     */
    @Inject
    lateinit var presenter: TestSettingsView<TestLinkView>

    /**
     * Set in onAttach and cleared in onDestroyView.
     */
    private var listener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener

    /**
     * Does nothing while dates is null or empty, which is the case before onViewCreated has built
     * it. Otherwise it loads position 30 as a fresh window. setDataLoaded(true) follows the
     * request, and onViewCreated checks isDataLoaded before it calls this method.
     */
    override fun loadInitialEvents() {
        val currentDates = dates
        if (!currentDates.isNullOrEmpty()) {
            val selectedDate = currentDates[30].date
            loadEvents(selectedDate, windowChanged = true)
            setDataLoaded(true)
        }
    }

    /**
     * The first branch matches only the PRO_PROFS test type and starts a web test for result code
     * 1324, which onActivityResult does not handle. The second branch opens the CMS webview when
     * isNative is present and not YES. Every other case goes to the instructions screen, including
     * a null testLink or a null isNative, and that screen may receive null extras.
     */
    override fun showTestDetails(testLink: TestLinkModel.TestLink?, test: TestBaseModel?) {
        if (testLink != null && testLink.onlineTestType == AppConstants.OnlineTestType.PRO_PROFS.value) {
            startActivityForResult(
                Intent(activity, WebTestActivity::class.java)
                    .putExtra("PARAM_TEST", test)
                    .putExtra("PARAM_URL", testLink.url),
                1324
            )
        } else if (testLink?.isNative != null && testLink.isNative != AppConstants.YesNo.YES.value) {
            startActivity(
                Intent(activity, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", testLink.url)
            )
        } else {
            startActivity(
                Intent(activity, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", testLink?.testId)
                    .putExtra("PARAM_CMS_ACT", testLink?.cmsAccessToken)
            )
        }
    }

    /**
     * Reloads the selected day from scratch, so the list reflects the change instead of holding
     * stale rows.
     */
    override fun onTestAdded() {
        showMessage(getString(R.string.label_event_delete_success))
        // The date is null when dayAdapter does not exist yet, and loadEvents then passes null on
        // to the presenter.
        val selectedDate = dayAdapter?.let {
            dates?.get(it.selectedPosition)?.date
        }
        loadEvents(selectedDate, windowChanged = true)
    }

    /**
     * The empty state follows the adapter's merged count, not the size of testLinks. For example,
     * if an appended page arrives empty while 10 rows are already shown, itemCount is still 10 and
     * the placeholder stays hidden.
     */
    override fun showTestLinks(testLinks: ArrayList<TimetableEvent>?, date: String?, windowChanged: Boolean?) {
        eventAdapter.updateEvents(date, windowChanged, testLinks)
        if (eventAdapter.itemCount < 1) {
            binding.llNoTimetableItems.visibility = View.VISIBLE
        } else {
            binding.llNoTimetableItems.visibility = View.GONE
        }
    }

    override fun showProgress() {
        binding.layoutProgressbar.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.layoutProgressbar.progressBar.visibility = View.GONE
    }

    /**
     * Both openCreateEvent and openEditEvent use request code 9132. A cancelled result, or any
     * other code such as 1324, triggers no reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9132 && resultCode == Activity.RESULT_OK) {
            val selectedDate = dayAdapter?.let {
                dates?.get(it.selectedPosition)?.date
            }
            loadEvents(selectedDate, windowChanged = true)
        }
    }

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener throws at once.
     * The flag defaults to false when the argument is absent, as it is with newInstance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        arguments?.let {
            performApiWork = it.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    /**
     * The debounced search subscription is cleared here, so a pending query cannot call loadEvents
     * against a binding whose view is gone.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        disposables.clear()
        listener = null
        super.onDestroyView()
    }

    fun noop() {}

    /**
     * Injection runs here, before the view exists, so the presenter is available to everything in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimetableBinding.inflate(inflater, container, false)
        injectDependencies()
        return binding.root
    }

    private fun injectDependencies() {
        getActivityInjector().injectTimetableFragment(this)
        presenter.onAttach(this)
    }

    /**
     * The date strip is rebuilt on each view creation. Loading is forced when performApiWork is
     * set. Otherwise it needs both a network connection and no previous load.
     */
    override fun onViewCreated(view: View) {
        dates = CommonUtils.getVerticalDays(Calendar.getInstance(), 30)

        binding.tvDate.text = presenter.formatFullDate(dates?.get(30)?.date)
        binding.ivDate.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_chevron_down_black, requireContext()))
        binding.ivFilter.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_filter_outline, requireContext()))

        // setupEventList must run before any load, because showTestLinks uses the lateinit
        // eventAdapter.
        setupSearch()
        setupDayList()
        setupEventList()
        setupHelpVideo()
        setupClickListeners()

        if (performApiWork || (isNetworkConnected() && !isDataLoaded())) {
            loadInitialEvents()
        }
    }

    private fun setupDayList() {
        binding.rvDateSelect.setHasFixedSize(true)
        binding.rvDateSelect.layoutManager = ScrollCenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dayAdapter = VerticalDayAdapter(activity, dates)
        // The initial selection matches the position that loadInitialEvents and the header text
        // use.
        dayAdapter!!.selectedPosition = 30

        // A tap updates the header and scrolls the strip to the tapped day, then loads that day as
        // a new window.
        dayAdapter!!.setItemClickListener { pos ->
            binding.tvDate.text = presenter.formatFullDate(dates?.get(pos)?.date)
            binding.rvDateSelect.scrollToPosition(pos)
            val selectedDate = dates?.get(pos)?.date
            loadEvents(selectedDate, windowChanged = true)
        }

        binding.rvDateSelect.adapter = dayAdapter
        binding.rvDateSelect.smoothScrollToPosition(30)
    }

    private fun setupEventList() {
        binding.rvTimetable.setHasFixedSize(true)
        binding.rvTimetable.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        eventAdapter = TimetableAdapter(requireContext(), presenter, ArrayList())
        eventAdapter.setListener(object : TimetableAdapter.TimetableListener {
            override fun onEventClick(event: TimetableEvent) {
                event.deeplinkModel?.let { DeeplinkNavigator.openDeeplink(requireContext(), it, null) }
            }

            // This is not an interface override, so only the edit option of the sheet below can
            // reach it. For non-tutors it does nothing.
            fun onEventEdit(event: TimetableEvent) {
                if (presenter.isCurrentUserTutor()) {
                    openEditEvent(event)
                }
            }

            // The delete callback opens a two-option sheet, edit or delete, rather than deleting
            // at once. Delete still has to pass showDeleteConfirmation.
            override fun onEventDelete(event: TimetableEvent) {
                val bottomSheet = BottomSheetDialog(requireContext())
                val view: View = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
                view.findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE

                val optionEdit = view.findViewById<TextView>(R.id.tv_option_1)
                val optionDelete = view.findViewById<TextView>(R.id.tv_option_2)
                val cancel = view.findViewById<TextView>(R.id.tv_cancel)

                optionEdit.setText(R.string.label_edit_details)
                optionDelete.setText(R.string.label_delete_event)
                optionEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
                optionDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_round, 0, 0, 0)
                optionEdit.visibility = View.VISIBLE
                optionDelete.visibility = View.VISIBLE

                optionEdit.setOnClickListener {
                    onEventEdit(event)
                    bottomSheet.dismiss()
                }
                optionDelete.setOnClickListener {
                    showDeleteConfirmation(event)
                    bottomSheet.dismiss()
                }
                cancel.setOnClickListener { bottomSheet.dismiss() }

                bottomSheet.setContentView(view)
                bottomSheet.show()
            }
        })

        binding.rvTimetable.adapter = eventAdapter

        // Pages in more events for the same day once the last row is visible. For example, with 20
        // rows and the last visible position 19, the check 19 + 1 == 20 holds. The isLoading and
        // getHasMore checks stop the repeated onScrolled calls from starting duplicate or empty
        // requests. windowChanged false marks the request as a continuation.
        binding.rvTimetable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
                // Load the next page once the last item is visible
                if (lastVisibleItemPosition != null &&
                    recyclerView.adapter != null &&
                    lastVisibleItemPosition + 1 == recyclerView.adapter!!.itemCount &&
                    !presenter.isLoading() &&
                    presenter.getHasMore()
                ) {
                    val selectedDate = dayAdapter?.let {
                        dates?.get(it.selectedPosition)?.date
                    }
                    loadEvents(selectedDate, windowChanged = false)
                }
            }
        })
    }

    /**
     * When getHelpVideo returns null, none of this runs: the banner keeps its layout visibility
     * and gets no click listener. The banner is shown only when a matching video exists and the
     * user is a tutor.
     */
    private fun setupHelpVideo() {
        presenter.getHelpVideo()?.let {
            for (data in it) {
                if (data != null && data.type == AppConstants.HelpVideoPosition.ADD_TIMETABLE_EVENT.value) {
                    helpVideo = data
                    break
                }
            }

            if (helpVideo != null) {
                if (presenter.isCurrentUserTutor()) {
                    binding.llHelpVideos.root.visibility = View.VISIBLE
                    binding.llHelpVideos.helpVideoButton.text = helpVideo!!.buttonText
                } else {
                    binding.llHelpVideos.root.visibility = View.GONE
                }
            } else {
                binding.llHelpVideos.root.visibility = View.GONE
            }

            binding.llHelpVideos.root.setOnClickListener {
                helpVideo?.let { video ->
                    DeeplinkNavigator.openHelpVideo(requireContext(), video)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.layoutSearch.setOnClickListener { expandSearch() }

        binding.tvFilter.setOnClickListener { showFilterSheet() }
        binding.llFilter.setOnClickListener { showFilterSheet() }

        binding.tvDate.setOnClickListener { showDatePicker() }
        binding.llDate.setOnClickListener { showDatePicker() }

        // Only tutors create events, as only they edit them.
        binding.root.findViewById<View>(R.id.bt_create_event).apply {
            // Visibility is fixed when the view is created, from the tutor check at that moment.
            visibility = if (presenter.isCurrentUserTutor()) View.VISIBLE else View.GONE
            setOnClickListener { openCreateEvent() }
        }
    }

    /**
     * Hides the placeholder text while the SearchView is open. The close listener in setupSearch
     * shows it again.
     */
    private fun expandSearch() {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.setIconified(false)
        }
    }

    /**
     * The picker's bounds come from StringUtils2.getDayOffsetMillis, and it opens on the day
     * currently selected in the strip.
     */
    private fun showDatePicker() {
        val startDate = StringUtils2.getDayOffsetMillis(31, false)
        val endDate = StringUtils2.getDayOffsetMillis(30, true)
        val selectedDateStr = dayAdapter?.let {
            dates?.get(it.selectedPosition)?.date
        }
        val selectedDate = StringUtils2.parseCalendar(selectedDateStr, "yyyy-MM-dd").timeInMillis

        val datePicker = DatePickerUtils.createDatePicker(startDate, endDate, selectedDate)
        datePicker.addOnPositiveButtonClickListener {
            // The picked millis are formatted as yyyy-MM-dd and looked up in the strip. A date
            // that is not in the strip gives a null or negative position and is ignored. Unlike a
            // tap on the strip, this path calls selectPosition explicitly.
            val pos = dayAdapter?.indexOfDate(
                StringUtils2.formatMillis(it as Long, "yyyy-MM-dd")
            )

            if (pos != null && pos >= 0) {
                binding.tvDate.text = presenter.formatFullDate(dates?.get(pos)?.date)
                binding.rvDateSelect.scrollToPosition(pos)
                dayAdapter?.selectPosition(pos)
                val selectedDate = dates?.get(pos)?.date
                loadEvents(selectedDate, windowChanged = true)
            }
        }
        datePicker.show(childFragmentManager, "MP")
    }

    /**
     * Edits a copy of filters, so closing the sheet without Apply leaves filters and myClassesOnly
     * unchanged. The classes group is shown only to tutors.
     */
    private fun showFilterSheet() {
        val bottomSheet = BottomSheetDialog(requireContext())
        val bottomSheetBinding = BottomSheetCheckboxGroupBinding.inflate(layoutInflater)

        if (presenter.isCurrentUserTutor()) {
            bottomSheetBinding.llClassesGroup.visibility = View.VISIBLE
        } else {
            bottomSheetBinding.llClassesGroup.visibility = View.GONE
        }

        val selectedFilters = HashSet<Int>().apply { addAll(filters) }

        // The checkboxes are restored before their listeners are attached, so the restore itself
        // does not change selectedFilters.
        if (selectedFilters.contains(1)) {
            bottomSheetBinding.cbClass.isChecked = true
        }
        if (selectedFilters.contains(2)) {
            bottomSheetBinding.cbEvents.isChecked = true
        }
        if (selectedFilters.contains(3)) {
            bottomSheetBinding.cbTests.isChecked = true
        }

        bottomSheetBinding.llClass.setOnClickListener { bottomSheetBinding.cbClass.performClick() }
        bottomSheetBinding.llEvents.setOnClickListener { bottomSheetBinding.cbEvents.performClick() }
        bottomSheetBinding.llTests.setOnClickListener { bottomSheetBinding.cbTests.performClick() }

        // Unchecking classes forces the "my classes" radio and disables both radios, because the
        // scope only matters while classes are selected.
        bottomSheetBinding.cbClass.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedFilters.add(1)
                bottomSheetBinding.rbGroup.getChildAt(0).isEnabled = true
                bottomSheetBinding.rbGroup.getChildAt(1).isEnabled = true
            } else {
                selectedFilters.remove(1)
                bottomSheetBinding.rbGroup.check(R.id.rb_my_classes)
                bottomSheetBinding.rbGroup.getChildAt(0).isEnabled = false
                bottomSheetBinding.rbGroup.getChildAt(1).isEnabled = false
            }
        }

        // Restores the radio scope only when classes was applied before. For example, filters {1}
        // with myClassesOnly 0 opens with "all classes" checked and enabled.
        if (selectedFilters.contains(1)) {
            bottomSheetBinding.rbGroup.getChildAt(0).isEnabled = true
            bottomSheetBinding.rbGroup.getChildAt(1).isEnabled = true
            bottomSheetBinding.rbGroup.check(if (myClassesOnly == 1) R.id.rb_my_classes else R.id.rb_all_classes)
        } else {
            bottomSheetBinding.rbGroup.getChildAt(0).isEnabled = false
            bottomSheetBinding.rbGroup.getChildAt(1).isEnabled = false
        }

        bottomSheetBinding.cbEvents.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedFilters.add(2)
            } else {
                selectedFilters.remove(2)
            }
        }

        bottomSheetBinding.cbTests.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedFilters.add(3)
            } else {
                selectedFilters.remove(3)
            }
        }

        // Unchecking cbClass here also fires its listener, which resets and disables the radios.
        // clear() then empties the copy either way.
        bottomSheetBinding.tvClearAll.setOnClickListener {
            bottomSheetBinding.cbClass.isChecked = false
            bottomSheetBinding.cbTests.isChecked = false
            bottomSheetBinding.cbEvents.isChecked = false
            bottomSheetBinding.rbGroup.check(R.id.rb_my_classes)
            selectedFilters.clear()
        }

        bottomSheetBinding.ivClose.setOnClickListener { bottomSheet.dismiss() }

        // The radio is read even when the classes group is hidden, so non-tutors carry whichever
        // radio is checked. The filter icon turns filled for any non-empty selection. Applying
        // reloads the selected day as a new window.
        bottomSheetBinding.applyButton.setOnClickListener {
            filters.clear()
            filters.addAll(selectedFilters)
            myClassesOnly = if (bottomSheetBinding.rbGroup.checkedRadioButtonId == R.id.rb_my_classes) {
                1
            } else {
                0
            }

            if (selectedFilters.isEmpty()) {
                binding.ivFilter.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_filter_outline, requireContext()))
            } else {
                binding.ivFilter.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_filter_color_primary_14dp, requireContext()))
            }

            val selectedDate = dayAdapter?.let {
                dates?.get(it.selectedPosition)?.date
            }
            loadEvents(selectedDate, windowChanged = true)
            bottomSheet.dismiss()
        }

        bottomSheet.setContentView(bottomSheetBinding.root)
        bottomSheet.show()
    }

    private fun showDeleteConfirmation(event: TimetableEvent) {
        val confirmDeleteDialog = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(R.string.delete),
            getString(R.string.label_delete_event),
            getString(R.string.label_confirmation_delete_event_timetable)
        )

        // Only the right button deletes, through the presenter by event id. The left button just
        // closes the dialog.
        val dialogListener = object : MessageDialogCallback {
            override fun onRightClick() {
                confirmDeleteDialog.dismiss()
                presenter.deleteEvent(event.id)
            }

            override fun onLeftClick() {
                confirmDeleteDialog.dismiss()
            }
        }

        confirmDeleteDialog.setListener(dialogListener)
        // Without an attached activity, no dialog is shown.
        activity?.supportFragmentManager?.let { confirmDeleteDialog.show(it, MessageDialogFragment.TAG) }
    }

    /**
     * Uses the same request code as editing, so onActivityResult reloads after either one
     * succeeds.
     */
    fun openCreateEvent() {
        val intent = Intent(activity, CreateEventActivity::class.java)
        intent.putExtra("PARAM_IS_UPDATING", false)
        startActivityForResult(intent, 9132)
    }

    /**
     * The date passed on is the adapter's date, not one read from the event.
     */
    private fun openEditEvent(event: TimetableEvent) {
        val intent = Intent(activity, CreateEventActivity::class.java)
            .putExtra("PARAM_IS_UPDATING", true)
            .putExtra("PARAM_EVENT_ID", event.id)
            .putExtra("PARAM_EVENT_NAME", event.name)
            .putExtra("PARAM_EVENT_DATE", eventAdapter.date)
            .putExtra("PARAM_EVENT_TIME", event.startTime)
            .putExtra("PARAM_BATCH_NAME", event.batchName)
        startActivityForResult(intent, 9132)
    }

    private fun setupSearch() {
        // Replaces the SearchView's internal search plate background with white.
        binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))

        // Debounce typed queries before reloading the events
        val observable: Observable<String> = searchSubject
            .debounce(750L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            observable.subscribe({
                val date = dayAdapter?.let {
                    dates?.get(it.selectedPosition)?.date
                }
                loadEvents(date, windowChanged = true)
            }, ErrorLogger)
        )

        // Returning false lets SearchView carry out its normal closing after the placeholder text
        // is shown again.
        binding.searchView.setOnCloseListener {
            binding.tvSearch.visibility = View.VISIBLE
            false
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit leaves the default handling in place. Text changes alone
            // drive the reloads.
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject.onNext(newText)
                return true
            }
        })
    }

    /**
     * Passed as the onError handler for the search stream, and it only prints the stack trace.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            p1.printStackTrace()
        }
    }

    /**
     * For parents, nothing is requested until a student is linked, so the list and the progress
     * bar stay as they are. For every other user, the request always goes out with the current
     * query, filters and myClassesOnly.
     */
    private fun loadEvents(date: String?, windowChanged: Boolean) {
        if (presenter.isCurrentUserParent()) {
            if (presenter.isAnyParentStudentLinked()) {
                presenter.loadTimetableEvents(
                    date,
                    binding.searchView.query.toString(),
                    filters,
                    myClassesOnly,
                    windowChanged
                )
            }
        } else {
            presenter.loadTimetableEvents(
                date,
                binding.searchView.query.toString(),
                filters,
                myClassesOnly,
                windowChanged
            )
        }
    }

    companion object Factory {
        val TAG: String = TimetableFragment::class.java.simpleName

        /**
         * Leaves TO_PERFORM_API_WORK absent, so onAttach reads false.
         */
        fun newInstance(): TimetableFragment {
            val fragment = TimetableFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * A true flag makes onViewCreated load even when offline or when data was already loaded.
         */
        fun newInstanceWithApiWork(performApiWork: Boolean): TimetableFragment {
            val fragment = TimetableFragment()
            val args = Bundle()
            args.putBoolean("TO_PERFORM_API_WORK", performApiWork)
            fragment.arguments = args
            return fragment
        }
    }
}
