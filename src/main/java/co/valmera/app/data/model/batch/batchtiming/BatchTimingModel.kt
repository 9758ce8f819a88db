package co.valmera.app.data.model.batch.batchtiming

import co.valmera.app.data.model.batch.overview.Timing
import com.google.gson.annotations.SerializedName

/**
 * A batch's classes for a day (or its weekly timings), with the dates that already have
 * attendance and the student counts.
 */
class BatchTimingModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("timings")
        var timings: ArrayList<Timing>? = null

        @SerializedName("selectedDates")
        var selectedDates: ArrayList<String>? = null

        @SerializedName("totalStudentCount")
        var totalStudentCount: Int? = null

        @SerializedName("totalStudentInBatch")
        var totalStudentInBatch: Int? = null
    }
}
