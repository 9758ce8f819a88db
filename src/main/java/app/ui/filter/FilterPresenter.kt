/*
 * Fetches a paged filter list through DataManager and passes each page to the attached view.
 * loadFilters sends a request with the current offset and pageSize on the io scheduler and
 * delivers the result on the ui scheduler to onFilters or onError. onFilters advances offset and
 * updates hasMore, which isHasMore exposes along with isLoading. When a RetrofitException reports
 * an expired token, onError stores the request arguments in a Bundle tagged API_FETCH_FILTER, and
 * onAuthTokenRefresh with that tag calls loadFilters again with them.
 */
package app.ui.filter

import android.os.Bundle
import android.text.TextUtils
import app.filters.GenericFiltersModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider

class FilterPresenter<V : FilterMvpView>
@Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FilterView<V> {

    /**
     * Paging state shared between loadFilters and the result callbacks; offset advances by
     * pageSize after each full page.
     */
    private var offset: Int = 0
    private var pageSize: Int = 50
    private var hasMore: Boolean = true
    private var loading: Boolean = false

    /**
     * Replays a fetch that failed on an expired token, reading the arguments that onError packed
     * under the same tag and keys.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if (tag == "API_FETCH_FILTER" && bundle != null) {
            loadFilters(
                bundle.getBoolean("PARAM_TO_CLEAR"), bundle.getString("PARAM_QUERY"),
                if (bundle.containsKey("PARAM_TYPE_ID")) bundle.getInt("PARAM_TYPE_ID") else null
            )
        }
    }

    override fun loadFilters(clear: Boolean, query: String?, typeId: Int?) {

        if (!isViewAttached) {
            return
        }
        // Clearing restarts paging at offset 0 and allows more pages to be requested.
        if (clear) {
            offset = 0
            hasMore = true
        }

        mvpView.showProgress()
        loading = true
        // An empty query is sent as null.
        compositeDisposable.add(
            dataManager.fetchFilterByTypeId(
                dataManager.getAccessToken(),
                typeId, if (TextUtils.isEmpty(query)) null else query,
                offset, pageSize, "recommend", null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ genericFiltersModel -> onFilters(genericFiltersModel, clear) }
                ) { throwable -> onError(throwable, clear, query, typeId) })
    }

    private fun onFilters(genericFiltersModel: GenericFiltersModel, clear: Boolean) {
        if (!isViewAttached) {
            return
        }
        if (genericFiltersModel.data != null && genericFiltersModel.data.filters != null && genericFiltersModel.data.filters.size > 0) {
            if (genericFiltersModel.data.filters[0].items != null) {
                // A short page ends paging: with pageSize 50, a page of 50 items moves offset to
                // 50 and keeps hasMore true, while a page of 30 items sets hasMore false and
                // leaves offset unchanged.
                if (genericFiltersModel.data.filters[0].items!!.size < pageSize) {
                    setHasMore(false)
                } else {
                    setHasMore(true)
                    offset += pageSize
                }
                mvpView.setFilters(
                    clear,
                    genericFiltersModel.data.filters[0].items
                )
            }
        }
        // Progress is hidden and loading is cleared even when the response holds no filters.
        mvpView.hideProgress()
        loading = false
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * loading is reset here, so isLoading returns false after a failure.
     */
    private fun onError(throwable: Throwable, clear: Boolean, query: String?, typeId: Int?) {
        loading = false
        if (!isViewAttached) {
            return
        }

        mvpView.hideProgress()

        if (throwable is RetrofitException) {
            // A 406 error, and any error that is neither 406 nor an expired token, gets no further
            // handling here.
            if (throwable.errorCode == 406) {
                // nothing to do for 406
            } else if (throwable.isTokenExpired) {
                val bundle = Bundle()
                bundle.putBoolean("PARAM_TO_CLEAR", clear)
                bundle.putString("PARAM_QUERY", query)
                // With no typeId, the bundle has no PARAM_TYPE_ID and the replay reads it back as
                // null.
                typeId?.let { bundle.putInt("PARAM_TYPE_ID", it) }

                handleError(throwable, bundle, "API_FETCH_FILTER")
            }
        }
    }
}
