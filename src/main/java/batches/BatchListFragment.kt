/*
 * Shows a paged, searchable and sortable list of batches inside a swipe-to-refresh layout, and
 * lets the user request a batch by typing a code. Every fetch goes through
 * BatchListViewModel.fetchBatches with the search text in the box and sortKey. Its first argument
 * is true for a fresh load (swipe, sort change, debounced search, bus event) and false when the
 * scroll listener asks for the next page. Results arrive on batchesLiveData and requestLiveData,
 * whose LOADING, SUCCESS and ERROR states drive the refresh spinner, the adapter, the count label,
 * and error or toast messages. onCreateView must run first, because it inflates the bindings and
 * creates the view model that onViewCreated and every listener use.
 */
package batches

import io.reactivex.subjects.PublishSubject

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
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.DialogCallback
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.utils.DeeplinkNavigator
import app.ui.binding.BatchListBinding
import app.ui.binding.FragmentBatchListBinding
import app.dialog.InputDialogFragment
import app.model.BatchUpdateEvent
import app.common.isGreaterThan
import app.common.toVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.appcompat.R as AppCompatR

class BatchListFragment : BaseFragment() {

    /**
     * Subscription to the application event bus; replaced in subscribeToEvents and disposed in
     * onDestroy.
     */
    private var eventDisposable: Disposable? = null
    /**
     * Holds the debounced search subscription; setupSearch disposes any earlier container before
     * making a new one.
     */
    private var searchDisposables: CompositeDisposable? = null
    /**
     * Receives every query-text change; its debounced output drives fetchBatches.
     */
    private var searchSubject: PublishSubject<String>? = null
    private lateinit var binding: FragmentBatchListBinding
    private lateinit var layoutBatchBinding: BatchListBinding
    private lateinit var viewModel: BatchListViewModel
    private var batchAdapter: BatchesAdapter? = null
    private var sortMenu: PopupMenu? = null
    private var listener: BatchListListener? = null
    /**
     * Sort field sent with every fetch. It starts equal to SORT_KEY_CREATED_AT, so picking
     * "recently added" first does not fetch until name sorting has been chosen.
     */
    private var sortKey: String = "createdAt"
    private var enterCodeDialog: InputDialogFragment? = null
    /**
     * Copied from the arguments in onAttach; when true, onViewCreated loads data even if
     * userVisibleHint is false.
     */
    private var performApiWork = false

    /**
     * Any earlier bus subscription is disposed first, so calling this again for a recreated view
     * leaves one listener. Each BatchUpdateEvent then calls refreshBatches, and other event types
     * are ignored.
     */
    private fun subscribeToEvents() {
        eventDisposable?.dispose()
        eventDisposable = CompositeDisposable()
        val application = requireContext().applicationContext as ValmeraApplication
        eventDisposable = application.getEventBus().toObservable().subscribe { o ->
            if (o is BatchUpdateEvent) refreshBatches()
        }
    }


    /**
     * -1 is the value showBatches passes when the response has no total. Any other count,
     * including 0, goes through the plural resource: for example, 3 picks the plural form for 3
     * and fills in 3.
     */
    private fun updateBatchCount(count: Int) {
        if (count != -1) {
            layoutBatchBinding.batchCount.visibility = View.VISIBLE
            layoutBatchBinding.batchCount.text = resources.getQuantityString(R.plurals.x_batch, count, count)
        } else {
            layoutBatchBinding.batchCount.visibility = View.GONE
        }
    }

    private fun setClickListeners() {
        layoutBatchBinding.sortTypeLayout.setOnClickListener { sortMenu?.show() }
        layoutBatchBinding.viewStudyMaterial.setOnClickListener { openMaterialScreen() }
        layoutBatchBinding.layoutSearch.setOnClickListener { openSearch() }
        // The action button is looked up by id rather than through the binding, relabelled with
        // the batch-code prompt and made to open the code dialog.
        layoutBatchBinding.root.findViewById<Button>(R.id.bt_batch_action).apply {
            setText(R.string.enter_batch_code)
            visibility = View.VISIBLE
            setOnClickListener { showEnterCodeDialog() }
        }
    }

