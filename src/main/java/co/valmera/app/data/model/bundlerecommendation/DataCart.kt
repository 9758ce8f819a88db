package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/**
 * An order of the cart.
 */
class DataCart {
    @SerializedName("orderId")
    var orderId: String? = null
}
