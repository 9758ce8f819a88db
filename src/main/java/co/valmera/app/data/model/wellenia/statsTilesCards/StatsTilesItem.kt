/*
 * Gson copies each JSON key named in SerializedName into its field; any key the response leaves
 * out stays null.
 */
package co.valmera.app.data.model.wellenia.statsTilesCards

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One stats tile: heading and sub headings with their colours, icons, background and where a tap leads. */
class StatsTilesItem {
    @SerializedName("heading")
    var heading: String? = null

    /**
     * Each colour comes as text and pairs with the field above it; a missing colour stays null
     * here rather than taking a default.
     */
    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("subHeadingColor")
    var subHeadingColor: String? = null

    /**
     * subHeading1 is a second sub heading with its own colour, kept apart from subHeading.
     */
    @SerializedName("subHeading1")
    var subHeading1: String? = null

    @SerializedName("subHeading1Color")
    var subHeading1Color: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("footerIcon")
    var footerIcon: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
