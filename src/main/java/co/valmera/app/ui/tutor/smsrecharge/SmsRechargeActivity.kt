package co.valmera.app.ui.tutor.smsrecharge

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.recharge.PaymentService
import app.recharge.RechargePresenter
import app.recharge.RechargeView
import app.ui.binding.RechargeBinding
import co.valmera.app.R
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.renleRel.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import javax.inject.Inject
import recharge.RechargeViewModel

/**
 * Recharge of the SMS, e-mail and live-class credits; with the "live" extra it opens on the
 * live-class credits. The org's recharge header and the picked kind's recharge data load
 * ([RechargeViewModel]): what is left of each kind, and the picked kind's price per pack; the tutor picks a kind
 * and how many packs (one at first), sees their subtotal, GST and total, and pays that total through the payment
 * gateway. A paid recharge is registered with the server ([RechargePresenter] for SMS and live
 * minutes, the view model for e-mail); an unpaid one is shown and nothing is sent.
 */
class SmsRechargeActivity : BaseActivity(), RechargeView {

    @Inject
    @JvmField
    var viewModel: RechargeViewModel? = null

    @Inject
    @JvmField
    var presenter: PaymentService? = null

    lateinit var binding: RechargeBinding
    private var packs = 1L
    private var plan: SmsDetailsModel.SmsDetailsData? = null
    private var total = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSmsRechargeActivity(this)
        super.onCreate(savedInstanceState)
        binding = RechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.recharge)
        (presenter as RechargePresenter).attachView(this)
        val model = viewModel ?: return
        observeDetails(model.getSmsData(), "sms")
        observeDetails(model.getEmailData(), "email")
        observeDetails(model.getLiveData(), "live")
        observeRecharge(model.getEmailRechargeData())
        model.base.uiEvents.observe(this) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
        model.getHeaderData().observe(this) { (it.data as? RechargeHeaderData)?.data?.let { left -> showBalances(left) } }
        binding.llPrimaryChoice.setOnClickListener { pickType("sms") }
        binding.llSecondaryChoice.setOnClickListener { pickType("email") }
        binding.llLastChoice.setOnClickListener { pickType("live") }
        listOf(binding.tvMinSms to 1L, binding.tvMinSms2x to 2L, binding.tvMinSms5x to 5L).forEach { (view, count) ->
            view.setOnClickListener { pickPacks(count) }
        }
        binding.buttonPay.setOnClickListener { pay() }
        pickPacks(1L)
        model.loadHeaderData()
        pickType(if (intent.getBooleanExtra("live", false)) "live" else "sms")
    }

    /** Shows [type] ("sms", "email", "live") picked and loads its recharge data. */
    private fun pickType(type: String) {
        val model = viewModel ?: return
        model.setRechargeType(type)
        model.setPaymentType(type)
        mapOf("sms" to binding.llPrimaryChoice, "email" to binding.llSecondaryChoice, "live" to binding.llLastChoice)
            .forEach { (kind, view) -> view.isSelected = kind == type }
        binding.buttonPay.isEnabled = false
        model.loadRechargeDetails(type)
    }

    private fun pickPacks(count: Long) {
        packs = count
        viewModel?.setCredits(count)
        listOf(binding.tvMinSms to 1L, binding.tvMinSms2x to 2L, binding.tvMinSms5x to 5L).forEach { (view, value) -> view.isSelected = value == count }
        binding.tvSmsUnits.text = getString(R.string.recharge_packs_picked, count)
        showTotal()
    }

    private fun showBalances(left: RechargeHeaderData.Balances) {
        binding.tvPrimaryLeftText.text = getString(R.string.dashboard_sms_left, left.smsLeft)
        binding.tvSecondaryLeftText.text = getString(R.string.recharge_email_left, left.emailLeft)
        binding.tvLastLeftText.text = getString(R.string.dashboard_live_left, left.liveMinutesLeft)
        binding.tvSmsDaysLeft.text = getString(R.string.recharge_sms_days_left, left.smsDaysLeft)
    }

    /** The picked kind's price per pack, and the subtotal, GST and total of the packs picked. */
    private fun showTotal() {
        val subtotal = (plan?.price ?: 0L) * packs
        val gst = subtotal * (plan?.gst ?: 0L) / 100.0
        total = subtotal + gst
        binding.tvPrice.text = getString(R.string.recharge_price_per_pack, plan?.price ?: 0L)
        binding.tvSubtotalSms.text = getString(R.string.recharge_amount, subtotal.toDouble())
        binding.gstText.text = getString(R.string.gst_rate, (plan?.gst ?: 0L).toString())
        binding.tvGstSms.text = getString(R.string.recharge_amount, gst)
        binding.tvTotalSms.text = getString(R.string.recharge_amount, total)
    }

    /** The picked kind's recharge data came (pay can start) or failed (its message is shown). */
    private fun observeDetails(data: LiveData<Resource<Any>>, type: String) {
        data.observe(this) {
            if (viewModel?.getRechargeType() != type) return@observe
            binding.llProgress.root.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
            binding.buttonPay.isEnabled = it.status == ResourceStatus.SUCCESS
            plan = it.data as? SmsDetailsModel.SmsDetailsData
            viewModel?.setPlanId(plan?.orgIdProductIdMapId)
            showTotal()
        }
    }

    private fun observeRecharge(data: LiveData<Resource<Any>>) {
        data.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> onSmsRechargeSuccess()
                ResourceStatus.ERROR -> binding.buttonPay.isEnabled = true
                else -> binding.buttonPay.isEnabled = false
            }
        }
    }

    private fun pay() {
        val type = viewModel?.getRechargeType() ?: return
        PaymentGateway.checkout("recharge_$type", total, null) { _, paymentId, paid ->
            if (!paid || paymentId == null) return@checkout onError(R.string.payment_not_completed)
            when (type) {
                "sms" -> presenter?.rechargeSms2(paymentId, total, packs)
                "live" -> presenter?.rechargeLiveStream2(paymentId, total, packs)
                else -> viewModel?.submitRecharge(type)
            }
        }
    }

    override fun showLiveStreamData(response: LiveStreamResponseModel) {}

    override fun showSmsData(smsDetailsData: SmsDetailsModel.SmsDetailsData?) {}

    override fun onLiveRechargeSuccess() = onSmsRechargeSuccess()

    override fun onSmsRechargeSuccess() {
        showMessage(R.string.recharge_done)
        finish()
    }

    override fun onDestroy() {
        (presenter as RechargePresenter).detachView()
        super.onDestroy()
    }
}
