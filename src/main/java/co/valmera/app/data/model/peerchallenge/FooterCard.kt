package co.valmera.app.data.model.peerchallenge

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A tappable strip of the batch's tests list (the "can win" card, a scoreboard's footer): icons, text and where it leads. */
class FooterCard {
    @SerializedName("leftIcon")
    var leftIcon: String? = null

    @SerializedName("rightIcon")
    var rightIcon: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("textColor")
    var textColor: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
