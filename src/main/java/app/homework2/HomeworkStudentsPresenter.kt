/*
 * Drives a student-list screen: it pages through two student lists from DataManager and sends bulk
 * approvals for a homework. Each request subscribes on the io scheduler, delivers on the ui
 * scheduler and is added to compositeDisposable. Results reach the HomeworkStudentsView only while
 * a view is attached. Both fetch methods read and advance the same offset and hasMore, and loading
 * marks a request in flight; a call with clear set starts its list again from offset zero.
 * Failures in the approval and homework requests go to handleError with a Bundle of that request's
 * arguments and an API tag.
 */
package app.homework2

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class HomeworkStudentsPresenter @Inject constructor(dataManager: DataManager,
                                                    schedulerProvider: SchedulerProvider,
                                                    compositeDisposable: CompositeDisposable) : BasePresenter<HomeworkStudentsView>(dataManager, schedulerProvider, compositeDisposable), HomeworkStudentsContract {

    /**
     * Start index of the next page. It moves forward only after a full page arrives.
     */
    private var offset = 0
    /**
     * Set when a fetch starts and cleared in its success or error callback, but only if a view is
     * still attached then.
     */
    override var loading = false
    private var pageSize = 20
    /**
     * Becomes false once a page returns fewer than pageSize students. A null student list leaves
     * it unchanged.
     */
    override var hasMore = true

    /**
     * Runs only when clear is true and before the request is built, so that request uses offset 0.
     */
    private fun resetPaging() {
        offset = 0
        hasMore = true
    }

    companion object

    /**
     * Copies both id lists into JSON arrays in their given order. For example, selected 3 and 5,
     * nothing unselected, isAllSelected false and sendSms 1 give selectedStudents [3,5],
     * unselectedStudents [], isAllSelected false and sendSMS 1.
     */
    fun buildBulkApproveBody(selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSms: Int): JsonObject {
        val bulkApproveBody = JsonObject()
        val selectedArray = JsonArray()
        selectedItems.forEach {
            selectedArray.add(it)
        }
        val unselectedArray = JsonArray()
        unselectedItems.forEach {
            unselectedArray.add(it)
        }
        bulkApproveBody.add("selectedStudents", selectedArray)
        bulkApproveBody.add("unselectedStudents", unselectedArray)
        bulkApproveBody.addProperty("isAllSelected", isAllSelected)
        bulkApproveBody.addProperty("sendSMS", sendSms)
        return bulkApproveBody
    }

    /**
     * Progress is shown before subscribing. Either callback hides it only if the view is still
     * attached.
     */
    override fun bulkApproveStudents2(homeworkId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSms: Int) {
        getMvpView().showProgress()
        compositeDisposable.add(
                dataManager.bulkApproveStudents(dataManager.accessToken, homeworkId, buildBulkApproveBody(selectedItems, unselectedItems, isAllSelected, sendSms))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            getMvpView().hideProgress()
                            getMvpView().onBulkApproveSuccess()
                        }, { error ->
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            getMvpView().hideProgress()
                            // The Bundle carries the request's ids and the all-selected flag to
                            // handleError.
                            val params: Bundle = Bundle()
                            params.putInt("PARAM_HW_ID", homeworkId)
                            params.putIntegerArrayList("PARAM_SELECTED_STU", selectedItems)
                            params.putIntegerArrayList("PARAM_UNSELECTED_STU", unselectedItems)
                            params.putBoolean("PARAM_ALL_SELECT", isAllSelected)
                            // An error that is not a RetrofitException is passed on as null.
                            handleError(error as? RetrofitException, params, "API_BULK_APPROVE")
                        })
        )
    }

    /**
     * Does nothing when no view is attached. It requests students flagged YES with CURRENT status,
     * and an empty or null search is sent as null.
     */
    override fun fetchBatchStudents(batchCode: String, clear: Boolean, searchString: String?) {
        if (isViewAttached) {
            getMvpView()?.showProgress()

            loading = true
            if (clear) {
                resetPaging()
            }
            compositeDisposable.add(dataManager.getBatchStudents(dataManager.accessToken, batchCode, AppConstants.YesNoFlag.YES.value, AppConstants.StatusFlag.CURRENT.value, pageSize, offset,
                    if (TextUtils.isEmpty(searchString)) null else searchString)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ studentListModel ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        getMvpView().hideProgress()
                        loading = false
                        // A page shorter than pageSize means the list is exhausted
                        studentListModel.studentsList?.students?.let {
                            // With pageSize 20 and offset 0, a page of 20 moves offset to 20 and
                            // keeps hasMore true. A following page of 7 sets hasMore false and
                            // leaves offset at 20.
                            if (it.size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset = offset + pageSize
                            }
                        }
                        // A null student list hides progress but shows nothing and leaves paging
                        // as it was.
                        studentListModel.studentsList?.students?.let {
                            getMvpView().showBatchStudents(clear, it)
                        }
                    }, { error ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        // loading is reset on error, so callers that check it can page again.
                        loading = false
                        getMvpView().hideProgress()
                    }))
        }
    }

    /**
     * Unlike fetchBatchStudents, this runs without checking for an attached view, and it sends the
     * fixed value submitted with the request.
     */
    override fun fetchHomeworkStudents(homeworkId: Int, clear: Boolean, searchString: String?) {
        if (clear) {
            resetPaging()
        }
        loading = true
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getAssignmentStudentsDetail(dataManager.accessToken, homeworkId, pageSize, offset,
                if (TextUtils.isEmpty(searchString)) null else searchString, "submitted")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ homeworkDetailModel ->

                    if (!isViewAttached) {
                        return@subscribe
                    }
                    loading = false
                    // Uses the same paging rule as the batch list, but hands the view the whole
                    // data object, not just the students.
                    homeworkDetailModel.data?.students?.let {
                        if (it.size < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += pageSize
                        }
                        mvpView.hideProgress()
                        mvpView.showHomeworkStudents(clear, homeworkDetailModel.data)
                    } ?: kotlin.run {
                        mvpView.hideProgress()
                    }

                }, { error ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    loading = false
                    mvpView.hideProgress()
                    // Unlike the batch list, a failure here also shows the error_loading message
                    // before handleError runs.
                    mvpView.showError(R.string.error_loading)
                    val params: Bundle = Bundle()
                    params.putInt("PARAM_HW_ID", homeworkId)
                    params.putString("PARAM_HW__STUDENT_SEARCH", searchString)
                    params.putBoolean("PARAM_STUDENT_CLEAR", clear)
                    handleError(error as? RetrofitException, params, "API_HW_STUDENTS")
                }))

    }


}
