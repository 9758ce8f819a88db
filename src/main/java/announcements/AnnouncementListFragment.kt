/*
 * Shows a paged, searchable list of notices for either a batch or an online course, chosen by
 * which factory method built the fragment's arguments. The host activity must implement
 * AnnouncementListener, and onAttach throws if it does not. setUp reads the arguments, builds the
 * adapter, wires scroll paging, swipe refresh, search and bus events, and observes three
 * view-model result streams. Successful pages go through displayAnnouncements, which appends
 * date-headed items to announcementItems and switches between the list and the empty view.
 * fetchAnnouncements restarts from an empty list and is the common reload path for search,
 * refresh, bus events and status updates.
 */
package announcements

import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import io.reactivex.disposables.CompositeDisposable
import app.common.toVisibleOrGone
import co.valmera.app.ui.listeners.ItemClickListener
import app.dialog.ConfirmDialog
import app.model.BatchCodeParams
import app.model.RefreshAnnouncementsEvent
import qb.AnnouncementView
import app.ui.binding.NoticesHistoryBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Passes `this` to the adapter in three listener roles: item clicks, create-notice taps and
 * accept/reject taps.
 */
class AnnouncementListFragment : BaseFragment(), AnnouncementView, ItemClickListener, AnnouncementAdapter.CreateNoticeListener, AnnouncementAdapter.AcceptRejectListener {

    /**
     * Any pending callbacks and messages are removed in onDestroy.
     */
    private val handler: Handler = Handler()

    private lateinit var viewModel: NoticeHistoryViewModel

    private lateinit var binding: NoticesHistoryBinding
    private var timer: Timer? = null
    /**
     * Holds the search debounce and app bus subscriptions so onDestroy can dispose both at once.
     */
    private val disposables = CompositeDisposable()
    private var batchCode: String? = null
    private var batchName: String? = null
    /**
     * Stays 0 when the key is absent, as with the online-course factory or a null batchId in
     * newBatchInstance.
     */
    private var batchId = 0
    /**
     * Reads back as -1 when the key is absent, and -1 makes canCreateAnnouncement skip the owner
     * and co-owner check.
     */
    private var batchOwnerId = 0
    /**
     * Null until the first successful page arrives. It holds notices plus the date headers from
     * insertDateHeaders, and adapter positions index into this same list.
     */
    private var announcementItems: ArrayList<NoticeHistoryItem>? = null
    private var listener: AnnouncementListener? = null
    private var adapter: AnnouncementAdapter? = null
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Refreshed from each successful notices result, with null read as 0. Before any success it is
     * 0, so showNoStudentsDialog shows the dialog.
     */
    private var totalStudentsInBatch = 0
    /**
     * Created in setupSearch, and every query-text change is pushed into it.
     */
    private var searchSubject: PublishSubject<String>? = null
    private var helpVideo: HelpVideoData? = null
    private var isOnlineCourse = false
    private var courseId = 0

