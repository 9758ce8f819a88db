package co.valmera.app.utils

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Date pickers of the screens that let the user jump to a day.
 */
object DatePickerUtils {

    /**
     * A date picker that opens on [selection] and lets the user pick only days from [start] to
     * [end] (epoch milliseconds, both included).
     */
    @JvmStatic
    fun createDatePicker(start: Long, end: Long, selection: Long): MaterialDatePicker<Long> {
        val constraints = CalendarConstraints.Builder()
            .setStart(start)
            .setEnd(end)
            .setOpenAt(selection)
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(DateValidatorPointForward.from(start), DateValidatorPointBackward.before(end))
                )
            )
            .build()
        return MaterialDatePicker.Builder.datePicker()
            .setSelection(selection)
            .setCalendarConstraints(constraints)
            .build()
    }
}
