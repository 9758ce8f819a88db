package co.valmera.app.ui.tutor.feemanagement.upcoming

import co.valmera.app.ui.tutor.feemanagement.FeeTransactionsFragment
import javax.inject.Inject

/** The payments screen's upcoming page: the fee transactions due later. */
class UpcomingFeesFragment : FeeTransactionsFragment() {

    @Inject
    @JvmField
    var upcomingPresenter: UpcomingFeesView? = null

    override val presenter get() = upcomingPresenter

    override val highlightOverdue = false

    override fun inject() = getActivityInjector().injectUpcomingFeesFragment(this)
}