    companion object Factory {
        /**
         * batchId is stored only when non-null. These keys must match the ones setUp reads back.
         */
        fun newBatchInstance(batchCode: String?, batchId: Int?, batchOwnerId: Int, coownerSettings: BatchCoownerSettings?, batchName: String?): AnnouncementListFragment {
            val args = Bundle()
            args.putString("PARAM_BATCH_CODE", batchCode)
            if (batchId != null) {
                args.putInt("PARAM_BATCH_ID", batchId)
            }
            args.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            args.putParcelable("param_coowner_settings", coownerSettings)
            args.putString("PARAM_BATCH_NAME", batchName)
            val fragment = AnnouncementListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores no batch keys, so setUp later gets a null code and name, batchId 0 and
         * batchOwnerId -1.
         */
        fun newOnlineCourseInstance(isOnlineCourse: Boolean, courseId: Int): AnnouncementListFragment {
            val args = Bundle()
            args.putBoolean("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
            args.putInt("PARAM_COURSE_ID", courseId)
            val fragment = AnnouncementListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Callbacks the host activity must provide; onAttach enforces this by casting the context.
     */
    interface AnnouncementListener {
        fun onAddStudentsClicked()
        fun isAttached(): Boolean
        fun onScrolledToTop(it: Boolean)
        fun openNoticeFile(item: NoticeHistoryItem)
    }

    /**
     * Fails fast when the host does not implement AnnouncementListener. The reference is cleared
     * again in onDestroy.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AnnouncementListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    /**
     * binding and viewModel are lateinit, so any member that touches them before this runs throws
     * UninitializedPropertyAccessException. The view model is scoped to this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoticesHistoryBinding.inflate(inflater, container, false)
        val root = binding.root
        bindRootView(root as View)
        viewModel = ViewModelProvider(this, vmFactory).get(NoticeHistoryViewModel::class.java)
        setupListeners()
        // Uses isOnlineCourse as the field holds it at this moment. setUp repeats the label choice
        // after reading the arguments, and only for tutors there.
        if (isOnlineCourse) {
            val organizationBuildType = viewModel.getOrganizationData()?.buildType
            if (organizationBuildType == 6) {
                binding.btnMakeAnnouncement.text = getString(R.string.create_notice)
            }
        }
        // Online courses go straight to creation. Batches go through showNoStudentsDialog, which
        // first checks the student count.
        binding.btnMakeAnnouncement.setOnClickListener {
            if (isOnlineCourse) {
                onCreateAnnouncementClick()
            } else {
                showNoStudentsDialog()
            }
        }
        return root
    }

    /**
     * Injection runs here, before the ViewModelProvider call in onCreateView uses vmFactory.
     */
    private fun bindRootView(view: View) {
        getActivityInjector().injectAnnouncementListFragment(this)
        setRootView(view as ViewGroup)
    }

    /**
     * Reads every argument key from both factories. Keys one factory did not set fall back to
     * getString null, getInt 0 (or -1 for the owner id) and getBoolean false.
     */
    override fun setUp(view: View) {
        setupSearch()
        batchName = requireArguments().getString("PARAM_BATCH_NAME")
        batchCode = requireArguments().getString("PARAM_BATCH_CODE")
        batchId = requireArguments().getInt("PARAM_BATCH_ID")
        batchOwnerId = requireArguments().getInt("PARAM_BATCH_OWNER_ID", -1)
        coownerSettings = requireArguments().getParcelable<BatchCoownerSettings>("param_coowner_settings")
        isOnlineCourse = requireArguments().getBoolean("PARAM_IS_ONLINE_COURSE")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        if (viewModel.isCurrentUserTutor() && isOnlineCourse) {
            if (viewModel.getOrganizationData()?.buildType == 6) {
                binding.btnMakeAnnouncement.text = getString(R.string.create_notice)
            }
        }
        // The create button and the empty-state sub-message are visible only for tutors.
        binding.btnMakeAnnouncement.visibility = viewModel.isCurrentUserTutor().toVisibleOrGone()
        binding.tvEmptySubMsg.visibility = viewModel.isCurrentUserTutor().toVisibleOrGone()
        // The adapter starts with an empty list and is filled later through updateNoticeHistories.
        adapter = AnnouncementAdapter(getBaseActivity(), viewModel, ArrayList(), viewModel.isCurrentUserTutor(), this, this, this)
        binding.recyclerviewNotices.setHasFixedSize(true)
        binding.recyclerviewNotices.layoutManager = LinearLayoutManager(getBaseActivity())
        binding.recyclerviewNotices.adapter = adapter
        binding.recyclerviewNotices.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // Load the next page once the last item is reached
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.itemCount) {
                    // The loading flag is set before the request, so repeated onScrolled calls
                    // while still at the bottom do not fire duplicate page loads, and hasMore
                    // stops paging. Example: with 20 rows, the last visible position 19 gives 19 +
                    // 1 == 20, which triggers a load.
                    if (!viewModel.loading && viewModel.hasMore) {
                        viewModel.loading = true
                        if (isOnlineCourse) {
                            viewModel.loadNoticesForStatus(courseId)
                        } else {
                            viewModel.loadNotices(batchId)
                        }
                    }
                }
                // Reports true once the first visible row is past position 0, such as position 3.
                // Position 0, or -1 when the list is empty, reports false.
                if (layoutManager?.findFirstVisibleItemPosition() != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                    listener?.onScrolledToTop(true)
                } else {
                    listener?.onScrolledToTop(false)
                }
            }
        })
        observeViewModel()
        // A swipe has already set isRefreshing, so isViewIdle is false and the fetch runs. Calls
        // made while not refreshing are ignored.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isViewIdle()) {
                fetchAnnouncements()
            }
        }
        // Cancels any earlier timer before making a new one, so repeated setUp calls do not leave
        // old timers behind.
        timer?.cancel()
        timer = Timer()
        if (!isOnlineCourse) {
            setupHelpVideoButton()
        }
        subscribeToEvents()
    }

    // Listens to app-wide events that update the batch code or request a reload
    private fun subscribeToEvents() {
        // BatchCodeParams only replaces batchCode, and only in batch mode.
        // RefreshAnnouncementsEvent reloads from an empty list. Other event types are ignored.
        disposables.add((requireActivity().applicationContext as ValmeraApplication).getRxBus().toObservable().subscribe { o ->
            if (o is BatchCodeParams) {
                if (!isOnlineCourse) {
                    batchCode = o.batchCode
                }
            } else if (o is RefreshAnnouncementsEvent) {
                fetchAnnouncements()
            }
        })
    }

    /**
     * Picks the first non-null help video whose type matches the make-announcement position. The
     * layout shows only for tutors, and the click does nothing while no video was found.
     */
    private fun setupHelpVideoButton() {
        viewModel.getHelpVideo()?.let { videos ->
            for (data in videos) {
                if (data != null && data.type == AppConstants.HelpVideoPosition.MAKE_ANNOUNCEMENT.value) {
                    helpVideo = data
                    break
                }
            }
        }
        if (helpVideo != null && viewModel.isCurrentUserTutor()) {
            binding.llHelpVideos.helpVideoLayout.visibility = View.VISIBLE
            binding.llHelpVideos.helpVideoButton.text = helpVideo?.buttonText
        } else {
            binding.llHelpVideos.helpVideoLayout.visibility = View.GONE
        }
        binding.llHelpVideos.helpVideoLayout.setOnClickListener {
            helpVideo?.let { DeeplinkNavigator.openHelpVideo(requireActivity(), it) }
        }
    }

    private fun setupSearch() {
        // May be null if the SearchView layout has no search plate, which is why the call is
        // null-safe.
        val searchPlate = binding.layoutSearch.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate?.setBackgroundColor(resources.getColor(R.color.white))
        searchSubject = PublishSubject.create()
        searchSubject?.let {
            // The 750 ms debounce emits only the last text of a burst: typing "m", "ma", "mat"
            // within 750 ms of each other sends just "mat". Text is trimmed. Blank text clears
            // filterText, and both branches refetch from an empty list.
            disposables.add(it
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { text ->
                        if (text != null && !TextUtils.isEmpty(text.trim { it <= ' ' })) {
                            viewModel.filterText = text.trim { it <= ' ' }
                            fetchAnnouncements()
                        } else {
                            viewModel.filterText = null
                            fetchAnnouncements()
                        }
                    },
                    { obj -> obj.printStackTrace() }
                ))
        }
        // Returning false lets SearchView run its default close handling after the label layout is
        // shown again.
        binding.layoutSearch.searchView.setOnCloseListener {
            binding.layoutSearch.searchLayout.visibility = View.VISIBLE
            false
        }
        binding.layoutSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Returns true to mark the change as handled. The debounced subject decides when a
            // fetch actually happens.
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        // The label layout is hidden while the SearchView is expanded. The focus listener below
        // restores it only when focus leaves with an empty query.
        binding.layoutSearch.searchView.setOnSearchClickListener {
            binding.layoutSearch.searchLayout.visibility = View.GONE
        }
        binding.layoutSearch.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val query = binding.layoutSearch.searchView.query.toString()
                if (query.isEmpty()) {
                    binding.layoutSearch.searchView.clearFocus()
                    binding.layoutSearch.searchLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns false only when an owner id is known, co-owner settings exist, the current tutor is
     * not that owner, and the announcement permission is not YES. Example: owner 12, current tutor
     * 7 and permission NO give false. A -1 owner id or null settings give true.
     */
    private fun canCreateAnnouncement(): Boolean {
        if (batchOwnerId != -1 && coownerSettings != null) {
            if (!viewModel.isCurrentTutor(batchOwnerId)) {
                val settings = coownerSettings
                if (settings == null || settings.announcementPermission != AppConstants.YesNo.YES.value) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * All three streams drive the swipe-refresh spinner. A notices success appends a page and
     * stores the student count. An action success appends the returned list. An update success
     * reloads from an empty list.
     */
    private fun observeViewModel() {
        viewModel.getNoticesResults().observe(this, Observer {
            when (it.status) {

                ResourceStatus.LOADING -> {
                    showProgress()
                }

                ResourceStatus.ERROR -> {
                    hideProgress()
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    (it.data as? NoticeHistoryModel.Data)?.let { res ->
                        res.announcementData?.let { displayAnnouncements(it) }
                        // A missing count becomes 0, which sends the batch create button to the
                        // no-students dialog.
                        totalStudentsInBatch = res.totalStudentsInBatch ?: 0
                    }
                }

                else -> {

                }

            }

        })
        viewModel.getActionResults().observe(this, Observer {
            when (it.status) {

                ResourceStatus.LOADING -> {
                    showProgress()
                }

                ResourceStatus.ERROR -> {
                    hideProgress()
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    // Generic types are erased at runtime, so the cast checks only that data is an
                    // ArrayList. Anything else becomes null, and nothing is displayed.
                    @Suppress("UNCHECKED_CAST") (it.data as? ArrayList<NoticeHistoryItem>)?.let { res ->
                        displayAnnouncements(res)
                    }
                }

                else -> {

                }

            }

        })
        viewModel.getUpdateResults().observe(this, Observer {
            when (it.status) {

                ResourceStatus.LOADING -> {
                    showProgress()
                }

                ResourceStatus.ERROR -> {
                    hideProgress()
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    refreshAnnouncements()
                }

                else -> {

                }

            }

        })
    }

    /**
     * Tapping the search label expands the SearchView, but only while it is collapsed.
     */
    fun setupListeners() {
        binding.layoutSearch.searchText.setOnClickListener {
            if (binding.layoutSearch.searchView.isIconified) {
                binding.layoutSearch.searchLayout.visibility = View.GONE
                binding.layoutSearch.searchView.setIconified(false)
            }
        }
    }

    /**
     * Uses the same branching as the create button in onCreateView.
     */
    override fun onCreateNoticeClick() {
        if (isOnlineCourse) {
            onCreateAnnouncementClick()
        } else {
            showNoStudentsDialog()
        }
    }

    override fun onItemClick(position: Int) {
        openNotice(position)
    }

    /**
     * The position indexes announcementItems, date headers included. An item with a null id is
     * skipped through return@let.
     */
    override fun onAcceptRejectClick(position: Int, action: Int) {
        announcementItems?.let {
            viewModel.updateAnnouncementStatus(it[position].id ?: return@let, action)
        }
    }

    /**
     * Items with status 2 are not opened. Above API Q the file opens without a permission check.
     * Otherwise READ_EXTERNAL_STORAGE is needed, and without it a request is made and nothing
     * opens.
     */
    fun openNotice(position: Int) {
        if (announcementItems?.get(position)?.status == 2) {
            return
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            announcementItems?.let { listener?.openNoticeFile(it[position]) }
        } else {
            if (hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                announcementItems?.let { listener?.openNoticeFile(it[position]) }
            } else {
                askPermissions(1, *viewModel.getPermissionEnums("android.permission.READ_EXTERNAL_STORAGE"))
            }
        }
    }

    /**
     * Only a denial has an effect here, a toast. A grant does not open the item by itself.
     */
    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) {
            showToast(R.string.storage_permission_for_announcements)
        }
    }

    fun refreshAnnouncements() {
        fetchAnnouncements()
    }

    /**
     * Clears the list and pushes it to the adapter so stale rows vanish at once. Then it resets
     * the view model before loading. Because announcementItems is now empty, the next result goes
     * through insertDateHeaders with a null previous item.
     */
    fun fetchAnnouncements() {
        resetLoadState()
        announcementItems?.let {
            it.clear()
            adapter?.updateNoticeHistories(it)
        }
        viewModel.reset()
        if (isOnlineCourse) {
            viewModel.loadNoticesForStatus(courseId)
        } else {
            viewModel.loadNotices(batchId)
        }
    }

    /** A first-page fetch stands for the tab's load, as loadData's does, so a host's resume doesn't fetch it again. */
    private fun resetLoadState() = setDataLoaded(true)

    /**
     * Unlike fetchAnnouncements, this loads without clearing the current list or resetting the
     * view model.
     */
    override fun loadData() {
        if (isOnlineCourse) {
            viewModel.loadNoticesForStatus(courseId)
        } else {
            viewModel.loadNotices(batchId)
        }
        setDataLoaded(true)
    }

    /**
     * Reads the same refreshing flag that showProgress and hideProgress set.
     */
    override fun isViewIdle(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    /**
     * Updates the batch code and owner after creation. The owner id changes the outcome of
     * canCreateAnnouncement.
     */
    fun setBatchInfo(code: String?, batchOwnerId: Int) {
        this.batchCode = code
        this.batchOwnerId = batchOwnerId
    }

    fun setCoownerSettings(settings: BatchCoownerSettings?) {
        coownerSettings = settings
    }

    /**
     * The first page passes null as the previous item. Later pages pass the current last item, so
     * insertDateHeaders can continue from it, and the new rows are appended. For tutors an adapter
     * count of 0 or 1 counts as empty; for others only 0 does.
     */
    fun displayAnnouncements(announcements: ArrayList<NoticeHistoryItem>) {
        val items = announcementItems
        if (items.isNullOrEmpty()) {
            announcementItems = viewModel.insertDateHeaders(isOnlineCourse, null, announcements)
        } else {
            items.addAll(viewModel.insertDateHeaders(isOnlineCourse, items[items.size - 1], announcements))
        }
        announcementItems?.let { adapter?.updateNoticeHistories(it) }
        if (viewModel.isCurrentUserTutor()) {
            adapter?.let { announcementAdapter ->
                if (announcementAdapter.itemCount <= 1) {
                    // A blank query shows the no-notices text with the create button. A non-blank
                    // query shows no-search-results, and INVISIBLE hides the sub-message and
                    // button while keeping their layout space.
                    if (binding.layoutSearch.searchView.query.toString().trim { it <= ' ' }.isEmpty()) {
                        if (isOnlineCourse && viewModel.getOrganizationData()?.buildType == 6) {
                            binding.tvEmptyTitle.text = getString(R.string.no_notice)
                            binding.tvEmptySubMsg.text = getString(R.string.common_empty_sub_msg_notice)
                        } else {
                            binding.tvEmptyTitle.text = getString(R.string.no_announcements)
                        }
                        binding.tvEmptySubMsg.visibility = View.VISIBLE
                        binding.btnMakeAnnouncement.visibility = View.VISIBLE
                    } else {
                        binding.tvEmptyTitle.text = getString(R.string.no_search_results)
                        binding.tvEmptySubMsg.visibility = View.INVISIBLE
                        binding.btnMakeAnnouncement.visibility = View.INVISIBLE
                    }
                    binding.llNoAnnouncements.visibility = View.VISIBLE
                    binding.recyclerviewNotices.visibility = View.GONE
                } else {
                    binding.llNoAnnouncements.visibility = View.GONE
                    binding.recyclerviewNotices.visibility = View.VISIBLE
                }
            }

        } else {
            val itemCount = adapter?.itemCount
            // A null adapter count falls into the list-visible branch.
            if (itemCount == null || itemCount > 0) {
                binding.llNoAnnouncements.visibility = View.GONE
                binding.recyclerviewNotices.visibility = View.VISIBLE
            } else {
                binding.llNoAnnouncements.visibility = View.VISIBLE
                binding.recyclerviewNotices.visibility = View.GONE
            }

        }
    }

    /**
     * The dialog is built on every call but shown only when the last known student count is 0 and
     * it is not already showing. With students, the permission check decides between launching
     * CreateMessageActivity for result and a faculty-access toast.
     */
    fun showNoStudentsDialog() {
        val dialog = ConfirmDialog(
                requireContext(),
                4,
                R.drawable.ic_delete_dialog,
                getString(R.string.no_students_added),
                getString(R.string.no_student_in_batch_to_allot_announcement),
                getString(R.string.add_students),
                object : ConfirmDialog.Listener {
                    override fun onCancel(id: Int) {

                    }

                    override fun onConfirm(id: Int) {
                        listener?.onAddStudentsClicked()
                    }

                },
                true,
                getString(R.string.cancel_caps),
                true
        )
        // Nothing happens unless a listener is set and reports itself attached.
        listener?.let { noNullListener ->
            if (noNullListener.isAttached()) {
                if ((totalStudentsInBatch) > 0) {
                    if (canCreateAnnouncement()) {
                        val intent = Intent(activity, CreateMessageActivity::class.java)
                        if (isOnlineCourse) {
                            intent.putExtra("PARAM_COURSE_ID", courseId)
                            intent.putExtra("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                            intent.putExtra("param_message_type", "type_online_course_announcement")
                        } else {
                            intent.putExtra("PARAM_BATCH_CODE", batchCode)
                            intent.putExtra("PARAM_BATCH_ID", batchId)
                            intent.putExtra("PARAM_BATCH_NAME", batchName)
                            intent.putExtra("param_message_type", "type_announcement")
                        }
                        startActivityForResult(intent, 555)
                        // batch_name is added only when non-null, and tutor_id falls back to -1
                        // without a current user.
                        val attributes = HashMap<String, Any>().apply {
                            batchName?.let { this["batch_name"] = it }
                            this["batch_id"] = batchId
                            this["tutor_id"] = viewModel.getCurrentUser()?.tutorId ?: -1
                        }
                        WebEngageCentrailzedEvents.triggerWebEngageEvent("batch_announcement_create_announcement_click", attributes, requireContext())
                    } else {
                        showToast(R.string.faculty_access_error)
                    }
                } else {
                    if (!dialog.isShowing()) {
                        dialog.show()
                    }
                }
            }

        }
    }

    /**
     * Same launch path as showNoStudentsDialog minus the student-count check; the buttons reach it
     * only for online courses.
     */
    fun onCreateAnnouncementClick() {
        listener?.let { noNullListener ->
            if (noNullListener.isAttached()) {
                if (canCreateAnnouncement()) {
                    val intent = Intent(activity, CreateMessageActivity::class.java)
                    if (isOnlineCourse) {
                        intent.putExtra("PARAM_COURSE_ID", courseId)
                        intent.putExtra("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                        intent.putExtra("param_message_type", "type_online_course_announcement")
                    } else {
                        intent.putExtra("PARAM_BATCH_CODE", batchCode)
                        intent.putExtra("PARAM_BATCH_ID", batchId)
                        intent.putExtra("PARAM_BATCH_NAME", batchName)
                        intent.putExtra("param_message_type", "type_announcement")
                    }
                    startActivityForResult(intent, 555)
                    val attributes = HashMap<String, Any>().apply {
                        batchName?.let { this["batch_name"] = it }
                        this["batch_id"] = batchId
                        this["tutor_id"] = viewModel.getCurrentUser()?.tutorId ?: -1
                    }
                    WebEngageCentrailzedEvents.triggerWebEngageEvent("batch_announcement_create_announcement_click", attributes, requireContext())
                } else {
                    showToast(R.string.faculty_access_error)
                }
            }

        }
    }

    fun onRetryError() {
        fetchAnnouncements()
    }

    fun onRetryClicked() {
        fetchAnnouncements()
    }

    /**
     * Clears the host reference, disposes the bus and search subscriptions, drops handler
     * callbacks and cancels the timer before the superclass call.
     */
    override fun onDestroy() {
        listener = null
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        handler.removeCallbacksAndMessages(null)
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator for every view-model stream.
     */
    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }


    override fun hideProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Reloads from an empty list, the same as refreshAnnouncements, onRetryError and
     * onRetryClicked.
     */
    fun reloadData() {
        fetchAnnouncements()
    }
}
