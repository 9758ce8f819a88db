package co.valmera.app.ui.tutor.feemanagement.settings.notifications

import co.valmera.app.ui.base.BaseActivity

/**
 * The payment notifications screen. The first commit holds only its injection (ActivityInjector.injectPaymentNotificationsActivity),
 * so it shows nothing of its own.
 */
class PaymentNotificationsActivity : BaseActivity()
