package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * A page of the students a homework was given to, with their submissions.
 */
class AssignmentStudentModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("students")
        var students: ArrayList<AssignmentStudentDetail>? = null
    }
}
