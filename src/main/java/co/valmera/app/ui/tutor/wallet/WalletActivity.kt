package co.valmera.app.ui.tutor.wallet

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import wallet.WalletViewModel

/**
 * The wallet: its balance, loaded when the screen opens, and adding money to it.
 */
class WalletActivity : BaseActivity() {

    @JvmField
    var viewModel: WalletViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.fetchWalletBalance()
    }
}
