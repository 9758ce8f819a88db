package co.valmera.app.data.model.wellenia.ShareCard

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** A share card: heading, sub heading, images and up to two emblems (the first leads to the share action). */
class ShareCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgImageUrl")
    var bgImageUrl: String? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null
}
