package co.valmera.app.data.model.student.dashboard

import com.google.gson.annotations.SerializedName

/**
 * One test a student sat in a batch or course: its kind, window, marks and who set it.
 */
class StudentBatchTest {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("testName")
    var testName: String = ""

    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("batchName")
    var batchName: String? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("testType")
    var testType: Int? = null

    @SerializedName("onlineTestType")
    var onlineTestType: Int? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("scoredMarks")
    var scoredMarks: Float? = null

    @SerializedName("maxMarks")
    var maxMarks: Float = 0f

    @SerializedName("percentage")
    var percentage: Double = 0.0

    /** Where the attempted test's solutions open (online, practice and subjective tests). */
    @SerializedName("solutionUrl")
    var solutionUrl: String? = null
}
