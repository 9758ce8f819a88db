package co.valmera.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import java.util.Calendar
import java.util.Date

/**
 * The timetable's day strip and drawables.
 */
object CommonUtils {

    /** The days from [range] days before [calendar]'s day to [range] days after it. */
    @JvmStatic
    fun getVerticalDays(calendar: Calendar, range: Int): ArrayList<VerticalDayModelSelected> =
        CalendarUtils.getAttendanceDaysList(calendar, range, emptyList(), Date(0))

    @JvmStatic
    fun getDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}
