package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

class PremiumTutorsList {
    @SerializedName("tutorsList")
    var tutorsList: ArrayList<PremiumTutor>? = null

    class PremiumTutor {
        @SerializedName("mobile")
        var mobile: String? = null
    }
}
