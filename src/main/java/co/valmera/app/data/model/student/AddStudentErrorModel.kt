package co.valmera.app.data.model.student

import com.google.gson.annotations.SerializedName

/**
 * The answer to adding students: no error when every contact was added, else the error sheet the
 * app shows.
 */
class AddStudentErrorModel {
    @SerializedName("error")
    var addStudentError: AddStudentError? = null

    class AddStudentError {
        @SerializedName("errorModel")
        var errorModel: StudentErrorModel? = null
    }
}