    /**
     * Called from onCreateView ahead of the ViewModelProvider call that reads vmFactory.
     */
    private fun injectAndSetup(view: View) {
        getActivityInjector().injectBaseFragment(this)
        setRootView(view as ViewGroup)
    }


    /**
     * The dialog is built once per view creation and reused. Cancel clears the pre-filled text,
     * and so does a non-empty confirm, so the next showing starts empty.
     */
    private fun createEnterCodeDialog() {
        enterCodeDialog = InputDialogFragment.newInstance(
            getString(R.string.enter_batch_code),
            getString(R.string.cancel),
            getString(R.string.ok),
            getString(R.string.fragment_overview_id_tv_batch_code_text),
            false,
            null
        )
        enterCodeDialog?.setListener(object : DialogCallback {
            override fun onCancel(text: String) {
                enterCodeDialog?.setPreFillMessage("")
                enterCodeDialog?.dismiss()
            }

            override fun onConfirm(text: String) {
                // Empty input leaves the dialog open; otherwise the code is lowercased with the
                // root locale before joining.
                if (!TextUtils.isEmpty(text)) {
                    enterCodeDialog?.setPreFillMessage("")
                    hideKeyboard()
                    viewModel.requestBatch(text.toLowerCase(Locale.ROOT))
                    // The dialog closes only after the request is started; the outcome arrives on
                    // requestLiveData.
                    enterCodeDialog?.dismiss()
                }
            }
        })
    }

    /**
     * Each option updates the label even when it is unchanged. A fetch runs only if the view model
     * exists and the key actually changes, and it resets the list with the current search text.
     * true marks the click as handled, and unknown ids return false.
     */
    private fun setupSortMenu() {
        sortMenu = PopupMenu(requireActivity(), layoutBatchBinding.sortTypeLayout)
        sortMenu?.menuInflater?.inflate(R.menu.menu_batches_sort_student, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener { item: MenuItem ->

            when {
                item.itemId == R.id.sort_option_batch_name -> {
                    layoutBatchBinding.sortType.setText(R.string.sort_by_batch_name)
                    if (!::viewModel.isInitialized || sortKey == SORT_KEY_BATCH_NAME) true
                    else {
                        sortKey = SORT_KEY_BATCH_NAME
                        viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
                        true
                    }
                }
                item.itemId == R.id.sort_option_recently_added -> {
                    layoutBatchBinding.sortType.setText(R.string.sort_by_recently_added)
                    if (!::viewModel.isInitialized || sortKey == SORT_KEY_CREATED_AT) true
                    else {
                        sortKey = SORT_KEY_CREATED_AT
                        viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
                        true
                    }
                }
                else -> false
            }
        }
    }

    /**
     * Recolours the search view's inner plate, found through the AppCompat id, to white before
     * wiring the debounced search.
     */
    private fun setupSearch() {
        (layoutBatchBinding.searchView.findViewById(AppCompatR.id.search_plate) as View)
            .setBackgroundColor(resources.getColor(R.color.white))
        searchDisposables?.dispose()
        searchDisposables = CompositeDisposable()
        searchSubject = PublishSubject.create()
        // Debouncing by 750 ms means typing "abc" quickly yields one fetch for "abc" instead of
        // three. The fetch is delivered on the main thread and always resets the list with the
        // sortKey current at that moment, and errors are only printed.
        searchDisposables?.add(
            searchSubject!!.debounce(DEBOUNCE_TIME_IN_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ keyword ->
                    viewModel.fetchBatches(true, keyword, sortKey)
                }, {
                    it.printStackTrace()
                })
        )
        layoutBatchBinding.searchView.setOnCloseListener { onSearchClose() }
        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; the debounced
                // change stream already performs the search.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        layoutBatchBinding.searchView.setOnSearchClickListener { onSearchOpen() }
        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener { _, hasFocused ->
            onSearchFocusChange(
                hasFocused
            )
        }
    }

