package co.valmera.app.data.model.wellenia.Fixed

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** The fixed (subscription end) card: heading, sub heading, image and an emblem that leads on. */
class FixedModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null
}
