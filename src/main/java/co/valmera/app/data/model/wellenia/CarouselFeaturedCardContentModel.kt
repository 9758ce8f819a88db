package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One course of a featured carousel: its image, star icon, corner tag, price footer, and where a tap leads. */
class CarouselFeaturedCardContentModel {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("starUrl")
    var starUrl: String? = null

    @SerializedName("tag")
    var tag: CarouselTagModel? = null

    @SerializedName("footer")
    var footer: Footer? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    /** The course's name and price line. */
    class Footer {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("priceText")
        var priceText: String? = null

        @SerializedName("priceTextColor")
        var priceTextColor: String? = null

        @SerializedName("strikeThroughPriceText")
        var strikeThroughPriceText: String? = null

        @SerializedName("percentageText")
        var percentageText: String? = null
    }
}
