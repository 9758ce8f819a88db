/*
 * Drives a screen of timetable test events through the MVP view. It pages timetable events 30 at a
 * time, fetches a test's link, deletes events and checks whether a test can be taken now. Each
 * network call runs on the io scheduler, delivers on the ui scheduler, is added to the composite
 * disposable and is ignored once the view is detached. offset, hasMore and isLoading hold the
 * paging state between loadTimetableEvents calls, and resetPaging or reset=true starts again from
 * the first page. Failed test-link and delete calls pass a bundle and an API identifier to
 * handleError, and onAuthTokenRefresh reads them back to repeat the call.
 */
package app.injection.test

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import schedulers.SchedulerProvider

class TestLinkPresenter<V : TestLinkView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestSettingsView<V> {

    /**
     * Number of events already received. It is sent as the request offset and grows by 30 only
     * when a full page arrives.
     */
    private var offset = 0
    private var hasMore = true
    /**
     * True while a timetable request is in flight; exposed through isLoading().
     */
    private var isLoading = false

    override fun isBeforeToday(batchTestDate: String?, format: String?): Boolean {
        // The current date string is parsed back with the same format as batchTestDate, so both
        // dates keep only the fields that format holds.
        val currentDate = StringUtils2.parseDate(ErrorLogger.currentDate(format), format)
        return StringUtils2.parseDate(batchTestDate, format).before(currentDate)
    }

