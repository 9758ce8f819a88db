package co.valmera.app.ui.tutor.feemanagement.settings

import co.valmera.app.ui.base.BaseActivity

/**
 * The payment settings screen. The first commit holds only its injection (ActivityInjector.injectPaymentSettingsActivity),
 * so it shows nothing of its own.
 */
class PaymentSettingsActivity : BaseActivity()
