package co.valmera.app.data.model.videostore.overview

import co.valmera.app.ui.tutor.couponManagement.couponModels.ErrorModel
import com.google.gson.annotations.SerializedName

/**
 * The coupons of a course (GraphQL): the label of the best one, or the errors.
 */
class CourseCouponsModel {
    @SerializedName("errors")
    var errors: ArrayList<ErrorModel>? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("label")
        var label: CouponLabelModel? = null

        @SerializedName("coupons")
        var couponsList: ArrayList<CouponsModel>? = null
        /** How many more coupons a student can see in the coupon sheet. */
        @SerializedName("inVisibleCouponCount")
        var inVisibleCouponCount: Int? = null
    }
}
