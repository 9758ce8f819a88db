package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** The free slots suggested for a live class, as the scheduling screen shows them. */
class SlotsLiveClassSuggestionDataModel {
    @SerializedName("slots")
    val slots: ArrayList<String>? = null
}
