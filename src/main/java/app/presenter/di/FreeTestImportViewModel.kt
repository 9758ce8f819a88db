/*
 * Pages through tests that can be imported, either free tests or DIY batch tests, and posts
 * Resource loading, success and error states to two LiveData streams. Both fetch methods share one
 * offset, page size, search query, folder id, loading flag and hasMore flag. Callers should set
 * the folder, query and batch id before fetching, and pass reset=true for the first page. Later
 * calls continue from the saved offset. Error handling and the BaseView4 callbacks are delegated
 * to the injected BaseView.
 */
package app.presenter.di

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class FreeTestImportViewModel @Inject constructor(private val dataManager: DataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseView, private val application: Application) : ViewModel(), BaseView4 {
    /**
     * Observed through getFreeTestsLiveData and fed only by fetchFreeTests.
     */
    private val freeTestsLiveData: MutableLiveData<Resource<ArrayList<TestFolderListItem?>?>> = MutableLiveData()
    private val diyBatchTestsLiveData: MutableLiveData<Resource<ArrayList<TestFolderListItem?>?>> = MutableLiveData()
    /**
     * Start index of the next page. It grows by pageSize after each full page and is shared by
     * both fetch methods.
     */
    private var offset = 0
    private val pageSize: Int
    private var searchQuery: String? = null
    /**
     * True from the start of a fetch until its success or error callback runs.
     */
    var loading = false
    /**
     * False after a short page. resetOffset sets it back to true.
     */
    var hasMore: Boolean = false
    private var folderId: String? = null
    private var batchId: Int? = null
    var selectAll: Boolean = false

    init {
        base.attachViewModel(this)
        // With 20 per page, a response of exactly 20 items counts as full.
        pageSize = 20
    }

    fun getFreeTestsLiveData(): LiveData<Resource<ArrayList<TestFolderListItem?>?>> {
        return freeTestsLiveData
    }

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    fun getFolderId(): String? {
        return folderId
    }

    fun setFolderId(folderId: String?) {
        this.folderId = folderId
    }

    /**
     * Sets hasMore to true before the first page, since nothing is known yet.
     */
    fun resetOffset() {
        offset = 0
        hasMore = true
    }

    fun fetchFreeTests(reset: Boolean) {
        freeTestsLiveData.value = Resource.loading()
        loading = true
        // The reset runs before the request is built, so this request reads offset 0.
        if (reset) {
            resetOffset()
        }
        // A null folder id or search query is sent as an empty string.
        compositeDisposable.add(dataManager.getFreeTestListToImport(dataManager.accessToken, folderId ?: "", pageSize, offset, searchQuery ?: "")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ freeTestResponseModel ->
                loading = false
                // A full page means more results may follow
                if (freeTestResponseModel.getResponseData()?.getTestFolderList() != null) {
                    if (freeTestResponseModel.getResponseData()?.getTestFolderList()!!.size >= pageSize) {
                        hasMore = true
                        // For example, 20 items returned at offset 0 move the offset to 20 for the
                        // next call. 7 items set hasMore false and leave the offset unchanged.
                        offset += pageSize
                    } else {
                        hasMore = false
                    }
                }
                // A null folder list posts an error and clears hasMore, so observers leave the
                // loading state.
                if (freeTestResponseModel.getResponseData()?.getTestFolderList() != null) {
                    freeTestsLiveData.value = Resource.success(freeTestResponseModel.getResponseData()?.getTestFolderList())
                } else {
                    hasMore = false
                    freeTestsLiveData.value = Resource.error(null)
                }
            }) { throwable: Throwable? ->
                loading = false
                freeTestsLiveData.value = Resource.error(null)
                // The tag identifies this request to BaseView's error and retry handling.
                handleError(throwable as RetrofitException?, null, "IMPORT_TEST_LIST_API")
            })
    }

    fun fetchDiyBatchTests(reset: Boolean) {
        diyBatchTestsLiveData.value = Resource.loading()
        loading = true
        if (reset) {
            resetOffset()
        }
        // Unlike fetchFreeTests, folderId is passed through even when null. batchId stays null
        // until setBatchId is called.
        compositeDisposable.add(dataManager.getDiyBatchTestListToImport(dataManager.accessToken, folderId, pageSize, offset, searchQuery ?: "", 1, batchId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false
                // A full page means more results may follow
                if (it.getResponseData()?.getTestFolderList() != null) {
                    if (it.getResponseData()?.getTestFolderList()!!.size >= pageSize) {
                        hasMore = true
                        offset += pageSize
                    } else {
                        hasMore = false
                    }
                }
                // Unlike fetchFreeTests, a null list here leaves hasMore at its previous value.
                if (it.getResponseData()?.getTestFolderList() != null) {
                    diyBatchTestsLiveData.value = Resource.success(it.getResponseData()?.getTestFolderList())
                } else {
                    // As in fetchFreeTests, a null folder list here posts an error, so observers
                    // leave the loading state.
                    diyBatchTestsLiveData.value = Resource.error(null)
                }
            }) { throwable: Throwable? ->
                loading = false
                diyBatchTestsLiveData.value = Resource.error(null)
                handleError(throwable as RetrofitException?, null, "IMPORT_DIY_BATCH_TEST_API")
            })
    }

    fun getDiyBatchTestsLiveData(): LiveData<Resource<ArrayList<TestFolderListItem?>?>> {
        return diyBatchTestsLiveData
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

    override fun getOrganizationData(): OrganizationDetails? = base.getOrganizationData()

    /**
     * Applies only to fetchDiyBatchTests and is read when the next request is built.
     */
    fun setBatchId(batchId: Int) {
        this.batchId = batchId
    }

    companion object
}
