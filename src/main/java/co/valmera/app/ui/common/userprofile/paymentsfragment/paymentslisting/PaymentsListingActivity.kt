package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalmero.ConversationView
import app.dalmero.InstalmentViewHolder
import app.dalmero.PaymentsView
import app.ui.binding.PaymentsListingBinding
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.base.BaseActivity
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
                // As the tab's rows: the group's position there (1 due, 2 upcoming, 3 paid) gives the date and status.
                InstalmentViewHolder.bindInstalment(holder.itemView, instalment,
                    when (intent.getStringExtra("param_instalments")) { "due" -> 1; "upcoming" -> 2; else -> 3 })
                // A tapped row goes back to the tab, which opens the instalment's sheet as for its own rows.
                holder.itemView.setOnClickListener { setResult(RESULT_OK, Intent().putExtra("param_fee_transaction", instalment)); finish() }
            }

            override fun getItemCount(): Int = instalments.size
        }
        presenter?.attachView(this)
        loadPayments()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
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
