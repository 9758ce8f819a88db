/*
 * Each request sets its LiveData to loading, runs on the io scheduler and posts success or error
 * on the ui scheduler; on failure it also passes the error to handleError under a tag. The tutor
 * and student lists share one set of paging fields (offset, hasMore, loading), and only
 * resetPaging moves offset back to zero. So a caller must reset before fetching again after
 * changing the folder, the search or the sort. Every subscription goes into compositeDisposable,
 * which is cleared in onCleared.
 */
package app.freetest

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isYes
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The free tests of a folder (TestFolderFragment): the tutor's list or the student's, a page of
 * pageSize at a time in the picked sort order and for the typed search (debounced); deleting a
 * test or a folder; the link a student attempts a shared test at. Written from the fragment's calls.
 */
class FreeTestViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 by base {

    /**
     * The writable LiveData stay private; the screen observes them only through the read-only
     * getters below.
     */
    private val tutorList = MutableLiveData<Resource<ResponseData>>()
    private val studentList = MutableLiveData<Resource<ResponseData>>()
    private val deleteTest = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteFolder = MutableLiveData<Resource<BaseResponseModel>>()
    private val cmsUrl = MutableLiveData<Resource<String?>>()
    /**
     * Set only by the debounced search, never by the screen directly.
     */
    private val searchTrigger = MutableLiveData<String>()

    val tutorListLiveData: LiveData<Resource<ResponseData>> get() = tutorList
    val studentListLiveData: LiveData<Resource<ResponseData>> get() = studentList
    val deleteTestLiveData: LiveData<Resource<BaseResponseModel>> get() = deleteTest
    val deleteFolderLiveData: LiveData<Resource<BaseResponseModel>> get() = deleteFolder
    val cmsUrlLiveData: LiveData<Resource<String?>> get() = cmsUrl

    /** The typed search; its last value after 750 ms of quiet becomes the query (searchTriggerLiveData). */
    val searchSubject: PublishSubject<String> = PublishSubject.create()
    val searchTriggerLiveData: LiveData<String> get() = searchTrigger

    /**
     * Set through setFolderId before any list is fetched; both list calls and getParentFolderId
     * read it.
     */
    private var folderId = ""
    private var searchQuery: String? = null
    private var sortBy: String? = null
    private val pageSize = 20
    /**
     * Moves on by pageSize after each full page: with 20, it reads 0, 20, 40 for the first, second
     * and third pages.
     */
    private var offset = 0
    private var loading = false
    /**
     * Starts true so the first fetch is allowed, and resetPaging puts it back.
     */
    private var hasMore = true

