/*
 * Loads the course list for live sessions in pages and publishes each result through LiveData,
 * paired with its clear flag. Limit, offset and search text are kept between calls, so a call that
 * uses the default arguments continues from the stored state. A failure other than code 406 saves
 * every request argument in a Bundle for handleError. onAuthTokenRefresh reads them back to repeat
 * that exact request.
 */
package app.renlerel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.renleRel.courseList.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class LiveCourseListViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
): ViewModel(), BaseView4 by base {

    private var hasMore: Boolean = true
    private var isLoadingMore: Boolean = false
    private var offset: Int = 0
    private var searchQuery: String? = null
    private var limit: Int = 20
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getHasMore(): Boolean = hasMore
    fun isLoadingMore(): Boolean = isLoadingMore
    fun setLoadingMore(isLoading: Boolean) {
        this.isLoadingMore = isLoading
    }

    fun setSearchQuery(query: String?) {
        this.searchQuery = query
    }

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    companion object {
        private const val API_GET_ALL_COURSE_LIST = "API_GET_ALL_COURSE_LIST"
        /**
         * These are the Bundle keys for the arguments saved on failure and read back in
         * onAuthTokenRefresh.
         */
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_SELECTED_COURSES = "PARAM_SELECTED_COURSES"
        private const val PARAM_SORT_ORDER = "PARAM_SORT_ORDER"
        private const val PARAM_LIMIT = "PARAM_LIMIT"
        private const val PARAM_OFFSET = "PARAM_OFFSET"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
    }

    init {
        // Hands this instance to the delegated base view as soon as it is built.
        base.attachViewModel(this)
    }

    private val liveCourses = MutableLiveData<Resource<Pair<Boolean, CourseListModel>>>()
    fun getLiveCourses(): LiveData<Resource<Pair<Boolean, CourseListModel>>> = liveCourses

    /**
     * The defaults are read from the fields when the call is made, so fetchCourses(clear, ids,
     * order) asks for the next page with the last search text.
     */
    fun fetchCourses(clear: Boolean, selectedCourses: ArrayList<Int>, sortOrder: Int, limitArg: Int = limit, offsetArg: Int = offset, searchQueryArg: String? = searchQuery) {
        limit = limitArg
        offset = offsetArg
        // The arguments are stored before the request, so both the paging on success and the saved
        // retry use them.
        setSearchQuery(searchQueryArg)
        liveCourses.value = Resource.loading()
        setLoadingMore(true)
        // Clearing overrides offsetArg, so the request then always starts at offset 0.
        if (clear) {
            resetPagination()
        }
        compositeDisposable.add(
            // course ids are sent as the list's text form with all spaces removed
            dataManager.getCourseListForLive(dataManager.accessToken, selectedCourses.toString().replace(" ", ""), sortOrder, limit, offset, searchQuery)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        setLoadingMore(false)
                        // A missing list posts an error with no detail and leaves the offset and
                        // hasMore untouched.
                        if(response.courseListModel?.liveCourseListModel != null) {
                            // With limit 20, a page of 20 items moves the offset from 40 to 60 and
                            // keeps hasMore true, while a page of 12 items clears hasMore.
                            if (response.courseListModel!!.liveCourseListModel!!.size < limit) {
                                setHasMore(false)
                            } else {
                                setHasMore(true);
                                offset += limit
                            }
                            response.courseListModel?.let {
                                // The clear flag travels with the model, so the observer receives
                                // both in one value.
                                liveCourses.value = Resource.success(
                                    Pair(clear, it)
                                )
                            } ?: run {
                                liveCourses.value = Resource.error(null)
                            }
                        }
                        else {
                            liveCourses.value = Resource.error(null)
                        }
                    },
                    { throwable ->
                        setLoadingMore(false)
                        val error = (throwable as? RetrofitException)
                        // Code 406 posts nothing, so the loading state stays. A throwable that is
                        // not a RetrofitException gives a null error, whose errorCode compares as
                        // unequal to 406, so it takes this branch.
                        if(error?.errorCode != 406) {
                            liveCourses.value = Resource.error(ResourceError(error))
                            var bundle = Bundle()
                            bundle.putBoolean(PARAM_TO_CLEAR, clear)
                            bundle.putIntegerArrayList(PARAM_SELECTED_COURSES, selectedCourses)
                            bundle.putInt(PARAM_SORT_ORDER, sortOrder)
                            bundle.putInt(PARAM_LIMIT, limit)
                            // The offset does not advance on a failure, so a request that fails at
                            // offset 40 is saved with 40 and retried at the same page.
                            bundle.putInt(PARAM_OFFSET, offset)
                            bundle.putString(PARAM_SEARCH, searchQuery)
                            handleError(error, bundle, API_GET_ALL_COURSE_LIST)
                        }
                    }
                )
        )
    }

    override fun onAuthTokenRefresh(params: Bundle?, tag: String?) {
        when(tag) {
            // The course list is always put in the bundles built in fetchCourses, so the !! read
            // holds for them; a null bundle skips the retry.
            API_GET_ALL_COURSE_LIST -> if(params != null) {fetchCourses(params.getBoolean(PARAM_TO_CLEAR), params.getIntegerArrayList(
                PARAM_SELECTED_COURSES)!!, params.getInt(PARAM_SORT_ORDER), params.getInt(
                PARAM_LIMIT), params.getInt(PARAM_OFFSET),
            params.getString(PARAM_SEARCH))}
        }
    }
}
