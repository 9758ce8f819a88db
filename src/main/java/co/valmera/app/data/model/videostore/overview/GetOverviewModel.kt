package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

class GetOverviewModel {
    @SerializedName("data")
    var overviewModel: OverViewModel? = null

    /**
     * A course bundle that holds this course: its name and type, the share the tutor gets of a
     * sale (cpShare) and its image.
     */
    class Bundle {
        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("courseType")
        var courseType: String? = null

        @SerializedName("cpShare")
        var cpShare: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }

    /**
     * The overview of one course as the server sends it.
     */
    class OverViewModel {
    }

    /**
     * A state (region) of the address form: its code and its name.
     */
    class States {
        @SerializedName("key")
        var key: String = ""

        @SerializedName("name")
        var name: String = ""
    }
}
