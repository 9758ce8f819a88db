package co.valmera.app.ui.common.renleRel

import co.valmera.app.ui.base.BaseFragment

/**
 * The live classes fragment. The first commit holds only its injection (ActivityInjector.injectLiveClassesFragment),
 * so it shows nothing of its own.
 */
class LiveClassesFragment : BaseFragment()
