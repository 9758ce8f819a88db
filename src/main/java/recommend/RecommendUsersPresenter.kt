/*
 * Loads recommended users page by page for a course and the filter options for that list, and
 * passes the results to a RecommendUsersView. loadRecommendedUsers sends pageSize and offset with
 * the request and moves the offset forward only after a full page comes back, so the next call
 * asks for the following page. Both requests run on the io scheduler and report on the ui
 * scheduler. A 406 error shows the server message. An expired token hands a tag and, for the user
 * list, a bundle of the call's arguments to handleError, and onAuthTokenRefresh uses them to run
 * the same call again.
 */
package recommend

import android.os.Bundle
import android.text.TextUtils
import app.filters.GenericFiltersModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import schedulers.SchedulerProvider

/*
*  Presenter for Recommend Users
* */

class RecommendUsersPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<RecommendUsersView>(dataManager, schedulerProvider, compositeDisposable), RtcState {

    /**
     * Index of the first row to request next; it rises by pageSize per full page.
     */
    private var offset = 0
    private var pageSize = 20
    /**
     * Turns false once a page comes back shorter than pageSize.
     */
    private var hasMore = true
    private var loading = false

    // Method to reset paging related parameters
    private fun resetPaging() {
        offset = 0
        hasMore = true
    }

    companion object {
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_SEARCH = "PARAM_SEARCH"
        const val PARAM_FILTER = "PARAM_FILTER"
    }

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * With clear true the paging resets before the request, so it fetches the first page again.
     * Otherwise it asks for the page after the last full one.
     */
    override fun loadRecommendedUsers(clear: Boolean, courseId: Int, search: String, filter: HashMap<String, String?>?) {
        (getView() as RecommendUsersView).showLoading()
        loading = true
        if (clear) resetPaging()
        // An empty search is sent as null instead of an empty string.
        getCompositeDisposable().add(getDataManager().getRecommendUsers(getDataManager().getAccessToken(), pageSize, offset, courseId, if (TextUtils.isEmpty(search)) null else search, filter)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<RecommendUserResponseModel> {
                    override fun accept(response: RecommendUserResponseModel) {
                        if (!isViewAttached()) return
                        // A null list leaves offset and hasMore untouched.
                        response.data?.list?.let {
                            // With pageSize 20: a page of 20 rows moves the offset from 0 to 20
                            // and keeps hasMore true, while a page of 13 sets hasMore false and
                            // leaves the offset at 0.
                            if (it.size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset += pageSize
                            }
                        }
                        (getView() as RecommendUsersView).hideLoading()
                        (getView() as RecommendUsersView).showRecommendUsers(clear, response.data)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) return
                        (getView() as RecommendUsersView).hideLoading()
                        // Anything that is not a RetrofitException only hides the loading state.
                        val error = throwable as? RetrofitException
                        if (error != null && error.errorCode == 406) {
                            error?.errorMessage?.let { (getView() as RecommendUsersView).showErrorMessage(it) }
                        } else if (error != null && error.isTokenExpired) {
                            // The bundle stores every argument of this call under the PARAM_ keys,
                            // so the call can be rebuilt once the token is refreshed.
                            val bundle = Bundle()
                            bundle.putBoolean(PARAM_TO_CLEAR, clear)
                            bundle.putInt(PARAM_COURSE_ID, courseId)
                            bundle.putString(PARAM_SEARCH, search)
                            bundle.putSerializable(PARAM_FILTER, filter)
                            handleError(error, bundle, "API_GET_REC_RECP")
                        }
                    }

                }))
    }

    override fun loadFilters() {
        if (!isViewAttached()) return
        (getView() as RecommendUsersView).showLoading()
        // The "recommend" argument and null are passed as fixed values, so this request takes no
        // input from the caller.
        getCompositeDisposable().add(getDataManager().fetchRecommnedUsersFilters(getDataManager().getAccessToken(), "recommend", null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<GenericFiltersModel> {
                    override fun accept(genericFiltersModel: GenericFiltersModel) {
                        if (!isViewAttached()) return
                        (getView() as RecommendUsersView).showFilters(genericFiltersModel)
                        (getView() as RecommendUsersView).hideLoading()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) return
                        (getView() as RecommendUsersView).hideLoading()
                        val error = throwable as? RetrofitException
                        if (error != null && error.errorCode == 406) {
                            (getView() as RecommendUsersView).showErrorMessage(error.errorMessage)
                        } else if (error != null && error.isTokenExpired) {
                            val bundle = Bundle()
                            // An empty bundle is enough here because loadFilters takes no
                            // arguments.
                            handleError(error, bundle, "API_FETCH_FILTER")
                        }
                    }

                }))
    }

    /**
     * Each tag matches the string that one of the error handlers passes to handleError. Any other
     * tag, or a null bundle for the user list, does nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if (tag == "API_GET_REC_RECP") {
            if (bundle != null) {
                val toClear = bundle.getBoolean(PARAM_TO_CLEAR)
                val courseId = bundle.getInt(PARAM_COURSE_ID)
                // A missing search value comes back as an empty string, which is sent as null
                // again on the retried call.
                val search = bundle.getString(PARAM_SEARCH, "")
                val filterData = bundle.getSerializable(PARAM_FILTER) as HashMap<String, String?>?
                loadRecommendedUsers(toClear, courseId, search, filterData)
            }
        } else if (tag == "API_FETCH_FILTER") {
            loadFilters()
        }
    }
}
