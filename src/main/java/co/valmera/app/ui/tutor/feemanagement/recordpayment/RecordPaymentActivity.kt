package co.valmera.app.ui.tutor.feemanagement.recordpayment

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.IntentCompat
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.StringUtils2
import javax.inject.Inject

/**
 * The record payment screen: a tutor records that a student paid the instalment the payments tab
 * gives (extra param_fee_transaction), with how it was paid and a note; the tab reloads (request 4521).
 * The first commit holds no binding for it: its layout is the plainest form of what it sends.
 */
class RecordPaymentActivity : BaseActivity() {

    @Inject
    lateinit var presenter: RecordPaymentView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectRecordPaymentActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_payment)
        val transaction = IntentCompat.getParcelableExtra(intent, "param_fee_transaction", FeeTransaction::class.java)!!
        findViewById<TextView>(R.id.tv_instalment).text = getString(R.string.installment_name_number, transaction.transactionName, transaction.instalmentNumber)
        findViewById<TextView>(R.id.tv_amount).text = CurrencyUtils.instance.toCurrencyFormat(
            StringUtils2.withTax(transaction.discountedAmount, transaction.taxType, transaction.taxValue).toString())
        findViewById<TextView>(R.id.b_record).setOnClickListener {
            presenter.recordPayment(transaction, findViewById<EditText>(R.id.et_payment_mode).text.toString(), findViewById<EditText>(R.id.et_notes).text.toString())
        }
        presenter.onAttach(this)
    }

    fun onPaymentRecorded() {
        showMessage(R.string.payment_recorded)
        finish()
    }
}