    init {
        // base also serves the BaseView4 calls of this class by delegation.
        base.attachViewModel(this)
        // Each new value restarts the 750 ms wait, so only the value standing when typing pauses
        // gets through. The results are observed on the main thread because they set a LiveData
        // value. An error is only printed, and it ends this subscription.
        compositeDisposable.add(searchSubject.debounce(750, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The query is stored before the trigger fires, so a fetch started by a trigger
                // observer already reads the new text.
                searchQuery = it
                searchTrigger.value = it
            }, { it.printStackTrace() }))
    }

    fun dataManager(): DataManager = dataManager

    fun setFolderId(folderId: String) {
        this.folderId = folderId
    }

    /** The folder shown, the parent of a folder edited in it. */
    fun getParentFolderId(): String = folderId

    fun getSearchQuery(): String? = searchQuery

    fun setSortBy(sortBy: String) {
        this.sortBy = sortBy
    }

    /** A tutor who may manage free tests: premium, or a DIY sub-admin allowed free material. */
    fun canImportTests(): Boolean = isCurrentUserTutor() &&
        (isTutorPremium() || (dataManager.isDiySubAdmin().isYes() && dataManager.isFreeMaterialEnabled().isYes()))

    /**
     * True from a request's start until its response or error, so a caller can skip a fetch while
     * a page is in flight.
     */
    fun isLoading(): Boolean = loading

    fun hasMorePages(): Boolean = hasMore

    /**
     * Leaves loading, searchQuery and sortBy unchanged.
     */
    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * The arguments are read at call time, so the request uses the offset left by the last full
     * page.
     */
    fun fetchTutorTests() = fetchPage(tutorList, dataManager.getFreeTestListForTutor(dataManager.accessToken, folderId, pageSize, offset, searchQuery, sortBy))

    fun fetchStudentTests() = fetchPage(studentList, dataManager.getFreeTestListForStudent(dataManager.accessToken, folderId,
        dataManager.currentUserId, pageSize, offset, searchQuery, sortBy))

    /** A full page means another may follow: the offset moves on by a page. */
    private fun fetchPage(target: MutableLiveData<Resource<ResponseData>>, call: Observable<FreeTestResponseModel>) {
        // Set before the request is sent, so a second call seen in the meantime finds it true.
        loading = true
        target.value = Resource.loading()
        compositeDisposable.add(call.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                loading = false
                // A missing response data or list counts as zero items, which ends paging.
                val size = response.responseData?.testFolderList?.size ?: 0
                // With pageSize 20, a page of 20 keeps hasMore and moves the offset from 0 to 20.
                // A page of 13 clears hasMore and leaves the offset where it was. A last page of
                // exactly 20 leads to one more fetch that returns 0 items.
                hasMore = size >= pageSize
                if (hasMore) offset += pageSize
                // responseData is posted even when it is null.
                target.value = Resource.success(response.responseData)
            }, { throwable ->
                loading = false
                // On error, offset and hasMore stay unchanged, so a retry asks for the same page.
                target.value = Resource.error(null)
                // A throwable that is not a RetrofitException reaches handleError as null.
                handleError(throwable as? RetrofitException, null, "FREE_TEST_LIST_API")
            }))
    }

    /** A test is deleted through its update route, marked deleted. */
    fun deleteTest(testId: String?) = send(deleteTest, dataManager.deleteEditFreeTest(dataManager.accessToken, testId,
        JsonObject().apply { addProperty("isDeleted", 1) }), "DELETE_FREE_TEST_API")

    /**
     * Uses its own folderId argument, not the folder shown, and sends it as "_id".
     */
    fun deleteFolder(folderId: String) = send(deleteFolder, dataManager.deleteFreeTestFolder(dataManager.accessToken,
        JsonObject().apply { addProperty("_id", folderId) }), "DELETE_FREE_TEST_FOLDER_API")

    /**
     * Both deletes go through here. Unlike fetchPage it leaves loading alone, so a delete does not
     * block paging.
     */
    private fun send(target: MutableLiveData<Resource<BaseResponseModel>>, call: Observable<BaseResponseModel>, tag: String) {
        target.value = Resource.loading()
        compositeDisposable.add(call.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ target.value = Resource.success(it) }, { throwable ->
                target.value = Resource.error(null)
                handleError(throwable as? RetrofitException, null, tag)
            }))
    }

    /** The link the student attempts the shared test at. */
    fun fetchCmsUrl(sharedTestId: String) {
        // Posts loading first; success carries the test link's url, which is null when the
        // response has no link.
        cmsUrl.value = Resource.loading()
        compositeDisposable.add(dataManager.getCMSAttemptDeeplink(dataManager.accessToken, sharedTestId, dataManager.currentUserId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ cmsUrl.value = Resource.success(it.testLink?.url) }, { throwable ->
                cmsUrl.value = Resource.error(null)
                // The bundle passes the shared test id along with the error, under the
                // FREE_TEST_LINK_API tag.
                handleError(throwable as? RetrofitException, Bundle().apply { putString("PARAM_SHARED_TEST_ID", sharedTestId) }, "FREE_TEST_LINK_API")
            }))
    }

    override fun onCleared() {
        // Clearing drops every subscription, the search debounce included, so no result is posted
        // after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
