/*
 * Gson maps data.performanceData into StudentBatchTest items. Both the data object and its list
 * start as empty instances, so a model built by its constructor has no nulls to check.
 */
package co.valmera.app.data.model.studentprofile.performance

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import com.google.gson.annotations.SerializedName

/**
 * A student's test results on the performance tab.
 */
class PerformanceResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("performanceData")
        var performanceData: ArrayList<StudentBatchTest> = arrayListOf()
    }
}
