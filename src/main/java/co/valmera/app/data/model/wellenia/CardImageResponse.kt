package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One image of a banner/content carousel: its texts, background image, source and type, and where a tap leads. */
class CardImageResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("src")
    var src: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
