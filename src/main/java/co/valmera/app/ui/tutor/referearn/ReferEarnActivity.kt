package co.valmera.app.ui.tutor.referearn

import co.valmera.app.ui.base.BaseActivity

/**
 * The refer earn screen. The first commit holds only its injection (ActivityInjector.injectReferEarnActivity),
 * so it shows nothing of its own.
 */
class ReferEarnActivity : BaseActivity()
