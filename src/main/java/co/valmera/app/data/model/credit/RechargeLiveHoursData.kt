package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * The body of a live-stream recharge: the coupon, the hours bought and for how many students.
 */
data class RechargeLiveHoursData(
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("credits")
    val credits: Long,
    @SerializedName("noOfInstituteStudents")
    val noOfInstituteStudents: Long?
)
