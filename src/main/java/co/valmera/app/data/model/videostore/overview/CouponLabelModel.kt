package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * How a course's best coupon is announced: its code and text, the link to the other coupons,
 * the colours of each (hex strings), its image and the redemption it makes.
 */
class CouponLabelModel {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("secondaryText")
    var secondaryText: String? = null

    @SerializedName("secondaryTextColor")
    var secondaryTextColor: String? = null

    @SerializedName("hyperLink")
    var hyperLink: String? = null

    @SerializedName("hyperLinkColor")
    var hyperLinkColor: String? = null

    @SerializedName("linkText")
    var linkText: String? = null

    @SerializedName("linkTextColor")
    var linkTextColor: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("redeemId")
    var redeemId: String? = null

    /** The buy button: its text, and the seconds its offer lasts. */
    @SerializedName("submitButton")
    var submitButton: SubmitButton? = null

    class SubmitButton {
        @SerializedName("text")
        var text: String? = null
        @SerializedName("value")
        var value: Long? = null
    }
}
