package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalmero.ConversationView
import app.dalmero.PaymentsView
import app.ui.binding.PaymentsListingBinding
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import javax.inject.Inject

/**
 * The payments listing screen: all the instalments of one group ("due", "upcoming" or "paid",
 * extra param_instalments) of a user's payments tab, which shows two of each and opens this on
 * View More. It reads the user's payments again through the tab's presenter.
 */
class PaymentsListingActivity : BaseActivity(), PaymentsView {

    /** Set by the screens' graph (as PaymentsActivityInjector sets it). */
    @Inject
    @JvmField
    var presenter: ConversationView? = null

    lateinit var binding: PaymentsListingBinding
    private val instalments = ArrayList<FeeTransaction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectPaymentsListingActivity(this)
        super.onCreate(savedInstanceState)
        binding = PaymentsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra("param_title")
        binding.instalmentsList.layoutManager = LinearLayoutManager(this)
        binding.instalmentsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_installment_item, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val instalment = instalments[position]
                val paid = intent.getStringExtra("param_instalments") == "paid"
                fun text(id: Int, value: String?) { holder.itemView.findViewById<TextView>(id).text = value }
                text(R.id.tv_installment_name, instalment.transactionName)
                text(R.id.tv_amount, CurrencyUtils.CurrencyLocale.current().formatAmount(instalment.discountedAmount.toString()))
                text(R.id.tv_date_label, getString(if (paid) R.string.receipt_date else R.string.due_date))
                text(R.id.tv_amount_date, DateUtils2.formatter.formatDate(if (paid) instalment.receiptDate else instalment.dueDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.locale))
                // As the tab's rows (InstalmentViewHolder): the group's status, and "Inactive" for an inactive instalment.
                val (status, colour) = when (intent.getStringExtra("param_instalments")) {
                    "due" -> R.string.unpaid to "#FF4058"
                    "upcoming" -> R.string.upcoming_caps to "#F5A623"
                    else -> R.string.paid_caps to "#34C176"
                }
                text(R.id.tv_instalment_status, getString(status))
                ViewUtils.tintDrawable(holder.itemView.findViewById<TextView>(R.id.tv_instalment_status).background, Color.parseColor(colour))
                holder.itemView.findViewById<View>(R.id.tv_inactive_label).visibility =
                    if (instalment.isActive == AppConstants.YesNo.YES.value) View.GONE else View.VISIBLE
                // A tapped row goes back to the tab, which opens the instalment's sheet as for its own rows.
                holder.itemView.setOnClickListener { setResult(RESULT_OK, Intent().putExtra("param_fee_transaction", instalment)); finish() }
            }

            override fun getItemCount(): Int = instalments.size
        }
        presenter?.attachView(this)
        loadPayments()
    }

    override fun loadPayments() {
        presenter?.fetchPaymentData(intent.getIntExtra("param_user_id", -1), intent.getIntExtra("param_tab_category", -1))
    }

    override fun showPayments(data: PaymentsResponseModel.Data.ResponseData?) {
        val group = data?.instalmentData
        instalments.clear()
        instalments.addAll(when (intent.getStringExtra("param_instalments")) {
            "due" -> group?.dueInstalments
            "upcoming" -> group?.upcomingInstalments
            else -> group?.paidInstalments
        }.orEmpty())
        binding.instalmentsList.adapter?.notifyDataSetChanged()
    }

    override fun showEmptyState() = showPayments(null)

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showRefreshing() {}

    override fun hideRefreshing() {}

    companion object {
        fun newIntent(context: Context, instalmentIndex: Int, title: String, instalments: String, userId: Int?, tabCategory: Int?): Intent {
            return Intent(context, PaymentsListingActivity::class.java)
                .putExtra("param_instalment_index", instalmentIndex)
                .putExtra("param_title", title)
                .putExtra("param_instalments", instalments)
                .putExtra("param_user_id", userId ?: -1)
                .putExtra("param_tab_category", tabCategory ?: -1)
        }
    }
}
