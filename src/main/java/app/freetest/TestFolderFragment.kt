/*
 * Shows a paged list of test folders and tests for the current user, with search, sort, pull to
 * refresh and scroll-to-end paging, and handles row taps as the adapter's listener. Pages come
 * from the view model's tutor or student list LiveData into renderTests, which appends them to the
 * adapter and switches between the list and an empty state. Changes that alter the list go through
 * reloadTests, which clears the adapter and resets paging before fetching again. These changes are
 * an OK result from a launched screen, a delete, a search, a sort or a pull to refresh.
 * setupViewModel runs first in onCreateView, since the observers and click handlers all read
 * viewModel.
 */
package app.freetest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import app.common.isInvalidInt
import app.common.isInvalidLong
import app.common.isNotEmpty
import app.common.isTrue
import app.common.isYes
import app.common.setGone
import app.common.showIfHidden
import app.common.toVisibleOrGone
import androidx.core.content.ContextCompat as ContextDrawables
import app.dialog.ConfirmDialog
import app.testsheet.ContentLockFragment
import app.ui.binding.FragmentResourcesBinding
import app.ui.binding.LayoutBottomSheetShareFreeTestBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class TestFolderFragment : BaseFragment(), TestFolderAdapter.TestFolderListener {

    /**
     * Set in setupViewModel from onCreateView; refreshData checks isInitialized because it can be
     * reached before that.
     */
    private lateinit var viewModel: FreeTestViewModel
    /**
     * Built in setupSortMenu, which onViewCreated calls after setupClickListeners, so onSortClick
     * checks it is initialised before showing it.
     */
    private lateinit var sortMenu: PopupMenu

    /**
     * Belongs to the fragment instance rather than to the view, so its rows outlive a destroyed
     * view; onViewCreated clears it before the first load.
     */
    private val adapter by lazy { TestFolderAdapter(arrayListOf(), this) }

    /**
     * Stays null unless the host activity implements ParentListener; with null, onViewCreated
     * starts no load.
     */
    private var listener: ParentListener? = null
    /**
     * Read from the arguments in onViewCreated and passed on unchanged to the folder edit and
     * folder detail screens.
     */
    private var filterVisible = true
    private lateinit var binding: FragmentResourcesBinding

    /**
     * All four launchers are registered as field initialisers so they exist before the fragment is
     * created, as the result API requires. Each reloads from the first page only on RESULT_OK, so
     * a cancelled screen leaves the list as it was.
     */
    private val cmsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) reloadTests()
    }

    private val importTestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) reloadTests()
    }

    private val newFolderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) reloadTests()
    }

    private val editTestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) reloadTests()
    }

    companion object {
        /**
         * The title is stored under PARAM_ID, and onViewCreated reads it back as the folder id; a
         * null title becomes an empty folder id there.
         */
        fun newInstance(title: String?, isFilterVisible: Boolean): TestFolderFragment {
            val fragment = TestFolderFragment()
            val args = Bundle()
            args.putString("PARAM_ID", title)
            args.putBoolean("PARAM_IS_FILTER_VISIBLE", isFilterVisible)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Only the host activity is checked here, so a parent fragment that implements
        // ParentListener is not picked up.
        if (context is ParentListener) listener = context
    }

    /**
     * This and the next three overrides answer the adapter from the view model, so the adapter
     * must not call them before onCreateView has set viewModel.
     */
    override fun getSearchQuery(): String? {
        return viewModel.getSearchQuery()
    }

    override fun isCurrentUserTutor(): Boolean {
        return viewModel.isCurrentUserTutor()
    }

    override fun isCurrentUserStudent(): Boolean {
        return viewModel.isCurrentUserStudent()
    }

    override fun canManageTests(): Boolean {
        // True for a premium tutor, or when both isDiySubAdmin and isFreeMaterialEnabled report
        // yes. For example, isDiySubAdmin yes with isFreeMaterialEnabled no gives false for a
        // non-premium user.
        return viewModel.isTutorPremium() || (viewModel.dataManager().isDiySubAdmin().isYes() && viewModel.dataManager().isFreeMaterialEnabled().isYes())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        // The observers are attached before onViewCreated runs, so the first load requested there
        // already has someone to render its result.
        setupViewModel()
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View) {
        setupRecyclerView()
        // A missing argument gives an empty folder id; the filter flag defaults to true both when
        // its key is absent and when there are no arguments at all.
        val folderId = arguments?.getString("PARAM_ID") ?: ""
        viewModel.setFolderId(folderId)
        filterVisible = arguments?.getBoolean("PARAM_IS_FILTER_VISIBLE", true) ?: true

        with(binding.layoutHeader) {
            rlBackground.background = ContextDrawables.getDrawable(requireContext(), R.drawable.bg_document_type_color)
            ivIcon.setImageDrawable(ContextDrawables.getDrawable(requireContext(), R.drawable.ic_test_new))
            tvHeaderText.text = getString(R.string.test_header_description)
        }

        with(binding.layoutSection) {
            ivSortOrderOptions.visibility = View.GONE
            clSortOption.visibility = View.GONE
        }

        // Parents see a fixed notice in the empty layout, with the search and banner hidden.
        // refreshData fetches only for tutors and students, so no page arrives to replace this
        // notice.
        if (viewModel.isCurrentUserParent()) {
            binding.llNoResources.showIfHidden()
            binding.layoutSection.banner.setGone()
            binding.llCommonSearchView.containerLayout.setGone()
            binding.tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
        }
        // renderTests later resets this header from isCurrentUserTutor alone on every page, so
        // this rule holds only until the first page is rendered.
        if (viewModel.canImportTests())
            binding.layoutHeader.container.showIfHidden()
        else
            binding.layoutHeader.container.setGone()
        // Loading is started by the host through this callback, not by a direct fetch here. If the
        // host does not implement ParentListener, nothing loads until a refresh, search or sort
        // triggers it. A view made again (its tab shown again) loads from the first page, so the
        // rows the adapter kept from the last view go first.
        adapter.clear()
        viewModel.resetPaging()
        listener?.onRefreshRequested()
        setupClickListeners()
        setupSearch()
        setupSortMenu()
    }

    private fun setupRecyclerView() {
        // The list sits inside a NestedScrollView, and that view's scroll events, not the
        // RecyclerView's, drive paging through onScrolledToBottom.
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TestFolderFragment.adapter
        }
    }

    private fun setupViewModel() {
        // Injection must come before the provider call because it supplies vmFactory.
        getActivityInjector().injectTestFolderFragment(this)
        viewModel = ViewModelProvider(this, vmFactory)[FreeTestViewModel::class.java]
    }

    private fun setupClickListeners() {
        binding.layoutHeader.buttonAddResource.setOnClickListener { onImportTestClick(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.llCommonSearchView.searchIcon?.setOnClickListener { onSearchIconClick(it) }
        // Every scroll change calls onScrolledToBottom, which then tests whether the end has been
        // reached.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> onScrolledToBottom() })
        binding.layoutSection.clSortOption.setOnClickListener { onSortClick(it) }
    }

    private fun setupSearch() {
        binding.llCommonSearchView.searchView.apply {
            // The search plate is looked up by the material library's id so its background can be
            // set to white.
            val searchPlate = findViewById<View>(com.google.android.material.R.id.search_plate)
            searchPlate.setBackgroundColor(this@TestFolderFragment.resources.getColor(R.color.white))
            setOnCloseListener { onSearchClose() }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Each keystroke is pushed into the view model's subject; the reload comes
                    // back through searchTriggerLiveData, not from here.
                    viewModel.searchSubject.onNext(newText)
                    return true
                }
                // Returning false leaves submit to the SearchView's default handling, since the
                // list already follows what is typed.
                override fun onQueryTextSubmit(query: String) = false
            })
            setOnSearchClickListener { onSearchOpen(it) }
            setOnQueryTextFocusChangeListener { view, hasFocus -> onSearchFocusChanged(view, hasFocus) }
        }
    }

    private fun setupSortMenu() {
        // The popup is anchored to the sort label. The row that opens it is hidden in
        // onViewCreated and is shown again by renderTests when a page has folders.
        sortMenu = PopupMenu(context, binding.layoutSection.tvSortLabel)
        sortMenu.inflate(R.menu.menu_sort)
        sortMenu.setOnMenuItemClickListener { onSortMenuItemClick(it) }
    }

    private fun observeViewModel() {
        // The tutor and student lists share one handling. Loading shows progress and success
        // appends the page through renderTests. An error only hides progress and keeps the rows
        // already shown.
        viewModel.tutorListLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    response.data?.let { renderTests(it) }
                }
                ResourceStatus.ERROR -> { hideLoading() }
                else -> {}
            }
        }

        viewModel.studentListLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    response.data?.let { renderTests(it) }
                }
                ResourceStatus.ERROR -> { hideLoading() }
                else -> {}
            }
        }

        // A successful delete reloads from the first page so the removed test drops out. Deleting
        // a folder below is handled the same way.
        viewModel.deleteTestLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> { hideLoading(); reloadTests() }
                ResourceStatus.ERROR -> { hideLoading() }
                else -> {}
            }
        }

        viewModel.searchTriggerLiveData.observe(viewLifecycleOwner) {
            reloadTests()
        }

        viewModel.deleteFolderLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> { hideLoading(); reloadTests()  }
                ResourceStatus.ERROR -> { hideLoading() }
                else -> {}
            }
        }

        // On success the data is the address to open, and it is passed on as is, even if null.
        viewModel.cmsUrlLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    openCmsWebview(response.data)
                }

                ResourceStatus.ERROR -> { hideLoading() }
                else -> {}
            }
        }
    }

    fun openCmsWebview(url: String?) {
        // The web view's result comes back through cmsLauncher, which reloads the list on
        // RESULT_OK.
        val intent = Intent(activity, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", url)
        cmsLauncher.launch(intent)
    }

    fun refreshData() {
        // May be called before the view model has been set up
        if (::viewModel.isInitialized) {
            // The tutor check wins, so a user for whom both checks hold loads tutor tests.
            // setRefreshing(true) still runs when neither branch fetches anything.
            if (viewModel.isCurrentUserTutor()) {
                viewModel.fetchTutorTests()
            } else if (viewModel.isCurrentUserStudent()) {
                viewModel.fetchStudentTests()
            }
            setRefreshing(true)
        }
    }

    private fun onImportTestClick(view: View) {
        val intent = Intent(activity, ImportFreeTestActivity::class.java)
        importTestLauncher.launch(intent)
    }

    private fun onRefresh() {
        // The swipe spinner is stopped at once; showLoading reports progress while the reload
        // runs.
        binding.swipeRefreshLayout.isRefreshing = false
        reloadTests()
    }

    private fun onSearchIconClick(view: View) {
        // Only an iconified view is expanded, so tapping the icon while search is already open
        // does nothing.
        if (binding.llCommonSearchView.searchView.isIconified) {
            binding.llCommonSearchView.tvSearch.setGone()
            binding.llCommonSearchView.searchView.setIconified(false)
        }
    }

    private fun onScrolledToBottom() {
        // Load the next page once the list has been scrolled to its end
        if (binding.recyclerView.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0) {
            // Each scroll event re-enters here, so isLoading keeps a second request from starting
            // while a page is in flight. hasMorePages stops paging after the last page.
            if (!viewModel.isLoading()) {
                if (viewModel.hasMorePages())
                    refreshData()
            }
        }
    }

    private fun onSortClick(view: View) {
        if (::sortMenu.isInitialized) sortMenu.show()
    }

    private fun onSearchClose(): Boolean {
        binding.llCommonSearchView.tvSearch.showIfHidden()
        // Returning false lets the SearchView do its usual close after the hint text is shown
        // again.
        return false
    }

    private fun onSearchOpen(view: View) {
        binding.llCommonSearchView.tvSearch.setGone()
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // The view collapses only when focus leaves with an empty query, so an active search stays
        // open and keeps its filter.
        if (!hasFocus && binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
            binding.llCommonSearchView.searchView.isIconified = true
            binding.llCommonSearchView.tvSearch.showIfHidden()
        }
    }

    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        // Both sort options store the key in the view model and reload from the first page. Any
        // other item returns false and is left unhandled.
        when (item.itemId) {
            R.id.sort_option_recently_added -> {
                viewModel.setSortBy(AppConstants.SortType.CREATED_AT.value)
                reloadTests()
                return true
            }
            R.id.sort_option_name -> {
                viewModel.setSortBy(AppConstants.SortType.NAME.value)
                reloadTests()
                return true
            }
            else -> return false
        }
    }

    /**
     * Clearing and resetting before the fetch keeps the first page from being appended to stale
     * rows. If viewModel is not set yet, refreshData does nothing and the list stays empty.
     */
    private fun reloadTests() {
        adapter.clear()
        viewModel.resetPaging()
        refreshData()
    }

    fun renderTests(testList: ResponseData) {
        val folderList = testList.testFolderList
        // Pages are appended, never replaced, and clearing is left to reloadTests. A null or empty
        // page adds nothing.
        if (!folderList.isNullOrEmpty()) adapter.addItems(folderList)
        binding.layoutSection.banner.showIfHidden()
        // The sort row follows whether this page had folders, not how many rows the adapter holds
        // overall.
        binding.layoutSection.clSortOption.visibility = testList.testFolderList?.isNotEmpty().toVisibleOrGone()

        binding.layoutHeader.container.visibility = viewModel.isCurrentUserTutor().toVisibleOrGone()

        // The empty state is judged on every row in the adapter, so an empty later page keeps
        // earlier rows on screen.
        if (adapter.itemCount < 1) {
            binding.ivEmptyView.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_empty_free_test, requireActivity()))
            if (viewModel.isCurrentUserStudent()) binding.tvEmptySubMsg.text = getText(R.string.free_tests_which_have_not_started_yet_will_appear_here)
            // An empty result during a search keeps the search box visible so the query can be
            // changed. Without a query the box is hidden.
            if (viewModel.getSearchQuery().isNotEmpty()) {
                binding.llCommonSearchView.containerLayout.showIfHidden()
                binding.tvTitle.setText(R.string.no_results_found)
            } else {
                binding.llCommonSearchView.containerLayout.setGone()
                binding.tvTitle.setText(R.string.no_tests_found)
            }
            binding.layoutSection.banner.setGone()
            binding.llNoResources.showIfHidden()
        } else {
            binding.llNoResources.setGone()
            // The count shows the response's total, not the number of rows loaded so far.
            binding.layoutSection.tvItemCount.text = getString(R.string.total_x, testList.total)
        }
    }

    override fun onViewStats(item: TestFolderListItem) {
        // Shows a toast instead when the item has no stats or its stats have no deeplink.
        item.testStats?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(requireContext(), it, viewModel.getCurrentUser()?.type)
        } ?: showToast(getString(R.string.stats_not_available))
    }

    override fun onEditFolder(item: TestFolderListItem) {
        // Sends this folder's id and name, the filter flag and the current parent folder id; a
        // RESULT_OK return reloads the list.
        val intent = Intent(requireContext(), NewFolderActivity::class.java).putExtra("PARAM_TYPE", 8)
            .putExtra("PARAM_TEST_FOLDER_ID", item.id).putExtra("PARAM_NAME", item.name)
            .putExtra("PARAM_FILTER_VISIBLE", filterVisible)
            .putExtra("PARAM_TEST_PARENT_FOLDER_ID", viewModel.getParentFolderId())
        newFolderLauncher.launch(intent)
    }

    override fun onDeleteFolder(item: TestFolderListItem) {
        showDeleteFolderDialog(item)
    }

    override fun onRemoveTest(item: TestFolderListItem) {
        showDeleteTestDialog(item)
    }

    fun showDeleteTestDialog(item: TestFolderListItem) {
        // The test is deleted only on confirm. The list reloads when deleteTestLiveData reports
        // success, not when the dialog closes.
        ConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.sure_you_want_to_delete_test),
            "",
            getString(R.string.yes_comma_remove),
            object : ConfirmDialog.Listener {
                override fun onCancel(dialogId: Int) {}

                override fun onConfirm(dialogId: Int) {
                    viewModel.deleteTest(item.id)
                }
            },
            true,
            getString(R.string.cancel_caps),
            true,
            false,
            getString(R.string.test_removed_async_info)
        ).show()
    }

    fun showDeleteFolderDialog(item: TestFolderListItem) {
        ConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            object : ConfirmDialog.Listener {
                override fun onCancel(dialogId: Int) {}

                override fun onConfirm(dialogId: Int) {
                    // On confirm, a folder without an id is skipped without any message.
                    item.id?.let { viewModel.deleteFolder(it) }
                }
            },
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    override fun onEditTest(item: TestFolderListItem) {
        val intent = Intent(requireContext(), ImportTestTimelineActivity::class.java)
        // The item itself goes as an extra, with the edit flag set to true; a RESULT_OK return
        // reloads the list.
        intent.putExtra("param_test_folder_list_item", item)
        intent.putExtra("param_test_edit_type", true)
        editTestLauncher.launch(intent)
    }

    override fun onAttemptTest(item: TestFolderListItem) {
        // Tests without a shared id do nothing. Otherwise the address arrives through
        // cmsUrlLiveData, whose success opens the web view.
        item.sharedTestid?.let { viewModel.fetchCmsUrl(it) }
    }

    override fun onFolderClick(item: TestFolderListItem) {
        MultilevelFolderDetailsActivity.start(
            requireActivity(),
            item.name,
            item.id,
            TestFolderFragment::class.simpleName,
            null,
            filterVisible
        )
        // Called straight after start so the slide animation applies to the activity just
        // launched.
        requireActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left)
    }

    override fun onTestClick(timeline: TestFolderListItem) {
        // Tutors open the preview link. Students get a lock dialog with the start and end times
        // for a category of "UpComing", compared ignoring case, and open the stats link otherwise.
        // A missing link does nothing.
        if (viewModel.isCurrentUserTutor()) {
            timeline.testPreview?.deeplink?.let { DeeplinkNavigator.openDeeplink(
                    requireContext(),
                    it,
                    null
                )
            }
        } else if (viewModel.isCurrentUserStudent()) {
            if (timeline.testCategory.equals("UpComing", true))
                ContentLockFragment(timeline.epochStartTime, timeline.epochEndTime)
                    .show(parentFragmentManager, ContentLockFragment::class.simpleName)
            else
                timeline.testStats?.deeplink?.let { DeeplinkNavigator.openDeeplink(requireContext(), it, null) }
        }
    }

    override fun onViewResults(timeline: TestFolderListItem) {
        // A new sheet and binding are built on each call, so every click handler below captures
        // this item.
        val sheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding = LayoutBottomSheetShareFreeTestBinding.inflate(layoutInflater)

        with(sheetBinding) {
            whatsappShareLayout.setOnClickListener { onWhatsappShareClick(timeline, it) }
            closeShareIcon.setOnClickListener { dismissBottomSheet(sheetDialog, it) }
            shareUrlText.text = timeline.testURL
            copyLinkText.setOnClickListener { copyTestLink(timeline, it) }
            testNameText.text = timeline.name
            // A count of -1, or one that isInvalidInt flags, shows as unlimited; for example, 3
            // shows "3".
            if (timeline.noOfAttempts.isInvalidInt() || timeline.noOfAttempts == -1)
                attemptsText.text = getString(R.string.unlimited)
            else
                attemptsText.text = timeline.noOfAttempts.toString()

            // Both times flagged invalid give anytime. A start with an end gives "start - end",
            // and a start with no end gives anytime. No start but an end gives "anytime - end",
            // using the same string.
            if (timeline.epochStartTime.isInvalidLong() && timeline.epochEndTime.isInvalidLong()) {
                testTimeText.text = getString(R.string.anytime)
            } else {
                val epochStartTime = timeline.epochStartTime
                if (epochStartTime != null) {
                    timeline.epochEndTime?.let { epochEndTime ->
                        val startTime = DateUtils2.formatDate(epochStartTime)
                        val endTime = DateUtils2.formatDate(epochEndTime)
                        testTimeText.text = "$startTime - $endTime"
                    } ?: run { testTimeText.text = getString(R.string.anytime) }
                } else {
                    timeline.epochEndTime?.let { epochEndTime ->
                        testTimeText.text = "${getString(R.string.anytime)} - ${DateUtils2.formatDate(epochEndTime)}"
                    }
                }
            }

            // The folder icon is chosen when the type equals "folder", ignoring case; the test
            // icon is used otherwise.
            val isFolder = timeline.type?.equals("folder", true)
            val icon = if (isFolder.isTrue()) R.drawable.ic_folder_new else R.drawable.ic_test_new
            testIcon.setImageResource(icon)
        }

        sheetDialog.setContentView(sheetBinding.root)
        sheetDialog.show()
    }

    private fun dismissBottomSheet(sheetDialog: BottomSheetDialog, view: View) {
        sheetDialog.dismiss()
    }

    private fun copyTestLink(timeline: TestFolderListItem, view: View) {
        // Copies the item's test URL as it stands, then confirms with a toast.
        ErrorLogger.copyToClipboard(requireContext(), timeline.testURL)
        showToast(getString(R.string.copied_to_clipboard))
    }

    private fun onWhatsappShareClick(timeline: TestFolderListItem, view: View) {
        // Passes the current user's type, as onViewStats does, while the deeplinks in onTestClick
        // pass null. A missing share link does nothing.
        timeline.whatsappShare?.deeplink?.let { DeeplinkNavigator.openDeeplink(
                requireContext(),
                it,
                viewModel.getCurrentUser()?.type
            )
        }
    }

    /**
     * Implemented by the host activity. onViewCreated calls onRefreshRequested once for each
     * created view, after clearing the adapter and resetting paging.
     */
    interface ParentListener {
        fun onRefreshRequested()
    }
}
