/*
 * Loads batches for a BatchListView in pages of 30, tracking the offset, whether more pages remain
 * and whether a request is in flight, so the view can decide when to ask for the next page.
 * fetchBatches records its arguments so that onAuthTokenRefresh can repeat the last request after
 * a token refresh. Guests get no request and no loading indicator.
 */
package app.batches

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class BatchListPresenter @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<BatchListView>(dataManager, schedulerProvider, compositeDisposable), BatchPresenterContract {

    /**
     * The offset advances by 30 only after a full page. Starting from 0, a page of 30 moves it to
     * 30 with hasMore true, and a following page of 12 leaves it at 30 with hasMore false.
     */
    private var offset = 0
    private var hasMore = false
    private var loading = false
    private var lastSearch: String? = ""
    private var lastSortType: String? = ""
    private var lastParameter = 0

    override fun fetchBatches(clear: Boolean, search: String?, sortType: String?, parameter: Int) {
        if (isCurrentUserGuest()) return

        (mvpView as BatchListView).showLoading()

        // Clearing resets the offset to 0 before the request is built, so a cleared fetch always
        // asks for the first page.
        if (clear) {
            resetPaging()
        }

        loading = true
        lastSearch = search
        lastSortType = sortType
        lastParameter = parameter

        compositeDisposable.add(
            dataManager.getBatchesNew(dataManager.getAccessToken(), 30, offset, search, sortType, null, parameter)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ response ->
                    if (isViewAttached.not()) return@subscribe
                    (mvpView as BatchListView).hideLoading()

                    // A full page of 30 means more batches may follow
                    response?.totalBatches?.batchList?.let { batchList ->
                        if (batchList.size < 30) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += 30
                        }
                    }
                    // This is reached even when batchList is null, in which case hasMore and
                    // offset keep their previous values.
                    loading = false

                    response?.totalBatches?.let {
                        (mvpView as BatchListView).showBatches(it, clear)
                    }

                }, { error ->
                    loading = false
                    if (isViewAttached.not()) return@subscribe
                    (mvpView as BatchListView).hideLoading()
                    // loading is cleared on error so paging and refreshes can run again.
                    handleError(error as? RetrofitException, null, "Batch_List_API")
                })
        )
    }

    override fun canLoadMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * hasMore becomes true here even though it starts false, so after a reset canLoadMore reports
     * true until a short page arrives.
     */
    override fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * The retry after a token refresh always clears and reuses the last search, sort and
     * parameter.
     */
    override fun onAuthTokenRefresh(args: Bundle?, tag: String?) {
        // handleError gets no args from fetchBatches, so the retry takes its values from the
        // fields stored there instead.
        when (tag) {
            "Batch_List_API" -> fetchBatches(true, lastSearch, lastSortType, lastParameter)
        }
    }
}
