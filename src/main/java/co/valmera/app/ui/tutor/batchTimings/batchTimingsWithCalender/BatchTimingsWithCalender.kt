package co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender

import co.valmera.app.ui.base.BaseActivity

/**
 * The batch timings with calender screen. The first commit holds only its injection (ActivityInjector.injectBatchTimingsWithCalender),
 * so it shows nothing of its own.
 */
class BatchTimingsWithCalender : BaseActivity()
