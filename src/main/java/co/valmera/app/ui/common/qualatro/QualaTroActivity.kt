package co.valmera.app.ui.common.qualatro

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.qualatro.inject.CreditHistoryView
import app.qualatro.inject.CreditSliderListener
import app.qualatro.inject.CreditsHistoryAdapter
import app.qualatro.inject.CreditsPresenter
import app.qualatro.inject.CreditsView
import co.valmera.app.R
import co.valmera.app.data.model.credit.CreditsHistory
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.slider.Slider
import javax.inject.Inject

/**
 * The user's credits: their total and history, and redeeming coins for SMS with a slider. The
 * history (with the total) is loaded when the screen opens.
 */
class QualaTroActivity : BaseActivity(), CreditHistoryView {

    @Inject
    @JvmField
    var presenter: CreditsView? = null

    /** The coins the slider is set to redeem. */
    var selectedCoins = 0
        private set

    /** The history shown, page after page. */
    val history = ArrayList<Any?>()

    /**
     * The history list; the first commit has no layout for this screen, so it is made here, under
     * the total, the slider that picks the coins to redeem and the button that redeems them for SMS.
     */
    lateinit var historyList: RecyclerView
    lateinit var totalText: TextView
    lateinit var slider: Slider
    private var totalCredits = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectQualaTroActivity(this)
        super.onCreate(savedInstanceState)
        val presenter = presenter ?: return
        historyList = RecyclerView(this)
        historyList.layoutManager = LinearLayoutManager(this)
        historyList.adapter = CreditsHistoryAdapter(ArrayList(), this, presenter)
        totalText = TextView(this)
        val sliderListener = CreditSliderListener(this)
        slider = Slider(this).apply { addOnChangeListener(Slider.OnChangeListener { s, value, fromUser -> sliderListener.onSliderChanged(s, value, fromUser) }) }
        val redeem = Button(this).apply {
            id = R.id.btn_redeem_sms
            setText(R.string.redeem_for_sms)
            setOnClickListener { presenter.redeemCoinsForSms(selectedCoins) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(totalText)
            addView(slider)
            addView(redeem)
            addView(historyList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        (presenter as? CreditsPresenter)?.onAttach(this)
        presenter.resetHistoryOffset()
        presenter.loadHistory()
    }

    override fun onDestroy() {
        (presenter as? CreditsPresenter)?.onDetach()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showHistory(message: String?, items: ArrayList<*>?) {
        totalCredits = message?.toIntOrNull() ?: 0
        totalText.text = getString(R.string.total_x, message.orEmpty())
        items?.let { history.addAll(it) }
        items?.let { (historyList.adapter as CreditsHistoryAdapter).appendItems(it as ArrayList<CreditsHistory>) }
    }

    /** The coins redeem in steps of [coinsPerStep], up to the total. */
    override fun showRedeemSteps(coinsPerStep: Int, smsCoinsRatio: String?) {
        val steps = if (coinsPerStep > 0) totalCredits / coinsPerStep else 0
        if (steps > 0) {
            slider.valueTo = (steps * coinsPerStep).toFloat()
            slider.stepSize = coinsPerStep.toFloat()
        }
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    companion object {
        /**
         * The slider (CreditSliderListener) moved: its value is the number of coins to redeem.
         */
        @JvmStatic
        fun onSliderValueChanged(owner: QualaTroActivity, slider: Slider, value: Float, fromUser: Boolean) {
            owner.selectedCoins = value.toInt()
        }
    }
}
