package co.valmera.app.ui.tutor.feemanagement.structure.installments

import co.valmera.app.ui.base.BaseActivity

/**
 * The edit installment screen. The first commit holds only its injection (ActivityInjector.injectEditInstallmentActivity),
 * so it shows nothing of its own.
 */
class EditInstallmentActivity : BaseActivity()
