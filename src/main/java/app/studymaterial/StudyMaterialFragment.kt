/*
 * Shows a list of study-material folders and attachments, either as free resources or inside a
 * batch, plus an optional external link card at the batch's top level. onAttach reads the
 * arguments and the host Listener, and onCreateView inflates the views and injects the presenter.
 * setUp then configures the presenter, views, search and sort, and registers LiveData observers.
 * Every load goes through loadStudyMaterial, which calls fetchFolders with the selected tags,
 * search text and sort key. The folder results flow into updateFolderContent, which fills the
 * adapter and switches between the list state and the empty state. Add, rename, delete and link
 * actions go through a bottom sheet, pickers, dialogs with callback classes, and child activities,
 * and each success triggers a reload from the first page.
 */
package app.studymaterial

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.StudyMaterialModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.attachment.LoaderDialog
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.common.setGone
import app.common.isNotEmpty
import app.common.setVisible
import app.dialog.ConfirmDialog
import app.dialog.InputDialogFragment
import app.dialog.MessageDialogFragment
import app.model.BatchCodeUpdatedEvent
import q8.BottomSheetItemListener
import q8.OptionsBottomSheet
import app.ui.binding.ItemHomeworkDateBinding
import app.ui.binding.ItemAddFolderBinding
import app.ui.binding.SearchBarBinding
import app.ui.binding.StudyMaterialBinding
import app.picker.PickerUtil

/**
 * For non-guest users the fragment itself receives row actions from the adapter. It also receives
 * clicks from its own add-options bottom sheet.
 */
