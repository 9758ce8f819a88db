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
    var testType: String? = null

    @SerializedName("onlineTestType")
    var onlineTestType: String? = null

    @SerializedName("startTime")
    var startTime: Long = 0

    @SerializedName("endTime")
    var endTime: Long = 0

    @SerializedName("scoredMarks")
    var scoredMarks: Float? = null

    @SerializedName("maxMarks")
    var maxMarks: Float = 0f

    @SerializedName("percentage")
    var percentage: Double = 0.0
}
