/*
 * Shows one fee record fetched by id: the header sums are set in showFeeRecord, and the rows come
 * from an anonymous adapter that reads the record field directly. User actions go to the
 * presenter, which calls showFeeRecord again after an instalment is removed and finishes the
 * screen after the record is deleted. Until the first answer arrives the list has no rows and the
 * header stays as laid out.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentInstallmentItemBinding
import app.ui.binding.PaymentsInstallmentsBinding
import co.valmera.app.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import javax.inject.Inject

/**
 * The instalments of a student's fee record (extra param_fee_record, which the payments tab gives
 * with its id alone): the record's sums and its instalments, an unpaid one removed from the record,
 * or the whole record deleted (the toolbar's menu); the tab reloads when it closes (request 13222).
 */
class PaymentsInstallmentsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: InstallmentsView

    lateinit var binding: PaymentsInstallmentsBinding
    /**
     * Shared by the header and the adapter; replaced only by a non-null answer.
     */
    private var record: FeeRecordModel.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectPaymentsInstallmentsActivity(this)
        super.onCreate(savedInstanceState)
        binding = PaymentsInstallmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the id is read; the !! throws if the extra is missing.
        val recordId = IntentCompat.getSerializableExtra(intent, "param_fee_record", FeeRecord::class.java)!!.id
        binding.toolbar.setTitle(R.string.fee_record)
        // The menu item is added in code; returning true marks the tap as handled.
        binding.toolbar.menu.add(R.string.delete_record).setOnMenuItemClickListener { presenter.deleteFeeRecord(recordId); true }
        binding.btnDone.setOnClickListener { finish() }
        binding.rvFeeRecordInstalments.layoutManager = LinearLayoutManager(this)
        // The adapter keeps no list of its own, so only notifyDataSetChanged in showFeeRecord
        // brings new data to the rows.
        binding.rvFeeRecordInstalments.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(PaymentInstallmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val shown = record ?: return
                // getItemCount gives 0 when instalments is null, so a bind happens only when the
                // list exists.
                val instalment = shown.instalments!![position]
                val row = PaymentInstallmentItemBinding.bind(holder.itemView)
                val paid = instalment.isPaid == AppConstants.YesNo.YES.value
                // Named by position, 1-based: row 0 reads as instalment 1.
                row.tvInstalmentName.text = getString(R.string.installment_number, position + 1)
                // dueDate is parsed in the server's ISO form and shown in DateUtils2's locale.
                row.tvInstalmentDueDate.text = DateUtils2.formatter.formatDate(instalment.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.locale)
                row.tvInstalmentFeeAmount.text = money(instalment.discountedAmount)
                row.tvInstalmentIsPaid.setText(if (paid) R.string.paid_caps else R.string.unpaid)
                // Only unpaid instalments offer removal.
                row.tvInstalmentDelete.visibility = if (paid) View.GONE else View.VISIBLE
                // Captures the record shown at bind time, which deleteInstalment rebuilds without
                // this instalment.
                row.tvInstalmentDelete.setOnClickListener { presenter.deleteInstalment(shown, instalment) }
            }

            override fun getItemCount(): Int = record?.instalments?.size ?: 0
        }
        presenter.onAttach(this)
        presenter.fetchFeeRecord(recordId)
    }

    /**
     * The amount is passed as its string form, as toCurrencyFormat takes a string.
     */
    private fun money(amount: Double) = CurrencyUtils.instance.toCurrencyFormat(amount.toString())

    fun showFeeRecord(shown: FeeRecordModel.Data?) {
        // A null answer leaves the previous record and the whole screen untouched.
        record = shown ?: return
        binding.tvFeeRecordName.text = shown.transactionName
        binding.tvFeeRecordStudentName.text = shown.student?.name
        binding.tvFeeRecordTotalStructureFee.text = money(shown.totalAmount)
        binding.tvFeeRecordDiscount.text = money(shown.discount)
        binding.tvFeeRecordDiscountedAmount.text = money(shown.discountedAmount)
        binding.tvFeeRecordTaxHeading.text = getString(R.string.tax_percent, shown.taxValue)
        // Tax is a percentage of the discounted amount: 1000 at taxValue 18 gives 1000 * 18 / 100
        // = 180.
        binding.tvFeeRecordTaxValue.text = money(shown.discountedAmount * shown.taxValue / 100)
        binding.tvFeeRecordTotalFee.text = money(shown.discountedAmount * (1 + shown.taxValue / 100))
        binding.tvFeeRecordAmountPaid.text = money(shown.amountPaid)
        // Redraws every row from the new record.
        binding.rvFeeRecordInstalments.adapter?.notifyDataSetChanged()
    }
}
