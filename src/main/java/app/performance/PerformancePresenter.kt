/*
 * Loads a student's performance, course and batch data for a view. Each request runs on the io
 * scheduler, delivers on the ui scheduler and is held in the shared CompositeDisposable. Each load
 * returns early when no view is attached or a needed id is null, and each callback checks
 * attachment again before it touches mvpView. On failure, the request's arguments are packed into
 * a Bundle under a tag and handed to handleError, and onAuthTokenRefresh reads that tag and bundle
 * back to rerun the matching load. The response type of each stream picks which of the three
 * onResponse overloads runs.
 */
package app.performance

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.utils.StringUtils2

import java.util.HashSet

import javax.inject.Inject

import schedulers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class PerformancePresenter @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable)
    : BasePresenter<PerformanceView>(dataManager, schedulerProvider, compositeDisposable), PerformanceResultsView {

    /**
     * The EXTRA_ keys name Bundle entries that hold a failed request's arguments, and the other
     * four strings are the tags onAuthTokenRefresh switches on. A tag written by a failure handler
     * must match a branch there, or nothing is rerun.
     */
    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_TAB_CATEGORY_ID = "EXTRA_TAB_CATEGORY_ID"
        private const val API_FETCH_PERFORMANCE_TABS = "API_FETCH_PERFORMANCE_TABS"
        private const val API_FETCH_PERFORMANCE_COURSE_DATA = "API_FETCH_PERFORMANCE_COURSE_DATA"
        private const val API_FETCH_PERFORMANCE_BATCHES_DATA = "API_FETCH_PERFORMANCE_BATCHES_DATA"
        private const val FETCH_PERFORMANCE_FILTER_BATCH_DETAIL = "FETCH_PERFORMANCE_FILTER_BATCH_DETAIL"
        private const val EXTRA_SUB_TAB_CATEGORY_ID = "EXTRA_SUB_TAB_CATEGORY_ID"
        private const val EXTRA_BATCHES_ID = "EXTRA_BATCHES_ID"
        private const val EXTRA_COURSES_ID = "EXTRA_COURSES_ID"
        private const val EXTRA_STARTTIME_ID = "EXTRA_STARTTIME_ID"
        private const val EXTRA_ENDTIME_ID = "EXTRA_ENDTIME_ID"
        private const val EXTRA_TESTTYPE_ID = "EXTRA_TESTTYPE_ID"

    }

    /**
     * Fetches the performance details for one sub-tab; it does not call showLoading itself, but
     * onResponse still hides loading.
     */
    override fun loadPerformance(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?) {
        if (!isViewAttached()) {
            return
        }

        // All three ids must be present; otherwise no request is made and the view gets no
        // callback.
        if (userId != null && tabCategoryId != null && subTabCategoryId != null) {
            compositeDisposable.add(
                    dataManager.fetchPerformanceDetails(dataManager.getAccessToken(), userId, tabCategoryId, subTabCategoryId)
                            .subscribeOn(schedulerProvider.ioThread())
                            .observeOn(schedulerProvider.uiThread())
                            .subscribe({ performanceResponseModel ->
                                onResponse(performanceResponseModel)
                            }, { throwable ->
                                onFailure(throwable, userId, tabCategoryId, subTabCategoryId)
                            })
            )
        }
    }

    /**
     * Fetches the course list for a tab and routes the result to the CoursesTabResponse overload
     * of onResponse.
     */
    override fun loadCourses(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached()) {
            return
        }

        mvpView.showLoading()

        if (userId != null && tabCategoryId != null) {
            compositeDisposable.add(
                    dataManager.fetchCoursesTabData(dataManager.getAccessToken(), userId, tabCategoryId)
                            .subscribeOn(schedulerProvider.ioThread())
                            .observeOn(schedulerProvider.uiThread())
                            .subscribe({ coursesTabResponse ->
                                onResponse(coursesTabResponse)
                            }, { throwable ->
                                onFailure(throwable, userId, tabCategoryId)
                            })
            )
        }
    }

    private fun onResponse(coursesTabResponse: CoursesTabResponse) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        // If any link from the response down to courses is null, the view is left unchanged apart
        // from hiding loading.
        coursesTabResponse?.data?.responseData?.courses?.let { mvpView.showCourses(it) }
    }

    /**
     * Unlike the performance failure path, every error goes to handleError here, and a
     * non-Retrofit throwable is passed as null by the safe cast.
     */
    private fun onFailure(throwable: Throwable, userId: Int, tabCategoryId: Int) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        // The bundle keeps the two ids that loadCourses needs to be rerun after a token refresh.
        val bundle = Bundle()
        bundle.putInt(EXTRA_USER_ID, userId)
        bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)

        handleError(throwable as? RetrofitException, bundle, API_FETCH_PERFORMANCE_COURSE_DATA)
    }

    private fun onResponse(performanceResponseModel: PerformanceResponseModel) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        // A size of 0 switches to the empty state, whereas onFilterResponse shows the model even
        // when it is empty.
        if (performanceResponseModel.data.performanceData.size > 0) {
                mvpView.showPerformance(performanceResponseModel)
        }else{
                mvpView.showEmpty()
        }
    }

    /**
     * Runs after a token refresh: super is called first, then the tag picks which load to repeat
     * with the values saved in the bundle.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        super.onAuthTokenRefresh(bundle, tag)
        when (tag) {
            API_FETCH_PERFORMANCE_TABS -> {
                // bundle?.getInt gives null only when the bundle itself is null, and the load
                // methods then skip the request as if an id were missing; a missing key reads as
                // 0.
                val userId = bundle?.getInt(EXTRA_USER_ID)
                val tabCategoryId = bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                val subTabCategoryId = bundle?.getInt(EXTRA_SUB_TAB_CATEGORY_ID)

                loadPerformance(userId, tabCategoryId, subTabCategoryId)
            }
            API_FETCH_PERFORMANCE_COURSE_DATA -> {
                val userId = bundle?.getInt(EXTRA_USER_ID)
                val tabCategoryId = bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                loadCourses(userId, tabCategoryId)
            }
            API_FETCH_PERFORMANCE_BATCHES_DATA -> {
                val userId = bundle?.getInt(EXTRA_USER_ID)
                val tabCategoryId = bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                loadBatches(userId, tabCategoryId)

            }
            FETCH_PERFORMANCE_FILTER_BATCH_DETAIL -> {
                val userId = bundle?.getInt(EXTRA_USER_ID)
                val tabCategoryId = bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                val subTabCategoryId = bundle?.getInt(EXTRA_SUB_TAB_CATEGORY_ID)
                // The three id sets come back as the Serializable values onFilterFailure stored,
                // cast to HashSet.
                var batchIds = bundle?.getSerializable(EXTRA_BATCHES_ID) as HashSet<Int>
                var courseIds = bundle?.getSerializable(EXTRA_COURSES_ID) as HashSet<Int>
                var startTime = bundle?.getString(EXTRA_STARTTIME_ID)
                var endTime = bundle?.getString(EXTRA_ENDTIME_ID)
                var testTypes = bundle?.getSerializable(EXTRA_TESTTYPE_ID) as HashSet<Int>
                loadFilteredPerformance(userId, tabCategoryId, subTabCategoryId, batchIds,courseIds,startTime,endTime,testTypes)
            }
        }
    }

    /**
     * Each id set is joined into one parameter by StringUtils2.joinIds before the request.
     */
    override fun loadFilteredPerformance(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?, batchesId: HashSet<Int>?, coursesId: HashSet<Int>?, startTime: String?, endTime: String?, testTypes: HashSet<Int>?) {
        if (!isViewAttached()) {
            return
        }
        // No request is sent without all three ids; the start and end times are sent exactly as
        // given.
        if (userId != null && tabCategoryId != null && subTabCategoryId != null) {
        compositeDisposable.add(
                dataManager.fetchPerformanceByBatchIdDateFilter(dataManager.getAccessToken(), userId, tabCategoryId, subTabCategoryId,StringUtils2.joinIds(batchesId),
                        StringUtils2.joinIds(coursesId),startTime,endTime,StringUtils2.joinIds(testTypes))
                        .subscribeOn(schedulerProvider.ioThread())
                        .observeOn(schedulerProvider.uiThread())
                        .subscribe({ performanceResponseModel ->
                            onFilterResponse(performanceResponseModel)
                        }, { throwable ->
                            onFilterFailure(throwable, userId, tabCategoryId, subTabCategoryId, batchesId, coursesId, startTime, endTime, testTypes)
                        })
        )
    }
    }

    /**
     * Unlike onResponse, this shows the model even when it holds no performance data, so showEmpty
     * is never reached on the filtered path.
     */
    private fun onFilterResponse(performanceResponseModel: PerformanceResponseModel) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        mvpView.showPerformance(performanceResponseModel)
    }

    private fun onFilterFailure(throwable: Throwable, userId: Int, tabCategoryId: Int, subTabCategoryId: Int, batchesId: HashSet<Int>?, coursesId: HashSet<Int>?, startTime: String?, endTime: String?, testTypes: HashSet<Int>?) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        // Only a RetrofitException whose errorCode is not 406 is passed on with a retry bundle.
        // Any other error, or a 406, ends with loading hidden and nothing more.
        if (throwable is RetrofitException && throwable.errorCode != 406) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_USER_ID, userId)
            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
            bundle.putInt(EXTRA_SUB_TAB_CATEGORY_ID, subTabCategoryId)
            // All filter values are saved, null ones included, so the retry in onAuthTokenRefresh
            // can rebuild the same request.
            bundle.putSerializable(EXTRA_BATCHES_ID, batchesId)
            bundle.putSerializable(EXTRA_COURSES_ID, coursesId)
            bundle.putString(EXTRA_STARTTIME_ID, startTime)
            bundle.putString(EXTRA_ENDTIME_ID, endTime)
            bundle.putSerializable(EXTRA_TESTTYPE_ID, testTypes)

            handleError(throwable, bundle, FETCH_PERFORMANCE_FILTER_BATCH_DETAIL)
        }
    }

    /**
     * Handles loadPerformance failures with the same 406 and non-Retrofit rule as onFilterFailure,
     * and saves the three ids under the tabs tag.
     */
    private fun onFailure(throwable: Throwable, userId: Int, tabCategoryId: Int, subTabCategoryId: Int) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        if (throwable is RetrofitException && throwable.errorCode != 406) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_USER_ID, userId)
            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
            bundle.putInt(EXTRA_SUB_TAB_CATEGORY_ID, subTabCategoryId)

            handleError(throwable, bundle, API_FETCH_PERFORMANCE_TABS)
        }

    }

    /**
     * Fetches the batch list; unlike loadCourses, this shows loading only once both ids are known
     * to be present.
     */
    override fun loadBatches(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached()) {
            return
        }

        if (userId != null && tabCategoryId != null) {
            mvpView.showLoading()
            compositeDisposable.add(
                    dataManager.fetchBatchTabData(dataManager.getAccessToken(), userId, tabCategoryId)
                            .subscribeOn(schedulerProvider.ioThread())
                            .observeOn(schedulerProvider.uiThread())
                            .subscribe({
                                // Here it is a TabListResponseDataModel<BatchProgressModel>, so
                                // this call resolves to the batch overload of onResponse.
                                onResponse(it)
                            }, {
                                onBatchDataFailure(it, userId, tabCategoryId)
                            })
            )

        }

    }

    private fun onResponse(batchDataResponse: TabListResponseDataModel<BatchProgressModel>) {
        if (!isViewAttached()) {
            return
        }
        mvpView.hideLoading()

        // The responseData list goes straight to the view with no empty check.
        mvpView.showBatches(batchDataResponse.data.responseData)

    }

    /**
     * Every error reaches handleError with a retry bundle under the batches tag, and a
     * non-Retrofit throwable becomes null through the safe cast.
     */
    private fun onBatchDataFailure(it: Throwable?, userId: Int, tabCategoryId: Int) {
        if (!isViewAttached()) {
            return
        }
        mvpView.hideLoading()

        val bundle = Bundle()
        bundle.putInt(EXTRA_USER_ID, userId)
        bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)

        handleError(it as? RetrofitException, bundle, API_FETCH_PERFORMANCE_BATCHES_DATA)
    }

    override fun showBatchOptions(model: MutableList<BatchProgressModel>) {
        // Each batch becomes one bottom sheet option carrying its name and batchId, with the
        // second field left null, and the list keeps the input order.
        val list = model.map {
            MyBottomSheetDTO(it.name, null, it.batchId)
        }
        mvpView.showBatchFilterOptions(list)
    }

}
