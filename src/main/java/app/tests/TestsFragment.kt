package app.tests

import co.valmera.app.ui.base.BaseFragment

/**
 * The tests fragment. The first commit holds only its injection (ActivityInjector.injectTestsFragment),
 * so it shows nothing of its own.
 */
class TestsFragment : BaseFragment()
