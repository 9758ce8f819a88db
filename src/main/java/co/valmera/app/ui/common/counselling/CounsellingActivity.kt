package co.valmera.app.ui.common.counselling

import co.valmera.app.ui.base.BaseActivity

/**
 * The counselling screen. The first commit holds only its injection (ActivityInjector.injectCounsellingActivity),
 * so it shows nothing of its own.
 */
class CounsellingActivity : BaseActivity()
