package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * The answer to adding faculties to a course: the server's message.
 */
class FacultyAddedResponseModel {
    @SerializedName("message")
    var message: String? = null
}
