package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseFragment

/**
 * The login details fragment. The first commit holds only its injection (ActivityInjector.injectLoginDetailsFragment),
 * so it shows nothing of its own.
 */
class LoginDetailsFragment : BaseFragment()
