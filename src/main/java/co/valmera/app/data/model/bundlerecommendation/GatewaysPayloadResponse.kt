package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** The payment gateway methods a buyer can pick from. */
class GatewaysPayloadResponse {
    @SerializedName("data")
    var data: ArrayList<GatewayMethodModel>? = null
}
