package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * Answer of the credit values call.
 */
class CreditInfoModel {
    @SerializedName("data")
    var creditInfo: CreditInfo? = null
}
