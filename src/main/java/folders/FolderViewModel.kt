/*
 * Holds the folder form state and sends add and edit folder requests for video, study and test
 * folders, plus a request for the tag list. Callers set the public fields (name, ids, batch code,
 * tag lists) first, then call a request method. That method builds a Gson JSON body from those
 * fields and runs the DataManager call on the io scheduler. Results arrive on the ui scheduler as
 * loading, success or error Resources in LiveData. On a RetrofitException the state is packed into
 * a Bundle with a request name and handed to base; onAuthTokenRefresh unpacks such a bundle into
 * the fields and repeats the matching request.
 */
package folders

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isNotEmpty
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Registers itself with base when built and forwards the BaseView4 callbacks to it; every
 * subscription is added to the injected compositeDisposable.
 */
class FolderViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base:BaseView
) : ViewModel(),BaseView4 {


    // MODELS

    var folderName: String? = null
    /**
     * Passed unchanged to the batch video calls and to fetchTags; a null value is forwarded as
     * null.
     */
    var batchCode :String?  = null
    /**
     * -1 means unset. The edit calls use it without checking it first.
     */
    var folderId: Int = -1
    /**
     * Left out of the add bodies while it is -1; otherwise sent as parentFolderId.
     */
    var parentFolderId: Int = -1
    var freeResourceFlag : Boolean? = true
    var position: Int = -1
    /**
     * Read by the tag body builders only when isEdit is false; only entries whose isSelected is
     * true are sent.
     */
    var originalTags: ArrayList<NameId> = arrayListOf()
    /**
     * -1 means no batch. Any other value adds batch fields to the study and edit bodies and
     * becomes the batch argument of addStudyFolder.
     */
    var batchId : Int = -1
    /**
     * String parent id used only by the free test folder body, where it is added only when the
     * isNotEmpty check passes.
     */
    private var parentFolderIdStr : String? = null

    /**
     * Source of the tag ids for the add bodies and for edits with isEdit true. Every error bundle
     * saves it, and onAuthTokenRefresh replaces it with the saved copy.
     */
    var selectedTags: ArrayList<NameId> = arrayListOf()
    /**
     * String id of a test folder, sent as "_id"; unlike folderId it is never restored by
     * onAuthTokenRefresh.
     */
    private var freeTestFolderId : String?= null


    // LIVE DATA

    private val _addStudyFolderResult: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    /**
     * Shared by addBatchVideosFolder and addStudyFolder, so an observer cannot tell from the value
     * which of the two produced it.
     */
    fun getAddStudyFolderResult(): LiveData<Resource<Any>> = _addStudyFolderResult

    private val _addFreeFolderResult: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    /**
     * Written only by addFreeVideosFolder.
     */
    fun getAddFreeFolderResult(): LiveData<Resource<Any>> = _addFreeFolderResult

    private val _folderResult: MutableLiveData<Resource<Any>> = MutableLiveData<Resource<Any>>()

    fun getFolderResult(): LiveData<Resource<Any>> = _folderResult

    private val _editVideoFolderResult: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()

    /**
     * Shared by editBatchVideosFolder, editFreeVideosFolder and editFolder.
     */
    fun getEditVideoFolderResult(): LiveData<Resource<Any>> = _editVideoFolderResult

    private val _tagsResult: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()

    /**
     * On success this carries tagsList.list from the response, not the whole TagsListModel.
     */
    fun getTagsResult(): LiveData<Resource<Any>> = _tagsResult

    private val _editTestFolderResult: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()

    /**
     * Written only by editFreeTestFolder.
     */
    fun getEditTestFolderResult(): LiveData<Resource<Any>> = _editTestFolderResult


    companion object {}

    // LOGIC

    init {
        // Runs during construction, so base is attached before any request can call handleError on
        // it.
        base.attachViewModel(this)
    }

    fun setParentFolderIdStr(parentFolderIdStr: String?){
        this.parentFolderIdStr = parentFolderIdStr
    }

    fun setFreeTestFolderId(freeTestFolderId: String?){
        this.freeTestFolderId = freeTestFolderId
    }

    fun getFreeTestFolderId(): String? = freeTestFolderId

    /**
     * name is added only when non-null and parentFolderId only when not -1, but tagsIdColl is
     * always added, possibly as an empty array. Example: selectedTags [id 3 selected, id 5 not]
     * gives tagsIdColl [3].
     */
    private fun buildFolderBody(): JsonObject {
        val body = JsonObject()
        folderName?.let { body.addProperty("name", it) }
        if (parentFolderId != -1) {
            body.addProperty("parentFolderId", parentFolderId)
        }
        val selectedTagIds = JsonArray()
        selectedTags.forEach { tag ->
            if (tag.isSelected) {
                selectedTagIds.add(tag.id)
            }
        }
        body.add("tagsIdColl", selectedTagIds)
        return body
    }

    /**
     * Unlike buildFolderBody, the name is set without a null check and the ids go under "tags".
     * isEdit picks selectedTags (true) or originalTags (false) as the source.
     */
    fun buildTagsBody(isEdit: Boolean): JsonObject {
        val body = JsonObject()
        body.addProperty("name", folderName)
        val selectedTagIds = JsonArray()
        (if (isEdit) selectedTags else originalTags).forEach { tag ->
            if (tag.isSelected) {
                selectedTagIds.add(tag.id)
            }
        }
        body.add("tags", selectedTagIds)
        return body
    }

    /**
     * Both batch fields depend on the same batchId check: batchId 7 adds batchId 7 and
     * batchFreeResource 1, while -1 adds neither.
     */
    fun buildEditFolderBody(isEdit: Boolean): JsonObject {
        val body = JsonObject()
        body.addProperty("name", folderName)
        if (batchId != -1){
            body.addProperty("batchId", batchId)
        }
        if (batchId != -1){
            body.addProperty("batchFreeResource", 1)
        }
        val selectedTagIds = JsonArray()
        (if (isEdit) selectedTags else originalTags).forEach { tag ->
            if (tag.isSelected) {
                selectedTagIds.add(tag.id)
            }
        }
        body.add("tags", selectedTagIds)
        return body
    }

    /**
     * Same as buildFolderBody plus batchFreeResource 1 when a batch is set; batchId itself travels
     * as a call argument, not in this body.
     */
    private fun buildAddStudyFolderBody(): JsonObject {
        val body = JsonObject()
        folderName?.let { body.addProperty("name", it) }
        if (parentFolderId != -1) {
            body.addProperty("parentFolderId", parentFolderId)
        }
        if (batchId != -1) {
            body.addProperty("batchFreeResource", 1)
        }
        val selectedTagIds = JsonArray()
        selectedTags.forEach { tag ->
            if (tag.isSelected) {
                selectedTagIds.add(tag.id)
            }
        }
        body.add("tagsIdColl", selectedTagIds)
        return body
    }

    /**
     * Loading is posted at once, before the request starts, so observers see it even when the call
     * fails quickly.
     */
    fun addBatchVideosFolder() {
        _addStudyFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.addBatchResourceFolderInVideos(dataManager.accessToken,batchCode,buildFolderBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _addStudyFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        // The parent id is saved under the folder-id key, which is why
                        // onAuthTokenRefresh does not restore folderId for "API_ADD_" names.
                        putInt("PARAM_FOLDER_ID", parentFolderId)
                        putString("PARAM_BATCH_CODE", batchCode)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    // Only a RetrofitException reaches handleError, but the error Resource below
                    // is posted in every case.
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_ADD_BATCH_VIDEOS_FOLDER")
                    }
                    // For a throwable that is not a RetrofitException, the safe cast yields null,
                    // so the Error carries a null message.
                    _addStudyFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * Same body as addBatchVideosFolder but without a batch code, and its result goes to its own
     * LiveData.
     */
    fun addFreeVideosFolder() {
        _addFreeFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.addFreeResourceFolderInVideos(dataManager.accessToken,buildFolderBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _addFreeFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", parentFolderId)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_ADD_FREE_VIDEOS_FOLDER")
                    }
                    _addFreeFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * Sends folderId in the call and builds the body with buildTagsBody; a repeat from
     * onAuthTokenRefresh passes true, so the restored selectedTags are used.
     */
    fun editBatchVideosFolder(isEdit: Boolean) {
        _editVideoFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.editBatchResourceFolderInVideos(dataManager.accessToken,batchCode,folderId,buildTagsBody(isEdit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _editVideoFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", folderId)
                        putString("PARAM_BATCH_CODE", batchCode)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_EDIT_BATCH_VIDEOS_FOLDER")
                    }
                    _editVideoFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * Like editBatchVideosFolder without the batch code; it shares the edit video LiveData with
     * the other edit calls.
     */
    fun editFreeVideosFolder(isEdit: Boolean) {
        _editVideoFolderResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.editFreeResourceFolderInVideos(dataManager.accessToken,folderId,buildTagsBody(isEdit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _editVideoFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", folderId)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_EDIT_FREE_VIDEOS_FOLDER")
                    }
                    _editVideoFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * batchId is sent as a string, for example 12 as "12", or as an empty string when it is -1.
     * The error name is "API_ADD_FREE_STUDY_FOLDER" whether or not a batch is set.
     */
    fun addStudyFolder() {
        _addStudyFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.addBatchResourceFolderInStudy(dataManager.accessToken,if (batchId != -1)batchId.toString() else "",buildAddStudyFolderBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _addStudyFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", parentFolderId)
                        putInt("PARAM_BATCH_ID", batchId)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_ADD_FREE_STUDY_FOLDER")
                    }
                    _addStudyFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * Uses buildEditFolderBody, so batch fields are sent when batchId is set. The result goes to
     * the same LiveData as the video edits.
     */
    fun editFolder(isEdit: Boolean) {
        _editVideoFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.editFreeResFolder(dataManager.accessToken,folderId,buildEditFolderBody(isEdit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _editVideoFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", folderId)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                        // Saving batchId lets a repeat rebuild the batch fields; without it
                        // onAuthTokenRefresh would fall back to -1 and leave them out of the body.
                        putInt("PARAM_BATCH_ID", batchId)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_EDIT_FOLDER")
                    }
                    _editVideoFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * "_id" and parentFolderId are added only when their strings pass isNotEmpty, while name is
     * always set. isEdit picks the tag list as in buildTagsBody.
     */
    private fun buildFreeTestFolderBody(isEdit: Boolean): JsonObject {
        val body = JsonObject()
        if (freeTestFolderId.isNotEmpty()){
            body.addProperty("_id", freeTestFolderId)
        }
        body.addProperty("name", folderName)
        if (parentFolderIdStr.isNotEmpty()){
            body.addProperty("parentFolderId",parentFolderIdStr)
        }
        val selectedTagIds = JsonArray()
        (if (isEdit) selectedTags else originalTags).forEach { tag ->
            if (tag.isSelected) {
                selectedTagIds.add(tag.id)
            }
        }
        body.add("tags", selectedTagIds)

        return body
    }

    /**
     * There is no id argument to the call; the folder is identified only by the "_id" built from
     * freeTestFolderId.
     */
    fun editFreeTestFolder(isEdit: Boolean) {
        _editTestFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.editFreeTestFolder(dataManager.accessToken,buildFreeTestFolderBody(isEdit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _editTestFolderResult.value = Resource.success(response)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        // Saved as a string under the folder-id key; onAuthTokenRefresh does not
                        // read it back, so a repeat uses the field's current value.
                        putString("PARAM_FOLDER_ID", freeTestFolderId)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "API_EDIT_FREE_TEST_FOLDER")
                    }
                    _editTestFolderResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * Passes the NO flag value, the current batchCode and null as the last argument to
     * getResourceTags.
     */
    fun fetchTags() {
        _tagsResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getResourceTags(dataManager.accessToken, AppConstants.YesNo.NO.value, batchCode, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tagsListModel: TagsListModel ->
                    _tagsResult.value = Resource.success(tagsListModel.tagsList.list)
                }, { throwable ->
                    val bundle = Bundle().apply {
                        // The bundle holds both folder and batch fields, so a repeat restores them
                        // all before calling fetchTags again.
                        putInt("PARAM_FOLDER_ID", folderId)
                        putInt("PARAM_BATCH_ID", batchId)
                        putString("PARAM_BATCH_CODE", batchCode)
                        putString("PARAM_FOLDER_NAME", folderName)
                        putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
                    }
                    if (throwable is RetrofitException) {
                        // The current state is passed in the bundle, so onAuthTokenRefresh
                        // restores it when this request is repeated.
                        handleError(throwable, bundle, "Get_Tags_API")
                    }
                    _tagsResult.value = Resource.error(Error((throwable as? RetrofitException)?.errorMessage))
                })
        )

    }

    /**
     * Builds a comma-separated list with no spaces from the selected entries of selectedTags only.
     * Example: A and B selected, C not, gives "A,B"; with none selected the result is an empty
     * string.
     */
    fun joinSelectedTagNames(): String {
        val joinedTags = StringBuilder()
        for (tag in selectedTags) {
            if (tag.isSelected) {
                // The comma is decided by whether the builder is still empty, so a selected first
                // tag with an empty name leaves the next name without a leading comma.
                if (joinedTags.isEmpty()) {
                    joinedTags.append(tag.name)
                } else {
                    joinedTags.append(",").append(tag.name)
                }
            }
        }
        return joinedTags.toString()
    }

    // Restores the request state saved in the bundle and repeats the named request
    override fun onAuthTokenRefresh(bundle: Bundle?, requestName: String?) {
        // When the bundle is null, every field falls back to its unset value. When the bundle
        // exists but lacks the folder id key, getInt returns 0, not -1; a missing batch id
        // falls back to -1. Add requests keep the parent id under the folder key, so folderId
        // is not restored for them.
        if (requestName?.startsWith("API_ADD_") != true) folderId = bundle?.getInt("PARAM_FOLDER_ID") ?: -1
        // A null bundle sets folderName to null.
        folderName = bundle?.getString("PARAM_FOLDER_NAME")
        // A missing bundle or key gives a new empty list; originalTags is not touched, and edit
        // repeats pass true so this list is used.
        selectedTags = bundle?.getParcelableArrayList("PARAM_FOLDER_TAGS") ?: arrayListOf()
        // The -1 default keeps "no batch" when the key is absent, for example after requests that
        // never saved a batch id.
        batchId = bundle?.getInt("PARAM_BATCH_ID", -1) ?: -1
        // Overwritten even for requests that never saved a batch code, in which case it becomes
        // null.
        batchCode = bundle?.getString("PARAM_BATCH_CODE")
        // An unknown name matches no branch, so nothing is sent, though the fields above have
        // already been overwritten.
        when (requestName) {
            "API_EDIT_BATCH_VIDEOS_FOLDER" -> editBatchVideosFolder(true)
            "API_EDIT_FREE_VIDEOS_FOLDER" -> editFreeVideosFolder(true)
            "API_ADD_FREE_STUDY_FOLDER" -> addStudyFolder()
            "API_EDIT_FOLDER" -> editFolder(true)
            "API_EDIT_FREE_TEST_FOLDER" -> editFreeTestFolder(true)
            "API_ADD_BATCH_VIDEOS_FOLDER" -> addBatchVideosFolder()
            "API_ADD_FREE_VIDEOS_FOLDER" -> addFreeVideosFolder()
            "Get_Tags_API" -> fetchTags()
        }
    }

    /**
     * Forwarded unchanged to base.
     */
    override fun getOrgDetails(isDefaultOrgSet: Boolean) {
        base.getOrgDetails(isDefaultOrgSet)
    }

    /**
     * Forwarded to base with the bundle and request name that onAuthTokenRefresh expects when the
     * request is repeated.
     */
    override fun handleError(throwable: RetrofitException?, bundle: Bundle?, requestName: String?) {
        base.handleError(throwable,bundle,requestName)
    }

    /**
     * Forwarded unchanged to base along with the saved bundle and request name.
     */
    override fun doRetry(bundle: Bundle?, requestName: String?) {
        base.doRetry(bundle,requestName)
    }

}
