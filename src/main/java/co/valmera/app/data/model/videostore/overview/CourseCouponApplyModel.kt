package co.valmera.app.data.model.videostore.overview

import co.valmera.app.ui.tutor.couponManagement.couponModels.ErrorModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to redeeming a coupon on a course, or reversing a redemption (GraphQL): the id of
 * the redemption, or the errors.
 */
class CourseCouponApplyModel {
    @SerializedName("errors")
    var errors: ArrayList<ErrorModel>? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("id")
        var id: String? = null
    }
}
