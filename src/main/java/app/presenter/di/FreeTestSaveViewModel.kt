/*
 * Saves or edits a free test or folder for a tutor. The request body is built from the selected
 * item plus user-set fields: parent folder, attempts text and start and end epochs. Save and edit
 * report through separate Resource LiveData streams, and errors are delegated to the injected
 * BaseView with a per-request tag. buildSaveRequest reads those fields at call time, so they must
 * be set before saveFreeTest or editFreeTest is called.
 */
package app.presenter.di

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.valmera.app.utils.StringUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class FreeTestSaveViewModel @Inject constructor(private val dataManager: DataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, val base: BaseView, private val application: Application) : ViewModel(), BaseView4 {
    private val saveStatusLiveData: MutableLiveData<Resource<BaseResponseModel?>?>
    var parentFolderId: String? = null
    private val editStatusLiveData: MutableLiveData<Resource<BaseResponseModel?>?>
    var inProgress = false
    /**
     * -1 means not set, so the field is left out of the request. A null value is still sent, as a
     * JSON null.
     */
    var epochStartTime: Long? = null
    var epochEndTime: Long? = null
    /**
     * Free text from the user. "unlimited" (either spelling, any case) or empty maps to -1. Any
     * other text is parsed with toInt, which throws on non-integer input.
     */
    var attemptsText: String = ""

    init {
        this.saveStatusLiveData = MutableLiveData<Resource<BaseResponseModel?>?>()
        this.editStatusLiveData = MutableLiveData<Resource<BaseResponseModel?>?>()
        base.attachViewModel(this)
        // Both times start at -1, so neither is sent unless the caller sets it.
        epochEndTime = -1L
        epochStartTime = -1L
        attemptsText = ""
    }

    fun getSaveStatusLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return saveStatusLiveData
    }

    fun getEditStatusLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return editStatusLiveData
    }

    fun saveFreeTest(testFolderListItem: TestFolderListItem) {
        saveStatusLiveData.value = Resource.loading()
        // Posts loading first, then success with the raw response or error(null) on failure.
        compositeDisposable.add(dataManager.saveFreeTestForTutor(dataManager.accessToken, buildSaveRequest(testFolderListItem))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ baseResponseModel: BaseResponseModel? -> saveStatusLiveData.setValue(Resource.Companion.success(baseResponseModel)) }) { throwable: Throwable? ->
                saveStatusLiveData.setValue(Resource.Companion.error(null))
                handleError(throwable as RetrofitException?, null, "SAVE_FREE_TEST_API")
            })
    }

    fun editFreeTest(testFolderListItem: TestFolderListItem) {
        editStatusLiveData.setValue(Resource.Companion.loading())
        // The item id goes in the call as well as in the body's id array.
        compositeDisposable.add(dataManager.editFreeTest(dataManager.accessToken, testFolderListItem.getId(), buildSaveRequest(testFolderListItem))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ baseResponseModel: BaseResponseModel? -> editStatusLiveData.setValue(Resource.Companion.success(baseResponseModel)) }) { throwable: Throwable? ->
                editStatusLiveData.setValue(Resource.Companion.error(null))
                handleError(throwable as RetrofitException?, null, "EDIT_FREE_TEST_API")
            })
    }

    fun buildSaveRequest(testFolderListItem: TestFolderListItem): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("parentFolderId", parentFolderId)
        // Test bank tests always send YES; others send the entered attempts, -1 meaning unlimited
        jsonObject.addProperty("noOfAttempts", if (testFolderListItem.getTypeOfTest() == AppConstants.OnlineTestType.TB_CMS.value) AppConstants.YesNo.YES.value else (if (attemptsText.equals("unlimited", ignoreCase = true) || attemptsText.equals(application.getString(R.string.unlimited), ignoreCase = true) || attemptsText.isEmpty()) -1 else attemptsText.toInt()))
        // Only the -1 case is skipped; both null and real epochs pass this check.
        if (epochStartTime == null || epochStartTime != -1L) {
            jsonObject.addProperty("epochStartTime", epochStartTime)
        }
        if (epochEndTime == null || epochEndTime != -1L) {
            jsonObject.addProperty("epochEndTime", epochEndTime)
        }
        val jsonArray = JsonArray()
        // An empty id still produces an array, so the key is added holding an empty list.
        if (StringUtils.isNotEmpty(testFolderListItem.getId())) {
            jsonArray.add(testFolderListItem.getId())
        }
        // A type of "folder" in any case sends the id as folderIds. Every other type sends it as
        // testIds.
        if (testFolderListItem.getType().equals("folder", ignoreCase = true)) {
            jsonObject.add("folderIds", jsonArray)
        } else {
            jsonObject.add("testIds", jsonArray)
        }
        return jsonObject
    }

    /**
     * This and the BaseView4 overrides below forward each call unchanged to base.
     */
    override fun getOrgDetails(isOrgDetailsNeeded: Boolean) {
        base.getOrgDetails(isOrgDetailsNeeded)
    }

    override fun doRetry(data: Bundle?, apiTag: String?) {
        base.doRetry(data, apiTag)
    }

    override fun handleError(throwable: RetrofitException?, data: Bundle?, apiTag: String?) {
        base.handleError(throwable, data, apiTag)
    }

    override fun onAuthTokenRefresh(data: Bundle?, apiTag: String?) {
        base.onAuthTokenRefresh(data, apiTag)
    }

    companion object
}