    /**
     * Shows the hint label again and returns false, so SearchView still runs its own close
     * behaviour.
     */
    private fun onSearchClose(): Boolean {
        layoutBatchBinding.searchText.visibility = View.VISIBLE
        return false
    }

    private fun onSearchOpen() {
        layoutBatchBinding.searchText.visibility = View.GONE
    }

    /**
     * The hint label returns only when focus is lost with an empty query; with text in the box the
     * expanded search stays as it is.
     */
    private fun onSearchFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            if (layoutBatchBinding.searchView.query.toString().isEmpty()) {
                layoutBatchBinding.searchView.clearFocus()
                layoutBatchBinding.searchText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wired to the swipe layout. The block runs only while canRefresh is false, which is while the
     * layout reports it is refreshing.
     */
    private fun onRefresh() {
        if (!canRefresh()) {
            // The label follows the current sortKey, so it matches the fetch that follows.
            if (sortKey == SORT_KEY_BATCH_NAME) {
                layoutBatchBinding.sortType.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.sortType.setText(R.string.sort_by_recently_added)
            }
            // Leaves before any fetch if the view model is not created yet; the label has already
            // been set.
            if (!::viewModel.isInitialized) return
            // A non-empty query re-expands a collapsed search view, so the text being searched
            // stays visible.
            if (!layoutBatchBinding.searchView.query.isNullOrEmpty()) {
                if (layoutBatchBinding.searchView.isIconified) {
                    layoutBatchBinding.searchText.visibility = View.GONE
                    layoutBatchBinding.searchView.setIconified(false)
                }
            }
            // The refresh fetch sends the search text that is shown in the box.
            viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner. On success, data is a pair: first is the listing
     * (nothing happens when it is null), and second is the reset flag passed to showBatches.
     */
    private fun observeViewModel() {
        viewModel.batchesLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource.data?.let {
                        val totalBatchesNew = it.first
                        totalBatchesNew?.let { batches -> showBatches(batches, it.second) }
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    // Only a ResourceError with a non-null errorResponse shows a message; any
                    // other error just stops the spinner.
                    resource.error?.let { if (it is ResourceError) it.errorResponse?.let { exception -> onError(exception.errorMessage) } }
                }
                else -> {}
            }
        })

        viewModel.requestLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // A successful request shows the response's message as a short toast.
                    resource.data?.let { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    resource.error?.let { if (it is ResourceError) it.errorResponse?.let { exception -> onError(exception.errorMessage) } }
                }
                else -> {}
            }
        })
    }

    override fun onDestroy() {
        // Disposing both subscriptions before super.onDestroy() stops bus events and debounced searches
        // from touching bindings of a destroyed view.
        searchDisposables?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        eventDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        // Completing the subject ends its stream, and listener is cleared to drop the reference to
        // the context stored in onAttach.
        searchSubject?.onComplete()
        listener = null
        super.onDestroy()
    }

    /**
     * Returns false while the spinner is showing; onRefresh fetches only in that state.
     */
    override fun canRefresh(): Boolean {
        return !binding.rootBatchList.isRefreshing
    }

    /**
     * A null listing shows the empty layout. Otherwise the adapter receives batchList with the
     * reset flag (a null batchList leaves it untouched), and the label shows totalBatchesCount or
     * hides when it is absent. Visibility then follows the adapter's count: 0 items shows
     * noBatchesLayout, while 5 items hides it and shows the search bar and list.
     */
    fun showBatches(totalBatchesNew: BatchesListingModel.TotalBatchesNew?, reset: Boolean?) {
        if (totalBatchesNew != null) {
            totalBatchesNew.batchList?.let { batchAdapter?.updateBatches(it, reset) }
            totalBatchesNew.totalBatchesCount?.let { updateBatchCount(it) } ?: updateBatchCount(-1)
            batchAdapter?.let {
                val count = it.itemCount
                layoutBatchBinding.noBatchesLayout.visibility = (!count.isGreaterThan(0)).toVisibleOrGone()
                if (count > 0) {
                    layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE
                    layoutBatchBinding.batchesList.visibility = View.VISIBLE
                }
            }
        } else {
            layoutBatchBinding.noBatchesLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Always a fresh load with the query in the box and sortKey. It also sets the loaded flag,
     * which stops onViewCreated from loading again. It is called from the bus subscription and
     * from the first load.
     */
    override fun refreshBatches() {
        if (!::viewModel.isInitialized) return
        val isSortedByName = sortKey == SORT_KEY_BATCH_NAME
        if (isSortedByName) {
            layoutBatchBinding.sortType.setText(R.string.sort_by_batch_name)
        } else {
            layoutBatchBinding.sortType.setText(R.string.sort_by_recently_added)
        }
        viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
        setDataLoaded(true)
    }

    /**
     * Throws unless the host implements BatchListListener. The arguments are read here, so
     * performApiWork is set before onViewCreated checks it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BatchListListener) {
            listener = context
            arguments?.let { performApiWork = it.getBoolean(TO_PERFORM_API_WORK, false) }

        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Starts in an empty state: a parent with a linked student sees the ward message, and everyone
     * else sees the generic one. showBatches makes the list visible once items arrive.
     */
    override fun onViewCreated(view: View) {
        layoutBatchBinding.batchesList.visibility = View.VISIBLE
        if (viewModel.isCurrentUserParent()) {
            if (viewModel.isAnyParentStudentLinked()) {
                layoutBatchBinding.btSignup.visibility = View.GONE
                layoutBatchBinding.layoutSearchContainer.visibility = View.GONE
                layoutBatchBinding.batchesList.visibility = View.GONE
                layoutBatchBinding.noBatchText.setText(R.string.your_ward_not_added_to_batch)
            } else showEmptyState()

        } else showEmptyState()
        layoutBatchBinding.batchesList.setHasFixedSize(true)
        layoutBatchBinding.batchesList.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter starts with an empty list; pages are added through updateBatches.
        batchAdapter = BatchesAdapter(requireContext(),
            ArrayList()
        )
        batchAdapter?.setClickListener(object : BatchesAdapter.BatchClickListener {
            override fun onBatchClick(batch: BatchesListingModel.BatchNew) {
                openBatchDetails(batch)
            }
        })
        layoutBatchBinding.batchesList.adapter = batchAdapter
        layoutBatchBinding.batchesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // When the last visible position plus one equals the adapter count (for example,
            // position 19 with 20 items), the next page is asked for with reset false. This
            // happens only while no load is running and the view model reports more, which stops
            // repeated scroll callbacks from sending duplicate requests.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager != null) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.let {

                        // load the next page once the last item is reached
                        if (recyclerView.adapter != null
                            && (it.findLastVisibleItemPosition() + 1) == (recyclerView.adapter
                                ?: return).itemCount
                        ) {
                            viewModel.let {
                                if (!it.isLoading() && it.hasMore()) viewModel.fetchBatches(
                                    false, layoutBatchBinding.searchView.query.toString(), sortKey
                                )
                            }
                        }
                    }
                }
            }
        })
        binding.rootBatchList.setOnRefreshListener { onRefresh() }
        // These setup calls rely on the bindings and view model made in onCreateView. The sort
        // menu and code dialog are created here and reached later through the click listeners.
        setupSearch()
        setupSortMenu()
        createEnterCodeDialog()
        setClickListeners()
        observeViewModel()
        layoutBatchBinding.viewStudyMaterial.visibility = View.VISIBLE
        layoutBatchBinding.banner.visibility = View.VISIBLE

        // The first load runs only when the arguments asked for it (TO_PERFORM_API_WORK) or userVisibleHint
        // holds, and only while no data is loaded yet; refreshBatches sets the loaded flag, so
        // this fires once even if the view is created again.
        if ((performApiWork || userVisibleHint) && !isDataLoaded()) {
            refreshBatches()
        }
        // Re-subscribing here replaces any subscription left from an earlier view.
        subscribeToEvents()
    }

    /**
     * Used for both a non-parent user and a parent with no linked student: it hides the list,
     * search bar and sign-up button and shows the generic message.
     */
    private fun showEmptyState() {
        layoutBatchBinding.noBatchText.setText(R.string.label_no_batches_to_display)
        layoutBatchBinding.batchesList.visibility = View.GONE
        layoutBatchBinding.layoutSearchContainer.visibility = View.GONE
        layoutBatchBinding.btSignup.visibility = View.GONE
    }

    override fun showLoading() {
        // The swipe spinner is the loading indicator for both live data streams.
        binding.rootBatchList.setRefreshing(true)
    }

    override fun hideLoading() {
        binding.rootBatchList.setRefreshing(false)
    }

    interface BatchListListener

    /**
     * Inflates both bindings, runs injection and creates the view model scoped to this fragment;
     * all listeners and observers wait for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBatchListBinding.inflate(inflater, container, false)
        val root = binding.root
        layoutBatchBinding = binding.layoutBatch
        injectAndSetup(root)
        viewModel = ViewModelProvider(this, vmFactory).get(BatchListViewModel::class.java)
        return root
    }

    /**
     * The isAdded check stops a second tap from adding the dialog twice while it is showing.
     * Before createEnterCodeDialog runs, the dialog is null and nothing happens.
     */
    fun showEnterCodeDialog() {
        val dialog = enterCodeDialog
        if (dialog != null && !dialog.isAdded) {
            enterCodeDialog?.show(childFragmentManager, InputDialogFragment.TAG)
        }
    }

    /**
     * Navigates by deeplink to the material screen, passing the current user's type, which may be
     * null.
     */
    fun openMaterialScreen() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "SCREEN_MATERIAL"
        DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, viewModel.getCurrentUser()?.type)
    }

    fun openSearch() {
        // Only a collapsed search view is expanded; the hint label is hidden so it does not
        // overlap the box.
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.searchText.visibility = View.GONE
            layoutBatchBinding.searchView.setIconified(false)
        }
    }

    /**
     * Resets the search UI before leaving; the batch code, possibly null, goes in the
     * "PARAM_BATCH_CODE" extra.
     */
    fun openBatchDetails(batch: BatchesListingModel.BatchNew?) {
        layoutBatchBinding.searchText.visibility = View.VISIBLE
        layoutBatchBinding.searchView.clearFocus()
        val intent = Intent(requireActivity(), StudentBatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", batch?.batchCode)
        startActivity(intent)
    }

    companion object {

        private const val SORT_KEY_BATCH_NAME = "batchName"
        private const val SORT_KEY_CREATED_AT = "createdAt"
        /**
         * Quiet period in milliseconds that search input must reach before a fetch.
         */
        private const val DEBOUNCE_TIME_IN_MILLIS: Long = 750
        private const val PARAM_BATCH_CODE = "param_batch_code"
        private const val PARAM_OPEN_TAB = "param_open_tab"
        private const val TO_PERFORM_API_WORK = "TO_PERFORM_API_WORK"

        /**
         * Without TO_PERFORM_API_WORK the fragment waits for refreshBatches or userVisibleHint before
         * loading.
         */
        fun newInstance(batchCode: String?, openTab: String?): BatchListFragment {
            // TO_PERFORM_API_WORK is absent from this bundle, so onAttach's getBoolean falls back
            // to false.
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            bundle.putString(PARAM_OPEN_TAB, openTab)
            val fragment = BatchListFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Builds the same bundle as newInstance plus TO_PERFORM_API_WORK, which onAttach copies
         * into performApiWork.
         */
        fun newInstanceWithWork(
            batchCode: String?,
            openTab: String?,
            performApiWork: Boolean
        ): BatchListFragment {
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            bundle.putString(PARAM_OPEN_TAB, openTab)
            bundle.putBoolean(TO_PERFORM_API_WORK, performApiWork)
            val fragment = BatchListFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
