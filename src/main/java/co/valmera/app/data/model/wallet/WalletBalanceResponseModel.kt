package co.valmera.app.data.model.wallet

import com.google.gson.annotations.SerializedName

/**
 * The answer to the wallet balance call.
 */
class WalletBalanceResponseModel {
    @SerializedName("data")
    private var walletBalanceModel: WalletBalanceModel? = null

    fun getWalletBalanceModel(): WalletBalanceModel? = walletBalanceModel
}
