package co.valmera.app.utils

import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Days for the attendance day strip.
 */
object CalendarUtils {

    /**
     * The days from `range` days before the given day to `range` days after it, never before the
     * batch's start date. A day whose date (yyyy-MM-dd) is among markedDates is flagged as already
     * marked.
     */
    @JvmStatic
    fun getAttendanceDaysList(
        calendar: Calendar,
        range: Int,
        markedDates: List<String>,
        batchStartDate: Date
    ): ArrayList<VerticalDayModelSelected> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        val start = startOfDay(batchStartDate)
        val day = calendar.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -range)
        val days = ArrayList<VerticalDayModelSelected>()
        for (i in 0..range * 2) {
            if (!day.time.before(start)) {
                val date = dateFormat.format(day.time)
                days.add(
                    VerticalDayModelSelected(
                        dayFormat.format(day.time),
                        day.get(Calendar.DAY_OF_MONTH),
                        date,
                        markedDates.contains(date)
                    ).apply { monthText = monthFormat.format(day.time) }
                )
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    private fun startOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
