package co.valmera.app.data.model.tests.student

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer of the online-course test stats call: one student's stats of a test.
 */
class StudentTestStatsModelv2 : BaseResponseModel() {
    @SerializedName("data")
    var studentTestStats: StudentTestStatsv2? = null
}
