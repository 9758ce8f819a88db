package co.valmera.app.data.model.wellenia.kycVideos

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** The videos card (KYC videos): heading, image, its videos laid out horizontally (type 1) or vertically, an emblem and a call to action. */
class KycVideoModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("showHeader")
    var showHeader: Int? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<KycVideoData>? = null

    /** One video: thumbnail, title, two emblems and where a tap leads. */
    class KycVideoData {
        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("emblem1")
        val emblem1: EmblemModel? = null

        @SerializedName("emblem2")
        val emblem2: EmblemModel? = null

        @SerializedName("deeplinkModel")
        val deeplinkModel: DeeplinkModel? = null
    }
}
