package co.valmera.app.data.model.wallet

import com.google.gson.annotations.SerializedName

/**
 * The answer to the wallet order status call.
 */
class WalletOrderStatusModel {
    @SerializedName("data")
    var data: WalletOrderStatus? = null
}
