package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * The body of an SMS recharge: the plan (the org's product), the coupon and how many SMS.
 */
data class RechargeSmsData(
    @SerializedName("orgIdProductIdMapId")
    val orgIdProductIdMapId: Long?,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("quantity")
    val quantity: Long
)
