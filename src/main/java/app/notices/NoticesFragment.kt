package app.notices

import co.valmera.app.ui.base.BaseFragment

/**
 * The notices fragment. The first commit holds only its injection (ActivityInjector.injectNoticesFragment),
 * so it shows nothing of its own.
 */
class NoticesFragment : BaseFragment()
