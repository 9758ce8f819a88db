package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.ui.base.BaseActivity

/**
 * The update-test screen. The first commit holds only its injection (ActivityInjector.injectUpdateTestActivity)
 * and the extra its upload-paper fragment passes the attachments under, so it is a plain screen that shows
 * nothing of its own.
 */
class UpdateTestActivity : BaseActivity() {

    companion object {
        /** The extra holding a test's attachments (question paper, marking scheme). */
        const val PARAM_ATTACHMENTS = "param_attachments"
    }
}
