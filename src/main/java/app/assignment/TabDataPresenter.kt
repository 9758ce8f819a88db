/*
 * Loads a user's tab data (assignments, courses, batches, or assignments narrowed by filters) and
 * passes the results to the attached TabDataView. Each load returns early when the view is
 * detached or an id is null. Otherwise it shows loading, runs the DataManager call on the io
 * scheduler, and delivers the result on the ui scheduler. On a RetrofitException other than HTTP
 * 406, the arguments are packed into a Bundle and passed to handleError with an API code string.
 * onAuthTokenRefresh reads that same code and those bundle keys back to repeat the call, so the
 * keys and codes in both places must match.
 */
package app.assignment

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.StringUtils2
import java.net.HttpURLConnection
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class TabDataPresenter
@Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<TabDataView>(dataManager, schedulerProvider, compositeDisposable), AssignmentPresenter {
    override fun loadAssignmentTabs(userId: Int?, tabCategoryId: Int?) {
        // Both guards return silently, so a detached view or a null id leaves the loading
        // indicator untouched and makes no request.
        if (!isViewAttached) return

        if (userId == null || tabCategoryId == null) return

        mvpView.showLoading()

        // Adding the subscription to compositeDisposable lets it be cleared together with the
        // presenter's other pending requests.
        compositeDisposable.add(
            dataManager.fetchAssignmentTabData(dataManager.accessToken, userId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: TabListResponseDataModel<AssignmentModel> ->
                    if (!isViewAttached) return@subscribe

                    // Attachment is checked again just above because the view may detach while the
                    // request is running. hideLoading pairs with the showLoading called before the
                    // request.
                    mvpView.hideLoading()
                    // An empty responseData list goes to showNoAssignments instead of showing an
                    // empty list.
                    if (response.data.responseData.size > 0) {
                        mvpView.showAssignments(response.data.responseData)
                    } else {
                        mvpView.showNoAssignments()
                    }
                }, { throwable: Throwable ->
                    if (!isViewAttached) return@subscribe

                    // Errors that are not RetrofitException only hide the loading indicator and
                    // are not reported further.
                    mvpView.hideLoading()

                    if (throwable is RetrofitException) {
                        val error = throwable

                        // HTTP 406 (HTTP_NOT_ACCEPTABLE) skips handleError, so for that code the
                        // only visible effect is the hidden loader.
                        if (error.errorCode != HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                            val bundle = Bundle()
                            // userId and tabCategoryId are non-null here because of the guard at
                            // the top, so putInt takes them directly.
                            bundle.putInt("EXTRA_USER_ID", userId)
                            bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)

                            // "API_FETCH_ASSIGNMENT_TABS" must match the branch in
                            // onAuthTokenRefresh that calls loadAssignmentTabs again.
                            handleError(error, bundle, "API_FETCH_ASSIGNMENT_TABS")
                        }
                    }
                })
        )
    }

    // super runs first, then apiCode selects which load to repeat. A code with no matching branch
    // does nothing beyond super.
    override fun onAuthTokenRefresh(bundle: Bundle?, apiCode: String?) {
        super.onAuthTokenRefresh(bundle, apiCode)
        when (apiCode) {

            "API_FETCH_ASSIGNMENT_TABS" -> {
                // A null bundle makes both ids null, so the repeated load returns at its null
                // guard. A bundle without the key gives 0 from getInt rather than null.
                val userId = bundle?.getInt("EXTRA_USER_ID")
                val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                loadAssignmentTabs(userId, tabCategoryId)
            }
            "API_FETCH_BATCHES_DATA" -> {
                val userId = bundle?.getInt("EXTRA_USER_ID")
                val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                loadBatchesTab(userId, tabCategoryId)
            }
            "API_FETCH_COURSE_DATA" -> {
                val userId = bundle?.getInt("EXTRA_USER_ID")
                val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                loadCoursesTab(userId, tabCategoryId)
            }
            "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL" -> {

                val userId = bundle?.getInt("EXTRA_USER_ID")
                val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                // These keys mirror those written in loadAssignmentsByFilter's error handler, and
                // the sets are read back as HashSet<Int>.
                val batchesId =
                    bundle?.getSerializable("EXTRA_BATCHES_ID") as HashSet<Int>
                val coursesId =
                    bundle.getSerializable("EXTRA_COURSES_ID") as HashSet<Int>
                val startTime = bundle.getString("EXTRA_STARTTIME_ID")
                val endTime = bundle.getString("EXTRA_ENDTIME_ID")
                val testType = bundle.getSerializable("EXTRA_TESTTYPE_ID") as HashSet<Int>

                loadAssignmentsByFilter(
                    userId, tabCategoryId, batchesId, coursesId, startTime, endTime, testType
                )
            }

        }
    }

    // Courses are turned into NameId pairs, with "" used for a null name. For example, a course
    // with a null name and id 5 becomes NameId("", 5). An empty course list reuses
    // showNoAssignments.
    override fun loadCoursesTab(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return

        if (userId == null || tabCategoryId == null) return

        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.fetchCoursesTabData(dataManager.accessToken, userId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ coursesTabResponse: CoursesTabResponse ->
                    if (!isViewAttached) return@subscribe

                    mvpView.hideLoading()
                    val courses = coursesTabResponse.data?.responseData?.courses

                    if (courses!!.size > 0) {
                        // The mapped list is wrapped in a new ArrayList before it is handed to the
                        // view.
                        mvpView.showCourses(ArrayList(courses.map { NameId(it.name ?: "", it.id) }))
                    } else {
                        mvpView.showNoAssignments()
                    }
                }, { throwable: Throwable ->
                    if (!isViewAttached) return@subscribe

                    mvpView.hideLoading()

                    if (throwable is RetrofitException) {
                        val error = throwable

                        if (error.errorCode != HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                            val bundle = Bundle()
                            bundle.putInt("EXTRA_USER_ID", userId)
                            bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)

                            handleError(error, bundle, "API_FETCH_COURSE_DATA")
                        }
                    }
                })
        )
    }

    // Unlike the other loads, batches are passed to showBatches even when the list is empty; there
    // is no empty-list branch.
    override fun loadBatchesTab(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return

        if (userId == null || tabCategoryId == null) return

        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.fetchBatchTabData(dataManager.accessToken, userId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: TabListResponseDataModel<BatchProgressModel> ->
                    if (!isViewAttached) return@subscribe

                    mvpView.hideLoading()
                    mvpView.showBatches(response.data.responseData)
                }, { throwable: Throwable ->
                    if (!isViewAttached) return@subscribe

                    mvpView.hideLoading()

                    if (throwable is RetrofitException) {
                        val error = throwable

                        if (error.errorCode != HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                            val bundle = Bundle()
                            bundle.putInt("EXTRA_USER_ID", userId)
                            bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)

                            // "API_FETCH_BATCHES_DATA" sends the repeat through the loadBatchesTab
                            // branch of onAuthTokenRefresh.
                            handleError(error, bundle, "API_FETCH_BATCHES_DATA")
                        }
                    }
                })
        )
    }

    // This load takes the same user and tab ids plus filter values. The three id sets are
    // converted by StringUtils2.setToString before the request, while startTime and endTime are
    // passed as given and may be null.
    override fun loadAssignmentsByFilter(
        userId: Int?,
        tabCategoryId: Int?,
        batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>
    ) {

        // The null-id check runs before the attachment check here, the reverse order from the
        // other loads; either failing returns without a request.
        if (userId == null || tabCategoryId == null) return
        if (!isViewAttached) return
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.fetchAssignmentByBatchIdDateFilter(
                dataManager.accessToken,
                userId,
                tabCategoryId,
                StringUtils2.setToString(batchesId),
                StringUtils2.setToString(coursesId),
                startTime,
                endTime,
                StringUtils2.setToString(testType)
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ t: TabListResponseDataModel<AssignmentModel> ->
                    println(" fetch assignment data: " + t.data.responseData.size)
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // A non-empty result goes to showFilteredAssignments, kept apart from the
                    // unfiltered showAssignments, and an empty one goes to showNoAssignments.
                    if (t.data.responseData.size > 0){
                        mvpView.showFilteredAssignments(t.data.responseData)
                    } else mvpView.showNoAssignments()
                }, { throwable: Throwable ->
                    if (!isViewAttached) return@subscribe
                    println(" error has been thrown")
                    mvpView.hideLoading()

                    if (throwable is RetrofitException) {
                        val error = throwable

                        if (error.errorCode != HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                            val bundle = Bundle()
                            bundle.putInt("EXTRA_USER_ID", userId)
                            bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                            // The original HashSet arguments are stored as Serializable (not their
                            // string forms), so a repeat through onAuthTokenRefresh converts them
                            // again.
                            bundle.putSerializable("EXTRA_BATCHES_ID", batchesId)
                            bundle.putSerializable("EXTRA_COURSES_ID", coursesId)
                            bundle.putString("EXTRA_STARTTIME_ID", startTime)
                            bundle.putString("EXTRA_ENDTIME_ID", endTime)
                            bundle.putSerializable("EXTRA_TESTTYPE_ID", testType)

                            // "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL" is the code whose branch in
                            // onAuthTokenRefresh reads all seven extras back and calls
                            // loadAssignmentsByFilter.
                            handleError(error, bundle, "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL")
                        }
                    }
                })
        )
    }

    companion object
}
