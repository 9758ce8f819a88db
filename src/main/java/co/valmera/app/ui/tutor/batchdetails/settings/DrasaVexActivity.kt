package co.valmera.app.ui.tutor.batchdetails.settings

import co.valmera.app.ui.base.BaseActivity

/**
 * The drasa vex screen. The first commit holds only its injection (ActivityInjector.injectDrasaVexActivity),
 * so it shows nothing of its own.
 */
class DrasaVexActivity : BaseActivity()
