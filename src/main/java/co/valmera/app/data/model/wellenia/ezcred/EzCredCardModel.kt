/*
 * Gson maps each JSON key named in SerializedName onto its field; every field starts null and
 * stays null when its key is missing.
 */
package co.valmera.app.data.model.wellenia.ezcred

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** The loan (EzCred) card: heading with icon, sub heading, images and two emblems. */
class EzCredCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingIcon")
    var headingIcon: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgImageUrl")
    var bgImageUrl: String? = null

    /**
     * emblem and emblem1 are distinct keys, and neither is filled from the other when one is
     * missing.
     */
    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null
}
