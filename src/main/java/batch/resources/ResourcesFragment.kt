/*
 * Shows a paged, searchable, sortable and tag-filtered list of folders and video resources, either
 * for a batch or for free study material, and sends row actions to players, editors and
 * confirmation dialogs. Arguments packed by newInstance are copied into ResourcesViewModel in
 * setUp, which then wires search, sorting, scroll paging, pull-to-refresh and the LiveData
 * observers that react to each view-model request. Most reloads go through reloadResources, which
 * clears the adapter, resets paging and calls fetchResources; fetchResources picks an endpoint
 * from whether a batch is present and from the current user's role. Write actions are gated by the
 * host's isActionAllowed and by canManageContent, and results from launched screens come back
 * through onActivityResult keyed by request code.
 */
package batch.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.FragmentResourcesBinding
import app.ui.binding.LayoutResourcesBottomDialogBinding

import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.ResourceItem
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.VideoUtils

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.dialog.ConfirmDialog
import app.dialog.InputDialogFragment
import app.dialog.MessageDialogFragment

import app.common.isEnabled
import app.common.isNotNullOrEmpty
import app.common.isTrue
import app.common.isYoutubeType
import app.common.setGone
import app.common.setVisible

import permissions.PermissionType

import app.organization.SharingCallback

import app.welronix.ShareabilityBottomSheet

/**
 * Serves as both the adapter's listener and the share sheet's callback, so row clicks and share
 * results all come back to this fragment.
 */
