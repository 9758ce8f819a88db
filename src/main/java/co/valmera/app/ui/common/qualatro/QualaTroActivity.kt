package co.valmera.app.ui.common.qualatro

import android.os.Bundle
import app.qualatro.inject.CreditHistoryView
import app.qualatro.inject.QualaTroView
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.slider.Slider

/**
 * The user's credits: their total and history, and redeeming coins for SMS with a slider. The
 * history is loaded when the screen opens.
 */
class QualaTroActivity : BaseActivity(), CreditHistoryView {

    @JvmField
    var presenter: QualaTroView? = null

    /** The coins the slider is set to redeem. */
    var selectedCoins = 0
        private set

    /** The history shown, page after page. */
    val history = ArrayList<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.refreshCredits()
        presenter?.hideProgress()
    }

    override fun showHistory(message: String?, items: ArrayList<*>?) {
        items?.let { history.addAll(it) }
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
