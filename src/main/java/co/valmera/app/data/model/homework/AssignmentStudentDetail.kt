package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * One student's homework: who (studentId, name) and where the submission stands (status).
 * The first commit reads none of its members; these are the ones the submissions list shows.
 */
class AssignmentStudentDetail {
    @SerializedName("studentId")
    var studentId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("status")
    var status: String? = null
}
