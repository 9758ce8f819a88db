/*
 * Keeps the selected calendar day, the dates that have timings, and one page of attendance timings
 * for that day. fetchAttendanceTiming asks the data manager for a page at the current offset for
 * the selected day and userId. On success it updates selectedDays, days, offset and hasMore, then
 * tells the view. The view reads the results back through getTimings and getSelectedDates, and
 * uses hasMore and isLoading to decide when to ask for the next page. Failures go to handleError
 * with a bundle, and onAuthTokenRefresh replays the request from that bundle.
 */
package app.attendance

import android.os.Bundle
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.CalendarUtils
import co.valmera.app.utils.DateUtils2
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AttendanceTimingPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ScheduleView>(dataManager, schedulerProvider, compositeDisposable), CalendarView {

    /**
     * Null until setSelectedDay is called; its date string is sent with every fetch and is parsed
     * as yyyy-MM-dd to build the day list.
     */
    private var selectedDay:VerticalDayModelSelected?=null
    /**
     * Holds only the latest page; each success replaces it rather than appending.
     */
    private var days = arrayListOf<Timing>()
    private var selectedDays = arrayListOf<String>()
    /**
     * A page with exactly 50 rows is taken to mean more rows may follow.
     */
    private val pageLimit=50
    private  var offset=0
    private var hasMore=true
    private var isLoading=false
    /**
     * Sent as-is with each fetch, so it must be set before the first request to be anything but
     * "0".
     */
    private var userId="0"

    override fun setSelectedDay(instance: VerticalDayModelSelected) {
        this.selectedDay=instance
    }

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    override fun getDaysForDate(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        // With no selected day, toCalendar gets null, parsing fails, and the calendar falls back
        // to the current time.
        val calendar=toCalendar(selectedDay?.date,"yyyy-MM-dd")
        return CalendarUtils.getAttendanceDaysList(calendar, 7, selectedDays, batchStartDate)
    }

    override fun isCurrentTutor(tutorId: Int): Boolean {
        return tutorId == dataManager.tutorId
    }

    override fun setUserId(id: String) {
        userId = id
    }

    override fun formatDate(date: String): String {
        // The pattern is built by filling the string resource with "EEEE" and
        // DateUtils2.FULL_DATE; the input must be yyyy-MM-dd.
        val simpleDateFormat = String.format(
            Locale.getDefault(),
            ValmeraApplication.getInstance().getString(R.string.comma_separated_full_day_full_date),
            "EEEE",
            DateUtils2.FULL_DATE
        )
        return DateUtils2.transformDate(date, "yyyy-MM-dd", simpleDateFormat)
    }

    override fun indexOfSelectedDay(days: ArrayList<*>): Int {
        var ret = 0
        // The last match wins; if nothing matches, 0 is returned. Every item must be a
        // VerticalDayModelSelected or the cast throws.
        days.forEachIndexed { index, item ->
            val it=item as VerticalDayModelSelected
            if (it.date == selectedDay?.date)
                ret = index
        }
        return ret
    }

    override fun toCalendar(dateString: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat(format, Locale.getDefault())

        try {
            // A null or badly formatted string throws inside parse; the catch prints it and the
            // current time is returned instead.
            val date = SimpleDateFormat(format, Locale.getDefault()).parse(dateString)
            calendar.time = date
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    override fun fetchAttendanceTiming(batchId: Int, resetDates: Boolean, reset: Boolean, search: String?) {
        mvpView.showDialog()
        // isLoading stays true while a request is pending and is reset only on success, so an
        // error leaves it true.
        isLoading=true
        // Only a reset call restarts paging at offset 0; other calls continue from the current
        // offset.
        if (reset)
            resetPaging()
        getCompositeDisposable().add(
            dataManager.fetchAttendanceTiming(dataManager.accessToken,batchId,selectedDay?.date,userId,pageLimit,offset,search)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A detached view drops the result with no state change, so isLoading stays
                    // true.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideDialog()
                    isLoading=false
                    if (resetDates)
                        // resetDates true replaces the dates wholesale with this response's list,
                        // or with an empty list if it has none.
                        selectedDays = it.data?.selectedDates ?: arrayListOf()
                    else {
                        selectedDays.addAll(it.data?.selectedDates ?: arrayListOf())
                        // Merged page dates are made distinct and copied into a fresh list;
                        // a repeat call with resetDates false otherwise accumulates every page's
                        // dates.
                        selectedDays = ArrayList(selectedDays.distinct())
                    }
                    // Null data or null timings leaves days, offset and hasMore as they were;
                    // the view still gets the counts, or -1 for each missing one.
                    if (it.data == null || it.data!!.timings == null){
                        mvpView.showNoTimings(it.data?.totalStudentCount ?: -1, it.data?.totalStudentInBatch ?: -1, false)
                        return@subscribe
                    }
                    days=it.data?.timings ?: arrayListOf()
                    // Example: 50 timings at offset 0 set hasMore true and move offset to 50; 12
                    // timings set hasMore false and leave offset unchanged.
                    if (days.size<pageLimit){
                        hasMore=false
                    }else{
                        hasMore=true
                        offset += pageLimit
                    }
                    // reset is forwarded so the view knows whether this page started again at
                    // offset 0.
                    mvpView.showTimings(
                        reset,
                        it.data?.totalStudentCount ?: -1,
                        it.data?.totalStudentInBatch ?: -1)},
                    {
                        if (!isViewAttached) return@subscribe
                        // The third argument is true only on this failure path; the empty-data
                        // path passes false.
                        mvpView.showNoTimings(-1, -1, true)
                        // These keys and the tag below must match what onAuthTokenRefresh reads
                        // back.
                        val bundle = Bundle().apply {
                            putInt("PARAM_BATCH_ID", batchId)
                            putBoolean("PARAM_RESET_DATES", resetDates)
                            putString("PARAM_SEARCH", search)
                        }
                        handleError(it as? RetrofitException, bundle, "FETCH_CLASS_EVENTS")
                        mvpView.hideDialog()
                    })
        )
    }

    override fun getSelectedDates():  ArrayList<String> {
        // Returns the live list, not a copy; a later success assigns a new list, so a reference
        // kept from here goes stale.
        return selectedDays
    }

    override fun getTimings(): ArrayList<Timing> {
        // Same as above: a reference to the current page that the next success replaces.
        return days
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun setLoading(loading: Boolean) {
        this.isLoading=loading
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if ("FETCH_CLASS_EVENTS" == tag) {
            // Missing bundle values fall back to batch -1, reset true and no search text.
            fetchAttendanceTiming(
                bundle?.getInt("PARAM_BATCH_ID") ?: -1,
                bundle?.getBoolean("PARAM_RESET_DATES") ?: true,
                true,
                bundle?.getString("PARAM_SEARCH")
            )
        }
    }

    /**
     * hasMore set to true here marks that more pages may follow.
     */
    fun resetPaging() {
        // The offset goes back to the first page, while days and selectedDays stay until the next
        // response arrives.
        offset=0
        hasMore=true
    }

    companion object
}
