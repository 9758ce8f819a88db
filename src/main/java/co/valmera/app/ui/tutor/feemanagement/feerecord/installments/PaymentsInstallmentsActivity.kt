package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import co.valmera.app.ui.base.BaseActivity

/**
 * The payments installments screen. The first commit holds only that it is opened by StudentPaymentsFragment and injected
 * (ActivityInjector.injectPaymentsInstallmentsActivity), so it shows nothing of its own.
 */
class PaymentsInstallmentsActivity : BaseActivity()
