package co.valmera.app.ui.tutor.feemanagement.structure

import co.valmera.app.ui.base.BaseActivity

/**
 * The fee structure screen. The first commit holds only its injection (ActivityInjector.injectFeeStructureActivity),
 * so it shows nothing of its own.
 */
class FeeStructureActivity : BaseActivity()
