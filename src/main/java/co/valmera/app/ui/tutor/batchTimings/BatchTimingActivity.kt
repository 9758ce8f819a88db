package co.valmera.app.ui.tutor.batchTimings

import co.valmera.app.ui.base.BaseActivity

/**
 * The batch timing screen. The first commit holds only its injection (ActivityInjector.injectBatchTimingActivity),
 * so it shows nothing of its own.
 */
class BatchTimingActivity : BaseActivity()
