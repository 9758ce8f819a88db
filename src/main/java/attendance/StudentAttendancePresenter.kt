/*
 * Loads a student's monthly attendance in pages and submits feedback on single attendance entries,
 * pushing results to AttendanceView. loadAttendance picks the tutor or the student endpoint by
 * user role. It sends the month and year from the stored calendar, plus the page size and the
 * current offset, and moves the offset ahead only when a full page comes back. The offset, loading
 * and hasMore fields form the paging state shared between these calls and the view. Failed calls
 * pass a Bundle of their arguments and a request tag to handleError, and onAuthTokenRefresh reads
 * a tag and Bundle of that shape to repeat the same request.
 */
package attendance

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import java.util.Calendar

import javax.inject.Inject

class StudentAttendancePresenter @Inject constructor(dataManager: DataManager, schedulerProvider:
SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<AttendanceView>(dataManager, schedulerProvider, compositeDisposable), AttendanceHistoryPresenter {

    /**
     * Only MONTH and YEAR are read. Calendar months are zero-based, so loadAttendance adds one. If
     * this is null, both month and year go to the request as null.
     */
    private var calendar: Calendar? = null
    // context variables which this class is working on
    private var student: StudentBaseModel? = null
    // For Lazy Loading
    private var offset = 0
    /**
     * Set true when a load starts and false when it ends, on success or failure; the view reads it
     * through isLoading.
     */
    private var loading = false
    /**
     * Starts true and is set true again by resetOffset; it becomes false once a page shorter than
     * PAGE_SIZE arrives.
     */
    private var hasMore = true

    /**
     * With a null attendance, feedback, rating and attendanceId are added as JSON null, while
     * batchId is always present.
     */
    fun buildFeedbackJson(batchId: Int, attendance: StudentAttendance?): JsonObject {
        val obj = JsonObject()
        obj.addProperty("feedback", attendance?.feedback)
        obj.addProperty("rating", attendance?.rating)
        obj.addProperty("attendanceId", attendance?.attendanceId)
        obj.addProperty("batchId", batchId)
        return obj
    }

    /**
     * Non-parent users with a student set get that student's id, or -1 if the id is null. Parents,
     * and anyone without a student set, get the id the data manager holds as the one being viewed.
     */
    private fun getSelectedStudentId(): Int {
        // if the user is not a parent and a student is set
        if (!isCurrentUserParent() && student != null) {
            // return the student id
            return student?.studentId ?: -1
        }
        // return student id from data manager
        return dataManager.getParentCurrentViewingStudentId()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Restarts paging from the first page; loadAttendance calls this before the request reads
     * offset.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    override fun setStudent(student: StudentBaseModel) {
        this.student = student;
    }

    override fun formatDate(dateString: String): String {
        // Parses a UTC timestamp pattern with literal T and Z and reformats it to DisplayFormat;
        // returns an empty string when convert yields null.
        return DateUtils2.convert(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.DisplayFormat)  ?: ""
    }

    override fun submitFeedback(batchId: Int, attendance: StudentAttendance?) {
        // The dialog closes on success and on failure alike. On failure the batch id and
        // attendance are kept in a Bundle for a resend, and errors that are not RetrofitException
        // are dropped after the dialog closes.
        getView().showLoading()
        compositeDisposable.add(dataManager.postStudentFeedback(dataManager.getAccessToken(), buildFeedbackJson(batchId, attendance))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().closeFeedbackDialog()
                    }
                }, { error ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().closeFeedbackDialog()
                        val extras = Bundle()
                        extras.putInt(PARAM_BATCH_ID, batchId)
                        extras.putParcelable(PARAM_STUDENT_ATTENDANCE, attendance)
                        if (error is RetrofitException) {
                            handleError(error, extras, API_STUDENT_FEEDBACK)
                        }
                    }
                }))
    }


    override fun loadAttendance(batchId: Int, reset: Boolean) {
        // Tutors use the tutor-view endpoint and everyone else uses the student endpoint; both
        // branches treat responses the same way.
        if (isCurrentUserTutor()){
            getView().showLoading()
            setLoading(true)
            // The reset must come before offset is read in the call below, or the first page would
            // be fetched at the old offset.
            if (reset) {
                resetOffset()
            }
            compositeDisposable.add(dataManager.getStudentAttendanceTutorView(dataManager.getAccessToken(), batchId, getSelectedStudentId(), calendar?.get(Calendar.MONTH)?.plus(1), calendar?.get(Calendar.YEAR), PAGE_SIZE, this.offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        if (isViewAttached()) {
                            getView().hideLoading()
                            setLoading(false)
                            if (response?.attendanceData != null && response?.attendanceData?.studentAttendances != null) {
                                // A page of 30 rows means more may exist, so offset moves ahead by
                                // 30. A page of 12 rows sets hasMore false and leaves offset
                                // unchanged. A response without a list changes neither flag nor
                                // offset.
                                val pageCount = if (response.attendanceData?.studentAttendances != null) response.attendanceData?.studentAttendances!!.size else 0
                                if (pageCount < StudentAttendancePresenter.PAGE_SIZE) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += PAGE_SIZE
                                }
                            }
                            // The data is passed on even when it is null, and reset is forwarded
                            // unchanged.
                            getView().onAttendanceLoaded(response.attendanceData, reset)
                        }
                    }, { error ->
                        if (isViewAttached()) {
                            // On failure the loading flag is cleared so further pages can
                            // still be requested.
                            getView().hideLoading()
                            setLoading(false)
                            val extras = Bundle()
                            // Only the batch id is kept, so a repeat through onAuthTokenRefresh
                            // reloads with reset true, from the first page.
                            extras.putInt(PARAM_BATCH_ID, batchId)
                            if (error is RetrofitException) {
                                handleError(error, extras, API_ATTENDANCE_FOR_MONTH)
                            }
                        }
                    }))
        }else{                          // call student API
            getView().showLoading()
            setLoading(true)
            if (reset) {
                resetOffset()
            }
            compositeDisposable.add(dataManager.getStudentAttendance(dataManager.getAccessToken(), batchId, getSelectedStudentId(), calendar?.get(Calendar.MONTH)?.plus(1), calendar?.get(Calendar.YEAR), PAGE_SIZE, this.offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        if (isViewAttached()) {
                            getView().hideLoading()
                            setLoading(false)
                            if (response?.attendanceData != null && response?.attendanceData?.studentAttendances != null) {
                                val pageCount = if (response.attendanceData?.studentAttendances != null) response.attendanceData?.studentAttendances!!.size else 0
                                // Same page accounting as the tutor branch above.
                                if (pageCount < PAGE_SIZE) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += PAGE_SIZE
                                }
                            }
                            getView().onAttendanceLoaded(response.attendanceData, reset)
                        }
                    }, { error ->
                        if (isViewAttached()) {
                            getView().hideLoading()
                            setLoading(false)
                            val extras = Bundle()
                            extras.putInt(PARAM_BATCH_ID, batchId)
                            if (error is RetrofitException) {
                                handleError(error, extras, API_ATTENDANCE_FOR_MONTH)
                            }
                        }
                    }))
        }
    }

    override fun onAuthTokenRefresh(extras: Bundle?, apiRequestTag: String?) {
        // A missing Bundle skips the attendance reload. Feedback is resent with batch id -1 and a
        // null attendance in that case, and a Bundle lacking the key gives 0 from getInt.
        when (apiRequestTag) {
            API_ATTENDANCE_FOR_MONTH -> {
                extras?.let { loadAttendance(it.getInt(PARAM_BATCH_ID), true) }
            }
            API_STUDENT_FEEDBACK -> {
                submitFeedback(extras?.getInt(PARAM_BATCH_ID) ?: -1, extras?.getParcelable(PARAM_STUDENT_ATTENDANCE))
            }
        }
    }

    override fun setCalendar(calendar: Calendar) {
        // Stores the reference itself, so later changes to that Calendar affect the next request.
        this.calendar = calendar
    }

   override fun getCalendar(): Calendar? {
       return calendar
   }

    companion object {
        /**
         * Rows requested per page. It is also the threshold that decides whether another page may
         * exist.
         */
        const val PAGE_SIZE = 30
        /**
         * Bundle keys and request tags must match between the error handlers and
         * onAuthTokenRefresh, or a repeat finds no arguments.
         */
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_STUDENT_ATTENDANCE = "PARAM_STUDENT_ATTENDANCE"
        private const val API_ATTENDANCE_FOR_MONTH = "API_ATTENDANCE_FOR_MONTH"
        private const val API_STUDENT_FEEDBACK = "API_STUDENT_FEEDBACK"
    }
}
