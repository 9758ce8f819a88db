package co.valmera.app.data.model.tests.student

import com.google.gson.annotations.SerializedName

/**
 * One student's result in a test, as StudentTestPerformanceActivity shows it: the marks scored
 * (none while not marked) out of the maximum, the highest marks in the batch, the rank and grade.
 * Guessed keys: those of the members' names ("scoredMarks" as in the batch stats' StudentMarks).
 */
class StudentTestStatsv2 {
    @SerializedName("scoredMarks")
    var scoredMarks: Double? = null

    @SerializedName("maxMarks")
    var maxMarks: Double? = null

    @SerializedName("highestMarks")
    var highestMarks: Double? = null

    @SerializedName("rank")
    var rank: Int? = null

    @SerializedName("grade")
    var grade: String? = null
}
