package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * One row of a price breakdown: its label and amount as text, and how the row is drawn (font
 * weight and size, the line under it), each optional.
 */
class CouponPriceDetail {
    @SerializedName("label")
    var label: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("fontWeight")
    var fontWeight: String? = null

    @SerializedName("fontSize")
    var fontSize: String? = null

    @SerializedName("line")
    var line: String? = null
}
