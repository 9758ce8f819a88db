package co.valmera.app.ui.tutor.feemanagement.zentelix.schemes

import co.valmera.app.ui.base.BaseActivity

/**
 * The zente lix schemes screen. The first commit holds only its injection (ActivityInjector.injectZenteLixSchemesActivity),
 * so it shows nothing of its own.
 */
class ZenteLixSchemesActivity : BaseActivity()
