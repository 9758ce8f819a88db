/*
 * Gson reads the answer's "data" object into Events, and its "events" array into a list of
 * TimetableEvent entries.
 */
package co.valmera.app.data.model.timetable

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of a day's timetable.
 */
class TimetableEventModel : BaseResponseModel() {
    @SerializedName("data")
    val events: Events? = null

    class Events {
        @SerializedName("events")
        val timetableEvents: ArrayList<TimetableEvent>? = null
    }
}
