package co.valmera.app.ui.tutor.home.batcheslist.allbatches

import co.valmera.app.ui.base.BaseActivity

/**
 * The all batches screen. The first commit holds only its injection (ActivityInjector.injectAllBatchesActivity),
 * so it shows nothing of its own.
 */
class AllBatchesActivity : BaseActivity()
