/*
 * Holds one info card as Gson reads it; every property is read-only and null until the JSON
 * supplies its key.
 */
package co.valmera.app.data.model.wellenia.Info

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** An info card: heading, sub heading with icon, image, background and an emblem. */
class InfoTwoModel {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("heading")
    val heading: String? = null

    @SerializedName("subHeading")
    val subHeading: String? = null

    @SerializedName("subHeadingIcon")
    val subHeadingIcon: String? = null

    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @SerializedName("bgImageUrl")
    val bgImageUrl: String? = null

    @SerializedName("emblem")
    val emblem: EmblemModel? = null

    /**
     * A CTAModel, so it can carry a deeplink and a credits-exhausted prompt to confirm first.
     */
    @SerializedName("viewAll")
    val viewAll: CTAModel? = null
}
