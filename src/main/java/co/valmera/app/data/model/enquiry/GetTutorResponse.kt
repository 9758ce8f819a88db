package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/**
 * The tutors (counsellors) a lead can be assigned to.
 */
class GetTutorResponse {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: ArrayList<Tutor>? = null

    }

    class Tutor {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

    }
}
