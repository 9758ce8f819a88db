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

    @SerializedName("deeplink")
    val deeplink: DeeplinkModel? = null
}
