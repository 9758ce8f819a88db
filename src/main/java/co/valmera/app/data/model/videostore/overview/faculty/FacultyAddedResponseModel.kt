package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * The answer to adding faculty to a course: the server's message, and no data when every contact
 * was added, else the contacts that were not valid.
 */
class FacultyAddedResponseModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var facultyAddedDataModel: FacultyAddedDataModel? = null

    class FacultyAddedDataModel {
        @SerializedName("invalidContacts")
        var invalidContactsList: ArrayList<FacultyInvalidContactsModel>? = null
    }
}
