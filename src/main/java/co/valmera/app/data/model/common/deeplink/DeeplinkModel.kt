package co.valmera.app.data.model.common.deeplink

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Where a tap leads: the screen the deeplink names and up to five parameters for it. */
open class DeeplinkModel : java.io.Serializable {
    @SerializedName("screen")
    var screen: String? = null

    @SerializedName("paramOne")
    var paramOne: String? = null

    @SerializedName("paramTwo")
    var paramTwo: String? = null

    @SerializedName("paramThree")
    var paramThree: String? = null

    @SerializedName("paramFour")
    var paramFour: String? = null

    @SerializedName("paramFive")
    var paramFive: String? = null

    @SerializedName("paramTracking")
    var paramTracking: String? = null

    /** The input a card sends with the deeplink's query (e.g. an accepted or rejected offer). */
    @SerializedName("variables")
    var variables: JsonObject? = null

    /** The screen the tap was made on, for the opened screen's events. */
    @SerializedName("paramSource")
    var paramSource: String? = null

    /** Where the tap came from (the card's source and cache key), for the opened screen's events. */
    @SerializedName("clickSource")
    var clickSource: String? = null

    /** The screen's parameters as a list (a live class's schedule form reads them). */
    @com.google.gson.annotations.SerializedName("paramList")
    var paramList: ParamList? = null
}
