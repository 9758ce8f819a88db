package co.valmera.app.data.model.student.dashboard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The tests a student sat in one batch.
 */
class StudentBatchTestModel : BaseResponseModel() {
    @SerializedName("data")
    var testsList: ArrayList<StudentBatchTest>? = null
}
