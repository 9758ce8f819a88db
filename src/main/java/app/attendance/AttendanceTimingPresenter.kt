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

    private var selectedDay:VerticalDayModelSelected?=null
    private var days = arrayListOf<Timing>()
    private var selectedDays = arrayListOf<String>()
    private val pageLimit=50
    private  var offset=0
    private var isPastDate=true
    private var isEditable=false
    private var userId="0"

    override fun setSelectedDay(instance: VerticalDayModelSelected) {
        this.selectedDay=instance
    }

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    override fun getDaysForDate(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        // A null or unparsable selected date leaves the calendar at the current time.
        val calendar=toCalendar(selectedDay?.date,"yyyy-MM-dd")
        return CalendarUtils.getAttendanceDaysList(calendar, 7, selectedDays, batchStartDate)
    }

    override fun isSelected(tutorId: Int): Boolean {
        return tutorId == dataManager.tutorId
    }

    override fun onDateSelected(id: String) {
        userId = id
    }

    override fun formatDate(date: String): String {
        val simpleDateFormat = String.format(
            Locale.getDefault(),
            ValmeraApplication.getInstance().getString(R.string.comma_separated_full_day_full_date),
            "EEEE",
            DateUtils2.FULL_DATE
        )
        return DateUtils2.transformDate(date, "yyyy-MM-dd", simpleDateFormat)
    }

    /**
     * Returns the index of the last entry whose date equals the selected date, or 0 when none
     * match or the list is empty; every item must be a VerticalDayModelSelected or the cast
     * throws.
     */
    override fun countSelected(days: ArrayList<*>): Int {
        var ret = 0
        days.forEachIndexed { index, item ->
            val it=item as VerticalDayModelSelected
            if (it.date == selectedDay?.date)
                ret = index
        }
        return ret
    }

    /**
     * Parse failures are printed and swallowed; the caller then gets the current date and time.
     */
    override fun toCalendar(dateString: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat(format, Locale.getDefault())

        try {
            val date = SimpleDateFormat(format, Locale.getDefault()).parse(dateString)
            calendar.time = date
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    override fun updateSlot(batchId: Int, isFetchAll: Boolean, isAuth: Boolean, search: String?) {
        mvpView.showDialog()
        // isEditable stays true while a request is pending and is reset only on success, so an
        // error leaves it true.
        isEditable=true
        // Only an auth-triggered call restarts paging at offset 0; other calls continue from the
        // current offset.
        if (isAuth)
            resetPaging()
        getCompositeDisposable().add(
            dataManager.fetchAttendanceTiming(dataManager.accessToken,batchId,selectedDay?.date,userId,pageLimit,offset,search)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Drops the result if the view detached while the request was in flight, so no
                    // view call is made on a detached presenter.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideDialog()
                    isEditable=false
                    if (isFetchAll)
                        selectedDays = it.data?.selectedDates ?: arrayListOf()
                    else {
                        selectedDays.addAll(it.data?.selectedDates ?: arrayListOf())
                        // Merged page dates are made distinct and copied into a fresh list;
                        // a repeat call with isFetchAll false otherwise accumulates every page's
                        // dates.
                        selectedDays = ArrayList(selectedDays.distinct())
                    }
                    // Null data or null timings leaves days, offset and isPastDate as they were;
                    // the view still gets the counts, or -1 for each missing one.
                    if (it.data == null || it.data!!.timings == null){
                        mvpView.onSlotSelected(it.data?.totalStudentCount ?: -1, it.data?.totalStudentInBatch ?: -1, false)
                        return@subscribe
                    }
                    days=it.data?.timings ?: arrayListOf()
                    // A page shorter than pageLimit means the last page: paging stops. A full page
                    // of 50 advances offset by 50 for the next call, e.g. 0 to 50.
                    if (days.size<pageLimit){
                        isPastDate=false
                    }else{
                        isPastDate=true
                        offset += pageLimit
                    }
                    mvpView.showSlots(
                        isAuth,
                        it.data?.totalStudentCount ?: -1,
                        it.data?.totalStudentInBatch ?: -1)},
                    {
                        if (!isViewAttached) return@subscribe
                        mvpView.onSlotSelected(-1, -1, true)
                        // These keys are read back in onAuthTokenRefresh to repeat the same
                        // request after the token is refreshed.
                        val bundle = Bundle().apply {
                            putInt("PARAM_BATCH_ID", batchId)
                            putBoolean("PARAM_RESET_DATES", isFetchAll)
                            putString("PARAM_SEARCH", search)
                        }
                        handleError(it as? RetrofitException, bundle, "FETCH_CLASS_EVENTS")
                        mvpView.hideDialog()
                    })
        )
    }

    override fun getVerticalDays():  ArrayList<String> {
        return selectedDays
    }

    override fun getSlots(): ArrayList<Timing> {
        return days
    }

    fun setPastDate(pastDate: Boolean) {
        isPastDate = pastDate
    }

    override fun isPastDate(): Boolean {
        return isPastDate
    }

    override fun isEditable(): Boolean {
        return isEditable
    }

    override fun setEditable(editable: Boolean) {
        this.isEditable=editable
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if ("FETCH_CLASS_EVENTS" == tag) {
            // Missing bundle values fall back to batch -1, reset true and no search text.
            updateSlot(
                bundle?.getInt("PARAM_BATCH_ID") ?: -1,
                bundle?.getBoolean("PARAM_RESET_DATES") ?: true,
                true,
                bundle?.getString("PARAM_SEARCH")
            )
        }
    }

    /**
     * isPastDate set to true here marks that more pages may follow.
     */
    fun resetPaging() {
        offset=0
        isPastDate=true
    }

    companion object
}
