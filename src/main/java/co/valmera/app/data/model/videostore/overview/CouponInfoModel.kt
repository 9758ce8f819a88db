package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * A coupon's code and the label that tells its discount.
 */
class CouponInfoModel {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("redeemId")
    var redeemId: String? = null

    @SerializedName("label")
    var label: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("expire")
    var expire: CouponText? = null
    @SerializedName("link")
    var link: CouponText? = null

    /**
     * A line of the coupon card (its expiry, its action) and the colour it is drawn in (hex).
     */
    class CouponText {
        @SerializedName("text")
        var text: String? = null
        @SerializedName("color")
        var color: String? = null
    }
}
