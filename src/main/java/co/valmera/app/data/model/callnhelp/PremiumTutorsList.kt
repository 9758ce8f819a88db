package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

/** The numbers the user may be called back on: the reply's data is the list. */
class PremiumTutorsList {
    @SerializedName("data")
    var tutorsList: ArrayList<PremiumTutor>? = null

    class PremiumTutor {
        @SerializedName("mobile")
        var mobile: String? = null
    }
}