class StudyMaterialFragment : BaseFragment(), ResourcesAdapter.ResourceActionListener,
    BottomSheetItemListener {

    companion object {

        private const val PARAM_BATCH_DETAILS = "param_batch_details"
        private const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"
        private const val PARAM_IS_FREE_RESOURCE = "PARAM_IS_FREE_RESOURCE"
        private const val PARAM_FILTER_VISIBLE = "PARAM_FILTER_VISIBLE"
        private const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        /**
         * This key is read from the result Intent of the new-folder activity, not from this
         * fragment's arguments.
         */
        private const val PARAM_IS_BATCH_NEW_FOLDER = "IS_BATCH_NEW_FOLDER"

        /**
         * A folderId of 0 is treated as the top level. Only at the top level of a batch screen can
         * the external link be shown or added.
         */
        fun newInstance(
            batchDetails: BatchBaseModel?,
            settings: BatchCoownerSettings?,
            isFreeResource: Boolean,
            id: Int,
            isFilterVisible: Boolean = true
        ): StudyMaterialFragment {

            val args = Bundle()
            args.putParcelable(PARAM_BATCH_DETAILS, batchDetails)
            args.putParcelable(PARAM_COOWNER_SETTINGS, settings)
            args.putBoolean(PARAM_IS_FREE_RESOURCE, isFreeResource)
            args.putBoolean(PARAM_FILTER_VISIBLE, isFilterVisible)
            args.putInt(PARAM_FOLDER_ID, id)
            val fragment = StudyMaterialFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Only the filter flag is stored. onAttach therefore falls back to no batch,
         * isFreeResource true and folder 0.
         */
        fun newFilterInstance(isFilterVisible: Boolean): StudyMaterialFragment {
            val args = StudyMaterialFragment()
            val bundle = Bundle()
            bundle.putBoolean(PARAM_FILTER_VISIBLE, isFilterVisible)
            args.arguments = bundle
            return args
        }
    }

    /**
     * Internal so that the dialog callback classes can send requests to the presenter directly.
     */
    internal lateinit var viewModel: StudyMaterialPresenter
    lateinit var viewBinding: StudyMaterialBinding
    lateinit var sectionBinding: ItemHomeworkDateBinding
    lateinit var searchBinding: SearchBarBinding
    lateinit var headerBinding: ItemAddFolderBinding

    private var bottomSheet: OptionsBottomSheet? = null
    private var sortMenu: androidx.appcompat.widget.PopupMenu? = null
    private var listener: Listener? = null
    private var sortKey: String? = null
    private var searchText: String? = null
    private var adapter: ResourcesAdapter? = null
    /**
     * Read by the link and external-link callbacks for the batch code. The code is replaced in
     * place when the bus reports a batch code update.
     */
    internal var batchModel: BatchBaseModel? = null
    private var coownerSettings: BatchCoownerSettings? = null
    private var eventsDisposable: Disposable? = null
    private var searchDisposables: CompositeDisposable? = null
    private var searchSubject: PublishSubject<String>? = null
    private var isFreeResource: Boolean = true
    private var folderId = 0
    /**
     * Replaced wholesale by updateSelectedTags and by the tag-selection result. Entries whose
     * isSelected is true are the active filters.
     */
    private var selectedTags: ArrayList<NameId> = ArrayList()
    private var hasTagFilter = false
    /**
     * The link model from the latest folder response. It decides whether the link card is shown,
     * whether "add link" is offered, and what the edit dialog is prefilled with.
     */
    private var studyMaterial: StudyMaterialModel? = null
    /**
     * Holds the files picked most recently. The upload dialog and the retry path share this list.
     * A new pick, a cancelled upload and a dismissed failure dialog each clear it.
     */
    private val attachments = ArrayList<Attachment>()
    private lateinit var pickerUtil: PickerUtil

    /**
     * A local broadcast sent under this action causes a reload from the first page. It is
     * registered in setUp and unregistered in onDestroy.
     */
    private val folderCreatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadStudyMaterial(true)
        }
    }

    /**
     * The host activity must implement this; onAttach throws otherwise. canInteract gates adding,
     * opening, editing and deleting, and the popup menu.
     */
    interface Listener {
        fun onTagFilterChanged(hasTagFilter: Boolean)
        fun onFragmentReady()
        fun canInteract(): Boolean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The sub-layout bindings must be assigned before setupView and setUp run, because setUp
        // reaches them straight away.
        viewBinding = StudyMaterialBinding.inflate(layoutInflater)
        sectionBinding = viewBinding.layoutSection
        searchBinding = viewBinding.llCommonSearchView
        headerBinding = viewBinding.layoutHeader
        val root = viewBinding.root
        setupView(root)
        return root
    }

    /**
     * The presenter's batchId, folderType (0 for free resources, 1 for a batch) and folderId are
     * set here. Any fetch made after this uses them.
     */
    override fun setUp(view: View) {
        with(viewBinding) {
            setupClickListeners()
            observeViewModel()
            if (!isFreeResource) {
                viewModel.batchId = batchModel?.batchId ?: 0
            }
            viewModel.folderType = if (isFreeResource) 0 else 1
            viewModel.folderId = folderId
            bottomSheet = OptionsBottomSheet(childFragmentManager, this@StudyMaterialFragment, false)
            setupSortMenu()
            setupSearch()

            // The same permission rule controls the header, the options button and the adapter's
            // row options. On a free screen it is study-material access; on a batch screen it is
            // the right to manage the batch.
            val shouldLoadData = if (isFreeResource) {
                viewModel.hasStudyMaterialAccess()
            } else {
                viewModel.canManageBatch(batchModel, coownerSettings)
            }

            if (shouldLoadData) {
                headerBinding.root.visibility = View.VISIBLE
                tvEmptySubMsg.visibility = View.VISIBLE
                ivOptions.visibility = View.VISIBLE
            } else {
                // A parent sees a locked message instead of the list, and the search bar and
                // banner are hidden. loadStudyMaterial also never fetches for parents.
                if (viewModel.isCurrentUserParent()) {
                    llNoStudyMaterial.visibility = View.VISIBLE
                    tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
                    sectionBinding.banner.setGone()
                    searchBinding.root.visibility = View.GONE
                }
                headerBinding.root.visibility = View.GONE
                tvEmptySubMsg.visibility = View.GONE
                ivOptions.visibility = View.GONE
            }

            if (!isFreeResource) {
                headerBinding.tvTitleText.setText(R.string.file_will_be_visible_all_students_in_batch)
            }
            // Guests get a listener that sends folder opens and busy checks to login. Everyone
            // else uses this fragment.
            val action: ResourcesAdapter.ResourceActionListener =
                if (viewModel.isCurrentUserGuest()) createAdapterListener() else this@StudyMaterialFragment
            adapter = ResourcesAdapter(ArrayList(), ArrayList(), action)
            rvStudyMaterial.adapter = adapter
            adapter?.setShowOptions(
                if (isFreeResource) {
                    viewModel.hasStudyMaterialAccess()
                } else {
                    viewModel.canManageBatch(batchModel, coownerSettings)
                }
            )
            rvStudyMaterial.layoutManager = LinearLayoutManager(requireContext())
            // Every scroll change rechecks whether the list bottom has been reached, which drives
            // paging.
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener { onScrollToBottom() }
            // Nested scrolling on the list is turned off so that the outer NestedScrollView does
            // the scrolling. onScrollToBottom measures against that outer view.
            ViewCompat.setNestedScrollingEnabled(rvStudyMaterial, false)
            swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            // The default sort is by creation time until the sort menu changes it.
            sortKey = AppConstants.SortBy.CREATED_AT.value
            sectionBinding.tvTotal.setText(R.string.folder)
            sectionBinding.llSortType.setVisible()
            if (isFreeResource) {
                sectionBinding.llFilter.setGone()
            } else {
                sectionBinding.llFilter.setVisible()
            }
            // Tells the host that the views and adapter are ready.
            listener?.onFragmentReady()
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                folderCreatedReceiver,
                IntentFilter("API_CREATE_FREE_RES_FOLDER")
            )
            ivOptions.setOnClickListener { showPopupMenu() }
            rvExternalLink.setOnClickListener { openStudyMaterialLink() }
            subscribeToEvents()
            // The filter-visible flag defaults to true. canEdit and the folder activities read it
            // back from the presenter.
            viewModel.setFilterVisible(requireArguments().getBoolean(PARAM_FILTER_VISIBLE, true))
        }
    }

    /**
     * Any earlier subscription is disposed first. On batch screens, batch code updates from the
     * app-wide Rx bus are written into batchModel, so later link posts and tag fetches use the new
     * code. The subscription is disposed in onDestroy.
     */
    private fun subscribeToEvents() {
        eventsDisposable?.dispose()
        eventsDisposable = CompositeDisposable()
        val applicationContext = requireActivity().applicationContext
        eventsDisposable = (applicationContext as ValmeraApplication).getRxBus()
            .toObservable()
            .subscribe { event ->
                if (event is BatchCodeUpdatedEvent && !isFreeResource) {
                    batchModel?.batchCode = event.batchCode
                }
            }
    }

    /**
     * The search plate is painted white. Query changes are pushed into a subject and debounced by
     * 750 ms before they set searchText and reload page 1. For example, typing "alg" quickly sends
     * a single search 750 ms after the last key.
     */
    private fun setupSearch() = with(searchBinding) {
        searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        searchSubject = PublishSubject.create()
        searchDisposables?.dispose()
        searchDisposables = CompositeDisposable()
        searchSubject?.debounce(750L, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                this@StudyMaterialFragment.searchText = it
                loadStudyMaterial(true)
            }, { it.printStackTrace() })
            ?.let { searchDisposables?.add(it) }
        // The placeholder search layout reappears when the view closes. Returning false lets
        // SearchView do its default clear-and-collapse.
        searchView.setOnCloseListener {
            searchLayout.visibility = View.VISIBLE
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        // Expanding the search view hides the placeholder layout. The focus listener below
        // restores it only when focus is lost with an empty query.
        searchView.setOnSearchClickListener {
            searchLayout.visibility = View.GONE
        }
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !searchView.query.toString().isNotEmpty()) {
                searchView.clearFocus()
                searchLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun setupSortMenu() {
        // The popup menu is anchored to the sort control.
        sortMenu = androidx.appcompat.widget.PopupMenu(requireContext(), sectionBinding.llSortType).apply {
            inflate(R.menu.menu_sort)
        }
        sortMenu?.setOnMenuItemClickListener { onSortMenuItemClick(it) }
    }

    /**
     * Editing is allowed exactly when the filter-visible flag is set.
     */
    override fun canEdit(): Boolean {
        return viewModel.isFilterVisible()
    }

    /**
     * Reloads from the first page and then marks this page as loaded in the base fragment.
     */
    override fun loadData() {
        loadStudyMaterial(true)
        setDataLoaded(true)
    }

    fun reloadStudyMaterial() {
        loadStudyMaterial(true)
    }

    /**
     * Clearing listener also makes getSelectedTagsQuery return null from here on.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(folderCreatedReceiver)
        listener = null
        eventsDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        searchDisposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroy()
    }


    private fun setupView(view: View) {
        // Injection runs first because it supplies vmFactory, which the presenter lookup needs.
        getActivityInjector().injectStudyMaterialFragment(this)
        setRootView(view as ViewGroup)
        viewModel = ViewModelProvider(this, vmFactory)[StudyMaterialPresenter::class.java]
        // Pickers allow up to 20 items. Picked URIs are copied into ArrayLists and passed to the
        // photo or document handlers, which start the upload.
        pickerUtil = PickerUtil(
            context = requireContext(),
            maxSelection = 20,
            lifecycleOwner = this,
            onPhotosPicked = { imageUris -> onPhotosPicked(ArrayList(imageUris)) },
            onDocumentsPicked = { documentUris -> onDocumentsPicked(ArrayList(documentUris)) }
        )
    }

    /**
     * The name sort uses the NAME key on free screens and TITLE on batch screens. Each handled
     * choice reloads from the first page. Any other item returns false so the menu treats it as
     * unhandled.
     */
    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.sort_option_recently_added) {
            sortKey = AppConstants.SortBy.CREATED_AT.value
            loadStudyMaterial(true)
            return true
        }
        if (item.itemId == R.id.sort_option_name) {
            sortKey = if (isFreeResource) AppConstants.SortBy.NAME.value else AppConstants.SortBy.TITLE.value
            loadStudyMaterial(true)
            return true
        }
        return false
    }

    // Loads the next page once the list has been scrolled to its end.
    private fun onScrollToBottom() {
        val b = viewBinding.nestedScrollView.findViewById<View>(R.id.rv_study_material)
        // The load fires only when the list bottom matches the scrolled viewport bottom exactly.
        // For example, a list bottom of 2400 with a height of 800 and a scrollY of 1600 gives a
        // diff of 0. It also needs no load in progress and hasMore true.
        val diff =
            b.bottom - (viewBinding.nestedScrollView.height + viewBinding.nestedScrollView.scrollY)
        if (diff == 0 && !viewModel.loading && viewModel.hasMore) {
            loadStudyMaterial(false)
        }
    }

    private fun onRefresh() {
        // The swipe spinner is switched off at once; the folders LOADING state turns it back on
        // while fetching.
        viewBinding.swipeRefreshLayout.isRefreshing = false
        reloadStudyMaterial()
    }

    /**
     * Opens the link in the in-app web view under PARAM_URL. A null model or an empty URL does
     * nothing.
     */
    private fun openStudyMaterialLink() {
        val model = studyMaterial
        if (model != null) {
            if (!TextUtils.isEmpty(model.batchStudyMaterialUrl)) {
                val intent = Intent(requireActivity(), CommonWebViewActivity::class.java)
                intent.putExtra("PARAM_URL", studyMaterial?.batchStudyMaterialUrl)
                startActivity(intent)
            }
        }
    }

    private fun observeViewModel() {
        // Folder data arrives as a Pair of the folder response and a reset flag. When the flag is
        // true the adapter is cleared first, so page 1 replaces the list and later pages are
        // appended by updateFolderContent.
        viewModel.getFoldersLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showRefreshingIndicator()

                ResourceStatus.SUCCESS -> {
                    stopRefreshing()
                    if ((it.data as? Pair<*, *>)?.second == true) {
                        adapter?.clearItems()
                    }
                    updateFolderContent((it.data as? Pair<*, *>)?.first as? MultilevelFolderResponse.MultilevelFolder)
                }
                ResourceStatus.ERROR -> {
                    stopRefreshing()
                    handleError(it.error)
                }
                else -> {
                }
            }
        }
        // Link data is a Pair of the posted URL and the edit flag. A non-empty URL shows the
        // edited or added toast depending on the flag. An empty URL, as DeleteLinkCallback posts,
        // shows the deleted toast. Every success reloads from the first page.
        viewModel.getStudyMaterialLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()

                ResourceStatus.SUCCESS -> {
                    hideProgressDialog()
                    if (((it.data as? Pair<*, *>)?.first as? String).isNotEmpty()) {
                        if ((it.data as? Pair<*, *>)?.second == true) {
                            showToast(R.string.external_link_edited_successfully)
                        } else {
                            showToast(R.string.external_link_added_successfully)
                        }
                    } else {
                        showToast(R.string.external_link_deleted)
                    }
                    loadStudyMaterial(true)
                }
                ResourceStatus.ERROR -> {
                    hideProgressDialog()
                    handleError(it.error)
                }
                else -> {
                }
            }
        }
        // Any state other than success or error, including loading, just hides the loader.
        viewModel.getAddAttachmentLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    loadStudyMaterial(true)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    handleError(it.error)
                }
                else -> hideLoading()
            }
        }
        viewModel.getDeleteAttachmentLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()

                ResourceStatus.SUCCESS -> {
                    hideProgressDialog()
                    loadStudyMaterial(true)
                }
                ResourceStatus.ERROR -> {
                    hideProgressDialog()
                    handleError(it.error)
                }
                else -> {
                }
            }
        }
        viewModel.getDeleteFolderLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()

                ResourceStatus.SUCCESS -> {
                    hideProgressDialog()
                    reloadStudyMaterial()
                }
                ResourceStatus.ERROR -> {
                    hideProgressDialog()
                    handleError(it.error)
                }
                else -> {
                }
            }
        }
        viewModel.getTagsLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()

                ResourceStatus.SUCCESS -> {
                    hideProgressDialog()
                    onTagsSelected((it.data as? TagsListModel.TagsList)?.list ?: ArrayList())
                }
                ResourceStatus.ERROR -> {
                    hideProgressDialog()
                    handleError(it.error)
                }
                else -> {
                }
            }
        }
        // A rename updates only the affected row, by position, instead of reloading. The server's
        // response message is then shown.
        viewModel.getRenameLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgressDialog()

                ResourceStatus.SUCCESS -> {
                    hideProgressDialog()
                    (it.data as? ResourceRenameModel)?.let { data ->
                        adapter?.renameAttachment(data.updatedName, data.renamedItemPosition)
                        showToast(data.responseMessage)
                    }
                }
                ResourceStatus.ERROR -> {
                    hideProgressDialog()
                    handleError(it.error)
                }
                else -> {
                }
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    fun stopRefreshing() {
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    fun showRefreshingIndicator() {
        viewBinding.swipeRefreshLayout.isRefreshing = true
    }

    fun setupClickListeners() {
        // The tracking event fires only on batch screens. The add options open for everyone,
        // subject to canInteract.
        headerBinding.btnAddFolder.setOnClickListener {
            if (!isFreeResource) {
                trackEvent("batch_study_material_add_click")
            }
            showAddOptions()
        }
        searchBinding.searchBarLayout.setOnClickListener { showSearchView() }
        sectionBinding.llSortType.setOnClickListener { hideKeyboardAndCloseMenu() }
        sectionBinding.llFilter.setOnClickListener { showStudyMaterialFilter() }
    }

    private fun showSearchView() {
        // Expands the search view only when it is collapsed, hiding the placeholder layout.
        if (searchBinding.searchView.isIconified) {
            searchBinding.searchLayout.visibility = View.GONE
            searchBinding.searchView.isIconified = false
        }
    }

    /**
     * A ResourceError with a non-empty server message shows that message. Every other case,
     * including null, calls onError with null.
     */
    fun handleError(error: Error?) {
        if (error is ResourceError) {
            if (error.errorResponse != null && error.errorResponse?.errorMessage.isNotEmpty()) {
                onError(error.errorResponse?.errorMessage)
                return
            }
        }
        onError(null)
    }

    /**
     * On batch screens this is the batch code. Free screens use a fixed label, which the guest
     * listener also returns.
     */
    override fun getSearchQuery(): String {
        return batchModel?.batchCode ?: "Free Study Material "
    }

    fun hideKeyboardAndCloseMenu() {
        sortMenu?.dismiss()
    }

    /**
     * The check lets early callers, such as the broadcast receiver or activity results, do nothing
     * before the presenter exists. reset true asks for the first page; false asks for the next
     * one.
     */
    fun loadStudyMaterial(reset: Boolean) {
        if (::viewModel.isInitialized) {
            if (!viewModel.isCurrentUserParent()) {
                viewModel.fetchFolders(reset, getSelectedTagsQuery(), searchText, sortKey)
            }
        }
    }

    fun setSelectedTags(tagsList: ArrayList<NameId>) {
        this.selectedTags = tagsList
    }

    /**
     * Returns null when no host listener is attached, that is before onAttach or after onDestroy,
     * so the fetch then carries no tag filter.
     */
    fun getSelectedTagsQuery(): String? {
        return if (listener != null) {
            StringUtils.tagsToString(selectedTags)
        } else {
            null
        }
    }

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    /**
     * The option ids here are the ones onBottomSheetItemClick switches on: 1 folder, 2 image, 3
     * document, 4 link. The link option appears only on a batch screen at folder 0 with no
     * existing link. For example, a batch root that already has a link offers three options.
     */
    fun showAddOptions() {
        if (listener != null && listener?.canInteract() == true) {
            val list = ArrayList<MyBottomSheetDTO>()

            if (!isFreeResource && folderId == 0) {
                if (studyMaterial == null || TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl)) {
                    val addLink = MyBottomSheetDTO(
                        getString(R.string.label_study_material_add_external_link),
                        R.drawable.ic_link,
                        4
                    )
                    list.add(addLink)
                }
            }
            val addFolder = MyBottomSheetDTO(
                getString(R.string.label_study_material_add_new_folder),
                R.drawable.ic_folder_plus,
                1
            )
            list.add(addFolder)
            val uploadImage = MyBottomSheetDTO(
                getString(R.string.label_upload_image),
                R.drawable.ic_upload_image,
                2
            )
            list.add(uploadImage)
            val uploadDocument = MyBottomSheetDTO(
                getString(R.string.label_study_material_upload_document),
                R.drawable.ic_upload_documents,
                3
            )
            list.add(uploadDocument)
            bottomSheet?.showOptions(list, "ADD_STUDY_MATERIAL_SHEET")
        }
    }

    /**
     * Guests are sent to login and registration through the deeplink navigator instead of opening
     * content.
     */
    fun openLoginRegistration() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.navigate(
            requireContext(),
            deeplinkModel,
            AppConstants.UserType2.GUEST.value
        )
    }

    /**
     * Fetches the tag list, with an empty query on free screens and the batch code otherwise. The
     * tags observer then merges the selection and opens the tag picker.
     */
    fun showStudyMaterialFilter() {
        viewModel.fetchTags(if (isFreeResource) "" else getSearchQuery())
    }

    private fun openTagSelection() {
        // The request code 1234 is matched in onActivityResult, which reads the chosen tags back
        // from PARAM_ITEMS.
        startActivityForResult(
            Intent(requireContext(), SelectTagsActivity::class.java)
                .putParcelableArrayListExtra("param_selectable_list", selectedTags)
                .putExtra("PARAM_SHOW_ADD_OPTION", false),
            1234
        )
    }

    /**
     * The arguments are read here so that batchModel, isFreeResource and folderId are ready before
     * setUp. requireArguments throws if the fragment was created without a bundle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is Listener) {
            context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
        batchModel = requireArguments().getParcelable(PARAM_BATCH_DETAILS)
        coownerSettings = requireArguments().getParcelable(PARAM_COOWNER_SETTINGS)
        isFreeResource = requireArguments().getBoolean(PARAM_IS_FREE_RESOURCE, true)
        folderId = requireArguments().getInt(PARAM_FOLDER_ID, 0)
    }

    fun updateFolderContent(model: MultilevelFolderResponse.MultilevelFolder?) {
        // Each result rechecks storage permission, which sets whether rows can be downloaded.
        checkStoragePermission()
        adapter?.setShowOptions(
            if (isFreeResource) {
                viewModel.hasStudyMaterialAccess()
            } else {
                viewModel.canManageBatch(batchModel, coownerSettings)
            }
        )
        // Both lists are appended with the search text. The list only starts empty again when the
        // observer cleared it for a reset.
        adapter?.addFolders(model?.folders, searchText)
        adapter?.addAttachments(model?.attachments, searchText)
        studyMaterial = model?.studyMaterialUrl
        // The screen is empty only when the adapter holds no rows and there is no link URL.
        if ((adapter?.itemCount ?: 0) < 1 &&
            (studyMaterial == null || TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl))
        ) {
            searchBinding.root.visibility = View.GONE
            viewBinding.llNoStudyMaterial.visibility = View.VISIBLE
            sectionBinding.root.visibility = View.GONE
            // This decides whether the add header stays visible. On batch screens only tutors who
            // can manage the batch get it; on free screens it follows study-material access.
            val shouldInsertSpace: Boolean
            if (isFreeResource) {
                shouldInsertSpace = viewModel.hasStudyMaterialAccess()
            } else {
                shouldInsertSpace = if (viewModel.isCurrentUserTutor()) {
                    viewModel.canManageBatch(batchModel, coownerSettings)
                } else {
                    false
                }
            }
            if (shouldInsertSpace) {
                viewBinding.tvEmptySubMsg.visibility = View.VISIBLE
                headerBinding.root.visibility = View.VISIBLE
            } else {
                if (viewModel.isCurrentUserParent()) {
                    viewBinding.tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
                    viewBinding.tvEmptySubMsg.visibility = View.GONE
                    headerBinding.root.visibility = View.GONE
                } else {
                    viewBinding.tvTitle.setText(R.string.not_study_material)
                    viewBinding.tvEmptySubMsg.visibility = View.GONE
                    headerBinding.root.visibility = View.GONE
                }
            }

            // With a tag filter active, the search bar stays visible even when the list is empty,
            // and the total uses the folder and attachment counts from the response.
            if (hasTagFilter) {
                searchBinding.root.visibility = View.VISIBLE
                model?.let {
                    sectionBinding.tvTotal.text = getString(R.string.total_x,
                        it.foldersCount + it.attachmentsCount)
                    sectionBinding.tvTotal.text = String.format(Locale.getDefault(), getString(R.string.total_folder_count), it.foldersCount + it.attachmentsCount)
                }
            }

            // A non-empty search text replaces the empty title with "no results" and keeps the
            // search bar so the query can be changed.
            if (searchText.isNotEmpty()) {
                viewBinding.tvTitle.setText(R.string.no_results_found)
                searchBinding.root.visibility = View.VISIBLE
            }
        } else {
            searchBinding.root.visibility = View.VISIBLE
            model?.let {
                // The link card counts as one item only at a batch's top level. For example, 2
                // folders and 3 attachments with a link give a total of 6.
                val studyMaterialCount = if (!isFreeResource && folderId == 0 && studyMaterial != null
                    && !TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl))
                    1
                else
                    0
                sectionBinding.tvTotal.text = getString(R.string.total_x,
                    studyMaterialCount + it.foldersCount + it.attachmentsCount)
            }
            viewBinding.llNoStudyMaterial.visibility = View.GONE
            sectionBinding.root.visibility = View.VISIBLE
            val shouldInsertSpace: Boolean
            if (isFreeResource) {
                shouldInsertSpace = viewModel.hasStudyMaterialAccess()
            } else {
                shouldInsertSpace = if (viewModel.isCurrentUserTutor()) {
                    viewModel.canManageBatch(batchModel, coownerSettings)
                } else {
                    false
                }
            }
            if (shouldInsertSpace) {
                headerBinding.root.visibility = View.VISIBLE
            } else {
                headerBinding.root.visibility = View.GONE
            }
        }

        // The link card is filled and shown, and the empty view is hidden, whichever branch ran
        // above. The early return skips the line that hides the card.
        if (!isFreeResource && folderId == 0 && studyMaterial != null && !TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl)) {
            viewBinding.rvExternalLink.visibility = View.VISIBLE
            viewBinding.tvExternalLink.text = studyMaterial?.batchStudyMaterialUrl
            viewBinding.tvFolderName.text = studyMaterial?.name
            viewBinding.tvFolderOwner.text = getString(R.string.by_created_name, studyMaterial?.createdByName)
            viewBinding.llNoStudyMaterial.visibility = View.GONE
            searchBinding.root.visibility = View.VISIBLE
            return
        }
        viewBinding.rvExternalLink.visibility = View.GONE
    }

    /**
     * Shows edit and delete for the link card. Both items are handled by onOptionsItemClick.
     */
    fun showPopupMenu() {
        if (listener != null && listener?.canInteract() == true) {
            val popup = PopupMenu(requireContext(), viewBinding.ivOptions)
            popup.menuInflater.inflate(R.menu.menu_two_options, popup.menu)
            popup.menu.findItem(R.id.option_1).setTitle(R.string.edit)
            popup.menu.findItem(R.id.option_2).setTitle(R.string.delete)
            popup.setOnMenuItemClickListener { item -> onOptionsItemClick(item) }
            popup.show()
        }
    }

    /**
     * Listener used for guests. Opening a folder, access denial and the busy check all go to
     * login, and isBusy returns true. Edit, delete and rename do nothing.
     */
    fun createAdapterListener(): ResourcesAdapter.ResourceActionListener {
        return object : ResourcesAdapter.ResourceActionListener {
            override fun onFolderOpen(folderModel: FolderModel) {
                openLoginRegistration()
            }

            override fun onFolderEdit(folderModel: FolderModel) {
            }

            override fun onDataChanged() {
            }

            override fun onAccessDenied() {
                openLoginRegistration()
            }

            override fun onFolderDelete(folderModel: FolderModel) {
            }

            override fun isBusy(): Boolean {
                openLoginRegistration()
                return true
            }

            override fun canEdit(): Boolean {
                return viewModel.isFilterVisible()
            }

            override fun getSearchQuery(): String {
                return this@StudyMaterialFragment.getSearchQuery()
            }

            override fun onAttachmentDelete(attachment: Attachment) {
            }

            override fun onAttachmentRename(attachment: Attachment, position: Int) {
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 123 comes from the new-folder activity started in showOptionsFor. It is tracked as
        // a batch folder addition only when that activity returns PARAM_IS_BATCH_NEW_FOLDER as
        // true.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            loadStudyMaterial(true)
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra(PARAM_IS_BATCH_NEW_FOLDER, false) == true) {
                trackEvent("batch_study_material_added", "Add New Folder")
            }
            loadStudyMaterial(true)
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            val tags = data?.getParcelableArrayListExtra<NameId>("PARAM_ITEMS") ?: ArrayList()
            selectedTags = tags
            setSelectedTags(tags)
            reloadStudyMaterial()
            hasTagFilter = false
            for (tag in selectedTags) {
                if (tag.isSelected) {
                    hasTagFilter = true
                    break
                }
            }
            listener?.onTagFilterChanged(hasTagFilter)
            if (hasTagFilter) {
                sectionBinding.ivFilter.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
            } else {
                sectionBinding.ivFilter.setBackgroundResource(R.drawable.ic_filter_outline)
            }
        }
    }

    /**
     * The fetched tags are merged with the current selection before the picker opens, so earlier
     * choices stay ticked.
     */
    private fun onTagsSelected(list: ArrayList<NameId>) {
        updateSelectedTags(list)
        openTagSelection()
    }

    /**
     * The tags from the API are the base list, and a previously selected tag stays selected only
     * if the API still returns its id. The result is in SparseArray key order, which is ascending
     * id. For example, selected {3, 9} with API tags {5, 3} gives [3 selected, 5]. Tag 9 is
     * dropped.
     */
    private fun updateSelectedTags(list: ArrayList<NameId>) {
        val tagsFromApi = SparseArray<NameId>()
        for (tag in list) {
            tagsFromApi.put(tag.id, tag)
        }
        for (tag in selectedTags) {
            if (tag.isSelected) {
                val m = tagsFromApi.get(tag.id, null)
                // The ticked flag is set on the API's objects, which become the new selectedTags.
                m?.isSelected = true
            }
        }
        val selectedTags = ArrayList<NameId>()
        for (i in 0 until tagsFromApi.size()) {
            selectedTags.add(tagsFromApi.valueAt(i))
        }
        this.selectedTags = selectedTags
    }

    /**
     * Action 1 creates a folder under the current folderId. Action 4 edits the given folder,
     * passing its id, name and tags with parent -1. The batch id is -1 when there is no batch.
     * Both use request code 123.
     */
    fun showOptionsFor(actionId: Int, folderModel: FolderModel?) {
        when(actionId) {
            1 -> {
                startActivityForResult(
                    Intent(requireActivity(), NewFolderActivity::class.java)
                    .putExtra("PARAM_TYPE", 1)
                    .putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible())
                    .putExtra(
                        "PARAM_BATCH_RESOURCE_ID",
                        if (batchModel != null) {
                            batchModel?.batchId
                        } else {
                            -1
                        }
                    )
                    .putExtra("PARAM_PARENT_FOLDER", folderId),
                    123
                )
            }
            4 -> {
                startActivityForResult(
                    Intent(requireActivity(), NewFolderActivity::class.java)
                    .putExtra("PARAM_TYPE", 4)
                    .putExtra(
                        "PARAM_BATCH_RESOURCE_ID",
                        if (batchModel != null) {
                            batchModel?.batchId
                        } else {
                            -1
                        }
                    )
                    .putExtra("PARAM_PARENT_FOLDER", -1)
                    .putExtra("PARAM_ID", folderModel?.id)
                    .putExtra("PARAM_NAME", folderModel?.name)
                    .putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible())
                    .putParcelableArrayListExtra("PARAM_TAGS", folderModel?.tags),
                    123
                )
            }
        }
    }

    /**
     * Only picked attachments whose URL is blank are sent to the upload dialog, by local path. If
     * none are blank, nothing happens.
     */
    fun uploadAttachments() {
        val attachmentsWithEmptyUrl = filterEmptyUrlPaths(attachments)
        val size = attachmentsWithEmptyUrl.size
        if (size > 0) {
            LoaderDialog(requireContext(), attachmentsWithEmptyUrl, viewModel.dataManager, object : LoaderDialog.AttachmentUploadListener() {
                override fun onCancelled() {
                    attachments.clear()
                    showToast(getString(R.string.attachment_upload_cancelled))
                }

                // The results replace the shared list. Attachments whose isUploaded equals 2 are
                // counted and passed to the failure dialog as the failed count. With a count of 0
                // the whole list goes to addAttachment. For example, 5 sent with 2 counted shows
                // "2" followed by the failure text.
                override fun onCompleted(attachmentsArray: ArrayList<Attachment>) {
                    attachments.clear()
                    attachments.addAll(attachmentsArray)
                    val uploadedAttachmentsCount = countUploadedAttachments(attachmentsArray)
                    if (uploadedAttachmentsCount > 0) {
                        showUploadFailed(uploadedAttachmentsCount, uploadedAttachmentsCount == size)
                    } else {
                        viewModel.addAttachment(attachments)
                    }
                }

            }).show()
        }
    }

    /**
     * Each pick replaces the earlier list. Every URI string becomes an attachment through
     * FileUtils before the upload starts. A null list leaves the list empty and uploads nothing.
     */
    private fun onPhotosPicked(list: ArrayList<Uri>?) {
        if (viewModel.isCurrentUserTutor()) {
            trackEvent("batch_study_material_added", "Photo")
        }
        attachments.clear()
        list?.let {
            for (attachment in it) {
                val a = FileUtils.createAttachment(attachment.toString(), requireContext())
                attachments.add(a)
            }
            uploadAttachments()
        }
    }

    private fun onDocumentsPicked(list: ArrayList<Uri>?) {
        if (viewModel.isCurrentUserTutor()) {
            trackEvent("batch_study_material_added", "Document")
        }
        attachments.clear()
        list?.let {
            for (attachment in it) {
                val a = FileUtils.createAttachment(attachment.toString(), requireContext())
                attachments.add(a)
            }
            uploadAttachments()
        }
    }

    private fun countUploadedAttachments(attachmentsArray: ArrayList<Attachment>): Int {
        var count = 0
        for (a in attachmentsArray) {
            if (a.isUploaded == 2) {
                count++
            }
        }
        return count
    }

    /**
     * A null URL counts as empty, and spaces and control characters are trimmed first. Each
     * matching attachment adds its local path, which may be null.
     */
    private fun filterEmptyUrlPaths(attachmentsArray: ArrayList<Attachment>): ArrayList<String?> {
        val arrayList = ArrayList<String?>()
        for (a in attachmentsArray) {
            if (TextUtils.isEmpty(a.url.orEmpty().trim { it <= ' ' })) {
                arrayList.add(a.localPath)
            }
        }
        return arrayList
    }

    /**
     * When every sent file failed, a generic message is shown; otherwise the count is placed
     * before the text. Try again calls uploadAttachments, which re-sends only the entries whose
     * URL is still blank. Dismissing drops the picked files.
     */
    private fun showUploadFailed(attachmentFailed: Int, deSelect: Boolean) {
        val message = if (deSelect) {
            getString(R.string.selected_files_failed_to_upload)
        } else {
            "$attachmentFailed${getString(R.string.x_files_failed_to_upload)}"
        }
        ConfirmDialog(requireContext(),
            3,
            R.drawable.ic_error,
            getString(R.string.failed_to_upload),
            message,
            getString(R.string.try_again_caps),
            object : ConfirmDialog.Listener {
                override fun onCancel(which: Int) {
                    attachments.clear()
                }

                override fun onConfirm(which: Int) {
                    uploadAttachments()
                }
            },
            true,
            getString(R.string.dismiss),
            true
        ).show()
    }

    /**
     * The dialog is shown on the child fragment manager. DeleteAttachmentCallback sends the delete
     * and closes it.
     */
    private fun showDeleteAttachmentDialog(attachment: Attachment) {
        val fragment = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(R.string.delete),
            getString(R.string.delete_the_attachment),
            null
        )
        fragment.setListener(DeleteAttachmentCallback(fragment, this, attachment))
        fragment.show(childFragmentManager, MessageDialogFragment.TAG)
    }

    override fun onAttachmentDelete(attachment: Attachment) {
        showDeleteAttachmentDialog(attachment)
    }

    /**
     * The name is split at the first dot. "notes.v2.pdf" is prefilled as "notes", and ".v2.pdf" is
     * kept for RenameCallback to append. A name with no dot uses an empty extension.
     */
    fun showRenameDialog(attachment: Attachment, position: Int) {
        val oldFileName: String
        val extension: String
        if (attachment.fileName.orEmpty().contains(".")) {
            extension = attachment.fileName.orEmpty().substring(attachment.fileName.orEmpty().indexOf(".", 0))
            oldFileName = attachment.fileName.orEmpty().substring(0, attachment.fileName.orEmpty().indexOf(".", 0))
        } else {
            oldFileName = attachment.fileName.orEmpty()
            extension = ""
        }
        val fragment = InputDialogFragment.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here),
            false,
            oldFileName
        )
        fragment.setListener(RenameCallback(fragment, this, attachment, extension, position))
        fragment.show(childFragmentManager, InputDialogFragment.TAG)
    }

    /**
     * This dialog is shown on the activity's fragment manager, unlike the attachment dialogs,
     * which use the child fragment manager.
     */
    private fun showDeleteFolderDialog(folderModel: FolderModel) {
        val fragment = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(R.string.delete),
            getString(R.string.delete_folder),
            null
        )
        fragment.setListener(DeleteFolderCallback(fragment, this, folderModel))
        fragment.show(requireActivity().supportFragmentManager, MessageDialogFragment.TAG)
    }

    /**
     * Deleting a folder requires the host to allow interaction; otherwise the tap is ignored.
     */
    override fun onFolderDelete(folderModel: FolderModel) {
        if (listener != null && listener?.canInteract() == true) {
            showDeleteFolderDialog(folderModel)
        }
    }

    /**
     * Opening a folder requires CAMERA permission. Without it, permission is requested with code
     * 1, and onPermissionResult does nothing on that grant, so the folder must be tapped again.
     * The slide-in animation is applied after the activity starts.
     */
    override fun onFolderOpen(folderModel: FolderModel) {
        if (listener != null && listener?.canInteract() == true) {
            if (hasPermission(Manifest.permission.CAMERA)) {
                MultilevelFolderDetailsActivity.start(
                    requireActivity(),
                    folderModel.name,
                    folderModel.id,
                    batchModel,
                    coownerSettings,
                    isFreeResource,
                    "StudyMaterialFragment",
                    folderModel.tags,
                    viewModel.isFilterVisible()
                )
                requireActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left)
            } else {
                askPermissions(
                    1,
                    *viewModel.getPermissionEnums(Manifest.permission.CAMERA))
            }
        }
    }

    /**
     * The isEdit flag travels through ExternalLinkCallback to the post. It decides which success
     * toast the observer shows.
     */
    fun showAddLinkDialog(existingUrl: String, isEdit: Boolean) {
        val fragment = InputDialogFragment.newInstance(
            getString(R.string.enter_study_material_link),
            getString(R.string.cancel),
            getString(R.string.save),
            getString(R.string.please_url_here),
            false,
            existingUrl
        )
        fragment.setListener(ExternalLinkCallback(fragment, this, isEdit))
        fragment.show(childFragmentManager, InputDialogFragment.TAG)
    }

    /**
     * Editing reuses the new-folder activity in edit mode (action 4), gated by canInteract.
     */
    override fun onFolderEdit(folderModel: FolderModel) {
        if (listener != null && listener?.canInteract() == true) {
            showOptionsFor(4, folderModel)
        }
    }

    /**
     * Only clicks from this fragment's own sheet tag are handled, and the sheet is dismissed
     * first.
     */
    override fun onBottomSheetItemClick(clickedButton: MyBottomSheetDTO, from: String?) {
        if (from == "ADD_STUDY_MATERIAL_SHEET") {
            bottomSheet?.dismiss()
            when (clickedButton.id) {
                1 -> {
                    if (hasPermission(Manifest.permission.CAMERA)) {
                        showOptionsFor(1, null)
                    } else {
                        askPermissions(
                            1,
                            *viewModel.getPermissionEnums(Manifest.permission.CAMERA)
                        )
                    }
                }
                2 -> {
                    // On Android 10 and below, reading storage needs a permission before the photo
                    // picker opens; later versions open it directly. A grant for code 2346 or 2345
                    // is not acted on in onPermissionResult, so the picker then needs another tap.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            pickPhoto()
                        } else {
                            askPermissions(
                                2346,
                                *viewModel.getPermissionEnums(Manifest.permission.READ_EXTERNAL_STORAGE)
                            )
                        }
                    } else {
                        pickPhoto()
                    }
                }
                3 -> {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            pickDocument()
                        } else {
                            askPermissions(
                                2345,
                                *viewModel.getPermissionEnums(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            )
                        }
                    } else {
                        pickDocument()
                    }
                }
                4 -> {
                    showAddLinkDialog("", false)
                }
            }
        }
    }

    private fun pickPhoto() {
        pickerUtil.launchPicker("photo", true)
    }

    private fun pickDocument() {
        pickerUtil.launchPicker("document", true)
    }

    override fun onAttachmentRename(attachment: Attachment, i: Int) {
        showRenameDialog(attachment, i)
    }

    /**
     * Confirming goes through DeleteLinkCallback, which posts an empty URL. The study-material
     * observer then shows the deleted toast.
     */
    private fun showDeleteLinkDialog() {
        ConfirmDialog(
            requireContext(),
            3,
            R.drawable.ic_delete_dialog,
            getString(R.string.remove_confirmation),
            getString(R.string.are_you_sure_wanna_remove_external_link),
            getString(R.string.yes_remove),
            DeleteLinkCallback(this),
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    /**
     * Edit opens the link dialog prefilled with the current URL. Every item counts as handled.
     */
    private fun onOptionsItemClick(item: MenuItem) : Boolean {
        if (item.itemId == R.id.option_1) {
            showAddLinkDialog(studyMaterial?.batchStudyMaterialUrl ?: "", true)
        } else if (item.itemId == R.id.option_2) {
            showDeleteLinkDialog()
        }
        return true
    }

    /**
     * Non-guest users are never blocked as busy.
     */
    override fun isBusy(): Boolean {
        return false
    }

    fun onFilterClicked() {
        showStudyMaterialFilter()
    }

    /**
     * Access denial from the adapter reruns the storage check, which may ask for the permission
     * again.
     */
    override fun onAccessDenied() {
        checkStoragePermission()
    }

    override fun onDataChanged() {
    }

    /**
     * Any denial shows the permission toast. A grant for 2347 makes rows downloadable only for
     * students and redraws every row. Other granted codes do nothing here.
     */
    override fun onPermissionResult(requestCode: Int, status: Boolean) {
        if (!status) {
            showToast(getString(R.string.camera_and_storage_permission_required_for_viewing_resources))
        } else if (requestCode == 2347 && adapter != null) {
            if (viewModel.isCurrentUserStudent()) {
                adapter?.setDownloadable(true)
                adapter?.let {
                    it.notifyItemRangeChanged(0, it.itemCount)
                }
            }
        }
    }

    /**
     * On Android 10 and below, downloads follow the write permission, and it is requested with
     * code 2347 when missing. Later versions always allow downloads.
     */
    private fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                adapter?.setDownloadable(true)
            } else {
                adapter?.setDownloadable(false)
                askPermissions(
                    2347,
                    *viewModel.getPermissionEnums(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        } else {
            adapter?.setDownloadable(true)
        }
    }

    /**
     * The tutor id is -1 when there is no current user. attachment_type is added only for the
     * "added" event. Any exception while building or sending the event is logged rather than
     * thrown.
     */
    fun trackEvent(eventName: String, attachmentType: String = "") {
        try {
            val attributes = HashMap<String, Any>()
            if (viewModel.isCurrentUserTutor()) {
                attributes["tutor_id"] = (viewModel.getCurrentUser()?.id ?: -1)
            }
            batchModel?.let { attributes["batch_id"] = it.batchId }
            batchModel?.name?.let { attributes["batch_name"] = it }
            if (eventName == "batch_study_material_added") {
                attributes["attachment_type"] = attachmentType
            }
            attributes["screen_name"] = if (isFreeResource) {
                "free_study_material_screen"
            } else {
                "batch_study_material_screen"
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent(eventName, attributes, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
