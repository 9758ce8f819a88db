/*
 * Holds one EMI scheme as Gson reads it into the list under EmiSchemesResponse's data.schemes.
 * Every property is nullable and stays null when its key is absent. The price range and processing
 * fee come as strings, while tenure, EMI count and down payment are integers.
 */
package co.valmera.app.data.model.payments.zentelix

import com.google.gson.annotations.SerializedName

/**
 * One EMI scheme of the lender: tenure, price range and charges.
 */
class EmiScheme {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("scheme")
    var scheme: String? = null

    @SerializedName("effective_tenure")
    var effectiveTenure: Int? = null

    @SerializedName("minPrice")
    var minPrice: String? = null

    @SerializedName("maxPrice")
    var maxPrice: String? = null

    @SerializedName("totalEMI")
    var totalEMI: Int? = null

    @SerializedName("downpayment")
    var downpayment: Int? = null

    @SerializedName("processingFee")
    var processingFee: String? = null

    @SerializedName("subventionCharges")
    var subventionCharges: Double? = null
}
