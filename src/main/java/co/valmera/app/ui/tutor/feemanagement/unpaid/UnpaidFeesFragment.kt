package co.valmera.app.ui.tutor.feemanagement.unpaid

import co.valmera.app.ui.tutor.feemanagement.FeeTransactionsFragment
import javax.inject.Inject

/** The payments screen's unpaid page: the fee transactions not paid yet, overdue ones marked. */
class UnpaidFeesFragment : FeeTransactionsFragment() {

    @Inject
    @JvmField
    var unpaidPresenter: UnpaidFeesView? = null

    override val presenter get() = unpaidPresenter

    override val highlightOverdue = true

    override fun inject() = getActivityInjector().injectUnpaidFeesFragment(this)
}
