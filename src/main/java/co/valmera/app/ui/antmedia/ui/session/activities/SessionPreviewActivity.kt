package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The preview shown before joining a live session. The first commit holds only its injection
 * (ActivityInjector.injectSessionPreviewActivity), so it is a plain screen that shows nothing of
 * its own.
 */
class SessionPreviewActivity : BaseActivity() {

    @Inject
    @JvmField
    var dataManager: DataManager? = null
}
