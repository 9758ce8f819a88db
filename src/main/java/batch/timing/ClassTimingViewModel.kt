/*
 * Holds the state of a batch's class timing list for one selected day: a paged, query-filtered
 * fetch and the deletion of one class. Setters store the batch id, class id, day, query and chosen
 * timing; fetchTimings and deleteClass read them when they run. Each request runs on the io
 * scheduler, and its loading, success or error state is posted to LiveData on the ui scheduler.
 * Failures go to the injected BaseView tagged with a companion identifier, and onAuthTokenRefresh
 * uses that identifier to replay the same request.
 */
package batch.timing

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.DateUtils2 as DateFormatUtils
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Implements BaseView4 by passing org details, retries and errors to the injected BaseView, while
 * it replays its own requests after a token refresh.
 */
class ClassTimingViewModel @Inject constructor(private val dataManager: DataManager, private val compositeDisposable: CompositeDisposable,
                           private val schedulerProvider: SchedulerProvider, private val basePresenter: BaseView,
                           private val application: Application) : ViewModel(), BaseView4 {

    /**
     * Both ids stay -1 until their setters run, so calls made before then send -1.
     */
    private var batchId: Int = -1
    private var classId: Int = -1
    private var selectedDay: VerticalDayModelSelected? = null
    private var timing: Timing? = null

    private val deleteState = MutableLiveData<Resource<Boolean>>()
    private val timingState = MutableLiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>()

    /**
     * Sent on every page request and never changed here; paging moves through offset instead.
     */
    private var cursor = "0"
    private val pageSize = 50
    private var hasMore = true
    private var offset = 0
    private var query = ""

    /**
     * Registers this instance with the base view as soon as it is built.
     */
    init {
        basePresenter.attachViewModel(this)
    }

    val timingLiveData: LiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>
        get() = timingState

    val deleteLiveData: LiveData<Resource<Boolean>>
        get() = deleteState

    fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    fun setSelectedDay(selectedDay: VerticalDayModelSelected?) {
        this.selectedDay = selectedDay
    }

    fun setBatchId(batchId: Int) {
        this.batchId = batchId
    }

    fun setClassId(classId: Int) {
        this.classId = classId

    }

    fun setTiming(timing: Timing?) {
        this.timing = timing
    }

    fun getBatchId(): Int {
        return batchId
    }

    fun getTiming(): Timing? {
        return timing
    }

    /**
     * Sends the stored classId, and posts loading, then success(true) or an error.
     */
    fun deleteClass() {
        deleteState.value = Resource.loading()
        compositeDisposable.add(dataManager
                .deleteClass(dataManager.accessToken, classId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteState.value = Resource.success(true)
                },
                        { e ->
                            deleteState.value = Resource.error(ResourceError(e as? RetrofitException))
                            // The tag lets onAuthTokenRefresh call deleteClass again after the
                            // token is renewed.
                            handleError(e as? RetrofitException, null, API_DELETE_CLASS)
                        }))
    }

    override fun getOrgDetails(clearHistory: Boolean) {
        basePresenter.getOrgDetails(clearHistory)
    }

    /**
     * Only the two companion identifiers trigger a replay, and any other identifier is ignored. A
     * replayed fetch always starts from the first page.
     */
    override fun onAuthTokenRefresh(data: Bundle?, identifier: String?) {
        if (identifier ==API_DELETE_CLASS) {
            deleteClass()
        } else if (identifier ==API_GET_CLASS) {
            fetchTimings(true)
        }
    }

    override fun doRetry(data: Bundle?, identifier: String?) {
        basePresenter.doRetry(data, identifier)
    }

    override fun handleError(data: RetrofitException?, bundle: Bundle?,context: String?) {
        basePresenter.handleError(data, bundle,context)
    }

    fun setQuery(query: String) {
        this.query = query
    }

    fun getQuery(): String {
        return query
    }

    /**
     * With force true the offset goes back to 0 and hasMore to true, so the first page is loaded.
     * With force false the current offset is reused to load the next page.
     */
    fun fetchTimings(force: Boolean) {
        if (force)
            resetPaging()

        timingState.value = Resource.loading()
        compositeDisposable.add(dataManager.fetchAttendanceTiming(
                dataManager.accessToken,
                batchId,
                selectedDay?.date,
                cursor, pageSize, offset, query)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The first element of the pair is the force flag of this request.
                    it.data?.timings?.let { timingList ->
                        timingState.value = Resource.success(Pair(force, timingList))
                        // A full page means more results may follow
                        if (timingList.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            // Example with pageSize 50: a 50-item reply moves offset from 0 to 50,
                            // and a later 30-item reply sets hasMore to false and leaves offset at
                            // 50.
                            offset += pageSize
                        }
                    } ?: kotlin.run {
                        // A reply without a timing list posts null and leaves offset and hasMore
                        // as they were.
                        timingState.value = Resource.success(Pair(force, null))
                    }
                },
                        { e ->
                            timingState.value = Resource.error(ResourceError(e as? RetrofitException))
                            handleError(e as? RetrofitException, null, API_GET_CLASS)
                        }))
    }

    /**
     * Compares dates with the stored day. If several days match, the last one wins, and if none
     * match or no day is set, the result is 0.
     */
    fun findSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int {
        var selectedDayIndex = 0
        days.forEachIndexed { index, day -> if (day.date == selectedDay?.date) selectedDayIndex = index }
        return selectedDayIndex
    }

    /**
     * Reads the input as yyyy-MM-dd and writes it with a pattern built from a string resource
     * filled with the full weekday name and the full date pattern.
     */
    fun formatDate(date: String): String {
        return DateFormatUtils.convertDateFormat(date, "yyyy-MM-dd", String.format(Locale.getDefault(),
                ValmeraApplication.getInstance().getString(R.string.comma_separated_full_day_full_date), "EEEE", DateFormatUtils.FULL_DATE_PATTERN))
    }

    /**
     * If the date is null or cannot be parsed, the exception is printed and the calendar keeps the
     * current time.
     */
    fun parseDate(date: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            calendar.time = date?.let { sdf.parse(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return calendar
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getHasMore(): Boolean {
        return hasMore
    }

    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    companion object {
        const val API_DELETE_CLASS = "DELETE_CLASS_API"
        const val API_GET_CLASS = "GET_CLASS_API"
    }
}
