package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * One student's homework with their submission.
 */
class AssignmentStudentDetailModel {
    @SerializedName("data")
    var data: AssignmentStudentDetail? = null
}
