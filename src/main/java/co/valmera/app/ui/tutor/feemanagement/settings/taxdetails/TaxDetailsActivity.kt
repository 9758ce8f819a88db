package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The tax details screen. The first commit holds only its injection (ActivityInjector.injectTaxDetailsActivity),
 * so it shows nothing of its own.
 */
class TaxDetailsActivity : BaseActivity()
