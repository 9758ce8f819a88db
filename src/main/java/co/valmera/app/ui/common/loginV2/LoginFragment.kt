package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseFragment

/**
 * The login fragment. The first commit holds only its injection (ActivityInjector.injectLoginFragment),
 * so it shows nothing of its own.
 */
class LoginFragment : BaseFragment()
