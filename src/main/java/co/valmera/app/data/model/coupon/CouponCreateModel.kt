package co.valmera.app.data.model.coupon

import com.google.gson.JsonArray

/**
 * What the coupon form gathers for creating or updating a coupon; the presenters send each field
 * as a variable of the same name.
 */
class CouponCreateModel {
    var name: String? = null
    var code: String? = null
    /** "PERCENTAGE" or "FLAT". */
    var discountType: String? = null
    var creditMode: String? = null
    var amount: Float? = null
    var maxAmount: Float? = null
    var startDateTime: String? = null
    var endDateTime: String? = null
    var minimumCartValueAllowed: Float? = null
    var couponType: String? = null
    var isApplicableToAllCourses: Boolean? = null
    var isApplicableToAllStudents: Boolean? = null
    var totalLimit: Int? = null
    var userLimit: Int? = null
    var isVisible: Boolean? = null
    var isActive: Boolean? = null
    var appliedFiltersCourses: JsonArray? = null
    var appliedFiltersUsers: JsonArray? = null
}
