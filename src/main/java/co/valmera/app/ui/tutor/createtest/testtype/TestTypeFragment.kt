package co.valmera.app.ui.tutor.createtest.testtype

import co.valmera.app.ui.base.BaseFragment

/**
 * The test type fragment. The first commit holds only its injection (ActivityInjector.injectTestTypeFragment),
 * so it shows nothing of its own.
 */
class TestTypeFragment : BaseFragment()
