/*
 * Binds the wallet screen to an injected WalletViewModel through three LiveData streams. The
 * balance fills the balance text. A successful order starts polling that order's status. A
 * successful status opens a PaymentStatusDialog. The add button sends the last loaded balance, or
 * 0.0 before one has arrived, along with the typed amount. Retrying from the dialog replays that
 * click.
 */
package co.valmera.app.ui.tutor.wallet

import android.content.Intent
import android.os.Bundle
import app.ui.binding.WalletBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.PaymentHelper
import javax.inject.Inject
import wallet.PaymentStatusDialog
import wallet.WalletViewModel

/**
 * The wallet: its balance, loaded when the screen opens, and adding money to it. Adding creates
 * an order for the amount typed, then follows the order's status to its outcome; the history row
 * opens the transactions.
 */
class WalletActivity : BaseActivity() {

    @Inject
    @JvmField
    var viewModel: WalletViewModel? = null

    lateinit var binding: WalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectWalletActivity(this)
        super.onCreate(savedInstanceState)
        binding = WalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without an injected view model the screen stays as inflated, with no observers, no click
        // handlers and no balance fetch.
        val model = viewModel ?: return
        model.balanceLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) binding.availableBalanceTextEl.text = it.data?.balance?.toString()
        }
        // Polling starts only for a SUCCESS order whose second element carries an orderId; any
        // other emission is ignored.
        model.createOrderLiveData.observe(this) { order ->
            order.data?.second?.orderId?.takeIf { order.status == ResourceStatus.SUCCESS }?.let { model.pollOrderStatus(it) }
        }
        model.orderStatusLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) it.data?.status?.let { status -> showPaymentStatus(status) }
        }
        binding.addButtonEl.setOnClickListener {
            // Text that is not a number, such as empty or "12a", makes the click do nothing; "150"
            // is sent as 150.0.
            val units = binding.amountEditTextEl.text.toString().toDoubleOrNull() ?: return@setOnClickListener
            model.createWalletOrder(model.balanceLiveData.value?.data?.balance ?: 0.0, units)
        }
        binding.transactionHistoryLayoutEl.setOnClickListener {
            startActivity(Intent(this, TransactionsHistoryActivity::class.java))
        }
        model.fetchWalletBalance()
    }

    private fun showPaymentStatus(status: String) {
        PaymentStatusDialog(status, object : PaymentHelper.PaymentStatusListener {
            override fun onSuccess() {
                // Refetching the balance updates the text through the balance observer above.
                viewModel?.fetchWalletBalance()
            }

            override fun onRetry() {
                (supportFragmentManager.findFragmentByTag("payment_status") as? PaymentStatusDialog)?.dismiss()
                // The dialog found under its tag is dismissed first; the replayed click reads the
                // amount field again and creates a new order.
                binding.addButtonEl.performClick()
            }

            override fun onDismissed() {}
        }).show(supportFragmentManager, "payment_status")
    }
}
