/*
 * Loads pages of batches for a list screen and sends a request to join a batch by its code,
 * publishing the state of each call as a Resource through LiveData. fetchBatches asks for
 * PAGE_LIMIT items starting at the current offset. It moves the offset forward only when a full
 * page comes back, so hasMore and isLoading tell the screen whether another page can be requested.
 * A failed call goes to handleError with a Bundle and a tag, and onAuthTokenRefresh reads them
 * back to repeat the same call.
 */
package batches

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Keeps offset-based paging state for the batch list. Most BaseView4 calls go straight
 * to base, which registers this model in init.
 */
class BatchListViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 {

    companion object {
        const val PAGE_LIMIT = 30
        const val API_BATCHES = "Batch_List_API"
        const val API_BATCH_REQUEST = "Batch_Request_API"
        const val PARAM_BATCH_CODE = "param_batch_code"
    }

    /**
     * The Boolean in the pair is the refresh flag of the call, so an observer can tell whether to
     * replace the list or append to it.
     */
    private val batchesData = MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>>()
    private val requestData = MutableLiveData<Resource<BaseResponseModel>>()

    /**
     * Start index of the next page; it grows by PAGE_LIMIT after each full page.
     */
    private var offset: Int = 0

    /**
     * Stays false until resetPagination or the first page with PAGE_LIMIT items sets it to true.
     */
    private var hasMore: Boolean = false
    /**
     * Set before each fetch and cleared in both callbacks, so isLoading() is true only while a
     * batch fetch is in flight.
     */
    private var isLoading = false

    init {
        base.attachViewModel(this)
    }

    val requestLiveData: LiveData<Resource<BaseResponseModel>>
        get() = requestData

    val batchesLiveData: LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>>
        get() = batchesData

    fun fetchBatches(refresh: Boolean, search: String?, type: String?) {
        // Loading is posted for every call, including later pages, before any state changes.
        batchesData.value = Resource.loading(null)

        // Resetting before the request is built makes a refresh fetch the first page.
        if (refresh) resetPagination()

        isLoading = true

        // -1 means no student is selected, which is sent as null.
        val studentId = dataManager.parentCurrentViewingStudentId.takeIf { it != -1 }

        compositeDisposable.add(dataManager.getBatchesNew(
            dataManager.accessToken,
            PAGE_LIMIT,
            offset,
            search,
            type,
            studentId,
            0
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                model?.totalBatches?.batchList?.let {
                    // Example: offset 0 with 30 items gives hasMore true and offset 30; a next
                    // page of 12 items gives hasMore false and leaves offset at 30. A null list
                    // changes neither value.
                    if (it.size < PAGE_LIMIT) hasMore = false
                    else {
                        hasMore = true
                        offset += PAGE_LIMIT
                    }
                }
                isLoading = false

                // A response without totalBatches is reported as a generic error string.
                if (model?.totalBatches != null) {
                    batchesData.value = Resource.success(
                        Pair(
                            model.totalBatches,
                            refresh
                        )
                    )
                } else {
                    batchesData.value =
                        Resource.error(Error(ValmeraApplication.getInstance().getString(R.string.error_occured)))
                }

            }, { e ->
                isLoading = false
                // Any other throwable becomes null, which is then passed to both ResourceError and
                // handleError.
                val exception = e as? RetrofitException
                batchesData.value = Resource.error(ResourceError(exception))
                // The search and type are kept, so a token refresh reloads the same list from the
                // first page.
                val bundle = Bundle().apply {
                    putString("Search", search)
                    putString("Type", type)
                }
                handleError(exception, bundle, API_BATCHES)
            }))
    }

    /**
     * Sets hasMore to true so that paging can go on after a reset, before any page has confirmed
     * more data.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }
    /**
     * This call does not touch the paging state or isLoading; its outcome goes only to
     * requestData.
     */
    fun requestBatch(batchCode: String?) {
        requestData.value = Resource.loading(null)

        val studentId = dataManager.parentCurrentViewingStudentId.takeIf { it != -1 }

        compositeDisposable.add(dataManager.doStudentBatchRequestApiCall(
            dataManager.accessToken,
            batchCode,
            studentId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                requestData.value = Resource.success(it)

            }, { e ->
                val exception = e as RetrofitException
                requestData.value = Resource.error(ResourceError(exception))
                val bundle = Bundle().apply {
                    putString(PARAM_BATCH_CODE, batchCode)
                }
                handleError(e as? RetrofitException, bundle, API_BATCH_REQUEST)
            }))
    }

    fun hasMore(): Boolean = hasMore

    fun isLoading(): Boolean = isLoading

    override fun doRetry(bundle: Bundle?, tag: String?) = base.doRetry(bundle, tag)

    override fun getCurrentUser(): UserBaseModel? = base.getCurrentUser()

    override fun getOrgDetails(isAlreadyLoggedIn: Boolean) = base.getOrgDetails(isAlreadyLoggedIn)

    override fun handleError(exception: RetrofitException?, bundle: Bundle?, requestTag: String?) =
        base.handleError(exception, bundle, requestTag)

    override fun isAnyParentStudentLinked(): Boolean = base.isAnyParentStudentLinked()

    override fun isCurrentUserParent(): Boolean = base.isCurrentUserParent()

    /**
     * val1 is the tag given to handleError when the call failed.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, val1: String?) {
        when (val1) {
            // The retry fetches the first page with the search and type of the failed request.
            API_BATCHES -> fetchBatches(true, bundle?.getString("Search"), bundle?.getString("Type"))

            // The retry uses the batch code saved when the request failed, which may be null.
            API_BATCH_REQUEST -> {
                requestBatch(bundle?.getString(PARAM_BATCH_CODE))
            }
        }
    }
}
