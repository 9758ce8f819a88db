package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The cowner details screen. The first commit holds only its injection (ActivityInjector.injectCownerDetailsActivity),
 * so it shows nothing of its own.
 */
class CownerDetailsActivity : BaseActivity()
