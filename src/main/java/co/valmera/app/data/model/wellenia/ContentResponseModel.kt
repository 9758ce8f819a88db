package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A content in progress: heading, sub heading, image, icon, how far the user got (percent) and where a tap leads. */
class ContentResponseModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
