package co.valmera.app.ui.common.renleRel

import co.valmera.app.ui.base.BaseFragment

/**
 * The renle rel fragment. The first commit holds only its injection (ActivityInjector.injectRenleRelFragment),
 * so it shows nothing of its own.
 */
class RenleRelFragment : BaseFragment()
