/*
 * Each chosen instalment's taxed amount is summed into one whole amount, and that amount plus any
 * handling fee is both shown and charged. Pressing Pay sends the charge to PaymentGateway under an
 * order id built from the instalment ids. A paid checkout hands the base amount and the fee
 * separately to the presenter's registerPayment. The presenter then drives progress, success and
 * failure through this view's callbacks. It is attached in onCreate before any call and detached
 * in onDestroy.
 */
package co.valmera.app.ui.student.payfee

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.payment.PaymentContract
import app.payment.RegisterPaymentPresenter
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.StringUtils2
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * A student or parent pays fee instalments online ([PARAM_TRANSACTIONS], from the payments tab):
 * the total with tax is checked out at the payment gateway, and a paid checkout is registered
 * with the server ([RegisterPaymentPresenter], payStudentFees) before the screen closes.
 */
class PayFeeActivity : BaseActivity(), PaymentContract.RegisterPaymentView {

    @Inject
    @JvmField
    var presenter: PaymentContract.RegisterPaymentPresenter? = null

    private var transactions: ArrayList<FeeTransaction> = arrayListOf()
    private var amount = 0L
    private lateinit var progress: ProgressBar
    private lateinit var payButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectPayFeeActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_fee)
        (presenter as RegisterPaymentPresenter).attachView(this)
        transactions = intent.getParcelableArrayListExtra(PARAM_TRANSACTIONS) ?: arrayListOf()
        // The taxed amounts are summed as decimals and rounded only once at the end, so two
        // instalments of 100.4 give 201, not 200.
        amount = transactions.sumOf { StringUtils2.calculateTaxedAmount(it.discountedAmount, it.taxType, it.taxValue) }.roundToLong()
        findViewById<TextView>(R.id.tv_pay_fee_instalments).text = transactions.joinToString("\n") { it.transactionName ?: "" }
        findViewById<TextView>(R.id.tv_pay_fee_amount).text = CurrencyUtils.getInstance().formatAmount((amount + handlingFee()).toString())
        progress = findViewById(R.id.pb_pay_fee)
        payButton = findViewById(R.id.btn_pay_fee)
        payButton.setOnClickListener { pay() }
    }

    /** The gateway's handling fee, when the presenter was given a percentage (none by default). */
    private fun handlingFee(): Long {
        val percent = presenter?.getFeePercent() ?: -1f
        // A missing or non-positive percent adds nothing; for example, an amount of 201 at 2
        // percent gives 4.02, which rounds to 4.
        return if (percent > 0) (amount * percent / 100).roundToLong() else 0L
    }

    private fun pay() {
        // Instalment ids 5 and 9 give "fee_5_9"; an empty list gives just "fee_".
        val orderId = "fee_" + transactions.joinToString("_") { it.id.toString() }
        PaymentGateway.checkout(orderId, (amount + handlingFee()).toDouble(), null) { _, paymentId, paid ->
            if (paid) {
                // The base amount and the fee go to the server as separate values, while the
                // gateway was charged their sum.
                presenter?.registerPayment(amount, handlingFee(), presenter?.getStudentId(), paymentId, ArrayList(transactions.map { it.id }))
            } else {
                onError(R.string.payment_not_completed)
            }
        }
    }

    /**
     * The Pay button stays disabled while registration runs, so a second tap cannot send the
     * payment twice.
     */
    override fun onShowProgress() {
        progress.visibility = View.VISIBLE
        payButton.isEnabled = false
    }

    override fun onHideProgress() {
        progress.visibility = View.GONE
        payButton.isEnabled = true
    }

    override fun onPaymentSuccess() {
        showMessage(R.string.fee_paid_successfully)
        // RESULT_OK tells the opener that the instalments are now paid.
        setResult(RESULT_OK)
        finish()
    }

    override fun onPaymentFailure() {
        onError(R.string.payment_not_registered)
    }

    override fun onDestroy() {
        (presenter as RegisterPaymentPresenter).detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TRANSACTIONS = "PARAM_TRANSACTIONS"
    }
}
