package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * The best coupon of the course last opened, stored as JSON for the user who opened it and
 * reported with the next app launch.
 */
class CourseMaxCouponModel(
    @SerializedName("userID") val userID: Int,
    @SerializedName("orgName") val orgName: String?,
    @SerializedName("courseID") val courseID: Int,
    @SerializedName("finalAmount") val finalAmount: String,
    @SerializedName("coursePrice") val coursePrice: String,
    @SerializedName("courseName") val courseName: String?,
    @SerializedName("hasCoupon") val hasCoupon: Boolean,
    @SerializedName("maxDiscount") val maxDiscount: Int,
    @SerializedName("couponCode") val couponCode: String?,
)
