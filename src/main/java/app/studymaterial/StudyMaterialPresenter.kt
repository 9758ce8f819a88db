/*
 * Drives a study material folder screen as a ViewModel: each action builds a JSON body with the
 * companion builders, calls DataManager on the io scheduler, and publishes Resource loading, then
 * success or error, to that action's own LiveData on the ui scheduler. The folderId, folderType
 * and batchId fields are read when each request is made, so callers set them first; folderType 1
 * selects the batch endpoints and body fields. fetchFolders pages through folder contents using
 * offset and hasMore. On failure, each action stores its arguments in a Bundle under a tag and
 * passes both to handleError, and onAuthTokenRefresh reads the same keys back to call that action
 * again. Role and user checks are forwarded to the injected BaseView.
 */
package app.studymaterial

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import permissions.PermissionType

import app.common.isNotEmpty
import app.common.isYes
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.AppConstants

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable

import javax.inject.Inject

import schedulers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the study material screen state for one folder, selected by folderId, folderType and
 * batchId. Each request publishes loading, then success or error, to its own LiveData. Failed
 * requests hand CompositeDisposable bundle and tag to handleError so onAuthTokenRefresh can replay them.
 */
class StudyMaterialPresenter @Inject constructor(
    val dataManager: DataManager,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 {

    var enabled = true

    init {
        // Registers this instance with the injected BaseView at construction, before any request
        // runs; the role checks, retry and error handling below all forward to that same object.
        base.attachViewModel(this)
    }

    /**
     * Only fetchFolders and resetPagination change this. It stays true until a page comes back
     * with fewer than PAGE_SIZE items.
     */
    var hasMore = true
        private set

    @Suppress("EXTENSION_SHADOWED_BY_MEMBER", "EXTENSION_SHADOWED_BY_MEMBER")
    companion object RequestFactory {

        /**
         * Used three ways in fetchFolders: as the limit sent to the server, as the item count that
         * marks a full page, and as the step by which offset advances.
         */
        const val PAGE_SIZE = 20

        /**
         * Every key is always present in the result. folderType is sent as-is under
         * batchFreeResource, and fetchFolders passes "" for any null string argument, so no value
         * here is null.
         */
        fun buildStudyMaterialQuery(
            folderType: Int,
            batchId: Int,
            tags: String,
            search: String,
            sortBy: String,
            pageSize: Int,
            offset: Int
        ): JsonObject {
            return JsonObject().apply {
                addProperty("batchFreeResource", folderType)
                addProperty("batchId", batchId)
                addProperty("tags", tags)
                addProperty("search", search)
                addProperty("sortBy", sortBy)
                addProperty("limit", pageSize)
                addProperty("offset", offset)
            }
        }

        /**
         * batchId is sent only when it is non-zero, and the batchFreeResource flag only for folder
         * type 1. The folder id always goes as CompositeDisposable one-element array under folderIdColl.
         */
        fun buildDeleteFolderBody(folderId: Int, batchId: Int, folderType: Int): JsonObject {
            return JsonObject().apply {
                if (batchId != 0) addProperty("batchId", batchId)
                if (folderType == 1) {
                    addProperty("batchFreeResource", 1)
                }
                add("folderIdColl", JsonArray().apply {
                    add(folderId)
                })
            }
        }

        /**
         * deleteAttachment calls this only when folderType is 1, so in that path batchId and the
         * batchFreeResource flag are always included. The single id goes under documentsIdColl,
         * while the free resource variant below uses attachmentsIdColl.
         */
        fun buildDeleteBatchAttachmentBody(
            folderId: Int,
            attachment: Attachment,
            folderType: Int,
            batchId: Int
        ): JsonObject {
            return JsonObject().apply {
                addProperty("folderId", folderId)
                if (folderType == 1) {
                    addProperty("batchId", batchId)
                    addProperty("batchFreeResource", 1)
                }
                add("documentsIdColl", JsonArray().apply {
                    add(attachment.id)
                })
            }
        }

        /**
         * Sends only the folder and a one-element attachmentsIdColl array. It carries no batch
         * fields, matching the free resource endpoint it is paired with in deleteAttachment.
         */
        fun buildDeleteAttachmentBody(
            folderId: Int,
            attachment: Attachment
        ): JsonObject {
            return JsonObject().apply {
                addProperty("folderId", folderId)
                add("attachmentsIdColl", JsonArray().apply {
                    add(attachment.id)
                })
            }
        }

        /**
         * The same folderType test decides both the extra batch fields and the list key. For
         * example, folderType 1 with two attachments gives {folderId, batchId, batchFreeResource:
         * 1, documents: [{fileName, format, public_id, url}, {…}]}, and folderType 0 gives
         * {folderId, attachments: [...]}. An empty list still produces an empty array under the
         * chosen key.
         */
        fun buildAddAttachmentBody(
            folderId: Int,
            attachmentArray: ArrayList<Attachment>,
            batchId: Int,
            folderType: Int
        ): JsonObject {
            return JsonObject().apply {
                addProperty("folderId", folderId)
                if (folderType == 1) {
                    addProperty("batchId", batchId)
                    addProperty("batchFreeResource", 1)
                }
                val attachmentsJson = JsonArray().apply {
                    attachmentArray.forEach { attachment ->
                        val jAttachment = JsonObject().apply {
                            addProperty("fileName", attachment.fileName)
                            addProperty("format", attachment.format)
                            addProperty("public_id", attachment.public_id)
                            addProperty("url", attachment.url)
                        }
                        add(jAttachment)

                    }
                }
                // batch folders take the list under "documents", free resource folders under "attachments"
                if (folderType == 1) {
                    add("documents", attachmentsJson)
                } else {
                    add("attachments", attachmentsJson)
                }
            }
        }

        /**
         * The body holds the single key batchStudyMaterialUrl. An empty URL is sent as an empty
         * string rather than being left out.
         */
        fun buildStudyMaterialUrlBody(studyMaterialUrl: String): JsonObject {
            return JsonObject().apply {
                addProperty("batchStudyMaterialUrl", if (TextUtils.isEmpty(studyMaterialUrl)) "" else studyMaterialUrl)
            }
        }

    }

    /**
     * Each action has its own stream, so one action's states never reach another's observers. The
     * payload is typed Any: foldersData carries Pair(multilevelFolder, clear), studyMaterialData
     * carries Pair(url, isEdit), tagsData carries tagsList, renameData carries a
     * ResourceRenameModel, and the rest carry null on success.
     */
    private val foldersData = MutableLiveData<Resource<Any>>()
    private val studyMaterialData = MutableLiveData<Resource<Any>>()
    private val addAttachmentData = MutableLiveData<Resource<Any>>()
    private val deleteAttachmentData = MutableLiveData<Resource<Any>>()
    private val deleteFolderData = MutableLiveData<Resource<Any>>()
    private val tagsData = MutableLiveData<Resource<Any>>()
    private val renameData = MutableLiveData<Resource<Any>>()

    /**
     * Start position of the next folder page. It begins at 0, grows by PAGE_SIZE after each full
     * page and returns to 0 through resetPagination. A failed request leaves it unchanged.
     */
    private var offset: Int = 0
    /**
     * These are read when a request is built, not captured earlier, so changing them between calls
     * changes the next request. deleteFolder takes its own folderId argument instead of this
     * field.
     */
    var folderType: Int = 0
    var batchId: Int = 0
    var folderId: Int = 0

    /**
     * Set to true when fetchFolders starts and back to false in both of its callbacks; no other
     * action writes it.
     */
    var loading = false

    /**
     * The getters hand out the mutable fields typed as read-only LiveData, so only this class
     * posts values.
     */
    fun getFoldersLiveData(): LiveData<Resource<Any>> {
        return foldersData
    }

    fun getStudyMaterialLiveData(): LiveData<Resource<Any>> {
        return studyMaterialData
    }

    fun getAddAttachmentLiveData(): LiveData<Resource<Any>> {
        return addAttachmentData
    }

    fun getDeleteAttachmentLiveData(): LiveData<Resource<Any>> {
        return deleteAttachmentData
    }

    fun getDeleteFolderLiveData(): LiveData<Resource<Any>> {
        return deleteFolderData
    }

    fun getTagsLiveData(): LiveData<Resource<Any>> {
        return tagsData
    }

    fun getRenameLiveData(): LiveData<Resource<Any>> {
        return renameData
    }

    /**
     * Maps each error tag back to the action that wrote it, reading the same bundle keys that
     * action stored. An unknown tag does nothing. With a null bundle most branches skip, but
     * API_ADD_ATTACHMENT still runs with an empty list and Get_Tags_API with "". For example, a
     * failed fetchFolders(false, "x", null, null) stores false and "x", and the replay calls
     * fetchFolders(false, "x", "", "") at the same offset.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_FOLDERS" -> {
                bundle?.let {
                    // A missing PARAM_TO_CLEAR replays as a clearing load. Bundle.getString with a
                    // default also returns "" when a null was stored, as happens when fetchFolders
                    // failed with a null argument.
                    fetchFolders(
                        it.getBoolean("PARAM_TO_CLEAR", true),
                        it.getString("PARAM_TAGS", ""),
                        it.getString("PARAM_SEARCH", ""),
                        it.getString("PARAM_SORT_BY", "")
                    )
                }
            }
            "API_DELETE_FOLDER" -> {
                bundle?.let {
                    // getInt returns 0 when the key is absent.
                    deleteFolder(it.getInt("PARAM_FOLDER_ID"))
                }
            }
            "API_DELETE_ATTACHMENT" -> {
                bundle?.let {
                    // The replay runs only when CompositeDisposable non-null parcelable is stored under the key, so
                    // the cast below never sees null.
                    if (it.containsKey("PARAM_ATTACHMENT") && it.getParcelable<Parcelable>("PARAM_ATTACHMENT") != null) {
                        val attachment = it.getParcelable<Parcelable>("PARAM_ATTACHMENT")
                        deleteAttachment(attachment!! as Attachment)
                    }
                }
            }
            "API_ADD_ATTACHMENT" -> {
                // Uses the list stored by addAttachment's error path, or an empty list when the
                // bundle is null.
                val attachment = bundle?.getParcelableArrayList<Attachment>("PARAM_ATTACHMENT") ?: arrayListOf()
                addAttachment(attachment)
            }
            "Post_Study_Material_API" -> {
                bundle?.let {
                    val batchCode = it.getString("PARAM_BATCH_CODE", "")
                    val studyMaterialUrl = it.getString("PARAM_STUDY_MATERIAL_URL", "")
                    // A missing PARAM_IS_EDIT replays as a first post (false).
                    postStudyMaterial(batchCode, studyMaterialUrl, it.getBoolean("PARAM_IS_EDIT", false))
                }
            }
            "API_RENAME_STUDY_MATERIAL_ATTACHMENT" -> {
                bundle?.let {
                    val videoId = it.getInt("PARAM_VIDEO_ID")
                    val updatedName = it.getString("PARAM_UPDATED_NAME")
                    // The bundle written by renameAttachment's error path always holds a non-null
                    // string under PARAM_UPDATED_NAME, because that method's name parameter is
                    // non-null.
                    renameAttachment(videoId, updatedName!!, it.getInt("PARAM_ITEM_POSITION"))
                }
            }
            "Get_Tags_API" -> {
                // A null bundle becomes "", which fetchTags treats like a missing batch code.
                val batchCode = bundle?.getString("PARAM_BATCH_CODE") ?: ""
                fetchTags(batchCode)
            }
        }
    }

    /**
     * Retry is handled entirely by the BaseView, with the same bundle and tag.
     */
    override fun doRetry(bundle: Bundle?, tag: String?) {
        base.doRetry(bundle, tag)
    }

    /**
     * Uses the folderId, folderType and batchId fields at call time. folderType 1 selects both the
     * batch endpoint and its body builder, and every other value selects the free resource pair.
     */
    fun deleteAttachment(attachment: Attachment) {
        deleteAttachmentData.value = Resource.loading()
        val composite: Observable<BaseResponseModel> = if (folderType == 1) {
            dataManager.deleteAttachmentInBatchResFolder(
                dataManager.accessToken,
                buildDeleteBatchAttachmentBody(folderId, attachment, folderType,
                    batchId
                )
            )
        } else {
            dataManager.deleteAttachmentInFreeResFolder(
                dataManager.accessToken,
                buildDeleteAttachmentBody(folderId, attachment)
            )
        }

        disposables.add(
            composite.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteAttachmentData.value = Resource.success(null)
                }, {
                    // A throwable that is not a RetrofitException becomes null here, so
                    // ResourceError and handleError get null for it. The same cast appears in
                    // every error path below.
                    val exp = it as? RetrofitException
                    deleteAttachmentData.value = Resource.error(ResourceError(exp))
                    val bundle = Bundle().apply {
                        putParcelable("PARAM_ATTACHMENT", attachment)
                    }
                    handleError(exp, bundle, "API_DELETE_ATTACHMENT")
                })
        )
    }

    /**
     * Both branches use buildAddAttachmentBody, which picks the body keys from folderType. The
     * branch here picks only the endpoint.
     */
    fun addAttachment(attachment: ArrayList<Attachment>) {
        addAttachmentData.value = Resource.loading()
        val composite: Observable<BaseResponseModel> = if (folderType == 1) {
            dataManager.addAttachmentInBatchFolder(
                dataManager.accessToken,
                buildAddAttachmentBody(folderId, attachment, batchId,
                    folderType)
            )

        } else {
            dataManager.addAttachmentInFreeResFolder(
                dataManager.accessToken,
                buildAddAttachmentBody(folderId, attachment, batchId,
                    folderType)
            )
        }

        disposables.add(
            composite.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    addAttachmentData.value = Resource.success(null)
                }, {
                    val exp = it as? RetrofitException
                    addAttachmentData.value = Resource.error(ResourceError(exp))
                    val bundle = Bundle().apply {
                        putParcelableArrayList("PARAM_ATTACHMENT", attachment)
                    }
                    handleError(exp, bundle, "API_ADD_ATTACHMENT")
                })
        )
    }

    /**
     * Makes the next fetchFolders request start from the first page and allows paging again.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * The batch fields are added only when isYes(folderType) holds. A null name is written as a
     * JSON null under "name".
     */
    fun buildRenameRequest(name: String?): JsonObject {
        return JsonObject().apply {
            addProperty("name", name)
            if (isYes(folderType)) {
                addProperty("batchFreeResource", 1)
                addProperty("batchId", batchId)
            }
        }
    }

    /**
     * Ownership means the given id equals the tutorId that DataManager holds.
     */
    fun isOwner(ownerId: Int): Boolean {
        return ownerId == dataManager.tutorId
    }

    /**
     * Loading is posted before pagination is reset and before the request is sent. A call with
     * clear=false continues from the current offset.
     */
    fun fetchFolders(clear: Boolean, tags: String?, search: String?, sortBy: String?) {
        foldersData.value = Resource.loading()
        // Clearing must reset offset before the query is built below, or CompositeDisposable fresh search would
        // start at the old page's offset.
        if (clear) {
            resetPagination()
        }
        loading = true
        disposables.add(
            dataManager.getStudMaterialOfFolder(
                dataManager.accessToken,
                folderId,
                buildStudyMaterialQuery(
                    folderType,
                    batchId,
                    tags ?: "",
                    search ?: "",
                    sortBy ?: "",
                    PAGE_SIZE,
                    offset
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({


                    loading = false

                    // Counts folders and attachments together, so CompositeDisposable page of 12 folders plus 8
                    // attachments (20 items) is treated as full. A null multilevelFolder counts as
                    // 0 and ends paging.
                    val size = (it.multilevelFolder?.folders?.size ?: 0) + (it.multilevelFolder?.attachments?.size ?: 0)

                    // Worked example: a clearing call at offset 0 returns 20 items, so hasMore is
                    // true and offset becomes 20. The next call at offset 20 returns 7 items, so
                    // hasMore becomes false and offset stays 20.
                    if (size >= PAGE_SIZE) {
                        hasMore = true
                        offset += PAGE_SIZE
                    } else {
                        hasMore = false
                    }
                    // Pairs the result with the clear flag this request was made with, not with
                    // any later call's flag.
                    foldersData.value = Resource.success(Pair(it.multilevelFolder, clear))
                }, {
                    loading = false
                    val exp = it as? RetrofitException
                    foldersData.value = Resource.error(ResourceError(exp))
                    val bundle = Bundle().apply {
                        putBoolean("PARAM_TO_CLEAR", clear)
                        putString("PARAM_TAGS", tags)
                        putString("PARAM_SEARCH", search)
                        putString("PARAM_SORT_BY", sortBy)
                    }
                    handleError(exp, bundle, "API_GET_FOLDERS")
                })
        )
    }

    /**
     * Always calls deleteFreeResFolder. folderType and batchId affect only the body, through
     * buildDeleteFolderBody. The folderId argument, not the field, identifies the folder and is
     * what a replay restores.
     */
    fun deleteFolder(folderId: Int) {
        deleteFolderData.value = Resource.loading()
        disposables.add(
            dataManager.deleteFreeResFolder(
                dataManager.accessToken,
                buildDeleteFolderBody(folderId,
                    batchId,
                    folderType)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteFolderData.value = Resource.success(null)
                }, {
                    val exp = it as? RetrofitException
                    deleteFolderData.value = Resource.error(ResourceError(exp))
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", folderId)
                    }
                    handleError(exp, bundle, "API_DELETE_FOLDER")
                })
        )

    }

    /**
     * When isNotEmpty(batchCode) holds, the batch code is sent with flag 1. Otherwise null and 0
     * are sent. The first argument is always the YES value.
     */
    fun fetchTags(batchCode: String?) {
        tagsData.value = Resource.loading()
        disposables.add(
        dataManager.getResourceTags(dataManager.accessToken,
            AppConstants.YesNo.YES.value,
            if (isNotEmpty(batchCode)) batchCode else null,
            if (isNotEmpty(batchCode)) 1 else 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                tagsData.value = Resource.success(it.tagsList)
            }, {
                val exp = it as? RetrofitException
                tagsData.value = Resource.error(ResourceError(exp))
                val bundle = Bundle().apply {
                    putString("PARAM_BATCH_CODE", batchCode)
                }
                handleError(exp, bundle, "Get_Tags_API")
            })
        )
    }

    /**
     * batchCode is passed to DataManager unchanged and may be null. The bundle stores it as-is,
     * and a replay reads it back with "" as the default.
     */
    fun postStudyMaterial(batchCode: String?, studyMaterialUrl: String, isEdit: Boolean) {
        studyMaterialData.value = Resource.loading()
        disposables.add(
            dataManager.postStudyMaterial(dataManager.accessToken, batchCode ,
                buildStudyMaterialUrlBody(studyMaterialUrl))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The posted URL and isEdit flag come back unchanged so the observer can tell an
                // edit apart from CompositeDisposable first post.
                studyMaterialData.value = Resource.success(Pair(studyMaterialUrl, isEdit))
            }, {
                val exp = it as? RetrofitException
                studyMaterialData.value = Resource.error(ResourceError(exp))
                val bundle = Bundle().apply {
                    putString("PARAM_BATCH_CODE", batchCode)
                    putString("PARAM_STUDY_MATERIAL_URL", studyMaterialUrl)
                    putBoolean("PARAM_IS_EDIT", isEdit)
                }
                handleError(exp, bundle, "Post_Study_Material_API")
            })
        )
    }

    /**
     * Sends the rename for the given video id with a body from buildRenameRequest, so folderType
     * decides whether batch fields go along. On success, the new name, the server's message and
     * the untouched itemPosition are posted together in a ResourceRenameModel.
     */
    fun renameAttachment(videoId: Int, updatedName: String, itemPosition: Int) {
        renameData.value = Resource.loading()
        disposables.add(
            dataManager.renameStudyMaterialAttachment(
                dataManager.accessToken,
                videoId,
                buildRenameRequest(updatedName)
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    renameData.value = Resource.success(
                        ResourceRenameModel(
                            updatedName,
                            it.message,
                            itemPosition
                        )
                    )
                }, {
                    // The bundle holds all three arguments, so a replay through onAuthTokenRefresh
                    // repeats the same rename for the same list position.
                    val bundle = Bundle().apply {
                        putInt("PARAM_VIDEO_ID", videoId)
                        putInt("PARAM_ITEM_POSITION", itemPosition)
                        putString("PARAM_UPDATED_NAME", updatedName)
                    }
                    val exp = it as? RetrofitException
                    renameData.value = Resource.error(ResourceError(exp))
                    handleError(exp, bundle, "API_RENAME_STUDY_MATERIAL_ATTACHMENT")
                }
                ))

    }

    fun canManageStudyMaterial(mBatch: BatchList?, mBatchCoownerSettings : BatchCoownerSettings?): Boolean {
        // The owner check uses -1 when there is no batch, so that check fails instead of matching.
        // Otherwise CompositeDisposable tutor needs co-owner settings whose studyMaterialPermission equals YES.
        return isOwner(mBatch?.ownerId ?: -1) || (isCurrentUserTutor() && mBatchCoownerSettings != null && mBatchCoownerSettings.studyMaterialPermission == AppConstants.YesNo.YES.value)
    }

    /** Whether the user manages the study material of [batch]: its owner, or a co-owner allowed to. */
    fun canManageBatch(batch: co.valmera.app.data.model.base.BatchBaseModel?, settings: BatchCoownerSettings?): Boolean {
        // Same rule as canManageStudyMaterial, but it takes a BatchBaseModel and relies on the
        // safe call for null settings instead of an explicit null check.
        return isOwner(batch?.ownerId ?: -1) || (isCurrentUserTutor() && settings?.studyMaterialPermission == AppConstants.YesNo.YES.value)
    }

    /** Whether the screen offers the tag filter (the tags of folders show with it). */
    private var filterVisible = true
    fun isFilterVisible() = filterVisible
    fun setFilterVisible(visible: Boolean) { filterVisible = visible }

    /**
     * && binds tighter than ||, so this is (tutor and premium) or (isDiySubAdmin is yes and
     * isFreeMaterialEnabled is yes). For example, a non-tutor sub-admin with free material enabled
     * gets true.
     */
    fun hasStudyMaterialAccess() : Boolean {
        return (isCurrentUserTutor()&&isTutorPremium()) || isYes(
            dataManager.isDiySubAdmin
        )&&isYes(dataManager.isFreeMaterialEnabled)

    }

    /**
     * This and the role checks below return whatever the attached BaseView reports. The presenter
     * keeps no user state of its own.
     */
    override fun getCurrentUser(): UserBaseModel? {
        return base.getCurrentUser()
    }

    override fun isTutorPremium(): Boolean {
        return base.isTutorPremium()
    }

    override fun isCurrentUserTutor(): Boolean {
        return base.isCurrentUserTutor()
    }

    override fun isCurrentUserStudent(): Boolean {
        return base.isCurrentUserStudent()
    }

    override fun isCurrentUserParent(): Boolean {
        return base.isCurrentUserParent()
    }

    override fun isCurrentUserGuest(): Boolean {
        return base.isCurrentUserGuest()
    }

    /**
     * Forwards the flag unchanged; any result is produced by the BaseView, not by this class.
     */
    override fun getOrgDetails(emitOnlyIfForceCalled: Boolean) {
        base.getOrgDetails(emitOnlyIfForceCalled)
    }

    /**
     * Every action's error path calls this with a tag that has a matching branch in
     * onAuthTokenRefresh, so bundles reaching the BaseView can be replayed by tag.
     */
    override fun handleError(
        error: RetrofitException?,
        bundle: Bundle?,
        tag: String?
    ) {
        base.handleError(error, bundle, tag)
    }

    /**
     * Passes the strings through as varargs, using the spread operator, and returns the BaseView's
     * array unchanged.
     */
    override fun getPermissionEnums(
        vararg permissions: String
    ): Array<out PermissionType?> {
        return base.getPermissionEnums(*permissions)
    }

}
