package co.valmera.app.data.model.wallet

import com.google.gson.annotations.SerializedName

/**
 * Where a wallet recharge order stands: one of the values of `AppConstants.PaymentStatus`.
 */
class WalletOrderStatus {
    @SerializedName("status")
    var status: String? = null
}
