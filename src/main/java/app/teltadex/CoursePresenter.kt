/*
 * Loads course listings, their filter options and sub-categories from DataManager with RxJava.
 * Each request runs on the io scheduler, and its result goes to the attached CourseContract.View
 * on the ui scheduler. fetchCourses keeps paging state across calls: offset advances by pageSize
 * after each full page, and hasMoreData and loading can be read back through the getters. Every
 * subscription is added to the shared CompositeDisposable. A failure that gets reported packs the
 * request's arguments into a Bundle tagged with a report type and passes it to handleError, and
 * onAuthTokenRefresh reads that tag and bundle to issue the same request again.
 */
package app.teltadex

import android.os.Bundle
import android.text.TextUtils

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import schedulers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class CoursePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CourseContract.View>(dataManager, schedulerProvider, compositeDisposable),
    CourseContract.Presenter {
    /**
     * if batch.size < requested batch size : assuming no more data left
     */
    private var offset: Int = 0
    /**
     * Fixed page size, sent as the limit with each course request and compared against the size of
     * the returned batch.
     */
    private var pageSize: Int = 20
    /**
     * Starts true and is reset to true by resetPaging; only a successful course response with a
     * short page sets it false.
     */
    private var hasMoreData: Boolean = true
    /**
     * Set true when fetchCourses starts and false when its request completes either way; exposed
     * through getLoading.
     */
    private var loading = false
    /**
     * Called only when fetchCourses is asked to clear, before the request is built, so that
     * request asks for the first page; loading is left as it is.
     */
    private fun resetPaging() {
        offset = 0
        hasMoreData = true
    }

    /**
     * Requests the filter options for one category id and hands them to the view.
     */
    override fun fetchFilters(catId: Int) {
        if (!isViewAttached) return
        view.showLoading()
        compositeDisposable.add(dataManager.fetchRecommnedUsersFilters(dataManager.getAccessToken(), "storeSortAndFilter", catId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ filterList ->
                if (isViewAttached) {
                    view.onFiltersFetched(filterList!!)
                    view.hideLoading()
                }
            }) { throwable ->
                if (isViewAttached) {
                    view.hideLoading()
                    val retrofitException = if (throwable is RetrofitException) throwable else null
                    // Only a token-expired Retrofit error other than 406 is reported. Any other
                    // failure, including a non-Retrofit throwable whose cast yields null, just
                    // hides loading.
                    if (retrofitException?.errorCode != 406 && retrofitException?.isTokenExpired == true) {
                        val reportBundle = Bundle().apply {
                            putInt(PARAM_TAG_CAT_ID, catId)
                        }
                        handleError(retrofitException, reportBundle, API_FETCH_FILTER)
                    }
                }
            })
    }

    override fun fetchCourses(
        toClear: Boolean, searchQuery: String?,
        queryMap: HashMap<String, String>?,

        filterQueryMap: HashMap<String, String>?,
        sortQueryMap: HashMap<String, String>?
    ) {

        if (!isViewAttached) return
        view.showLoading()
        setLoading(true)
        // For example, after two full pages offset is 40; with toClear the next request goes out
        // with offset 0.
        if (toClear) resetPaging()
        // New maps are built, so the caller's maps are not changed. For example, queryMap
        // {sort=new, lang=en} with filters {lang=fr} yields query map {sort=new} and filter map
        // {lang=fr}.
        val newFilterQueryMap = HashMap<String, String>()
        val newQueryMap = HashMap<String, String>()
        for ((key, value) in queryMap.orEmpty()) {
            newQueryMap[key] = value
        }
        // the chosen sort goes with the query map, over a sort the query map holds
        for ((key, value) in sortQueryMap.orEmpty()) {
            newQueryMap[key] = value
        }
        // keys that are also filters are sent only in the filter map
        for ((key, value) in filterQueryMap.orEmpty()) {
            if (queryMap != null && newQueryMap.containsKey(key))
                newQueryMap.remove(key)
            newFilterQueryMap[key] = value
        }
        compositeDisposable.add(
            dataManager.fetchCourses(
                dataManager.getAccessToken(),
                offset, pageSize,
                if (TextUtils.isEmpty(searchQuery) || searchQuery.equals(
                        "null",
                        true
                    )
                ) null else searchQuery,
                newQueryMap as Map<String, String>,
                newFilterQueryMap as Map<String, String>
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // Loading is cleared on success and on error, whether or not the view is
                    // attached.
                    setLoading(false)
                    // Paging state advances only while a view is attached, so a response that
                    // arrives after detach leaves offset unchanged.
                    if (isViewAttached) {
                        view.hideLoading()
                        // With pageSize 20, a batch of 20 keeps hasMoreData true and moves offset
                        // from 0 to 20. A later batch of 7 sets it false and leaves offset at 20.
                        // A null course list changes neither.
                        it.courseList.courses?.let { courses ->
                            if (courses.size < pageSize) {
                                setHasMoreData(false)
                            } else {
                                setHasMoreData(true)
                                offset += pageSize
                            }
                        }
                        view.onCoursesFetched(toClear, it)
                    }
                }) { throwable ->
                    setLoading(false)
                    if (isViewAttached) {
                        view.hideLoading()
                        val retrofitException = if (throwable is RetrofitException) throwable else null
                        // Unlike the other two requests, every error except a Retrofit 406 is
                        // reported here. A non-Retrofit throwable makes retrofitException null,
                        // which also passes this test.
                        if (retrofitException?.errorCode != 406) {
                            // The bundle keeps the original, unmerged arguments, so
                            // onAuthTokenRefresh can rerun fetchCourses exactly as it was called.
                            val reportBundle = Bundle().apply {
                                putBoolean(PARAM_TO_CLEAR, toClear)
                                putString(PARAM_SEARCH_QUERY, searchQuery)
                                putSerializable(PARAM_QUERY_MAP, queryMap)
                                putSerializable(PARAM_FILTER_QUERY_MAP, filterQueryMap)
                                putSerializable(PARAM_SORT_QUERY_MAP, sortQueryMap)
                            }
                            handleError(retrofitException, reportBundle, API_FETCH_COURSES)
                        }
                    }

                })
    }

    /**
     * Sends the tags as one bracketed, comma-joined string. An empty list returns before any
     * request is made.
     */
    override fun fetchSubCategories(tagsList: ArrayList<String>) {
        if (!isViewAttached) return
        // For example, ["math", "art"] becomes "[math,art]"; spaces are removed everywhere,
        // including inside a tag.
        val subCategoriesTag = if (tagsList.isEmpty())
            null
        else tagsList.toString()
            .replace(" ", "")
            .replace("{", "[")
            .replace("}", "]")

        if (subCategoriesTag.isNullOrEmpty())
            return

        compositeDisposable.add(
            dataManager.fetchCourseSubCategories(
                dataManager.getAccessToken(),
                subCategoriesTag
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ genericFiltersModel ->
                    if (isViewAttached) {
                        view.onSubCategoriesFetched(genericFiltersModel.data?.categories)
                        view.hideLoading()
                    }
                }) { throwable ->
                    if (isViewAttached) {
                        view.hideLoading()
                        val retrofitException = if (throwable is RetrofitException) throwable else null
                        if (retrofitException?.errorCode != 406) {
                            if (retrofitException?.isTokenExpired == true) {
                                val reportBundle = Bundle().apply {
                                    putStringArrayList(PARAM_TAG_CAT_LIST, tagsList)
                                }
                                handleError(retrofitException, reportBundle, API_FET_CAT)
                            }
                        }
                    }
                })
    }

    /**
     * Dispatches on the report type that an error branch stored and reads back the same bundle
     * keys it wrote. Nothing happens if either argument is null or the type matches no branch, and
     * API_FETCH_SORTING replays nothing.
     */
    override fun onAuthTokenRefresh(reportBundle: Bundle?, reportType: String?) {
        if (reportBundle != null && reportType != null)
            when (reportType) {
                API_FETCH_FILTER -> fetchFilters(reportBundle.getInt(PARAM_TAG_CAT_ID))
                API_FETCH_COURSES -> fetchCourses(
                    reportBundle.getBoolean(PARAM_TO_CLEAR), reportBundle.getString(PARAM_SEARCH_QUERY),
                    reportBundle.getSerializable(PARAM_QUERY_MAP) as HashMap<String, String>?,
                    reportBundle.getSerializable(PARAM_FILTER_QUERY_MAP) as HashMap<String, String>?,
                    reportBundle.getSerializable(PARAM_SORT_QUERY_MAP) as HashMap<String, String>?
                )
                API_FET_CAT -> fetchSubCategories(reportBundle.getStringArrayList(PARAM_TAG_CAT_LIST)!!)
                API_FETCH_SORTING -> {

                }
            }
    }

    /**
     * Written by fetchCourses after each successful page that has a course list; read back through
     * getHasMoreData.
     */
    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }

    override fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getHasMoreData(): Boolean {
        return hasMoreData
    }

    /**
     * Bundle keys written when an error is reported and read again by onAuthTokenRefresh, plus the
     * report-type tags that choose which request to rerun. The keys and tags used on both sides
     * must stay matched.
     */
    companion object {
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_SEARCH_QUERY = "PARAM_SEARCH_QUERY"
        const val PARAM_QUERY_MAP = "PARAM_QUERY_MAP"
        const val PARAM_FILTER_QUERY_MAP = "PARAM_FILTER_QUERY_MAP"
        const val PARAM_SORT_QUERY_MAP = "PARAM_SORT_QUERY_MAP"
        const val PARAM_TAG_CAT_LIST = "PARAM_TAG_CAT_LIST"
        const val PARAM_TAG_CAT_ID = "PARAM_TAG_CAT_ID"
        const val API_FETCH_COURSES = "API_FETCH_COURSES"
        const val API_FET_CAT = "API_FET_CAT"
        const val API_FETCH_FILTER = "API_FETCH_FILTER"
        const val API_FETCH_SORTING = "API_FETCH_SORTING"
    }
}
