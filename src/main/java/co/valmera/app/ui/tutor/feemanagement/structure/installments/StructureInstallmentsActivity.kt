package co.valmera.app.ui.tutor.feemanagement.structure.installments

import co.valmera.app.ui.base.BaseActivity

/**
 * The structure installments screen. The first commit holds only its injection (ActivityInjector.injectStructureInstallmentsActivity),
 * so it shows nothing of its own.
 */
class StructureInstallmentsActivity : BaseActivity()
