package co.valmera.app.data.model.days

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A weekday of a class schedule (1 = Monday to 7 = Sunday) with the class's start and end time,
 * and whether it is picked.
 */
class Day : Serializable {
    @SerializedName("dayNumber")
    var dayNumber: Int = 0

    @SerializedName("dayStartTime")
    var dayStartTime: String? = null

    @SerializedName("dayEndTime")
    var dayEndTime: String? = null

    var isSelected: Boolean = false

    companion object {
        /** The seven days of the week, numbered 1 (Monday) to 7, each selected or not as [selected]. */
        @JvmStatic
        fun getDaysList(selected: Boolean): ArrayList<Day> {
            val days = ArrayList<Day>()
            for (number in 1..7) {
                days.add(Day().apply {
                    dayNumber = number
                    isSelected = selected
                })
            }
            return days
        }

        /** How many of the days are picked. */
        @JvmStatic
        fun getSelectedDaysCount(days: List<Day>?): Int = days?.count { it.isSelected } ?: 0
    }
}
