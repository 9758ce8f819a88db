package co.valmera.app.data.model.days

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A weekday of a class schedule with all the class times on it.
 */
class DayV2 : Serializable {
    @SerializedName("dayNumber")
    var dayNumber: Int = 0

    @SerializedName("timingList")
    var timingList: ArrayList<Day> = arrayListOf()
}
