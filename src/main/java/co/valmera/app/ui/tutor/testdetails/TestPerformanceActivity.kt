package co.valmera.app.ui.tutor.testdetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The test performance screen. The first commit holds only that it is opened by BatchTestsFragment and injected
 * (ActivityInjector.injectTestPerformanceActivity), so it shows nothing of its own.
 */
class TestPerformanceActivity : BaseActivity()
