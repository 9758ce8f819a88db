package co.valmera.app.data.model.common.deeplink

import com.google.gson.annotations.SerializedName

/** Where a tap leads: the screen the deeplink names and up to three parameters for it. */
open class DeeplinkModel {
    @SerializedName("screen")
    var screen: String? = null

    @SerializedName("paramOne")
    var paramOne: String? = null

    @SerializedName("paramTwo")
    var paramTwo: String? = null

    @SerializedName("paramThree")
    var paramThree: String? = null
}
