package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A small label on a card: its text, colours, icon, and where a tap on it leads. */
class EmblemModel {
    @SerializedName("text")
    val text: String? = null

    @SerializedName("color")
    val color: String? = null

    @SerializedName("bgColor")
    val bgColor: String? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("value")
    val value: String? = null

    /** 1 when the text is an old price to strike through. */
    @SerializedName("isTextStrike")
    val isTextStrike: Int? = null

    /** A time the emblem shows (epoch milliseconds), -1 when none. */
    @SerializedName("epoch1")
    val epoch1: Long? = null

    @SerializedName("deeplink")
    val deeplink: DeeplinkModel? = null

    /** The icon's url, under the name the live class cards read. */
    val iconUrl: String?
        get() = icon
}
