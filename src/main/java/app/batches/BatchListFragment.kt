/*
 * Shows a tutor's batches as a paged, searchable and sortable list, and shows a sign-up view to
 * guest users. Every load goes through BatchListViewModel.fetchBatches, and the results come back
 * through the getBatches LiveData to onBatchesLoaded, which fills BatchListAdapter. Search text
 * passes through a debounced PublishSubject, sort choices come from a PopupMenu, and both reload
 * with the current sortBy and query. A BatchUpdateEvent on the app bus, or a result from the
 * details or create screens, triggers a reload. Subscriptions made in onViewCreated are disposed
 * in onDestroyView.
 */
package app.batches

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isGreaterThan
import app.common.isValidInt
import app.common.isYes
import app.common.toVisibleOrGone
import app.model.BatchUpdateEvent
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsFragment
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.upgradepro.UpgradeProDialog
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.ui.binding.BatchListBinding
import app.ui.binding.FragmentBatchListBinding
import java.util.concurrent.TimeUnit

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws. The view
 * model and bindings are created in onCreateView and are used by every later callback.
 */
class BatchListFragment : BaseFragment() {

    private lateinit var binding: FragmentBatchListBinding
    private lateinit var layoutBatchBinding: BatchListBinding
    /**
     * Fetched from vmFactory, which the activity injector fills in during injectAndBind, so
     * injection must run before this lookup.
     */
    private lateinit var viewModel: BatchListViewModel

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Stays null for guests because onViewCreated returns before creating it.
     */
    private var batchAdapter: BatchListAdapter? = null

    /**
     * Passed to BatchDetailsActivity as the tab to open when a batch or invite is clicked. Nothing
     * shown here assigns it, so it is null unless set elsewhere.
     */
    private var batchCode: String? = null
    /**
     * Holds either "createdAt" or "batchName", and every fetchBatches call sends it as the sort
     * key.
     */
    private var sortBy: String = "createdAt"
    private var sortMenu: PopupMenu? = null

    /**
     * Makes sure updateGuestBanner opens the login screen at most once per fragment instance.
     */
    private var loginPromptShown = false

    private var bottomHelpVideo: HelpVideoData? = null
    private var centerHelpVideo: HelpVideoData? = null

    /**
     * Updated from each successful load and sent to CreateBatchActivity as TOTAL_BATCH_COUNT.
     */
    private var totalBatchCount: Int = 0

    private var searchDisposables: CompositeDisposable? = null

    /**
     * Receives every query change. A debounced subscription built in setupSearch consumes it, and
     * it is completed in onDestroyView.
     */
    private var searchSubject: PublishSubject<String>? = null

    private var busDisposable: Disposable? = null

    /**
     * Read from the TO_PERFORM_API_WORK argument in onAttach. It is true only when the fragment
     * comes from newInstanceWithApiWork with performApi set.
     */
    private var shouldCallApi = false

    interface OnFragmentInteractionListener

    fun onSetup() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentBatchListBinding.inflate(inflater, container, false)
        val root = binding.root
        layoutBatchBinding = binding.layoutBatch
        injectAndBind(root)

        viewModel = ViewModelProvider(this, vmFactory).get(BatchListViewModel::class.java)

