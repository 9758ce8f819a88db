package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** A card's call to action: its text and kind. */
class CTAModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("type")
    var type: String? = null
}
