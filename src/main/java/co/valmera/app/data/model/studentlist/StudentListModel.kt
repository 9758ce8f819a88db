/*
 * Gson maps a response whose data object holds a students array and a studentsCount; a missing
 * count stays 0 and missing objects stay null.
 */
package co.valmera.app.data.model.studentlist

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's students.
 */
class StudentListModel {
    @SerializedName("data")
    var studentsList: StudentsList? = null

    class StudentsList {
        @SerializedName("students")
        var students: ArrayList<StudentBaseModel>? = null

        @SerializedName("studentsCount")
        var studentsCount: Int = 0
    }
}