        return root
    }

    private fun injectAndBind(root: View) {
        getActivityInjector().injectBatchListFragment(this)
        // The cast assumes the inflated root is a ViewGroup, so a different root type in the
        // layout would throw here.
        setRootView(root as ViewGroup)
    }

    /**
     * Guests return early, before the adapter and listeners are set up, observing only. batchAdapter
     * stays null for them, which is why later uses go through the safe-call operator.
     */
    override fun onViewCreated(view: View) {
        // Guest user
        if (viewModel.isCurrentUserGuest()) {
            // Hides the list controls and disables pull-to-refresh, leaving only the sign-up
            // button and any banner set up by the folders result.
            layoutBatchBinding.noBatchText.visibility = View.GONE
            layoutBatchBinding.noBatchTextSubtitle.visibility = View.GONE
            layoutBatchBinding.sortTypeLayout.visibility = View.GONE
            layoutBatchBinding.layoutSearchContainer.visibility = View.GONE

            binding.rootBatchList.isEnabled = false
            layoutBatchBinding.btSignup.visibility = View.VISIBLE
            layoutBatchBinding.btSignup.setOnClickListener {
                openLoginScreen()
            }
            // The folders fetched when the tab shows give the guest's free material banner.
            observeViewModel()

            return
        }

        layoutBatchBinding.noBatchText.text = getString(R.string.add_your_first_batch)

        layoutBatchBinding.batchesList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = BatchListAdapter(requireContext(), ArrayList())
        batchAdapter = adapter
        // The invite path passes isGuest on as the join flag with the stored tab. The batch-click
        // path opens the students tab when isGuest is true and otherwise uses the stored tab.
        adapter.setListener(
            object : BatchListAdapter.BatchClickListener {
                override fun onInviteClick(batch: BatchNew, isGuest: Boolean) {
                    if (isGuest){
                        openBatchDetails(batch, batchCode, true)
                    } else {
                        openBatchDetails(batch, batchCode, false)
                    }
                }

                override fun onBatchClick(batch: BatchNew, isGuest: Boolean) {
                    viewModel.isCurrentUserTutor()
                    if (isGuest) {
                        openBatchDetails(batch, BatchStudentsFragment.TAB_NAME, false)
                    } else {
                        openBatchDetails(batch, batchCode, false)
                    }
                }
            }
        )
        layoutBatchBinding.batchesList.adapter = batchAdapter
        layoutBatchBinding.batchesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page once the last item is visible. For example, with 20 items
                // and a last visible position of 19, 19 + 1 == 20, so a fetch is made if no load
                // is running and the view model reports more pages.
                val pastVisibleItems: Int =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val listAdapter = recyclerView.adapter
                if (listAdapter != null && pastVisibleItems + 1 == listAdapter.itemCount) {
                    if (!viewModel.isLoading()) {
                        if (viewModel.canLoadMore()) {
                            // Passes false as the first flag, where the refresh paths pass true,
                            // and keeps the current query and sort so the next page matches the
                            // list shown.
                            viewModel.fetchBatches(
                                false,
                                layoutBatchBinding.searchView.query.toString(),
                                sortBy,
                                0
                            )
                        }
                    }
                }
            }
        })

        binding.rootBatchList.setOnRefreshListener {
            // canRefresh is the negation of isRefreshing, so this branch runs only while the
            // layout reports itself refreshing, as it does after a user pull. It resyncs the sort
            // label, reopens a collapsed search view that still holds text, and reloads.
            if (!canRefresh()) {
                layoutBatchBinding.sortType.setText(if (sortBy == "batchName") R.string.sort_by_batch_name else R.string.sort_by_recently_added)
                if (!TextUtils.isEmpty(layoutBatchBinding.searchView.query)) {
                    if (layoutBatchBinding.searchView.isIconified) {
                        layoutBatchBinding.searchText.visibility = View.GONE
                        layoutBatchBinding.searchView.isIconified = false
                    }
                }
                viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortBy, 0)
            }
        }

        setupSearch()
        setupSortMenu()
        bindHelpVideos()
        observeViewModel()

        // Loads at once only for instances built with the API flag and only when the base class
        // has not yet marked data as loaded. Otherwise the first load waits for an explicit
        // refreshBatches.
        if (shouldCallApi && !isDataLoaded()) refreshBatches()

        layoutBatchBinding.sortTypeLayout.setOnClickListener {
            onSortMenuClick(it)
        }
        // Looked up by id from the batch layout's root instead of through the binding. The same
        // button is relabelled and wired to the add-batch flow.
        layoutBatchBinding.root.findViewById<Button>(R.id.bt_batch_action).apply {
            setText(R.string.add_batch)
            visibility = View.VISIBLE
            setOnClickListener { onAddBatchClick() }
        }

        viewModel.isCurrentUserTutor()

        // Subscribed last, so a bus event can only call refreshBatches after the view model and
        // bindings are ready.
        subscribeToBus()
    }

    /**
     * The base class uses this to decide whether a refresh may start. It returns false while the
     * swipe spinner is showing.
     */
    override fun canRefresh(): Boolean {
        return !binding.rootBatchList.isRefreshing
    }

    override fun showLoading() {
        binding.rootBatchList.isRefreshing = true
    }

    override fun hideLoading() {
        binding.rootBatchList.isRefreshing = false
    }

    /**
     * Can also be triggered by the bus or by code outside this fragment. The isInitialized checks
     * skip the label update and the fetch when the bindings or view model are not yet set.
     */
    override fun refreshBatches() {
        if (::layoutBatchBinding.isInitialized) {
            if (sortBy == "batchName") {
                layoutBatchBinding.sortType.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.sortType.setText(R.string.sort_by_recently_added)
            }
        }

        if (::viewModel.isInitialized) {
            // A refresh reloads from the first page with the shown search text and the current sort.
            viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortBy, 0)
            // Marking data as loaded stops the shouldCallApi check in onViewCreated from loading a
            // second time.
            setDataLoaded(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1011 is the request code used by openBatchDetails and 1231 the one used by
        // onAddBatchClick. On the matching result codes, the search view is collapsed and the full
        // list is reloaded with an empty query.
        when (requestCode) {
            1011 -> {
                if (resultCode == 12322) {
                    layoutBatchBinding.searchText.visibility = View.VISIBLE
                    layoutBatchBinding.searchView.onActionViewCollapsed()
                    viewModel.fetchBatches(true, "", sortBy, 0)
                }
            }
            1231 -> {
                if (resultCode == Activity.RESULT_OK) {
                    layoutBatchBinding.searchText.visibility = View.VISIBLE
                    layoutBatchBinding.searchView.onActionViewCollapsed()
                    viewModel.fetchBatches(true, "", sortBy, 0)
                }
            }
        }
    }

    override fun onUserVisibleChanged(isVisible: Boolean) {
        super.onUserVisibleChanged(isVisible)

        if (isVisible) {
            // Runs each time the tab becomes visible. A guest gets a folders fetch whose result
            // drives updateGuestBanner through onStatusResult. Any exception, for example a view
            // model that is not ready yet, is logged instead of crashing.
            try {
                val isCurrentUserGuest = viewModel.isCurrentUserGuest()
                if (isCurrentUserGuest) {
                    viewModel.fetchFolders()
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing stops the debounced search and the bus subscription from touching the
        // destroyed view's bindings. Completing the subject ends its stream.
        searchDisposables?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        busDisposable?.let { busDisposable ->
            if (!busDisposable.isDisposed) {
                busDisposable.dispose()
            }
        }
        searchSubject?.onComplete()
        listener = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is checked when the fragment is attached, so a missing interface fails fast
        // with the offending context in the message.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        // With no arguments, shouldCallApi keeps its previous value, which starts as false.
        arguments?.let {
            shouldCallApi = it.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    private fun subscribeToBus() {
        busDisposable = CompositeDisposable()
        // Receives every event on the app-wide bus and passes it to onBusEvent, which acts only on
        // BatchUpdateEvent.
        val disposable = (requireActivity().applicationContext as ValmeraApplication)
            .getRxBus()
            .toObservable()
            .subscribe {
                onBusEvent(it)
            }
        busDisposable = disposable
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not doubled when the view is rebuilt.
        viewModel.getBatches().observe(viewLifecycleOwner) {
            onBatchesLoaded(it)
        }
        viewModel.getFolders().observe(viewLifecycleOwner) {
            onStatusResult(it)
        }
    }

    /**
     * Runs the loop over the help video list. When several entries share a type, the last one wins
     * because each match overwrites the field. A banner is shown only when its video exists and
     * the user is a tutor.
     */
    private fun bindHelpVideos() {
        val helpVideo = viewModel.getHelpVideo()
        if (helpVideo!=null){
            for (data in helpVideo) {
                if (data != null) {
                    if (data.type == AppConstants.HelpVideoPosition.HOME_BOTTOM.value) {
                        bottomHelpVideo = data
                    }
                    if (data.type == AppConstants.HelpVideoPosition.HOME_CENTER.value) {
                        centerHelpVideo = data
                    }
                }
            }

            val bottomVideoId = bottomHelpVideo
            val isShowBatchHelpVideo =  bottomVideoId!=null && viewModel.isCurrentUserTutor()
            layoutBatchBinding.helpVideos.root.visibility = isShowBatchHelpVideo.toVisibleOrGone()

            if (isShowBatchHelpVideo) {
                layoutBatchBinding.helpVideos.button.text = bottomHelpVideo?.buttonText
            }

            val centerVideoId = centerHelpVideo
            val isShowBatchHelpVideoCenter =  centerVideoId !=null && viewModel.isCurrentUserTutor()
            layoutBatchBinding.helpVideosCenter.root.visibility = isShowBatchHelpVideoCenter.toVisibleOrGone()

            if (isShowBatchHelpVideoCenter) {
                layoutBatchBinding.helpVideosCenter.button.text = centerHelpVideo?.buttonText
            }

            // The click listeners are set even when a banner is hidden. The handlers do nothing
            // while their video field is null.
            layoutBatchBinding.helpVideos.root.setOnClickListener {
                onBottomHelpClick(it)
            }

            layoutBatchBinding.helpVideosCenter.root.setOnClickListener {
                onCenterHelpClick(it)
            }
        }

    }

    /**
     * Handles the folders result. SUCCESS carries the guest flag for the banner, ERROR shows the
     * error's localized message through onError, and LOADING shows the swipe spinner.
     */
    private fun onStatusResult(status: Resource<Boolean?>) {
        when (status.status) {
            ResourceStatus.SUCCESS -> {
                hideLoading()

                val isGuest = status.data
                if (isGuest != null) {
                    updateGuestBanner(isGuest)
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                onError(status.error?.localizedMessage)
            }
            ResourceStatus.LOADING -> {
                showLoading()
            }
        }
    }

    /**
     * The pair holds the batch page and a has-more flag. A SUCCESS with null data or a null page
     * only hides the spinner and leaves the list as it is.
     */
    private fun onBatchesLoaded(it: Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>?>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                hideLoading()
                val data = it.data
                if (data != null) {
                    val batches = data.first
                    if (batches != null) {
                        showBatches(batches, data.second)
                    }
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
            }
            ResourceStatus.LOADING -> {
                showLoading()
            }
        }
    }

    private fun onBusEvent(event: Any) {
        if (event is BatchUpdateEvent) {
            refreshBatches()
        }
    }

    fun updateGuestBanner(isGuest: Boolean) {
        // Both the label and the free material entry follow the flag. For a non-guest, the login
        // screen opens only the first time, because loginPromptShown is then set.
        layoutBatchBinding.signUpLabel.visibility = isGuest.toVisibleOrGone()
        layoutBatchBinding.freeStudyMaterial.visibility = isGuest.toVisibleOrGone()

        if (isGuest) {
            layoutBatchBinding.freeStudyMaterial.setOnClickListener {
                // Open free study materials
                onMaterialClick(it)
            }
        } else {
            if (!loginPromptShown) {
                loginPromptShown = true
                openLoginScreen()
            }
        }
    }

    private fun showBatches(
        batches: BatchesListingModel.TotalBatchesNew,
        hasMore: Boolean
    ) {
        // Keeps the last known total when the response omits it, so CreateBatchActivity still
        // receives a count.
        val totalBatchesCount = batches.totalBatchesCount
        if (totalBatchesCount != null) {
            totalBatchCount = totalBatchesCount
        }

        val batchList = batches.batchList
        if (batchList != null) {
            batchAdapter?.setBatches(batchList, hasMore)
        }

        // A missing total becomes -1, which showBatchCount treats as having no text to set.
        if (batches.totalBatchesCount != null) {
            showBatchCount(batches.totalBatchesCount!!)
        } else {
            showBatchCount(-1)
        }

        // The empty-state panel depends on the adapter's item count after setBatches. The search
        // container becomes visible whenever an adapter exists, which means only for non-guests.
        layoutBatchBinding.noBatchesLayout.visibility =
            (batchAdapter?.itemCount).isGreaterThan(0).not().toVisibleOrGone()
        if (batchAdapter?.itemCount != null) {
            layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE
        }
    }


    /**
     * The count text is a plural resource, so 1 and 5 pick different forms with the number
     * formatted in. The -1 value leaves the old text in place.
     */
    private fun showBatchCount(batchCount: Int) {
        layoutBatchBinding.batchCount.visibility = batchCount.isValidInt().toVisibleOrGone()
        if (batchCount != -1) {
            layoutBatchBinding.batchCount.text =
                resources.getQuantityString(R.plurals.x_batch, batchCount, batchCount)
        }
    }

    private fun setupSearch() {
        // Recolors the SearchView's internal plate view, which is looked up by its appcompat id.
        layoutBatchBinding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))

        layoutBatchBinding.layoutSearch.setOnClickListener {
            onSearchIconClick(it)
        }

        searchSubject = PublishSubject.create()

        val searchDisposables = CompositeDisposable()
        this.searchDisposables = searchDisposables

        // The 750 ms debounce means typing "ab" and then "abc" within that window sends one fetch
        // for "abc". Emissions are switched to the main thread before they touch views. An empty
        // query restores the add-first-batch prompt with its subtitle, and a non-empty one shows
        // the no-results text.
        val disposable = searchSubject!!
            .debounce(750L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                layoutBatchBinding.noBatchTextSubtitle.visibility = TextUtils.isEmpty(it).toVisibleOrGone()
                if (!TextUtils.isEmpty(it)) {
                    layoutBatchBinding.noBatchText.text = getString(R.string.no_batch_found)
                } else {
                    layoutBatchBinding.noBatchText.text = getString(R.string.add_your_first_batch)
                }
                viewModel.fetchBatches(true, it, sortBy, 0)

            }) {
                // Errors are only printed. After an error the subscription ends, so later query
                // changes no longer trigger searches.
                it.printStackTrace()
            }
        searchDisposables.add(disposable)

        layoutBatchBinding.searchView.setOnCloseListener { onSearchClosed() }
        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            // Searches come only from text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        layoutBatchBinding.searchView.setOnSearchClickListener { onSearchOpened(it) }
        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(
                view,
                hasFocus
            )
        }
    }

    private fun setupSortMenu() {
        // The popup is anchored to the sort row, and onSortMenuClick shows it.
        sortMenu = PopupMenu(activity, layoutBatchBinding.sortTypeLayout)
        val menuInflater = sortMenu?.menuInflater
        menuInflater?.inflate(R.menu.menu_batches_sort, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener {
            onSortMenuItemClick(it)
        }
    }

    /**
     * Choosing the option already in use only resets the label. Only an actual change of sortBy
     * reloads, using the current query.
     */
    private fun onSortMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.sort_option_recently_added -> {
                layoutBatchBinding.sortType.setText(R.string.sort_by_recently_added)
                if (sortBy != "createdAt") {
                    sortBy = "createdAt"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortBy, 0)
                }
                return true
            }
            R.id.sort_option_batch_name -> {
                layoutBatchBinding.sortType.setText(R.string.sort_by_batch_name)
                if (sortBy != "batchName") {
                    sortBy = "batchName"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortBy, 0)
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Returning false lets the SearchView run its default close handling after the hint text
     * reappears.
     */
    fun onSearchClosed(): Boolean = false.apply {
        layoutBatchBinding.searchText.visibility = View.VISIBLE
    }

    fun onSearchOpened(view: View) {
        layoutBatchBinding.searchText.visibility = View.GONE
    }

    /**
     * Losing focus with an empty query collapses the search view and brings the hint back. A
     * non-empty query keeps the search open.
     */
    fun onSearchFocusChanged(view: View, isFocused: Boolean) {
        if (!isFocused) {
            if (layoutBatchBinding.searchView.query.toString().isEmpty()) {
                layoutBatchBinding.searchView.onActionViewCollapsed()
                layoutBatchBinding.searchText.visibility = View.VISIBLE
            }
        }
    }

    fun onSearchIconClick(view: View) {
        if (layoutBatchBinding.searchView.isIconified){
            layoutBatchBinding.searchText.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }
    fun onAddBatchClick() {
        // Users who cannot manage batches get no response. Others need tutor premium status or a
        // yes on the sub-admin premium flag to reach CreateBatchActivity, and otherwise they see
        // the upgrade dialog.
        if (viewModel.canManageBatches()) {
            if (viewModel.isTutorPremiumStatus()
                || (viewModel.dataManager.isDiySubAdminPremiumStatus().isYes())
            ) {
                val addBatchIntent = Intent(activity, CreateBatchActivity::class.java)
                addBatchIntent.putExtra("TOTAL_BATCH_COUNT", totalBatchCount)
                // Request code 1231 makes onActivityResult reload the list on RESULT_OK.
                startActivityForResult(addBatchIntent, 1231)
            } else {
                UpgradeProDialog().show(childFragmentManager, UpgradeProDialog.TAG)
            }
        }
    }

    /**
     * Opens the login and registration screen through the deeplink navigator, passing the guest
     * user type.
     */
    private fun openLoginScreen() {
        val deepLinkModel = DeeplinkModel()
        deepLinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deepLinkModel.paramOne = "level_0"
        DeeplinkNavigator.openDeeplink(requireContext(), deepLinkModel, AppConstants.UserType2.GUEST.value)
    }

    fun onMaterialClick(view: View) {
        val deepLinkModel = DeeplinkModel().apply { screen = "SCREEN_MATERIAL" }
        DeeplinkNavigator.openDeeplink(requireContext(), deepLinkModel, AppConstants.UserType2.GUEST.value)
    }

    fun onBottomHelpClick(view: View) {
        bottomHelpVideo?.let {
            DeeplinkNavigator.openHelpVideo(requireContext(), it)
        }
    }

    fun onCenterHelpClick(view: View) {
        centerHelpVideo?.let {
            DeeplinkNavigator.openHelpVideo(requireContext(), it)
        }
    }

    fun onSortMenuClick(view: View) {
        sortMenu?.show()
    }

    /**
     * The tab extra is added only when openTab is non-empty, and the batch code and id go in even
     * if the item is null. Request code 1011 ties the result back to onActivityResult.
     */
    private fun openBatchDetails(
        item: BatchNew?,
        openTab: String?,
        shareAndClose: Boolean
    ) {
        val intent = Intent(activity, BatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", item?.batchCode)
        intent.putExtra("PARAM_BATCH_ID", item?.batchId)
        if (!TextUtils.isEmpty(openTab)) {
            intent.putExtra("param_open_tab", openTab)
        }
        intent.putExtra("PARAM_OPEN_TAB_JOIN", shareAndClose)

        startActivityForResult(intent, 1011)
    }

    companion object {

        /**
         * Leaves TO_PERFORM_API_WORK unset, so shouldCallApi stays false and no load starts on
         * view creation.
         */
        fun newInstance(batchCode: String?, openTab: String?): BatchListFragment {
            val args = Bundle()
            args.putString("param_batch_code", batchCode)
            args.putString("param_open_tab", openTab)
            val fragment = BatchListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same arguments as newInstance plus the flag that onAttach reads into shouldCallApi.
         */
        fun newInstanceWithApiWork(batchCode: String?, openTab: String?, performApi: Boolean): BatchListFragment {
            val args = Bundle()
            args.putString("param_batch_code", batchCode)
            args.putString("param_open_tab", openTab)
            args.putBoolean("TO_PERFORM_API_WORK", performApi)
            val fragment = BatchListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
