package co.valmera.app.ui.common.qualatro.info

import android.os.Bundle
import app.credit.CreditInfoComponent
import app.credit.CreditInfoView
import co.valmera.app.data.model.credit.CreditInfo

/**
 * How many credits each action earns; the values are loaded when the screen opens.
 */
class CreditInfoActivity : co.valmera.app.ui.base.BaseActivity(), CreditInfoView {

    @JvmField
    var presenter: CreditInfoComponent? = null

    /** The credit values last loaded; null while none are. */
    var creditInfo: CreditInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.getCreditInfoNavigator()
    }

    override fun showCreditInfo(creditInfo: CreditInfo?) {
        this.creditInfo = creditInfo
    }

    override fun showEmptyState() {
        creditInfo = null
    }
}
