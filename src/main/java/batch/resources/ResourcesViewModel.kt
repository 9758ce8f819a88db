/*
 * Backs a resources screen that lists, pages, searches, tag-filters, renames, hides and deletes
 * videos and folders, either for one batch or for free resources as chosen by isFreeResource. Each
 * network action sets its LiveData to loading, runs the DataManager call on the io scheduler,
 * observes on the ui scheduler and posts success or error, with every subscription held in the
 * shared compositeDisposable. On failure the action's arguments go into a Bundle with a string tag
 * passed to handleError, and onAuthTokenRefresh maps that same tag back to the method that repeats
 * the call. The three fetch methods share offset, pageSize and hasMorePages, so resetPaging is
 * what returns them to the first page. Search text enters through searchSubject and is debounced
 * into searchQuery, which the next fetch sends along with the selected tag ids.
 */
package batch.resources

import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.TimeUtils
import app.common.base64Encode
import app.common.isNotEmpty
import app.common.isValidInt
import app.common.isYes
import app.model.BatchCodeParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import schedulers.SchedulerProvider

class ResourcesViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseDelegate: BaseView,
    private val application: Application
) : ViewModel(), BaseView4 {

    /**
     * Number of items already requested; each fetch sends it as the query offset, and a full page
     * advances it by pageSize.
     */
    var offset = 0
    /**
     * Page size sent as the query limit, and also the threshold that decides whether another page
     * exists.
     */
    var pageSize = 20
    var totalCount = 0
    /**
     * Folder whose contents the fetch methods list; error bundles record it, but replays read this
     * field again rather than the bundle.
     */
    var folderId = 0
    var batch: BatchBaseModel? = null
    var coownerSettings: BatchCoownerSettings? = null
    /**
     * Selects the free-resource endpoints over the batch ones in deleteResource and fetchTags,
     * makes fetchFreeResources do nothing when false, and stops batch event updates in
     * observeBatchEvents when true.
     */
    var isFreeResource: Boolean = false
    /**
     * Cleared on both success and failure of every fetch, so a pull-to-refresh flag set elsewhere
     * never stays on after a response.
     */
    var isRefreshing = false
    /**
     * True only after a page came back with at least pageSize items; resetPaging and any short
     * page set it false.
     */
    var hasMorePages = false
    /**
     * Replaced by the share dialog data from each student or free-resource response;
     * fetchBatchResources leaves it unchanged.
     */
    var sharingData: AppSharingData? = null
    var isEditMode = false
    var isShareable = false
    var searchQuery: String? = null
    /**
     * Set only by findHelpVideo, to the first help video whose type matches the add-batch-material
     * position.
     */
    var helpVideoData: HelpVideoData? = null
        private set
    var sortBy: String? = null
    /**
     * Full tag list with per-tag selection; selectedTagIds reads it for queries, and mergeTags
     * replaces it after each tag fetch.
     */
    var selectedTags = arrayListOf<NameId>()

    var hasLoadedFirstPage = true
    /** The tab's screen state the resources tab keeps here: the tag filter shown and applied, the
     *  video last shared, and whether the add sheet was tapped. */
    private var filterVisible = true
    private var filterApplied = false
    private var selectedVideoId = 0
    private var addResourceClicked = false

    fun isFilterVisible() = filterVisible
    fun setFilterVisible(visible: Boolean) { filterVisible = visible }
    fun isFilterApplied() = filterApplied
    fun setFilterApplied(applied: Boolean) { filterApplied = applied }
    fun getSelectedVideoId() = selectedVideoId
    fun setSelectedVideoId(id: Int) { selectedVideoId = id }
    fun setAddResourceClicked(clicked: Boolean) { addResourceClicked = clicked }
    /**
     * Each mutable state below is written only inside this class and is exposed read-only through
     * the matching getter further down.
     */
    private val batchResourcesState = MutableLiveData<Resource<FreeResourceV2ApiModel>>()
    private val deleteResourceState = MutableLiveData<Resource<BaseResponseModel>>()
    private val searchState = MutableLiveData<Boolean>()
    private val renameState = MutableLiveData<Resource<ResourceRenameModel>>()
    private val tagsState = MutableLiveData<Resource<ArrayList<NameId>>>()
    private val videoStatusState = MutableLiveData<Resource<Boolean>>()
    private val folderState = MutableLiveData<Resource<Boolean>>()
    /**
     * Created on first access; the first access happens in init, where setupSearchDebounce
     * subscribes to it.
     */
    val searchSubject: PublishSubject<String> by lazy { PublishSubject.create<String>() }

    val batchResourcesLiveData: LiveData<Resource<FreeResourceV2ApiModel>>
        get() = batchResourcesState
    val deleteResourceLiveData: LiveData<Resource<BaseResponseModel>>
        get() = deleteResourceState
    val searchLiveData: LiveData<Boolean>
        get() = searchState
    val renameLiveData: LiveData<Resource<ResourceRenameModel>>
        get() = renameState
    val tagsLiveData: LiveData<Resource<ArrayList<NameId>>>
        get() = tagsState
    val videoStatusLiveData: LiveData<Resource<Boolean>>
        get() = videoStatusState
    val folderLiveData: LiveData<Resource<Boolean>>
        get() = folderState

    companion object

    /**
     * Joins the ids of selected tags with commas, for example ids 3 selected, 7 unselected and 9
     * selected give "3,9". An empty list gives null, but a non-empty list with nothing selected
     * gives an empty string.
     */
    private val selectedTagIds: String?
        get() {
            if (selectedTags.isNotEmpty()) {
                val ids = StringBuilder()
                selectedTags.filter {
                    it.isSelected
                }.forEach {
                    if (ids.isEmpty()) {
                        ids.append(
                            it.id
                        )
                    } else {
                        ids.append(",").append(
                            it.id
                        )
                    }
                }
                return ids.toString()
            }
            return null
        }

    /**
     * Because && binds tighter than ||, this is true for a premium tutor, or for a user whose
     * sub-admin and free-material flags both pass isYes.
     */
    val canManageResources: Boolean
        get() = isCurrentUserTutor() && isTutorPremium() || (dataManager.isDiySubAdmin()
            .isYes() && dataManager.isFreeMaterialEnabled().isYes())

    /**
     * attachViewModel runs before the later steps, which reach baseDelegate through getHelpVideo;
     * the search debounce and event bus subscriptions start here for the whole life of the view
     * model.
     */
    init {
        baseDelegate.attachViewModel(this)
        setupSearchDebounce()
        findHelpVideo()
        observeBatchEvents()
    }

    /**
     * Fills the {videoName} and {videoId} placeholders in a share message; the id is the
     * base64-encoded slug. A null template gives an empty string, and a null name or null encoded
     * slug leaves that placeholder replaced by nothing.
     */
    fun applyShareTemplate(
        template: String?,
        videoName: String?,
        videoSlug: String?
    ): String {
        return (template ?: "")
            .replace("{videoName}", videoName ?: "")
            .replace("{videoId}", videoSlug.base64Encode() ?: "")
    }

    /**
     * Produces {"videosIdColl":[videoId]}, the single-item body used for deleting a free resource.
     */
    fun buildVideoIdsBody(videoId: Int): JsonObject {
        return JsonObject().apply {
            val videoIdFld = JsonArray()
            videoIdFld.add(videoId)
            add("videosIdColl", videoIdFld)
        }
    }

    fun buildTitleBody(title: String) = JsonObject().apply { addProperty("title", title) }

    /**
     * tags and limit and offset are always added, even when tags is null; sortBy, search and
     * studentId are added only when they pass isNotEmpty or isValidInt. All three fetch methods
     * pass -1 as studentId.
     */
    fun buildResourceQuery(
        tags: String?,
        limit: Int,
        offset: Int,
        sortBy: String?,
        search: String?,
        studentId: Int,
    ) = JsonObject().apply {
        addProperty("tags", tags)
        addProperty("limit", limit)
        addProperty("offset", offset)
        if (sortBy.isNotEmpty()) addProperty("sortBy", sortBy)
        if (search.isNotEmpty()) addProperty("search", search)
        if (studentId.isValidInt()) addProperty("studentId", studentId)
    }

    /**
     * Inverts the flag for the server: visible true sends the NO value of isHidden, visible false
     * sends the YES value.
     */
    fun buildHiddenBody(visible: Boolean) = JsonObject().apply {
        addProperty("isHidden", (if (visible) AppConstants.YesNo.NO else AppConstants.YesNo.YES).value)
    }

    /**
     * Produces {"folderIdColl":[id]}; an exception while building it is printed and null is
     * returned, which the callers pass on as the body.
     */
    private fun buildFolderIdsBody(id: Int): JsonObject? {
        return try {
            JsonObject().apply {
                val folderIdFld = JsonArray()
                folderIdFld.add(id)
                add("folderIdColl", folderIdFld)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun buildRenameBody(text: String) = JsonObject().apply {
        addProperty("name", text)
    }

    /**
     * Retry requests are forwarded to baseDelegate unchanged.
     */
    override fun doRetry(b: Bundle?, t: String?) {
        baseDelegate.doRetry(b, t)
    }

    /**
     * A -1 id never matches when the stored tutor id is also -1, so an unknown owner is not
     * treated as the current user; otherwise the ids must be equal.
     */
    fun isOwnedBy(id: Int): Boolean {
        return if (id == -1 && dataManager.getTutorId() == -1) false
        else dataManager.getTutorId() == id
    }

    /**
     * Free resources are deleted by a body of video ids, batch resources by batch code and video
     * id in the call itself.
     */
    fun deleteResource(videoId: Int) {
        deleteResourceState.value = Resource.loading()

        val request = if (isFreeResource) {
            dataManager.deleteFreeResource(dataManager.getAccessToken(), buildVideoIdsBody(videoId))
        } else {
            val token = dataManager.getAccessToken()
            dataManager.deleteResourceApi(token, batch?.batchCode, videoId)
        }

        val observable = request
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                deleteResourceState.value = Resource.success(it)
            }, {
                // A failure that is not a RetrofitException becomes null here, and that null
                // reaches both ResourceError and handleError.
                val error = it as? RetrofitException
                deleteResourceState.value = Resource.error(ResourceError(error))

                // The video id and the tag below are what onAuthTokenRefresh reads to call
                // deleteResource again.
                val bundle = Bundle()
                bundle.putInt("PARAM_VIDEO_ID", videoId)

                handleError(error, bundle, "DELETE_RESOURCES_API")
            })
        )
    }

    /**
     * Renames a free-resource video through a title body; the list position travels with the
     * request so the result can point at the row to update.
     */
    fun renameFreeResource(videoId: Int, updatedName: String, position: Int) {
        renameState.value = Resource.loading()

        val observable = dataManager.renameFreeResourcesVideo(
            dataManager.getAccessToken(),
            videoId,
            buildTitleBody(updatedName)
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                // Success carries the new name, the server message and the position, not the full
                // updated item.
                renameState.value = Resource.success(
                    ResourceRenameModel(
                        updatedName,
                        it.message,
                        position
                    )
                )
            }, {
                // Name, position and id are saved so the rename branch of onAuthTokenRefresh can
                // rebuild the same call; that branch relies on the name key being present.
                val bundle = Bundle()
                bundle.putInt("PARAM_VIDEO_ID", videoId)
                bundle.putInt("PARAM_ITEM_POSITION", position)
                bundle.putString("PARAM_RESOURCE_NAME", updatedName)
                val error = it as? RetrofitException
                renameState.value = Resource.error(ResourceError(error))

                // handleError is skipped when the failure is not a RetrofitException, so such
                // errors only reach the LiveData.
                if (error != null)
                    handleError(error, bundle, "API_RENAME_FREE_RESOURCE")
            })
        )
    }

    /**
     * Deletes a folder inside the current batch; batch code is null when no batch is held.
     */
    fun deleteBatchFolder(folderId: Int) {
        folderState.value = Resource.loading()
        // Exceptions thrown while obtaining the token or building the request are printed and the
        // state stays at loading.
        try {
            val token = dataManager.getAccessToken()
            val observable = dataManager.deleteBatchResourceFolderInVideos(
                token,
                batch?.batchCode,
                buildFolderIdsBody(folderId)
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

            compositeDisposable.add(
                observable.subscribe({
                    folderState.value = Resource.success(true)
                }, {
                    // Unlike the other handlers, the raw throwable goes into ResourceError, while
                    // handleError still gets the RetrofitException cast or null.
                    folderState.value = Resource.error(ResourceError(it))
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", folderId)
                    handleError(
                        it as? RetrofitException, bundle,
                        "API_DELETE_BATCH_RESOURCE_FOLDER"
                    )
                })
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Any input with a letter is handed to TimeUtils; otherwise it is parsed as HH:mm:ss and
     * rebuilt part by part, each nonzero part passed through padTwoDigits and each zero part
     * written as 00. For example "00:00:00" comes back as "00:00:00", and a string that
     * stringToDate cannot parse returns "".
     */
    fun formatDuration(duration: String): String {
        return if (duration.matches(".*[a-zA-Z].*".toRegex())) {
            TimeUtils.getInstance().formatDuration(duration)
        } else {
            var formattedDuration = ""
            val date = StringUtils2.stringToDate(duration, "HH:mm:ss")
            date?.let {
                val calendar = Calendar.getInstance()
                calendar.setTime(date)

                // HOUR_OF_DAY is used so a parsed value keeps its 24-hour reading.
                if (calendar.get(Calendar.HOUR_OF_DAY) != 0) {
                    formattedDuration =
                        StringUtils2.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY).toString()) + ":"
                } else formattedDuration = "00:"

                if (calendar.get(Calendar.MINUTE) != 0) {
                    formattedDuration += StringUtils2.padTwoDigits(calendar.get(Calendar.MINUTE).toString()) + ":"
                } else formattedDuration += "00:"

                if (calendar.get(Calendar.SECOND) != 0) {
                    formattedDuration += StringUtils2.padTwoDigits(calendar.get(Calendar.SECOND).toString())
                } else formattedDuration += "00"

                if (formattedDuration == "00") formattedDuration = "00:00"
            }
            formattedDuration
        }
    }

    /**
     * Listens on the application event bus; a BatchCodeParams event rewrites the code of the held
     * batch, which later batch calls read. Nothing changes for free resources or when batch is
     * null.
     */
    fun observeBatchEvents() {
        val app = application as ValmeraApplication
        compositeDisposable.add(
            app.getEventBus().toObservable()
                .subscribe {
                    if (it is BatchCodeParams) {
                        if (!isFreeResource) batch?.batchCode = it.batchCode
                    }
                }
        )
    }

    /**
     * isVideoResource picks between the video-section folder endpoint and the general
     * free-resource folder endpoint; both receive the same folder id body.
     */
    fun deleteFolder(folderId: Int, isVideoResource: Boolean) {
        folderState.value = Resource.loading()

        val observable = if (isVideoResource) {
            dataManager.deleteFreeResourceVideoSectionFolder(
                dataManager.getAccessToken(), buildFolderIdsBody(
                    folderId
                )
            )
        } else {
            dataManager.deleteFreeResFolder(dataManager.getAccessToken(), buildFolderIdsBody(folderId))
        }

        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    folderState.value = Resource.success(true)
                }, {
                    val error = it as? RetrofitException
                    folderState.value = Resource.error(ResourceError(error))

                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", folderId)
                    // Both values are saved because the replay in onAuthTokenRefresh needs them to
                    // choose the same endpoint again.
                    bundle.putBoolean("PARAM_IS_VIDEO_RESOURCE", isVideoResource)

                    handleError(error, bundle, "API_DELETE_FOLDER")
                })
        )
    }

    /**
     * Works like renameFreeResource but calls the batch rename endpoint with a name body instead
     * of a title body, and uses its own retry tag.
     */
    fun renameBatchVideo(videoId: Int, updatedName: String, position: Int) {
        renameState.value = Resource.loading()

        val observable = dataManager.renameBatchVideo(
            dataManager.getAccessToken(),
            videoId,
            buildRenameBody(updatedName)
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                renameState.value = Resource.success(
                    ResourceRenameModel(
                        updatedName,
                        it.message,
                        position
                    )
                )
            }, {
                val bundle = Bundle()
                bundle.putInt("PARAM_VIDEO_ID", videoId)
                bundle.putInt("PARAM_ITEM_POSITION", position)
                bundle.putString("PARAM_RESOURCE_NAME", updatedName)
                val error = it as? RetrofitException
                renameState.value = Resource.error(ResourceError(error))

                if (error != null)
                    handleError(error, bundle, "API_RENAME_BATCH_RESOURCE")
            })
        )
    }

    /**
     * These BaseView4 members forward straight to baseDelegate, so user role, organization and
     * help video data come from there.
     */
    override fun getCurrentUser() = baseDelegate.getCurrentUser()

    override fun getHelpVideo() = baseDelegate.getHelpVideo()

    override fun getOrgDetails(refresh: Boolean) = baseDelegate.getOrgDetails(refresh)

    override fun getOrganizationData() = baseDelegate.getOrganizationData()

    override fun getOrganizationDetails() = baseDelegate.getOrganizationDetails()

    override fun getPermissionEnums(vararg permissions: String) = baseDelegate.getPermissionEnums(*permissions)

    override fun handleError(p0: RetrofitException?, p1: Bundle?, p2: String?) {
        baseDelegate.handleError(p0, p1, p2)
    }

    /**
     * Student variant of the batch listing; it sends the same query as fetchBatchResources but
     * uses the student endpoint and also stores share dialog data.
     */
    fun fetchBatchResourcesForStudent() {
        batchResourcesState.value = Resource.loading()
        val observable = dataManager.getBatchResourcesForStudents(
            dataManager.getAccessToken(),
            batch?.batchCode,
            folderId,
            buildResourceQuery(
                selectedTagIds,
                pageSize,
                offset,
                sortBy,
                searchQuery,
                -1
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                isRefreshing = false
                sharingData = it.data?.shareabilityDialogData
                // Folders and videos together count toward the page: with pageSize 20, 5 folders
                // and 15 videos give 20, so hasMorePages turns true and offset goes from 0 to 20;
                // a later reply of 12 items sets it false and leaves offset at 20.
                val countFromApi = (it.data?.folders?.size
                    ?: 0) + (it.data?.videos?.size ?: 0)
                if (countFromApi < pageSize) {
                    hasMorePages = false
                } else {
                    hasMorePages = true
                    offset += pageSize
                }
                batchResourcesState.value = Resource.success(it)
            }, {
                isRefreshing = false
                val error = it as? RetrofitException
                batchResourcesState.value = Resource.error(ResourceError(error))

                val bundle = Bundle()
                // The folder id is stored as a string here, while the replay calls
                // fetchBatchResourcesForStudent with the current fields and does not read these
                // keys.
                bundle.putString("PARAM_PARENT_FOLDER_ID", folderId.toString())
                bundle.putString("PARAM_BATCH_ID", batch?.batchCode)

                handleError(error, bundle, "GET_BATCH_RESOURCES_API_FOR_STUDENT")
            })
        )
    }

    override fun isCurrentUserGuest(): Boolean = baseDelegate.isCurrentUserGuest()

    override fun isCurrentUserParent(): Boolean = baseDelegate.isCurrentUserParent()

    override fun isCurrentUserStudent(): Boolean = baseDelegate.isCurrentUserStudent()

    override fun isCurrentUserTutor(): Boolean = baseDelegate.isCurrentUserTutor()

    override fun isTutorPremium(): Boolean = baseDelegate.isTutorPremium()

    /**
     * Lists the current folder of the held batch with the shared paging, tag, sort and search
     * values, advancing offset only when a full page arrives.
     */
    fun fetchBatchResources() {
        batchResourcesState.value = Resource.loading()
        val observable = dataManager.getBatchResources(
            dataManager.getAccessToken(),
            batch?.batchCode,
            folderId,
            buildResourceQuery(
                selectedTagIds,
                pageSize,
                offset,
                sortBy,
                searchQuery,
                -1
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                isRefreshing = false
                val countFromApi = (it.data?.folders?.size
                    ?: 0) + (it.data?.videos?.size ?: 0)
                if (countFromApi < pageSize) {
                    hasMorePages = false
                } else {
                    hasMorePages = true
                    offset += pageSize
                }
                batchResourcesState.value = Resource.success(it)
            }, {
                isRefreshing = false
                val error = it as? RetrofitException
                batchResourcesState.value = Resource.error(ResourceError(error))

                val bundle = Bundle()
                bundle.putString("PARAM_PARENT_FOLDER_ID", folderId.toString())
                bundle.putString("PARAM_BATCH_ID", batch?.batchCode)

                handleError(error, bundle, "GET_BATCH_RESOURCES_API")
            })
        )
    }

    /**
     * Returns at once unless isFreeResource is true, leaving the LiveData untouched.
     */
    fun fetchFreeResources() {
        if (!isFreeResource) return
        batchResourcesState.value = Resource.loading()
        val observable = dataManager.getFreeResources(
            dataManager.getAccessToken(),
            folderId,
            buildResourceQuery(
                selectedTagIds,
                pageSize,
                offset,
                sortBy,
                searchQuery,
                -1
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                isRefreshing = false
                // When the response has no data the paging flags and sharingData keep their
                // previous values, yet success is still posted.
                it.data?.let { data ->
                    sharingData = data.shareabilityDialogData
                    val countFromApi = (data.folders?.size
                        ?: 0) + (data.videos?.size ?: 0)
                    if (countFromApi < pageSize) {
                        hasMorePages = false
                    } else {
                        hasMorePages = true
                        offset += pageSize
                    }
                }
                batchResourcesState.value = Resource.success(it)
            }, {
                isRefreshing = false
                val error = it as? RetrofitException
                batchResourcesState.value = Resource.error(ResourceError(error))

                val bundle = Bundle()
                // The replay for this tag calls fetchFreeResources, which reads folderId from the
                // field rather than from this bundle.
                bundle.putSerializable("PARAM_PARENT_FOLDER_ID", folderId)

                handleError(error, bundle, "GET_FREE_RESOURCES_API")
            })
        )
    }

    // Replaces the tag list, keeping the selection of tags that are still present.
    private fun mergeTags(tags: ArrayList<NameId>?) {
        if (tags != null) {
            // Keying by id means a duplicate id in the incoming list keeps only its last entry,
            // and the rebuilt list comes out in ascending id order.
            val selectedMap = SparseArray<NameId>()
            tags.forEach { t ->
                selectedMap.put(t.id, t)
            }
            // Selection is copied by id onto the new objects; previously selected tags whose ids
            // are no longer present are dropped.
            selectedTags.forEach { t ->
                if (t.isSelected) {
                    selectedMap.get(t.id)?.isSelected = true
                }
            }
            val finalList = arrayListOf<NameId>()
            (0 until selectedMap.size()).forEach { index ->
                selectedMap.valueAt(index)?.let {
                    finalList.add(it)
                }
            }
            // The new list replaces the old one, so selectedTagIds reflects only tags the server
            // still returns.
            selectedTags = finalList
        }
    }

    /**
     * Maps each retry tag written by an error handler back to its method, reading the saved
     * arguments from the bundle. Fetch tags replay with the current offset, folder and filters
     * rather than saved values. A null bundle or tag, or an unknown tag, does nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if (bundle != null && tag != null) {
            when (tag) {
                "API_DELETE_FOLDER" -> deleteFolder(
                    bundle.getInt("PARAM_FOLDER_ID"),
                    bundle.getBoolean("PARAM_IS_VIDEO_RESOURCE")
                )
                "GET_BATCH_RESOURCES_API_FOR_STUDENT" -> fetchBatchResourcesForStudent()
                "API_ACTIVE_INACTIVE" -> updateVideoActiveStatus(
                    bundle.getInt("PARAM_VIDEO_ID"),
                    bundle.getBoolean("PARAM_ACTIVE_INACTIVE")
                )
                "API_RENAME_FREE_RESOURCE" -> renameFreeResource(
                    bundle.getInt(
                        "PARAM_VIDEO_ID"
                    ),
                    bundle.getString("PARAM_RESOURCE_NAME")!!,
                    bundle.getInt("PARAM_ITEM_POSITION")
                )
                "API_RENAME_BATCH_RESOURCE" -> renameBatchVideo(
                    bundle.getInt(
                        "PARAM_VIDEO_ID"
                    ),
                    bundle.getString("PARAM_RESOURCE_NAME")!!,
                    bundle.getInt("PARAM_ITEM_POSITION")
                )
                "DELETE_RESOURCES_API" -> deleteResource(
                    bundle.getInt(
                        "PARAM_VIDEO_ID"
                    )
                )
                "API_DELETE_BATCH_RESOURCE_FOLDER" -> deleteBatchFolder(
                    bundle.getInt(
                        "PARAM_FOLDER_ID"
                    )
                )
                "GET_FREE_RESOURCES_API" -> fetchFreeResources()
                "GET_BATCH_RESOURCES_API" -> fetchBatchResources()
                "GET_TAGS_API" -> fetchTags()
            }
        }
    }

    /**
     * Tags are fetched in batch mode with the YES flag and in free mode with null, together with
     * the batch code if one is held.
     */
    fun fetchTags() {
        tagsState.value = Resource.loading()
        val observable = dataManager.getResourceTags(
            dataManager.getAccessToken(), if (isFreeResource) null else AppConstants.YesNo.YES.value,
            batch?.batchCode, null
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            observable.subscribe({
                // mergeTags runs before success is posted, so observers that read selectedTags see
                // the merged list.
                mergeTags(it.tagsList.list)
                tagsState.value = Resource.success(it.tagsList.list)
            }, {
                val error = it as? RetrofitException
                tagsState.value = Resource.error(ResourceError(error))

                // An empty Bundle is still passed because onAuthTokenRefresh ignores a null
                // bundle, and the GET_TAGS_API branch needs no values.
                handleError(error, Bundle(), "GET_TAGS_API")
            })
        )
    }

    /**
     * Puts paging back at the first page with the default size; call it before refetching a list
     * from the start, such as after a new search or filter.
     */
    fun resetPaging() {
        this.offset = 0
        this.pageSize = 20
        hasMorePages = false
        isRefreshing = false
    }

    /**
     * Leaves helpVideoData unchanged when no help videos exist or none has the add-batch-material
     * type; null entries are skipped.
     */
    fun findHelpVideo() {
        val helpVideos = getHelpVideo() ?: return
        for (data in helpVideos) {
            if (data != null && data.type == AppConstants.HelpVideoPosition.ADD_BATCH_MATERIAL.value) {
                helpVideoData = data
                return
            }
        }
    }

    /**
     * Only the last text that stays unchanged for 750 ms is kept: emitting "a", "ab" and "abc"
     * less than 750 ms apart yields just "abc". It is stored in searchQuery and then searchState
     * is set to true, on the main thread.
     */
    private fun setupSearchDebounce() {
        compositeDisposable.add(
            searchSubject.debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchQuery = it
                    searchState.value = true
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * buildHiddenBody inverts the flag, so isActive true sends isHidden as NO; success reports the
     * requested state, not a value read from the response.
     */
    fun updateVideoActiveStatus(videoId: Int, isActive: Boolean) {
        videoStatusState.value = Resource.loading()
        val observable = dataManager.updateResourceApi(
            dataManager.getAccessToken(),
            batch?.batchCode,
            videoId,
            buildHiddenBody(isActive)
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                videoStatusState.value = Resource.success(isActive)
            }, {
                val error = it as? RetrofitException
                videoStatusState.value = Resource.error(ResourceError(error))

                val bundle = Bundle()
                bundle.putInt("PARAM_VIDEO_ID", videoId)
                // These keys match what the API_ACTIVE_INACTIVE branch of onAuthTokenRefresh reads
                // to repeat the update.
                bundle.putBoolean("PARAM_ACTIVE_INACTIVE", isActive)

                handleError(error, bundle, "API_ACTIVE_INACTIVE")
            })
        )
    }
}
