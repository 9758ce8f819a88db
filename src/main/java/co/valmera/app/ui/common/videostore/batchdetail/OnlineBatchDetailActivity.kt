package co.valmera.app.ui.common.videostore.batchdetail

import co.valmera.app.ui.base.BaseActivity

/**
 * The online course (batch) detail screen. A plain screen: the first commit holds only its
 * injection (ActivityInjector.injectOnlineBatchDetailActivity), so it shows nothing of its own.
 */
class OnlineBatchDetailActivity : BaseActivity() {

    /** Set by OnlineBatchDetailActivityInjector. */
    @JvmField
    var presenter: OnlineBatchDetailPresenter? = null
}
