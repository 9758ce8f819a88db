package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One row of a course listing or text list: heading, sub heading (or a time between text1 and text2 when epoch is not -1), image, emblems, price and status. */
class CourseListingItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("subHeadingIcon")
    var subHeadingIcon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("text1")
    var text1: String? = null

    @SerializedName("text2")
    var text2: String? = null

    @SerializedName("epoch")
    var epoch: Long = -1L

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("likeEmblem")
    var likeEmblem: EmblemModel? = null

    @SerializedName("priceText")
    var priceText: String? = null

    @SerializedName("strikeThroughPriceText")
    var strikeThroughPriceText: String? = null

    @SerializedName("percentageText")
    var percentageText: String? = null

    @SerializedName("faded")
    var faded: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("tag")
    var tag: CarouselTagModel? = null

    @SerializedName("status")
    var status: Status? = null

    /** A row's status line: its text and colour, and where a tap on it leads. */
    class Status {
        @SerializedName("text")
        val text: String? = null

        @SerializedName("color")
        val color: String? = null

        @SerializedName("url")
        val url: String? = null

        @SerializedName("deeplink")
        val deeplink: DeeplinkModel? = null
    }
}
