package co.valmera.app.data.model.wallet

import com.google.gson.annotations.SerializedName

/**
 * The money in the user's wallet.
 */
class WalletBalanceModel {
    @SerializedName("balance")
    var balance: Double? = null
}
