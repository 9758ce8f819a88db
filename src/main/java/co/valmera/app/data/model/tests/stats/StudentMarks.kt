package co.valmera.app.data.model.tests.stats

import co.valmera.app.data.model.tests.TestSections
import com.google.gson.annotations.SerializedName

/**
 * One student's result in a batch test's statistics: the marks (none while absent), grade, rank,
 * time taken, the marks of each section and the link to the solution report.
 */
class StudentMarks {
    @SerializedName("studentId")
    var studentId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("scoredMarks")
    var marks: Double? = null

    @SerializedName("grade")
    var grade: String? = null

    @SerializedName("rank")
    var rank: Int? = null

    /** Seconds the student took (online tests). */
    @SerializedName("timeTaken")
    var timeTaken: Long? = null

    @SerializedName("sections")
    var sectionsList: ArrayList<TestSections>? = null

    @SerializedName("solutionUrl")
    var solutionUrl: String? = null
}
