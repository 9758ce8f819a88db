package co.valmera.app.ui.common.freeresources.freetest.addtests

import co.valmera.app.ui.base.BaseFragment

/**
 * The add tests fragment. The first commit holds only its injection (ActivityInjector.injectAddTestsFragment),
 * so it shows nothing of its own.
 */
class AddTestsFragment : BaseFragment()
