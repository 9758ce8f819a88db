package co.valmera.app.ui.common.videostore.batchdetail

import app.coursecontent.ContentPresenter
import co.valmera.app.ui.base.BaseActivity

/**
 * The course content screen. A plain screen: the first commit holds only its injection
 * (ActivityInjector.injectContentActivity), so it shows nothing of its own.
 */
class ContentActivity : BaseActivity() {

    /** Set by ContentActivityInjector. */
    @JvmField
    var presenter: ContentPresenter? = null
}
