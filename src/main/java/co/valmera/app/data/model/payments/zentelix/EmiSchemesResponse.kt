package co.valmera.app.data.model.payments.zentelix

import com.google.gson.annotations.SerializedName

/**
 * The EMI schemes offered for a fee.
 */
class EmiSchemesResponse {
    @SerializedName("data")
    var emiSchemes: EmiSchemes? = null

    class EmiSchemes {
        @SerializedName("schemes")
        var schemes: ArrayList<EmiScheme>? = null

    }
}
