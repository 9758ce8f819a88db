package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * A coupon's code and the label that tells its discount.
 */
class CouponInfoModel {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("label")
    var label: String? = null
}
