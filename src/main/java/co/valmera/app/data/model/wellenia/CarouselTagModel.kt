package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** A tag on a carousel card: its text and colours, with the colour of its triangle. */
class CarouselTagModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("bgTriangleColor")
    var bgTriangleColor: String? = null
}
