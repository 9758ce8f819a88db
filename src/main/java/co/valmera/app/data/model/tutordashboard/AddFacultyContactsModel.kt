package co.valmera.app.data.model.tutordashboard

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * The answer to adding co-owners or caretakers: no error when every contact was added, else who was
 * added now and the contacts that were already there or not valid.
 */
class AddFacultyContactsModel {
    @SerializedName("error")
    var addFacultyError: AddFacultyError? = null

    class AddFacultyError {
        @SerializedName("coownersDataAddedNow")
        var coownersDataAddedNow: ArrayList<NameId>? = null

        @SerializedName("duplicateFaculty")
        var duplicateFaculty: ArrayList<NameId>? = null

        @SerializedName("invalidContacts")
        var invalidContacts: ArrayList<NameId>? = null
    }
}
