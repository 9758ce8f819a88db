package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/**
 * The order made for the courses in the cart.
 */
class CartResponseModel {
    @SerializedName("data")
    var data: DataCart = DataCart()

    @SerializedName("status")
    var status: Int? = null
}
