package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/** The best coupon a student can use on a course (GraphQL): whether there is one, and its discount. */
class CourseMaxDiscountCouponModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("optimumCoupon")
        var optimumCouponModel: OptimumCoupon? = null
    }

    class OptimumCoupon {
        @SerializedName("hasCoupon")
        var hasCoupon: Boolean = false

        @SerializedName("maxDiscount")
        var maxDiscount: Double = 0.0

        @SerializedName("coupon")
        var coupon: CouponInfoModel? = null
    }
}
