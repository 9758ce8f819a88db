package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

/** The course a buy-now card is for: its ids and name, the amount due, the coupon applied and the instalment chosen. */
class RecentCourseInfoCardModel {
    @SerializedName("courseList")
    var courseList: ArrayList<Int>? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("currentAmount")
    var currentAmount: Double? = null

    /** 1 when a coupon is applied. */
    @SerializedName("isCouponApplied")
    var isCouponApplied: Int? = null

    @SerializedName("couponCode")
    var couponCode: String? = null

    @SerializedName("installmentId")
    var installmentId: Int? = null
}
