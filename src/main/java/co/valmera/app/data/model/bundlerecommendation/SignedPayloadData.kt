package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** An order's payment payload as the server signed it for the gateway. */
class SignedPayloadData {
    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("payload")
    var payload: String? = null
}
