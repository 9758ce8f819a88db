package co.valmera.app.ui.tutor.createbatch.batchupdate

import co.valmera.app.ui.base.BaseActivity

/**
 * The update batch screen. The first commit holds only its injection (ActivityInjector.injectUpdateBatchActivity),
 * so it shows nothing of its own.
 */
class UpdateBatchActivity : BaseActivity()
