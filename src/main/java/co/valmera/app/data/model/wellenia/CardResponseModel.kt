/*
 * Describes one card of a dynamic card's list or carousel as Gson maps it from JSON, each property
 * bound by @SerializedName to its key. Every property starts null and is read-only except viewAll,
 * so code holding a card reads it while only deserialization fills it. Nested values reuse shared
 * models: EmblemModel for labels and tags, CTAModel for actions and menu entries, DeeplinkModel
 * for tap targets. Footer is a nested, not inner, class, so ListingWithoutFilterItemModel uses it
 * on its own.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One card of a carousel or list inside a dynamic card: texts and colours, images, up to six emblems, calls to action, footers and tags, and where a tap leads. */
class CardResponseModel {
    @SerializedName("heading")
    val heading: String? = null

    @SerializedName("subHeading")
    val subHeading: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("text")
    val text: String? = null

    /**
     * Bound to the key txt, apart from text above; the two never fill each other.
     */
    @SerializedName("txt")
    val txt: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("descriptionColor")
    val descriptionColor: String? = null

    @SerializedName("descriptionIcon")
    val descriptionIcon: String? = null

    @SerializedName("headingColor")
    val headingColor: String? = null

    @SerializedName("color")
    val color: String? = null

    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @SerializedName("image")
    val image: String? = null

    @SerializedName("emblemBgColor")
    val emblemBgColor: String? = null

    @SerializedName("statusType")
    val statusType: String? = null

    @SerializedName("statusText")
    val statusText: String? = null

    /**
     * Dates and times stay raw strings; nothing here parses or checks their format.
     */
    @SerializedName("startDate")
    val startDate: String? = null

    @SerializedName("endDate")
    val endDate: String? = null

    @SerializedName("startTime")
    val startTime: String? = null

    @SerializedName("endTime")
    val endTime: String? = null

    @SerializedName("deeplink")
    val deeplink: DeeplinkModel? = null

    @SerializedName("cta")
    val cta: CTAModel? = null

    @SerializedName("cta2")
    val cta2: CTAModel? = null

    /**
     * The one var of the card, so code may replace the view-all action after parsing.
     */
    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    /**
     * An Int that expects a JSON number, not a boolean; null when the key is absent.
     */
    @SerializedName("isSelected")
    val isSelected: Int? = null

    @SerializedName("emblem")
    val emblem: EmblemModel? = null

    @SerializedName("emblem1")
    val emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    val emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    val emblem3: EmblemModel? = null

    @SerializedName("emblem4")
    val emblem4: EmblemModel? = null

    @SerializedName("emblem5")
    val emblem5: EmblemModel? = null

    @SerializedName("emblem6")
    val emblem6: EmblemModel? = null

    /**
     * Entries may be null, as the element type lets JSON null items through.
     */
    @SerializedName("tagsArray")
    val tagsArray: ArrayList<EmblemModel?>? = null

    /**
     * Each menu entry is a full CTAModel with its own text, icon and deeplink.
     */
    @SerializedName("threeDotMenu")
    val threeDotMenu: ArrayList<CTAModel>? = null

    /**
     * footer, footer1 and footer2 share the Footer type; any of them may be null.
     */
    @SerializedName("footer")
    val footer: Footer? = null

    @SerializedName("footer1")
    val footer1: Footer? = null

    @SerializedName("footer2")
    val footer2: Footer? = null

    /** The bottom line of a card: headings with their colours and icons, times, emblems. */
    class Footer {
        @SerializedName("heading")
        val heading: String? = null

        @SerializedName("heading1")
        val heading1: String? = null

        @SerializedName("heading2")
        val heading2: String? = null

        @SerializedName("headingColor1")
        val headingColor1: String? = null

        @SerializedName("headingColor2")
        val headingColor2: String? = null

        @SerializedName("headingIcon1")
        val headingIcon1: String? = null

        @SerializedName("headingIcon2")
        val headingIcon2: String? = null

        @SerializedName("subHeading1")
        val subHeading1: String? = null

        @SerializedName("subHeading2")
        val subHeading2: String? = null

        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("iconUrl")
        val iconUrl: String? = null

        @SerializedName("txt")
        val txt: String? = null

        @SerializedName("text1")
        val text1: String? = null

        /**
         * Longs, null when the key is absent; this class sets no unit for them.
         */
        @SerializedName("epoch1")
        val epoch1: Long? = null

        @SerializedName("epoch2")
        val epoch2: Long? = null

        /**
         * Footer emblems are the same EmblemModel as the card's, each with its own deeplink.
         */
        @SerializedName("emblem1")
        val emblem1: EmblemModel? = null

        @SerializedName("emblem2")
        val emblem2: EmblemModel? = null

        @SerializedName("deeplink")
        val deeplink: DeeplinkModel? = null
    }
}
