package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * One coupon offered on a course.
 */
class CouponsModel {
    @SerializedName("coupon")
    var coupon: CouponInfoModel? = null

    /** The price rows with this coupon; the last is the amount to pay. */
    @SerializedName("priceDetails")
    var priceDetails: ArrayList<CouponPriceDetail>? = null
}
