package co.valmera.app.data.model.wellenia.FocusContent

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** The focus content card: one piece of content (VIDEO or other type) with its background image. */
class FocusContentModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("bgImageUrl")
    var bgImageUrl: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
