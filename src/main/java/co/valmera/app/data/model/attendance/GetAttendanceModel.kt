package co.valmera.app.data.model.attendance

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** A class's attendance (its keys guessed): the batch's students, each marked or not yet. */
class GetAttendanceModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("students")
        var students: ArrayList<Student>? = null
    }

    class Student {
        @SerializedName("studentId")
        var studentId: Int = 0

        @SerializedName("name")
        var name: String? = null

        /** 1 present, 0 absent, null not marked yet. */
        @SerializedName("isPresent")
        var isPresent: Int? = null

        @SerializedName("remark")
        var remark: String? = null
    }
}
