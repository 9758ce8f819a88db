package co.valmera.app.ui.common.signup

import co.valmera.app.ui.base.BaseActivity

/**
 * The sign up activity v2 screen. The first commit holds only its injection (ActivityInjector.injectSignUpActivityV2),
 * so it shows nothing of its own.
 */
class SignUpActivityV2 : BaseActivity()
