/*
 * Gson fills each field from the JSON key named in its SerializedName; a key the response leaves
 * out, or sends as null, leaves the field null, so whoever reads this item checks every field.
 */
package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CarouselTagModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** A featured course in a carousel: heading with icon, image, centre icon, up to three emblems and a tag. */
class CarouselCardItemNew {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingIconUrl")
    var headingIconUrl: String? = null

    /**
     * Held apart from the item's own deeplink below, so the heading icon has a target of its own.
     */
    @SerializedName("headingIconDeeplink")
    var headingIconDeeplink: DeeplinkModel? = null

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    /**
     * There are three fixed slots rather than a list, and each one may be null on its own.
     */
    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("tag")
    var tag: CarouselTagModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
