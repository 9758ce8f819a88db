package co.valmera.app.ui.common.qualatro

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.qualatro.inject.CreditHistoryView
import app.qualatro.inject.CreditsHistoryAdapter
import app.qualatro.inject.CreditsPresenter
import app.qualatro.inject.QualaTroView
import co.valmera.app.data.model.credit.CreditsHistory
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.slider.Slider
import javax.inject.Inject

/**
 * The user's credits: their total and history, and redeeming coins for SMS with a slider. The
 * history is loaded when the screen opens.
 */
class QualaTroActivity : BaseActivity(), CreditHistoryView {

    @Inject
    @JvmField
    var presenter: QualaTroView? = null

    /** The coins the slider is set to redeem. */
    var selectedCoins = 0
        private set

    /** The history shown, page after page. */
    val history = ArrayList<Any?>()

    /** The history list; the first commit has no layout for this screen, so it is the whole screen. */
    lateinit var historyList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectQualaTroActivity(this)
        super.onCreate(savedInstanceState)
        val presenter = presenter ?: return
        historyList = RecyclerView(this)
        historyList.layoutManager = LinearLayoutManager(this)
        historyList.adapter = CreditsHistoryAdapter(ArrayList(), this, presenter)
        setContentView(historyList)
        (presenter as? CreditsPresenter)?.onAttach(this)
        presenter.refreshCredits()
        presenter.hideProgress()
    }

    override fun onDestroy() {
        (presenter as? CreditsPresenter)?.onDetach()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showHistory(message: String?, items: ArrayList<*>?) {
        items?.let { history.addAll(it) }
        items?.let { (historyList.adapter as CreditsHistoryAdapter).appendItems(it as ArrayList<CreditsHistory>) }
    }

    override fun showError(id: Int, message: String?) {}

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
