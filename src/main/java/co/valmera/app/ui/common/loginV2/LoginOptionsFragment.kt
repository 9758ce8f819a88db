package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseFragment

/**
 * The login options fragment. The first commit holds only its injection (ActivityInjector.injectLoginOptionsFragment),
 * so it shows nothing of its own.
 */
class LoginOptionsFragment : BaseFragment()
