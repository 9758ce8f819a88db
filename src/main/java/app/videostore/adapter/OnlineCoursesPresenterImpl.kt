/*
 * Loads pages of online courses from the data manager for an attached CoursesListener, optionally
 * filtered by search text, institute, status, tags and categories. Paging state lives in offset,
 * pageSize and hasMoreCourses. A refresh resets offset to 0 before the request, and a successful
 * response moves offset forward by one page only when a full page came back. The loading flag is
 * raised on each request and lowered on success or failure, and hasNextPage and isLoading expose
 * both values for scroll-driven loading. An auth-token refresh for this request's key reloads from
 * the first page with the saved search query.
 */
package app.videostore.adapter

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.HashSet
import javax.inject.Inject

class OnlineCoursesPresenterImpl<V : CoursesListener>
@Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursesView {

    /**
     * Offset of the next page to request. It grows by pageSize after each full page and goes back
     * to 0 on refresh.
     */
    private var offset = 0
    private var pageSize = 20
    private var hasMoreCourses : Boolean = true

    private var searchQuery: String? = null

    private var loading = false

    private fun resetPaging() {
        offset = 0
        setHasMoreCourses(true)
    }

    /**
     * The cast is unchecked, so the view passed in must actually be a V.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: CoursesListener) = super.attachView(view as V)

    fun setHasMoreCourses(hasMoreCourses: Boolean) {
        this.hasMoreCourses = hasMoreCourses;
    }


    override fun loadOnlineCourses(
        refresh: Boolean,
        searchQuery: String?,
        instituteId: String?,
        status: Int?,
        filterByTags: HashSet<Int>,
        filterByCategories: HashSet<Int>
    ) {

        // Record search query
        this.searchQuery = searchQuery

        view.showLoading()

        setRefreshing(true)

        if (refresh) {
            resetPaging()
        }

        // HashSet.toString gives a bracketed list, so tags {3, 7} become "[3,7]" once the spaces
        // are removed. An empty set sends null.
        val filterIdList: String? =
            if (filterByTags.isEmpty()) null else filterByTags.toString().replace(" ", "")

        val filterCategoryList: String? =
            if (filterByCategories.isEmpty()) null else filterByCategories.toString()
                .replace(" ", "")

        compositeDisposable.add(dataManager.getOnlineCourses(
                dataManager.accessToken,
                searchQuery,
                instituteId,
                if(instituteId==null) status else null,
                if(instituteId==null) filterIdList else null,
                if(instituteId==null) filterCategoryList else null,
                pageSize,
                offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ courseListModel: CourseListModel ->
                    setRefreshing(false)

                    // The loading flag is lowered before this check, so a response that arrives
                    // after the view has detached still clears it.
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // A missing course list counts as zero, which ends paging.
                    val newCourses = courseListModel.courseList.courses?.size ?: 0

                    // Check how many new items added
                    setHasMoreCourses(newCourses >= pageSize)

                    // With pageSize 20, a response of 20 courses moves offset from 0 to 20, while
                    // a response of 7 marks the list as finished and leaves offset at 0.
                    if (hasMoreCourses)
                        offset += pageSize

                    view.hideLoading()

                    view.showCourseList(refresh, courseListModel.courseList)

                },
                        { throwable: Throwable ->
                            setRefreshing(false)

                            if (!isViewAttached) {
                                return@subscribe
                            }

                            view.hideLoading()

                            val e =
                                    if (throwable is RetrofitException) throwable else null

                            when {
                                // Only a RetrofitException with code 406 shows its server message
                                // directly. Everything else, including non-Retrofit errors passed
                                // on as null, goes to handleError under the same key that
                                // onAuthTokenRefresh matches.
                                e!=null && e.errorCode == 406 -> {
                                    view.showError(e.errorMessage)
                                }
                                else -> {
                                    handleError(e, null, "API_GET_ONLINE_COURSES")
                                }
                            }
                        })
        )

    }


    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasNextPage(): Boolean {
        return hasMoreCourses
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        loading = isRefreshing
    }

    /**
     * Only the online-courses key starts a reload; other keys are ignored.
     */
    override fun onAuthTokenRefresh(success: Bundle?, subscriptionKey: String?) {
        when (subscriptionKey) {
            "API_GET_ONLINE_COURSES" -> CoursesView.OnlineCoursesDefaults.loadOnlineCourses(this, true, searchQuery, null, null, null, null, 60, null)
        }
    }

    companion object {


    }


}
