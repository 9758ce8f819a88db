/*
 * Presenter that sends batch requests and reports their results to a BatchListView. Most actions
 * show loading, then send one DataManager request with the current access token on the io
 * scheduler and handle the result on the ui scheduler. Each result callback returns early when the
 * view is detached; otherwise it hides loading and either updates the view or passes the error to
 * handleError with a tag, sometimes with a Bundle of the call's arguments. Every subscription goes
 * into the shared CompositeDisposable. onAuthTokenRefresh reads the delete tag and bundle back to
 * repeat a student removal.
 */
package batchinfo

import android.os.Bundle
import android.text.TextUtils

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import java.util.ArrayList

import javax.inject.Inject

/**
 * Implements BatchDetailsView while presenting to a BatchListView, so mvpView is cast to
 * BatchListView at each use.
 */
class BatchPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<BatchListView>(dataManager, schedulerProvider, compositeDisposable), BatchDetailsView {

    companion object {}

    /**
     * Sends the opposite of isActive, so 1 becomes 0 and 0 becomes 1. Loading is shown before the
     * null check, and the else branch hides it again when studentId or batchCode is null.
     */
    override fun toggleStudentActive(studentId: Int?, batchCode: String?, isActive: Int) {
        (mvpView as BatchListView).showLoading()

        if (studentId != null && batchCode != null) {
            compositeDisposable.add(
                dataManager.makeBatchStudentActiveInactive(dataManager.getAccessToken(), buildBatchStatusRequest(studentId, batchCode, 1 - isActive)).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onStudentStatusUpdated(fun(response: BaseResponseModel) {
                            // A bare return works here because this is an anonymous function. It
                            // exits only that function, not the subscribe callback around it.
                            if (!isViewAttached()) return
                            (mvpView as BatchListView).hideLoading()
                            (mvpView as BatchListView).onStudentStatusChanged()
                        }, it) },
                        { onStudentStatusError(fun(throwable: Throwable) {
                            if (!isViewAttached()) return
                            (mvpView as BatchListView).hideLoading()
                            // The bundle stores the original isActive, not the flipped value.
                            // onAuthTokenRefresh here repeats only the delete tag, so this tag
                            // gets just the super handling.
                            val data = Bundle().apply {
                                putInt("EXTRA_STUDENT_ID", studentId)
                                putString("EXTRA_BATCH_CODE", batchCode)
                                putInt("EXTRA_IS_ACTIVE", isActive)
                            }
                            // The as? cast gives null for errors that are not RetrofitException,
                            // and handleError receives that null.
                            handleError(
                                throwable as? RetrofitException,
                                data,
                                "API_STUDENT_ACTIVE_INACTIVE"
                            )
                        }, it) }))
        } else {
            (mvpView as BatchListView).hideLoading()
        }
    }

    /**
     * This action checks attachment before it shows loading, so a detached view sends no request
     * at all.
     */
    override fun loadBatchTab(userId: Int, tabCategoryId: Int) {
        if (!isViewAttached()) return
        (mvpView as BatchListView).showLoading()

        compositeDisposable.add(dataManager.fetchBatchTabData(
            dataManager.getAccessToken(), userId, tabCategoryId
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe(
                { response ->
                    if (!isViewAttached()) return@subscribe

                    (mvpView as BatchListView).hideLoading()
                    // A list with at least one entry goes to showTabData. A size of 0 shows the
                    // empty view instead.
                    if (response.data.responseData.size > 0)
                        (mvpView as BatchListView).showTabData(response.data.responseData)
                    else
                        (mvpView as BatchListView).showEmptyView()
                },
                { throwable ->
                    if (!isViewAttached()) return@subscribe

                    (mvpView as BatchListView).hideLoading()
                    // No bundle is passed, so a token refresh under this tag has no arguments to
                    // repeat the call with.
                    handleError(throwable as? RetrofitException, null, "BATCH_LIST_API")
                }
            )
        )
    }

    /**
     * buildAddStudentRequest puts every selected batch code into one body, so a single request
     * covers all selected batches. On success the view is told about the addition and shows the
     * server's message.
     */
    override fun addStudentToBatches(
        studentName: String,
        studentNo: String,
        selectedBatchesList: ArrayList<BatchBaseModel>,
        email: String
    ) {
        if (!isViewAttached()) return
        (mvpView as BatchListView).showLoading()
        compositeDisposable.add(dataManager.addStudentToMultipleBatches(
            dataManager.getAccessToken(),
            buildAddStudentRequest(studentName, studentNo, selectedBatchesList, email)
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe(
                { baseResponse ->
                    if (!isViewAttached()) return@subscribe

                    (mvpView as BatchListView).hideLoading()
                    (mvpView as BatchListView).onStudentAdded()
                    (mvpView as BatchListView).showToast(baseResponse.message)
                },
                { throwable ->
                    if (!isViewAttached()) return@subscribe

                    (mvpView as BatchListView).hideLoading()
                    // Uses the same BATCH_LIST_API tag as loadBatchTab, so onAuthTokenRefresh
                    // cannot tell the two calls apart.
                    handleError(throwable as? RetrofitException, null, "BATCH_LIST_API")
                }
            )
        )
    }


    /**
     * Passes the CAN_MANAGE_STUDENTS permission value and the OFFLINE mode value as request
     * arguments. The response's data goes straight to showBatches.
     */
    override fun loadTutorBatches() {
        (mvpView as BatchListView).showLoading()
        compositeDisposable.add(dataManager.doTutorBatchesApiCall(
            dataManager.getAccessToken(),
            AppConstants.StudentPermission.CAN_MANAGE_STUDENTS.value,
            CurrencyUtils.Mode.OFFLINE.value
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { batchBaseListModel -> onBatchesLoaded(
                    fun(response: BatchBaseListModel) {
                        if (!isViewAttached()) return
                        (mvpView as BatchListView).hideLoading()
                        (mvpView as BatchListView).showBatches(response.data)
                    }, batchBaseListModel) },
                { throwable -> onBatchesLoadError(
                    fun(throwableNew: Throwable) {
                        if (!isViewAttached()) return
                        (mvpView as BatchListView).hideLoading()
                        // Only RetrofitException errors reach handleError. Any other error just
                        // hides loading and shows no message.
                        if (throwableNew is RetrofitException) {
                            handleError(throwableNew, null, "BATCH_LIST_API")
                        }
                    }, throwable) }))
    }

    /**
     * As in toggleStudentActive, loading is shown first and is hidden again without a request when
     * either argument is null.
     */
    override fun removeStudentFromBatch(studentId: Int?, batchCode: String?) {
        (mvpView as BatchListView).showLoading()

        if (studentId != null && batchCode != null) {
            compositeDisposable.add(dataManager.deleteStudentFromBatch(dataManager.getAccessToken(), studentId, batchCode).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onDeleteStudentSuccess(fun(response: BaseResponseModel) {
                        if (!isViewAttached()) return
                        (mvpView as BatchListView).hideLoading()
                        (mvpView as BatchListView).onStudentDeleted()
                    }, it) },
                    { onDeleteStudentError(fun(throwable: Throwable) {
                        if (!isViewAttached()) return
                        (mvpView as BatchListView).hideLoading()
                        // The exception's message, when there is one, is shown before any further
                        // handling.
                        throwable.message?.let { (mvpView as BatchListView).showToast(it) }
                        if (throwable is RetrofitException) {
                            // The keys match what onAuthTokenRefresh reads, so a refresh under
                            // this tag calls this method again with the same student and batch.
                            val data = Bundle().apply {
                                putInt("EXTRA_STUDENT_ID", studentId)
                                putString("EXTRA_BATCH_CODE", batchCode)
                            }
                            handleError(throwable, data, "DELETE_STUDENT_FROM_BATCH_API")
                        }
                    }, it) }))
        } else {
            (mvpView as BatchListView).hideLoading()
        }

    }


    /**
     * super runs first, and only then is the removal repeated.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        super.onAuthTokenRefresh(bundle, tag)
        // Only the delete tag is replayed here; other tags get only the super handling. With a
        // null bundle both arguments are null, so removeStudentFromBatch hides loading and sends
        // nothing. A bundle without the keys gives 0 and null.
        if (tag == "DELETE_STUDENT_FROM_BATCH_API") {
            removeStudentFromBatch(
                bundle?.getInt("EXTRA_STUDENT_ID"),
                bundle?.getString("EXTRA_BATCH_CODE")
            )
        }
    }

    override fun requestToJoinBatch(batchCode: String?, studentId: Int?) {
        (mvpView as BatchListView).showLoading()
        // The request is sent only when batchCode is non-null and non-empty and studentId is
        // non-null.
        if(!TextUtils.isEmpty(batchCode) && studentId !=null) {
            compositeDisposable.add(dataManager.doStudentBatchRequestApiCall(
                dataManager.getAccessToken(),
                batchCode,
                studentId
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { baseResponseModel -> onBatchRequestSuccess(
                        fun(response: BaseResponseModel) {
                            if (!isViewAttached()) return
                            (mvpView as BatchListView).hideLoading()
                            (mvpView as BatchListView).showToast(response.message)
                        }, baseResponseModel) },
                    { throwable -> onBatchRequestError(
                        fun(throwableNew: Throwable) {
                            if (!isViewAttached()) return
                            (mvpView as BatchListView).hideLoading()
                            // Only the batch code is stored in the bundle; studentId is left out.
                            val data = Bundle().apply {
                                putString("EXTRA_BATCH_CODE", batchCode)
                            }

                            handleError(
                                throwableNew as? RetrofitException,
                                data,
                                "API_BATCH_REQUEST"
                            )
                        }, throwable) } ))
        } else {
            (mvpView as BatchListView).hideLoading()
        }
    }

    /**
     * Builds a body with batchCodeColl, name, mobile, countryExt and email. For batches with codes
     * A and B, batchCodeColl is ["A","B"]. An empty selection gives an empty array.
     */
    fun buildAddStudentRequest(studentName: String, studentNo: String, selectedBatchesList: ArrayList<BatchBaseModel>, email:String):JsonObject{
        val jsonObject = JsonObject()
        val batches = JsonArray()
        for (batch in selectedBatchesList) {
            batches.add(batch.batchCode)
        }
        jsonObject.add("batchCodeColl",batches)
        jsonObject.addProperty("name",studentName)
        jsonObject.addProperty("mobile",sanitizeMobile(studentNo))
        // When getOrganizationDetails returns null, countryISO is null and Gson's addProperty
        // writes countryExt as JSON null.
        getOrganizationDetails().run {
            jsonObject.addProperty("countryExt",this?.countryISO)
        }
        jsonObject.addProperty("email",email)
            return jsonObject
    }

    /**
     * Removes every space and hyphen, then trims the ends, so "98 765-43210" becomes "9876543210".
     * Because spaces are already gone, trim only removes other whitespace such as tabs or
     * newlines.
     */
    fun sanitizeMobile(studentNo: String): String {
        return studentNo.replace(" ","").replace("-","").trim()
    }

    /**
     * Writes isActive exactly as given; the flipping happens in toggleStudentActive.
     */
    fun buildBatchStatusRequest(studentId:Int, batchCode: String,isActive:Int):JsonObject{
        val jsonObject = JsonObject()
        jsonObject.addProperty("batchCode",batchCode)
        jsonObject.addProperty("studentId",studentId)
        jsonObject.addProperty("isActive",isActive)
        return jsonObject
    }

    /**
     * This method and the seven after it only apply the handler to the value. Each callback's real
     * logic lives in the anonymous function its caller passes in.
     */
    fun onBatchesLoaded(handler: (BatchBaseListModel) -> Unit, value: BatchBaseListModel) {
        return handler(value)
    }

    fun onBatchesLoadError(handler: (Throwable) -> Unit, value: Throwable) {
        return handler(value)
    }

    fun onBatchRequestSuccess(handler: (BaseResponseModel) -> Unit, value: BaseResponseModel) {
        return handler(value)
    }

    fun onBatchRequestError(handler: (Throwable) -> Unit, value: Throwable) {
        return handler(value)
    }

    fun onStudentStatusUpdated(handler: (BaseResponseModel) -> Unit, value: BaseResponseModel) {
        return handler(value)
    }

    fun onStudentStatusError(handler: (Throwable) -> Unit, value: Throwable) {
        return handler(value)
    }

    fun onDeleteStudentSuccess(handler: (BaseResponseModel) -> Unit, value: BaseResponseModel) {
        return handler(value)
    }

    fun onDeleteStudentError(handler: (Throwable) -> Unit, value: Throwable) {
        return handler(value)
    }
}
