package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** A payment gateway method the buyer can pick: its name and icon. */
class GatewayMethodModel {
    @SerializedName("methodName")
    var methodName: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
