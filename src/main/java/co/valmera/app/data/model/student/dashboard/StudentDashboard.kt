package co.valmera.app.data.model.student.dashboard

import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A student's test dashboard: how many tests they sat and the batches to pick from.
 */
class StudentDashboard {
    @SerializedName("totalTests")
    var totalTests: Int = 0

    @SerializedName("batchList")
    var batchList: ArrayList<BatchBaseModel>? = null
}