    override fun isToday(date: String?, format: String?): Boolean {
        // Plain string equality, so date must be written exactly in format, with the same zero
        // padding.
        return ErrorLogger.currentDate(format) == date
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun getHelpVideo(): ArrayList<HelpVideoData>? = dataManager.helpVideosData

    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    companion object {
        private const val TEST_LINK_API = "TEST_LINK_API"
        private const val DELETE_EVENT_API = "DELETE_EVENT_API"
    }

    override fun loadTimetableEvents(date: String?, search: String?, filterSet: HashSet<Int>?, myClasses: Int, reset: Boolean) {
        getMvpView().showLoading()
        // Resetting before the request makes this call fetch from offset 0.
        if (reset) resetPaging()
        isLoading = true
        var id: Int? = null
        // A parent who is not also a tutor asks for the student being viewed; everyone else sends
        // a null id.
        if (!isCurrentUserTutor && isCurrentUserParent) id = dataManager.parentCurrentViewingStudentId
        // Page size is 30. An empty or null filter set is sent as null; otherwise its toString
        // form, such as [1, 2], is sent.
        getCompositeDisposable().add(dataManager.getTimeTableEventsApiCall(dataManager.accessToken, date,
                id, 30, offset, search, if (filterSet == null || filterSet.isEmpty()) null else filterSet.toString(), myClasses)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ timetableEventModelResource ->
                    if (!isViewAttached) return@subscribe
                    getMvpView().hideLoading()
                    if (timetableEventModelResource != null && timetableEventModelResource.events != null && timetableEventModelResource.events.timetableEvents != null) {
                        val count = timetableEventModelResource.events.timetableEvents?.size ?: 0
                        // A short page ends paging: 12 events set hasMore to false and leave
                        // offset as it is, while exactly 30 move offset from 0 to 30 for the next
                        // call.
                        if ( count < 30) {
                            hasMore = false                     } else {
                            hasMore = true
                            offset += 30
                        }
                        isLoading = false
                        getMvpView().showTestLinks(timetableEventModelResource.events.timetableEvents, date, reset)
                    }
                }, { throwable ->
                    isLoading = false
                    // isLoading was cleared just above, before this check, so a failure while the
                    // view is detached still lets the next page load.
                    if (!isViewAttached) return@subscribe
                    getMvpView().hideLoading()
                    getMvpView().showError(throwable.message)
                }))
    }

    override fun formatFullDate(date: String?): String {
        // Reformats a yyyy-MM-dd date. The output pattern is the localized string resource with
        // EEEE (full weekday name) and DateUtils2.DATE_PATTERN put into it.
        return DateUtils2.formatDate(date, "yyyy-MM-dd", String.format(Locale.getDefault(), ValmeraApplication.getInstance().getString(R.string.comma_separated_full_day_full_date), "EEEE", DateUtils2.DATE_PATTERN))
    }

    /**
     * The bundle keys here must match the ones set in the error handlers of loadTestLink and
     * deleteEvent.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, apiIdentifier: String?) {
        // Repeats the call named by apiIdentifier with what its error handler stored in the
        // bundle. A null bundle or an unknown identifier does nothing.
        if (apiIdentifier == TEST_LINK_API) {
            bundle?.apply {
                val batchTest: TestBaseModel? = bundle.getParcelable("param_batch_test")
                // No stored test means no retry.
                batchTest?.let {
                    loadTestLink(batchTest)
                }
            }
        } else if (apiIdentifier == DELETE_EVENT_API) {
            bundle?.apply {
                // Bundle.getInt returns 0 when the key is missing, so deleteEvent(0) would run.
                deleteEvent(bundle.getInt("PARAM_EVENT_ID"))
            }
        }
    }

    fun loadTestLink(test: TestBaseModel) {
        getMvpView().showLoading()
        // batchTestId picks the test whose link is fetched, and the TestBaseModel itself goes back
        // to the view along with the link.
        getCompositeDisposable().add(dataManager.getStudentTestLink(dataManager.accessToken, test.batchTestId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ testLinkModel ->
                    if (!isViewAttached) return@subscribe
                    getMvpView().hideLoading()
                    getMvpView().showTestDetails(testLinkModel.testLink, test)
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    getMvpView().hideLoading()
                    // The test is stored under param_batch_test so onAuthTokenRefresh can call
                    // loadTestLink with it again.
                    val receiverBundle = Bundle()
                    receiverBundle.putParcelable("param_batch_test", test)
                    // Only a RetrofitException reaches handleError; any other error just hides the
                    // loader.
                    if (throwable is RetrofitException) {
                        handleError(throwable, receiverBundle, TEST_LINK_API)
                    }
                }))
    }

    /**
     * With isValidateTime, the answer depends only on the current time. Otherwise the date must
     * fall strictly inside the missed-test window, and then the time check runs as well.
     */
    override fun validateTest(batchTestDate: String?, batchTestStartTime: String?, batchTestEndTime: String?, missedTestStartWindow: String?, missedTestEndWindow: String?, dateFormat: String?, isValidateTime: Boolean): Boolean {
        try {
            if (isValidateTime) {
                if (batchTestStartTime != null && batchTestEndTime != null) {
                    val sdf = SimpleDateFormat(DateUtils2.TIME_FORMAT, Locale.getDefault())
                    val currentDateTime: String = sdf.format(Date())
                    // Times become numbers when the colons are dropped. For times in HH:mm, start
                    // 09:30 becomes 930, end 10:15 becomes 1015 and a current 10:00 becomes 1000,
                    // so 930 <= 1000 < 1015 passes. The start is inclusive and the end exclusive.
                    val current = currentDateTime.replace(":", "").toLong()
                    val batchTestStartInt = batchTestStartTime.replace(":", "").toLong()
                    val batchTestEndInt = batchTestEndTime.replace(":", "").toLong()
                    if (batchTestStartInt <= current && current < batchTestEndInt) {
                        return true
                    }
                }
                // A missing start or end time means the test is not valid.
                return false
            } else {
                val batchTestDateDate = StringUtils2.parseDate(batchTestDate, dateFormat)
                val batchTestStartWindow = StringUtils2.parseDate(missedTestStartWindow, dateFormat)
                val batchTestEndWindow = StringUtils2.parseDate(missedTestEndWindow, dateFormat)
                // Both window bounds are exclusive, so a test dated exactly on the window's first
                // or last day fails.
                if (batchTestStartWindow.before(batchTestDateDate) && batchTestDateDate.before(batchTestEndWindow)) {
                    // Recurses once with isValidateTime true, so a date inside the window still
                    // needs the current time to fall within the test's hours.
                    return validateTest(batchTestDate, batchTestStartTime, batchTestEndTime, missedTestStartWindow, missedTestEndWindow, dateFormat, true)
                }
            }
        } catch (e: Exception) {
            // Any parsing or number failure is printed, and the method then falls through to
            // false.
            e.printStackTrace()
        }
        return false
    }

    override fun deleteEvent(eventId: Int) {
        getMvpView().showLoading()
        getCompositeDisposable().add(dataManager.deleteEvent(dataManager.accessToken, eventId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ baseResponseModel ->
                    if (!isViewAttached) return@subscribe
                    getMvpView().hideLoading()
                    // Success is reported to the view through onTestAdded.
                    getMvpView().onTestAdded()
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    getMvpView().hideLoading()
                    val receiverBundle = Bundle()
                    // Stored under PARAM_EVENT_ID, the key onAuthTokenRefresh reads for
                    // DELETE_EVENT_API.
                    receiverBundle.putInt("PARAM_EVENT_ID", eventId)
                    if (throwable is RetrofitException) {
                        handleError(throwable, receiverBundle, DELETE_EVENT_API)
                    }
                }))
    }
}
