package co.valmera.app.ui.common.customgrading

import co.valmera.app.ui.base.BaseActivity

/**
 * The custom grading screen. The first commit holds only its injection (ActivityInjector.injectCustomGradingActivity),
 * so it shows nothing of its own.
 */
class CustomGradingActivity : BaseActivity()
