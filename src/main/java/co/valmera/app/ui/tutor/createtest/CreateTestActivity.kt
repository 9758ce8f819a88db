package co.valmera.app.ui.tutor.createtest

import co.valmera.app.ui.base.BaseActivity

/**
 * The create test screen. The first commit holds only that it is opened by BatchTestsFragment and injected
 * (ActivityInjector.injectCreateTestActivity), so it shows nothing of its own.
 */
class CreateTestActivity : BaseActivity()
