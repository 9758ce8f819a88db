package co.valmera.app.ui.tutor.signups

import co.valmera.app.ui.base.BaseActivity

/**
 * The sign ups screen. The first commit holds only its injection (ActivityInjector.injectSignUpsActivity),
 * so it shows nothing of its own.
 */
class SignUpsActivity : BaseActivity()
