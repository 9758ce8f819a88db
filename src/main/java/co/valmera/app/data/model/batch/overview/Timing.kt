package co.valmera.app.data.model.batch.overview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One class of a batch: a weekly slot (day, start and end) or a one-time class on a date, with its
 * subject and faculty.
 */
class Timing() : Serializable {

    /** A weekly slot: the day and its start and end time. */
    constructor(day: Int?, start: String?, end: String?) : this() {
        this.day = day
        this.start = start
        this.end = end
    }

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("batchId")
    var batchId: Int? = null

    @SerializedName("day")
    var day: Int? = null

    @SerializedName("start")
    var start: String? = null

    @SerializedName("end")
    var end: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("className")
    var className: String? = null

    @SerializedName("isOneTimeClass")
    var isOneTimeClass: Int? = null

    @SerializedName("subjectId")
    var subjectId: Int? = null

    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("facultyId")
    var facultyId: Int? = null

    @SerializedName("facultyName")
    var facultyName: String? = null

    @SerializedName("facultyImageUrl")
    var facultyImageUrl: String? = null
}
