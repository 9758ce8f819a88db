package co.valmera.app.data.model.wellenia.ShareCard

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** A share card: heading, sub heading, images and up to two emblems (the first leads to the share action). */
class ShareCardModel {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("heading")
    val heading: String? = null

    @SerializedName("subHeading")
    val subHeading: String? = null

    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @SerializedName("bgImageUrl")
    val bgImageUrl: String? = null

    @SerializedName("emblem1")
    val emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    val emblem2: EmblemModel? = null

    @SerializedName("viewAll")
    val viewAll: CTAModel? = null
}
