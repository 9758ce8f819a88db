package co.valmera.app.data.model.student

import com.google.gson.annotations.SerializedName

/**
 * The answer to adding students: no error when every contact was added, else the error sheet the
 * app shows.
 */
class AddStudentErrorModel {
    /** The reply's data: the error sheet's model when some contacts were not added. */
    @SerializedName("data")
    var addStudentError: AddStudentError? = null

    class AddStudentError {
        @SerializedName("errorModel")
        var errorModel: StudentErrorModel? = null
    }
}
