package co.valmera.app.ui.student.payfee

import co.valmera.app.ui.base.BaseActivity

/**
 * The pay fee screen. The first commit holds only that it is opened by StudentPaymentsFragment and injected
 * (ActivityInjector.injectPayFeeActivity), so it shows nothing of its own.
 */
class PayFeeActivity : BaseActivity()
