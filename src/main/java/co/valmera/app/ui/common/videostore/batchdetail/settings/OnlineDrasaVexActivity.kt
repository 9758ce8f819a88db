package co.valmera.app.ui.common.videostore.batchdetail.settings

import app.injection.onlinebatch.OnlineDrasaVexView
import co.valmera.app.ui.base.BaseActivity

/**
 * The settings screen of an online course: its presenter, set by OnlineDrasaVexInjector.
 */
class OnlineDrasaVexActivity : BaseActivity() {
    lateinit var presenter: OnlineDrasaVexView
}
