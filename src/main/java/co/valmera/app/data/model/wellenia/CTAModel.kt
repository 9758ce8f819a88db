package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A card's call to action: its text and kind, how it looks and where it leads. */
class CTAModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    /** When set, the user confirms this prompt before the deeplink is opened. */
    @SerializedName("creditsExhaustedPrompt")
    var creditsExhaustedPrompt: co.valmera.app.data.model.renleRel.CreditsExhaustedMessage? = null
}
