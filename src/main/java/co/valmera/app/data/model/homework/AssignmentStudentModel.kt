package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * A page of the students a homework was given to, with their submissions, and the homework itself.
 */
class AssignmentStudentModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("students")
        var students: ArrayList<AssignmentStudentDetail>? = null

        /** The homework: its topic, deadline, notes and files. */
        @SerializedName("homework")
        var homework: AssignmentDetail? = null
    }
}
