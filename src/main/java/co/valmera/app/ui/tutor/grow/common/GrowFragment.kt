package co.valmera.app.ui.tutor.grow.common

import co.valmera.app.ui.base.BaseFragment

/**
 * The grow fragment. The first commit holds only its injection (ActivityInjector.injectGrowFragment),
 * so it shows nothing of its own.
 */
class GrowFragment : BaseFragment()
