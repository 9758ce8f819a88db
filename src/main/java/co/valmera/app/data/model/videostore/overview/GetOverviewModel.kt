package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

class GetOverviewModel {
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
