package co.valmera.app.data.model.tutorStudentdetails

import com.google.gson.annotations.SerializedName

/**
 * A student's result in one test: the test's name and the percentage scored.
 */
class TestPerformance {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("percentage")
    var percentage: Double = 0.0
}