class ResourcesFragment : BaseFragment(),
    ResourceAdapter.Listener,
    SharingCallback {
    //region Fields and Properties
    private val resourcesAdapter by lazy {
        // Built on first use, which happens in setupRecyclerView after setUp has filled the batch
        // and co-owner settings; the two Boolean flags are read once at that moment, so later
        // changes such as updateCoownerSettings do not reach the adapter.
        ResourceAdapter(ArrayList(), ArrayList(), this, viewModel.batch == null, hasResourceAccess())
    }

    private val addResourceDialog by lazy {
        // Built once, on first show or access; it needs requireContext and the view model, so it
        // must not be touched before onCreateView has run.
        createAddResourceDialog()
    }

    /**
     * Read from the organization details in onCreateView and true until then; every decision to
     * show the add-resource header also requires it.
     */
    private var batchVideoUploadEnabled = true
    private lateinit var binding: FragmentResourcesBinding
    /**
     * Stays null unless the attached context implements ResourcesHost; it is only ever reached
     * through safe calls.
     */
    private var host: ResourcesHost? = null
    /**
     * Filled by initSortMenu in setUp; showSortMenu checks isInitialized before using it.
     */
    private lateinit var sortMenu: PopupMenu
    /**
     * Assigned in onCreateView; fetchResources is public and checks isInitialized because it can
     * be called before then.
     */
    lateinit var viewModel: ResourcesViewModel

    companion object {
        /**
         * Packs the arguments under the keys setUp reads back. A null batch selects the
         * free-resource path in fetchResources, and id becomes the view model's folderId, sent as
         * the parent folder when creating folders or resources.
         */
        fun newInstance(
            batch: BatchBaseModel?,
            batchCoownerSettings: BatchCoownerSettings?,
            isFromDMS: Boolean,
            id: Int,
            isFilterVisible: Boolean = true
        ): ResourcesFragment {
            val args = Bundle()
            args.putParcelable("PARAM_BATCH_DETAILS", batch)
            args.putParcelable("PARAM_CO_OWNER_SETTINGS", batchCoownerSettings)
            args.putBoolean("PARAM_FREE_RESOURCE", isFromDMS)
            args.putBoolean("PARAM_FILTER_VISIBLE", isFilterVisible)
            args.putInt("PARAM_ID", id)
            val fragment = ResourcesFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Used by the folder observer; does the same clear, reset and fetch as reloadResources.
     */
    private fun resetAndFetch() = reloadResources()

    //endregion

    //region Override
    fun isFilterVisible(): Boolean {
        return viewModel.isFilterVisible()
    }

    override fun buildPermissions(vararg permissions: String): Array<out PermissionType?> {
        // Maps the given permission names to PermissionType values through the view model.
        return viewModel.getPermissionEnums(*permissions)
    }

    /**
     * Wires click listeners and LiveData observers. Observers use the view lifecycle as owner, so
     * they are removed when the view is destroyed.
     */
    private fun setupObservers() {
        binding.layoutSection.clSortOption.setOnClickListener { showSortMenu() }
        // The filter row fetches tags; the picker itself opens later from the tags observer on
        // success.
        binding.layoutSection.llFilter.setOnClickListener { onRetryClick() }
        binding.layoutHeader.buttonAddResource.setOnClickListener { onAddResourceClick() }
        binding.llCommonSearchView.searchBarLayout.setOnClickListener { onSearchIconClick() }

        // Each emission on searchLiveData restarts the list from the first page.
        viewModel.searchLiveData.observe(viewLifecycleOwner) { reloadResources() }
        // Each successful page is appended by bindResources. The swipe spinner is stopped on both
        // success and error so a failed refresh does not leave it spinning.
        viewModel.batchResourcesLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    binding.swipeRefreshLayout.isRefreshing = false
                    resource.data?.let {
                        bindResources(it)
                    }
                }
                // Only errors carrying a ResourceError with an errorResponse show a message; any
                // other error just hides the loader.
                ResourceStatus.ERROR -> {
                    hideLoading()
                    binding.swipeRefreshLayout.isRefreshing = false
                    (resource.error as? ResourceError)?.errorResponse?.let {
                        onError(it.errorMessage)
                    }
                }
                else -> {}
            }
        }
        viewModel.renameLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource.data?.let {
                        // Updates the row in place at the position captured when the rename was
                        // requested, so no reload is needed.
                        resourcesAdapter.renameResource(
                            it.getUpdatedName(),
                            it.getRenamedItemPosition()
                        )
                        showMessage(it.getResponseMessage())
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    (resource.error as? ResourceError)?.errorResponse?.let {
                        onError(it.errorMessage)
                    }
                }
                else -> {}
            }
        }
        // The tag data is not read here; success only opens the picker, which starts from
        // viewModel.selectedTags.
        viewModel.tagsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource.data?.let {
                        openTagsScreen()
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    (resource.error as? ResourceError)?.errorResponse?.let {
                        onError(it.errorMessage)
                    }
                }
                else -> {}
            }
        }
        // After a delete the whole list is fetched again from the first page instead of removing
        // the row locally.
        viewModel.deleteResourceLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showToast(R.string.deleted_successfully)
                    reloadResources()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    (resource.error as? ResourceError)?.errorResponse?.let {
                        onError(it.errorMessage)
                    }
                }
                else -> {}
            }
        }
        // data == true means the video was made active; false or null shows the inactive message.
        // Both then reload.
        viewModel.videoStatusLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    onSearchPlaceholder(resource.data == true)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    (resource.error as? ResourceError)?.errorResponse?.let {
                        onError(it.errorMessage)
                    }
                }
                else -> {}
            }
        }
        // Reloads only when the folder call reports true; a success carrying false or null just
        // hides the loader.
        viewModel.folderLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (resource.data == true) {
                        resetAndFetch()
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    (resource.error as? ResourceError)?.errorResponse?.let {
                        onError(it.errorMessage)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same effect as tapping the filter row: fetches tags, and the tags observer opens the picker.
     */
    fun onFilterClick() {
        viewModel.fetchTags()
    }

    /**
     * Requests one page for the current context and does nothing until viewModel is initialized.
     * Paging state is not reset here, so the scroll handler uses it to append the next page, while
     * callers that want a fresh list go through reloadResources.
     */
    fun fetchResources() {
        if (::viewModel.isInitialized) {
            // No batch means free resources; with a batch, tutors use the batch call, parents get
            // no request and only have the loaders stopped, and every other user uses the student
            // call.
            if (viewModel.batch == null) {
                viewModel.fetchFreeResources()
            } else {
                if (viewModel.isCurrentUserTutor()) {
                    viewModel.fetchBatchResources()
                } else {
                    if (viewModel.isCurrentUserParent()) {
                        hideLoading()
                        binding.swipeRefreshLayout.isRefreshing = false
                    } else {
                        viewModel.fetchBatchResourcesForStudent()
                    }
                }
            }
            // Passes true to setDataLoaded on every branch, including the parent branch where no
            // request is made.
            setDataLoaded(true)
        }
    }
    //endregion

    //region Callback
    override fun getSearchQuery(): String? {
        return viewModel.searchQuery
    }

    override fun formatDuration(duration: String): String {
        return viewModel.formatDuration(duration)
    }

    override fun isCurrentUserTutor(): Boolean {
        return viewModel.isCurrentUserTutor()
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return viewModel.getOrganizationData()
    }

    override fun canManageContent(): Boolean {
        // True for free resources or for the batch owner; otherwise it depends on co-owner
        // settings. With no batch, -1 is passed to isOwnedBy.
        if (viewModel.isFreeResource || viewModel.isOwnedBy(viewModel.batch?.ownerId ?: -1)) {
            return true
        }

        // A co-owner manages content only when resourceManagementPermission equals the YES value;
        // null settings give false.
        return viewModel.coownerSettings?.resourceManagementPermission == AppConstants.YesNo.YES.value
    }

    fun isShareable(): Boolean {
        // Sharing is offered only when the view model holds sharing data.
        return viewModel.sharingData != null
    }

    /** The row's menu item titled delete reports itself as an edit (ResourceViewHolder). */
    override fun onItemEdit(item: ResourceItem) = onItemDelete(item)

    /**
     * Rows never enter bulk selection from this screen.
     */
    override fun isBulkMode(): Boolean = false

    /**
     * Row option menus follow the same rule as content management.
     */
    override fun canShowOptions(): Boolean = canManageContent()

    override fun onItemDelete(resourceItem: ResourceItem) {
        // Guests are sent to login; others need the host's permission and then canManageContent,
        // otherwise a faculty-access toast shows.
        if (viewModel.isCurrentUserGuest()) {
            openLoginScreen()
        } else {
            if (host?.isActionAllowed().isTrue()) {
                if (canManageContent()) {
                    showDeleteVideoDialog(resourceItem)
                } else {
                    showToast(R.string.faculty_access_error)
                }
            }
        }
    }

    override fun onResourceClick(resourceItem: ResourceItem) {
        if (viewModel.isCurrentUserGuest()) {
            openLoginScreen()
            return
        }
        // Chooses a player by type: YouTube-like types go to YTPlayerActivity, the hosted type to
        // OnlineExoPlayerActivity, and anything else to PlayVideoActivity through playVideo.
        if (resourceItem.getType().isYoutubeType()) {
            val source: String?
            val sourceId: String?
            if (viewModel.batch != null) {
                source = "Batch"
                sourceId = viewModel.batch?.batchId?.toString()
            } else {
                source = null
                sourceId = null
            }
            // The HTML flag is true only for the YouTube HTML mode, and speed control is on only
            // when the item reports the YES value.
            startActivity(
                YTPlayerActivity.createIntent(
                    requireContext(),
                    resourceItem.getType()?.contentEquals(VideoUtils.BatchMode.YOUTUBE_HTML.type) == true,
                    resourceItem.getSpeedControl() == AppConstants.YesNo.YES.value,
                    resourceItem.getKey(),
                    sourceId,
                    source,
                    resourceItem.getId(),
                    buildShareData(resourceItem)
                )
            )
        } else {
            if (resourceItem.getType() == VideoUtils.BatchMode.EXO_HOSTED.type) {
                startActivity(
                    OnlineExoPlayerActivity.createIntent(
                        this@ResourcesFragment.requireContext(),
                        ContentBaseModel().apply {
                            id = resourceItem.getId()
                            // Host arrives as a string; a non-numeric value becomes null instead
                            // of throwing.
                            host = resourceItem.getHost()?.toIntOrNull()
                            url = resourceItem.getUrl()
                            watermarkUrl = resourceItem.getWatermarkUrl()
                        },
                        2,
                        contentHashId = resourceItem.getContentHashId()
                    )
                )
            } else {
                playVideo(resourceItem)
            }
        }
    }

    override fun onFolderDelete(folderModel: FolderModel) {
        // Unlike item delete there is no guest or canManageContent check here; only the host gate
        // applies, and a null host fails the == true comparison.
        if (host?.isActionAllowed() == true) {
            showDeleteFolderDialog(folderModel)
        }
    }

    override fun onFolderOpen(folderModel: FolderModel) {
        if (host?.isActionAllowed().isTrue()) {
            // Opens the nested folder screen with the same batch, co-owner, free-resource and
            // filter context, so the child list is built the same way as this one.
            MultilevelFolderDetailsActivity.start(
                requireActivity(),
                folderModel.getName(),
                folderModel.getId(),
                viewModel.batch,
                viewModel.coownerSettings,
                viewModel.isFreeResource,
                "ResourcesFragment",
                folderModel.getTags(),
                viewModel.isFilterVisible()
            )
            requireActivity().overridePendingTransition(
                R.anim.anim_enter_from_right,
                R.anim.anim_exit_to_left
            )
        }
    }

    override fun onFolderEdit(folderModel: FolderModel) {
        // Free-resource folders open editing in mode 5 without the host gate; batch folders use
        // mode 6 and need the host's permission.
        if (viewModel.isFreeResource) {
            openFolderScreen(5, folderModel)
        } else {
            if (host?.isActionAllowed().isTrue()) {
                openFolderScreen(6, folderModel)
            }
        }
    }

    override fun onRenameRequested(resourceItem: ResourceItem, position: Int) {
        // No permission check is made here; the position travels into RenameCallback so the rename
        // observer can update that row.
        showRenameDialog(resourceItem, position)
    }

    override fun onToggleVisibility(resourceItem: ResourceItem) {
        // Needs the host's permission and canManageContent; without the latter a faculty-access
        // toast shows.
        if (host?.isActionAllowed().isTrue()) {
            if (canManageContent()) {
                showVisibilityDialog(resourceItem)
            } else {
                showToast(R.string.faculty_access_error)
            }
        }
    }

    fun onShareClick(resourceItem: ResourceItem) {
        // Writes this item's title and key into the shared template, rewrites shareText through
        // the view model and opens the sheet, all only when template data exists.
        viewModel.sharingData?.let {
            if (it.templateData != null) {
                it.templateData?.description = resourceItem.getTitle()
                it.templateData?.screenId = resourceItem.getKey()
                it.shareText = viewModel.applyShareTemplate(
                    it.shareText,
                    resourceItem.getTitle(),
                    resourceItem.getKey()
                )

                val map = HashMap<String, Any>()
                map["video_id"] = resourceItem.getId()
                if (viewModel.isCurrentUserStudent()) {
                    map["student_id"] = viewModel.getCurrentUser()?.id ?: -1
                }

                if (viewModel.isFreeResource) {
                    map["screen_name"] = "free_study_material_screen"
                } else {
                    map["screen_name"] = "batch_videos_screen"
                }

                openShareDialog(it)
            }
        }
        // Stored even when there is no sharing data, because trackEvent reads it on the next line.
        viewModel.setSelectedVideoId(resourceItem.getId())
        trackEvent("shareability_share_video_icon_click")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles three request codes: 4400 from AddResourceActivity, 1234 from SelectTagsActivity
        // and 123 from NewFolderActivity; any other code is ignored.
        if (requestCode == 4400) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful add the list reloads and, if the add screen returned sharing
                // data, the share sheet opens for it.
                reloadResources()

                // open shareability dialog
                val shareabilityDialogData = data?.getParcelableExtra<AppSharingData>(
                    "SHAREABILITY_DIALOG_DATA"
                )

                if (shareabilityDialogData != null) {
                    openShareDialog(shareabilityDialogData)
                }
            }
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            val filteredTags: ArrayList<NameId>? =
                data.getParcelableArrayListExtra("PARAM_ITEMS")
            // A missing list leaves the earlier selection and skips the reload, but the filter
            // flag below is still recomputed.
            if (filteredTags != null) {
                viewModel.selectedTags = filteredTags
                setSelectedTags(filteredTags)
                reloadResources()
            }
            // The flag turns true if any stored tag is selected. Example: three tags with only the
            // second selected gives true and the green-dot filter icon; none selected gives the
            // outline icon.
            viewModel.setFilterApplied(false)
            for (tag in viewModel.selectedTags) {
                if (tag.isSelected) {
                    viewModel.setFilterApplied(true)
                    break
                }
            }
            if (viewModel.isFilterApplied()) {
                binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
            } else {
                binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_outline)
            }
            // The host is told on every tag result, including when the flag ends up false.
            host?.onFilterApplied(viewModel.isFilterApplied())
        } else if (requestCode == 123) {
            // Any return from the folder screen reloads, whatever the result code.
            reloadResources()
        }
    }
    //endregion

    //region Class Specific

    private fun setupSearch() {
        // Looks up the SearchView's inner plate by the Material library id to paint its background
        // white.
        binding.llCommonSearchView.searchView.findViewById<View>(com.google.android.material.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        // Returning false lets SearchView do its normal close; the placeholder label comes back.
        binding.llCommonSearchView.searchView.setOnCloseListener {
            binding.llCommonSearchView.searchText.setVisible()
            false
        }
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView; queries reach the view model only
                // through text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke is pushed into the view model's searchSubject; returning true
                // marks the change as handled.
                viewModel.searchSubject.onNext(newText)
                return true
            }
        })
        binding.llCommonSearchView.searchView.setOnSearchClickListener {
            binding.llCommonSearchView.searchText.setGone()
        }
        // When focus leaves an empty field the placeholder label returns; a non-empty query keeps
        // the search open.
        binding.llCommonSearchView.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
                binding.llCommonSearchView.searchView.clearFocus()
                binding.llCommonSearchView.searchText.setVisible()
            }
        }
    }

    private fun setupHelpVideo() {
        // Shown only to tutors when help data exists; the click listener below is attached either
        // way but does nothing while the data is null.
        if (viewModel.helpVideoData != null && viewModel.isCurrentUserTutor()) {
            binding.llHelpVideos.helpVideoLayout.setVisible()
            binding.llHelpVideos.buttonText.text = viewModel.helpVideoData?.buttonText
        } else {
            binding.llHelpVideos.helpVideoLayout.setGone()
        }
        binding.llHelpVideos.helpVideoLayout.setOnClickListener {
            viewModel.helpVideoData?.let {
                DeeplinkNavigator.openHelpVideo(requireActivity(), it)
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            // Fixed size lets RecyclerView skip resizing itself on each adapter change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(getBaseActivity())
            adapter = resourcesAdapter
        }
    }

    /**
     * Exposed to Java callers as addResourceSheet; reading it builds the sheet on first access.
     */
    @JvmName("addResourceSheet") fun getAddResourceDialog() = addResourceDialog

    /**
     * Called by the video status observer: true toasts made active, false made inactive, and both
     * reload.
     */
    fun onSearchPlaceholder(isEnable: Boolean) {
        showToast(
            getString(
                if (isEnable)
                    R.string.successfully_made_active
                else
                    R.string.successsfully_made_inactive
            )
        )
        reloadResources()
    }

    fun showAddDialog() {
        addResourceDialog.show()
    }

    /**
     * Updates only the view model; the adapter's access flag computed when it was built keeps its
     * old value.
     */
    fun updateCoownerSettings(settings: BatchCoownerSettings?) {
        viewModel.coownerSettings = settings
    }

    /**
     * Builds a map of the selected video id, the student id when the user is a student (-1 if the
     * user is missing) and a screen name chosen by free-resource mode, then sends it as an
     * analytics event. Any exception is logged, so a tracking failure does not interrupt the
     * caller.
     */
    fun trackEvent(eventName: String) {
        try {
            val map = HashMap<String, Any>()
            map["video_id"] = viewModel.getSelectedVideoId()
            if (viewModel.isCurrentUserStudent()) {
                map["student_id"] =
                    viewModel.getCurrentUser()?.id ?: -1
            }
            if (viewModel.isFreeResource) {
                map["screen_name"] =
                    "free_study_material_screen"
            } else {
                map["screen_name"] = "batch_videos_screen"
            }

            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                eventName,
                map,
                this@ResourcesFragment.requireContext()
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Appends this page's folders and videos, then sets the empty-state or list chrome from the
     * adapter's item count, which covers every page loaded since the last reset.
     */
    private fun bindResources(apiModel: FreeResourceV2ApiModel) {
        apiModel.data?.let {
            it.folders?.let { folders -> resourcesAdapter.addFolders(folders) }
            it.videos?.let { videos -> resourcesAdapter.addResources(videos) }
        }
        val count = resourcesAdapter.itemCount
        // Empty case: the upload header and sub-message show only when this user could add
        // content; otherwise the title falls back to the no-videos text.
        if (count < 1) {
            binding.layoutSection.banner.setGone()
            binding.llNoResources.setVisible()
            binding.llCommonSearchView.containerLayout.setGone()
            if (viewModel.isFreeResource) {
                if (viewModel.isCurrentUserTutor() && batchVideoUploadEnabled) {
                    binding.tvEmptySubMsg.setVisible()
                    binding.layoutHeader.root.setVisible()
                } else {
                    binding.tvTitle.setText(R.string.not_videos)
                    binding.tvEmptySubMsg.setGone()
                    binding.layoutHeader.root.setGone()
                }
            } else if (viewModel.isCurrentUserTutor() && canManageContent() && batchVideoUploadEnabled) {
                binding.tvEmptySubMsg.setVisible()
                binding.layoutHeader.root.setVisible()
            } else {
                binding.tvTitle.setText(R.string.not_videos)
                binding.tvEmptySubMsg.setGone()
                binding.layoutHeader.root.setGone()
            }
            // With a filter applied the banner stays visible even when the list is empty, so the
            // total and filter icon remain on screen.
            if (viewModel.isFilterApplied()) {
                binding.layoutSection.banner.setVisible()
                val folderSize = apiModel.data?.foldersCount ?: 0
                val videoSize = apiModel.data?.videoCount ?: 0
                val totalCount = folderSize + videoSize
                binding.layoutSection.tvItemCount.text = getString(R.string.total_x, totalCount)
            }

            // Overrides any title set above: a non-empty query shows no-results and keeps the
            // search box visible so the query can be changed; otherwise the no-videos title is
            // set.
            if (viewModel.searchQuery.isNotNullOrEmpty()) {
                binding.tvTitle.setText(R.string.no_results_found)
                binding.llCommonSearchView.containerLayout.setVisible()
            } else {
                binding.tvTitle.setText(R.string.not_videos)
            }

        } else {
            // The total uses the server counts, not the rows loaded so far. Example: foldersCount
            // 3 and videoCount 12 pass 15 to total_x even if only the first page is on screen; a
            // missing count counts as 0.
            apiModel.data?.let {
                binding.layoutSection.banner.setVisible()
                val folderSize = apiModel.data?.foldersCount ?: 0
                val videoSize = apiModel.data?.videoCount ?: 0
                val totalCount = folderSize + videoSize
                binding.layoutSection.tvItemCount.text = getString(R.string.total_x, totalCount)
            }
            binding.llNoResources.setGone()
            binding.llCommonSearchView.containerLayout.setVisible()
            if (viewModel.isFreeResource) {
                // Free-resource mode uses canManageResources here, while batch mode needs a tutor
                // who also passes canManageContent.
                if (viewModel.canManageResources && batchVideoUploadEnabled)
                    binding.layoutHeader.root.setVisible()
                else
                    binding.layoutHeader.root.setGone()
            } else if (viewModel.isCurrentUserTutor() && canManageContent() && batchVideoUploadEnabled) {
                binding.layoutHeader.root.setVisible()
            } else {
                binding.layoutHeader.root.setGone()
            }
        }
    }

    private fun onSearchIconClick() {
        // Expands the SearchView only when it is collapsed, hiding the placeholder label first.
        if (binding.llCommonSearchView.searchView.isIconified) {
            binding.llCommonSearchView.searchText.setGone()
            binding.llCommonSearchView.searchView.isIconified = false
        }
    }

    private fun onAddResourceClick() {
        if (host?.isActionAllowed().isTrue()) {
            addResourceDialog.show()
        }
    }

    private fun onRetryClick() {
        viewModel.fetchTags()
    }

    private fun onRefresh() {
        // Ignored while the view model is already refreshing, so a second pull does not clear the
        // adapter mid-load.
        if (!viewModel.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
            reloadResources()
        }
    }

    private fun onResourcesScrolledToEnd() {
        // Fires when the RecyclerView's bottom edge equals the visible bottom of the scroll
        // container. Example: bottom 2400, height 1600 and scrollY 800 give 0 and load the next
        // page; scrollY 799 gives 1 and nothing happens. It calls fetchResources directly so
        // existing rows stay.
        if (binding.recyclerView.bottom -
            (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0
            && !viewModel.isRefreshing && viewModel.hasMorePages
        ) {
            fetchResources()
        }
    }

    private fun onAddVideoClick(dialog: BottomSheetDialog) {
        // Recorded before any check, so it is set even when adding is then refused.
        viewModel.setAddResourceClicked(true)
        // The sheet closes before the permission checks, so a refused user sees only a toast or
        // nothing.
        dialog.dismiss()
        if (host?.isActionAllowed().isTrue()) {
            if (canManageContent()) {
                try {
                    val map = HashMap<String, Any>()
                    // The analytics event is sent only when a batch exists; errors building it are
                    // logged and do not stop the navigation below.
                    viewModel.batch?.let {
                        map["batch_id"] = it.batchId
                        map["batch_name"] = it.name.orEmpty()
                        if (viewModel.isCurrentUserTutor()) {
                            map["tutor_id"] = viewModel.dataManager.tutorId
                        }
                        WebEngageCentrailzedEvents.triggerWebEngageEvent(
                            "batch_video_add_new_click",
                            map,
                            requireContext()
                        )
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                val intent = Intent(activity, AddResourceActivity::class.java)
                intent.putExtra("param_batch_details", viewModel.batch)
                intent.putExtra("PARAM_FREE_RESOURCE", viewModel.isFreeResource)
                intent.putExtra("PARENT_FOLDER_ID", viewModel.folderId)
                intent.putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible())
                // Started for result 4400 so onActivityResult can reload and open the share sheet.
                startActivityForResult(intent, 4400)
            } else {
                showToast(R.string.owner_access_error)
            }
        }
    }

    private fun onCancelAddDialog(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }

    private fun onCreateFolderClick(dialog: BottomSheetDialog) {
        viewModel.setAddResourceClicked(true)
        dialog.dismiss()
        // Free-resource folders are created in mode 2 without the host or ownership checks; batch
        // folders use mode 3 and need the host's permission and canManageContent.
        if (viewModel.isFreeResource) {
            openFolderScreen(2)
        } else if (host?.isActionAllowed() == true) {
            if (canManageContent()) {
                openFolderScreen(3)
            } else {
                showToast(R.string.owner_access_error)
            }
        }
    }

    private fun showSortMenu() {
        // Does nothing if setUp has not built the menu yet.
        if (::sortMenu.isInitialized) {
            sortMenu.show()
        }
    }

    private fun openTagsScreen() {
        // Passes the current selection so the picker starts from it; the result returns under 1234
        // with PARAM_ITEMS.
        startActivityForResult(
            Intent(activity, SelectTagsActivity::class.java)
                .putParcelableArrayListExtra("param_selectable_list", viewModel.selectedTags)
                .putExtra("PARAM_SHOW_ADD_OPTION", false),
            1234
        )
    }

    private fun openLoginScreen() {
        // Guests are routed to the login and registration screen through a deep link with the
        // guest user type.
        val model = DeeplinkModel()
        model.screen = "UTIL_LOGIN_REGISTRATION"
        model.paramOne = "level_0"
        DeeplinkNavigator.openDeeplink(
            requireContext(),
            model,
            AppConstants.UserType2.GUEST.value
        )
    }

    private fun openFolderScreen(
        requestType: Int, item: FolderModel? = null
    ) {
        val intent: Intent
        // Modes used by callers: 2 new free folder, 3 new batch folder, 5 edit free folder, 6 edit
        // batch folder. Create modes send only the parent, edit modes add the folder's id, name
        // and tags, batch modes add the batch code and free modes the filter flag. Any other value
        // starts nothing.
        when (requestType) {
            2 -> {
                intent = Intent(activity, NewFolderActivity::class.java)
                    .putExtra("PARAM_TYPE", 2)
                    .putExtra(
                        "PARAM_FILTER_VISIBLE", viewModel.isFilterVisible()
                    )
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.folderId)
                // Every mode launches with request 123, which onActivityResult answers with a
                // reload.
                startActivityForResult(intent, 123)
            }
            5 -> {
                intent = Intent(activity, NewFolderActivity::class.java)
                    .putExtra("PARAM_TYPE", 5)
                    .putExtra(
                        "PARAM_ID", item?.getId()
                    )
                    .putExtra(
                        "PARAM_NAME",
                        item?.getName()
                    )
                    .putExtra(
                        "PARAM_FILTER_VISIBLE", viewModel.isFilterVisible()
                    )
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.folderId)
                    .putParcelableArrayListExtra(
                        "PARAM_TAGS",
                        item?.getTags()
                    )
                startActivityForResult(intent, 123)
            }
            3 -> {
                intent = Intent(activity, NewFolderActivity::class.java)
                    .putExtra("PARAM_TYPE", 3)
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.folderId)
                    .putExtra(
                        "PARAM_BATCH_RESOURCE",
                        viewModel.batch?.batchCode
                    )
                startActivityForResult(intent, 123)
            }
            6 -> {
                intent = Intent(activity, NewFolderActivity::class.java)
                    .putExtra("PARAM_TYPE", 6)
                    .putExtra(
                        "PARAM_ID", item?.getId()
                    )
                    .putExtra(
                        "PARAM_NAME",
                        item?.getName()
                    )
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.folderId)
                    .putExtra(
                        "PARAM_BATCH_RESOURCE",
                        viewModel.batch?.batchCode
                    )
                    .putParcelableArrayListExtra(
                        "PARAM_TAGS",
                        item?.getTags()
                    )
                startActivityForResult(intent, 123)
            }
        }
    }

    private fun playVideo(resourceItem: ResourceItem) {
        // Starts the in-app player with the video key, resource id, share data and the
        // hide-suggestion flag, plus the batch source when inside a batch.
        val intent = Intent(activity, PlayVideoActivity::class.java)
        // The null check comes before isNotEmpty, so a missing type does not reach that call.
        // Any non-empty type other than YouTube live hides suggestions.
        val isPlayable = resourceItem.getType() != null && resourceItem.getType().isNotEmpty() &&
                !resourceItem.getType().contentEquals(VideoUtils.BatchMode.YOUTUBE_LIVE.type)
        // The batch extras sit in a try, so a failure there is logged and the video still opens.
        try {
            val batch = viewModel.batch
            if (batch != null) {
                intent.putExtra(
                    "PARAM_SOURCE",
                    "Batch"
                )
                intent.putExtra(
                    "PARAM_SOURCE_ID",
                    batch.batchId.toString()
                )
            }
        }
        catch (ex: java.lang.Exception) {
            ErrorLogger.logException(ex)
        }

        intent.putExtra("PARAM_IS_HIDE_SUGGESTION", isPlayable)
        intent.putExtra(
            "PARAM_VIDEO_ID",
            resourceItem.getKey()
        )
        intent.putExtra(
            "PARAM_VIDEO_RESOURCE_ID",
            resourceItem.getId()
        )


        intent.putExtra(
            "PARAM_SHAREABILITY_DATA",
            buildShareData(resourceItem)
        )
        startActivity(intent)
    }

    private fun openShareDialog(it: AppSharingData) {
        // This fragment is passed as the sheet's SharingCallback.
        ShareabilityBottomSheet.create(requireContext(), it, this).show()
    }

    private fun buildShareData(resourceItem: ResourceItem): AppSharingData? {
        // Writes this item's title, key and organization branding into the view model's one
        // sharing object and returns that same object, so every item shares and overwrites it;
        // null when there is no sharing data. Without template data the object is returned
        // unchanged.
        val data = viewModel.sharingData
        if (data != null) {
            if (data.templateData != null) {
                data.templateData?.description = resourceItem.getTitle()
                data.templateData?.screenId = resourceItem.getKey()
                if (viewModel.getOrganizationData() != null) {
                    data.templateData?.appIconUrl = viewModel.getOrganizationData()?.appIconUrl
                    data.templateData?.orgName = viewModel.getOrganizationData()?.orgName
                }
                data.shareText = viewModel.applyShareTemplate(data.shareText, resourceItem.getTitle(), resourceItem.getKey())
            }
            return data
        }
        return null
    }

    private fun showVisibilityDialog(resourceItem: ResourceItem) {
        // a visible video gets made inactive, a hidden one active
        val isCurrentlyActive = resourceItem.getIsHidden() == AppConstants.YesNo.NO.value
        val dialog = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(if (isCurrentlyActive) R.string.make_inactive else R.string.make_active),
            getString(if (isCurrentlyActive) R.string.make_video_inactive else R.string.make_video_active),
            getString(if (isCurrentlyActive) R.string.video_wont_be_visible else R.string.video_will_be_visible)
        )
        // The callback receives the dialog, this fragment, the item and its current state.
        dialog.setListener(ConfirmCallback(dialog, this, resourceItem, isCurrentlyActive))
        dialog.show(childFragmentManager, MessageDialogFragment.TAG)
    }

    private fun showDeleteFolderDialog(folderModel: FolderModel) {
        // Confirm deletes through the free-resource call or the batch call depending on mode;
        // cancel does nothing.
        ConfirmDialog(
            requireContext(), 4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete), object : ConfirmDialog.Listener {
                override fun onCancel(type: Int) {
                }

                override fun onConfirm(type: Int) {
                    if (viewModel.isFreeResource) {
                        viewModel.deleteFolder(folderModel.getId(), true)
                    } else {
                        viewModel.deleteBatchFolder(folderModel.getId())
                    }
                }
            }, true, getString(R.string.cancel_caps), true
        ).show()
    }

    private fun showDeleteVideoDialog(resourceItem: ResourceItem) {
        // Confirm deletes by the item's id; cancel does nothing.
        ConfirmDialog(
            requireContext(), 4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_video),
            getString(R.string.sure_to_delete_video),
            getString(R.string.yes_delete), object : ConfirmDialog.Listener {
                override fun onCancel(type: Int) {
                }

                override fun onConfirm(type: Int) {
                    viewModel.deleteResource(resourceItem.getId())
                }
            }, true, getString(R.string.cancel_caps), true
        ).show()
    }

    private fun showRenameDialog(resourceItem: ResourceItem, position: Int) {
        // Prefilled with the current title; RenameCallback gets the row position so the result can
        // update that row.
        InputDialogFragment.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here),
            false,
            resourceItem.getTitle()
        ).apply {
            setListener(RenameCallback(this, this@ResourcesFragment, resourceItem, position))
        }.show(childFragmentManager, InputDialogFragment.TAG)
    }

    private fun setSelectedTags(tags: ArrayList<NameId>) {
        // Only stores the selection; callers decide whether to reload.
        viewModel.selectedTags = tags
    }

    /**
     * Option 1 creates a folder, option 2 adds a video and cancel just dismisses; each handler
     * receives this sheet so it can close it. Because the sheet is lazy, the add-resource flag is
     * reset to false only once, when it is built.
     */
    private fun createAddResourceDialog(): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext())
        val addDialogBinding = LayoutResourcesBottomDialogBinding.inflate(layoutInflater)
        with(addDialogBinding) {
            llHeader.setGone()
            tvOption1.setText(R.string.label_study_material_add_new_folder)
            tvOption2.setText(R.string.new_video)
            tvOption1.setVisible()
            tvOption2.setVisible()
            tvOption1.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_folder, 0, 0, 0
            )
            tvOption2.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_video, 0, 0, 0
            )
            tvOption1.setOnClickListener { onCreateFolderClick(dialog) }
            tvOption2.setOnClickListener { onAddVideoClick(dialog) }
            tvCancel.setOnClickListener { onCancelAddDialog(dialog) }
            dialog.setContentView(root)
        }
        viewModel.setAddResourceClicked(false)
        return dialog
    }

    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        // Only a denial is handled; a grant shows nothing.
        if (!isGranted) showToast(R.string.storage_permission_for_announcements)
    }

    private fun initSortMenu() {
        // Anchored to the sort label; context is non-null here because setUp runs after attach.
        sortMenu = PopupMenu(context, binding.layoutSection.tvSortLabel)
        sortMenu.inflate(R.menu.menu_sort)
        sortMenu.setOnMenuItemClickListener { onSortMenuItemClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection runs before the ViewModelProvider call that uses vmFactory, and the upload
        // flag is read here so it is ready before setUp.
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        getActivityInjector().injectResourcesFragment(this)
        viewModel = ViewModelProvider(this, vmFactory).get(ResourcesViewModel::class.java)
        batchVideoUploadEnabled = viewModel.getOrganizationDetails()?.isBatchVideoUploadEnabled.isEnabled()
        return binding.root
    }

    override fun setUp(view: View) {
        // Arguments are copied into the view model before anything reads them; the defaults are
        // not free resource, folder 0 and filter visible.
        viewModel.batch = arguments?.getParcelable<BatchBaseModel>("PARAM_BATCH_DETAILS")
        viewModel.coownerSettings = arguments?.getParcelable<BatchCoownerSettings>("PARAM_CO_OWNER_SETTINGS")
        viewModel.isFreeResource = arguments?.getBoolean("PARAM_FREE_RESOURCE", false) ?: false
        viewModel.folderId = arguments?.getInt("PARAM_ID", 0) ?: 0
        viewModel.setFilterVisible(arguments?.getBoolean("PARAM_FILTER_VISIBLE", true) ?: true)
        binding.layoutSection.tvSortLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.colorSecondaryText
            )
        )
        initSortMenu()
        setupSearch()
        // Initial header state before data arrives: free resources need canManageResources,
        // batches need a tutor, and both need batch video upload enabled.
        val canAddResources = if (viewModel.isFreeResource) {
            viewModel.canManageResources && batchVideoUploadEnabled
        } else {
            viewModel.isCurrentUserTutor() && batchVideoUploadEnabled
        }
        if (canAddResources) {
            binding.layoutHeader.root.setVisible()
            binding.tvEmptySubMsg.setVisible()
        } else {
            // Parents get the child-account message in place of the search box and banner.
            if (viewModel.isCurrentUserParent()) {
                binding.llNoResources.setVisible()
                binding.layoutSection.banner.setGone()
                binding.llCommonSearchView.containerLayout.setGone()
                binding.tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
            }
            binding.tvEmptySubMsg.setGone()
            binding.layoutHeader.root.setGone()
        }
        if (!viewModel.isFreeResource) {
            binding.layoutHeader.tvHeaderText.setText(R.string.file_will_be_visible_all_students_in_batch)
        }
        // Every scroll change runs the end-of-list check, which itself decides whether to load
        // more.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener { onResourcesScrolledToEnd() }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        // initially sorted by "created at"
        viewModel.sortBy = AppConstants.SortBy.CREATED_AT.value
        binding.layoutSection.tvItemCount.setText(R.string.total)
        // Tag filtering is hidden for free resources.
        if (viewModel.isFreeResource) {
            binding.layoutSection.llFilter.setGone()
        }
        setupHelpVideo()
        // The adapter is created here, after batch and settings were set above, and observers are
        // attached only afterwards, so their callbacks find the list ready; setUp itself requests
        // no page.
        setupRecyclerView()
        setupObservers()
        host?.onResourcesViewCreated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is taken from the attaching context, not from a parent fragment.
        if (context is ResourcesHost) host = context
    }

    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        // Recently added sorts by created-at; name sorts by NAME for free resources and TITLE for
        // batches. Each choice reloads from the first page and returns true; any other id returns
        // false.
        if (item.itemId == R.id.sort_option_recently_added) {
            viewModel.sortBy = AppConstants.SortBy.CREATED_AT.value
            reloadResources()
            return true
        }
        if (item.itemId == R.id.sort_option_name) {
            if (viewModel.isFreeResource) {
                viewModel.sortBy = AppConstants.SortBy.NAME.value
            } else {
                viewModel.sortBy = AppConstants.SortBy.TITLE.value
            }
            reloadResources()
            return true
        }
        return false
    }

    /**
     * Checks like canManageContent but needs canManageResources for free resources. Example: on a
     * free-resource screen with no co-owner settings, when isOwnedBy(-1) is false and
     * canManageResources is false, this returns false while canManageContent returns true.
     */
    fun hasResourceAccess(): Boolean {
        if (viewModel.isOwnedBy(viewModel.batch?.ownerId ?: -1)) {
            return true
        }
        viewModel.coownerSettings?.let {
            if (it.resourceManagementPermission == AppConstants.YesNo.YES.value) {
                return true
            }
        }
        if (viewModel.canManageResources && viewModel.isFreeResource) {
            return true
        }
        return false
    }


    private fun reloadResources() {
        // Clearing first and resetting paging before the fetch make the request start at the first
        // page and keep old rows from mixing with new results.
        resourcesAdapter.clearAll()
        viewModel.resetPaging()
        fetchResources()
    }
    //endregion

    interface ResourcesHost {
        /**
         * Called at the end of setUp, once the list and observers are ready.
         */
        fun onResourcesViewCreated()
        /**
         * Told after each tag-picker result whether any tag is selected.
         */
        fun onFilterApplied(isFilterApplied: Boolean)
        /**
         * Gate for most write actions and for opening folders; where compared with == true, a null
         * host counts as not allowed.
         */
        fun isActionAllowed(): Boolean
    }
}
