package co.valmera.app.data.model.payments.structure

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A fee structure as the fee-structure picker shows it: its total amount, its instalments and
 * whether the EzCred EMI may be used to pay it (AppConstants.YesNo).
 */
class FeeStructure {
    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("instalments")
    var instalments: List<JsonObject> = emptyList()

    @SerializedName("ezEMIAllowed")
    var ezEMIAllowed: Int = 0
}
