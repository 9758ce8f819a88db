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
        /** How many of the days are picked. */
        @JvmStatic
        fun getSelectedDaysCount(days: List<Day>?): Int = days?.count { it.isSelected } ?: 0
    }
}
