package co.valmera.app.data.model.wellenia.inlineVideo

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** The inline video card: its title, a view-all action and the videos played in the card. */
class InlineVideoModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<ContentBaseModel>? = null

    /** 1 when the first video starts playing by itself. */
    @SerializedName("autoPlay")
    var autoPlay: Int? = null

    /** 1 when the videos are listed vertically instead of side by side. */
    @SerializedName("isVertical")
    var isVertical: Int? = null
}
