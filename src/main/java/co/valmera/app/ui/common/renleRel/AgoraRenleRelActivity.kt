package co.valmera.app.ui.common.renleRel

import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The live-class screen of the scheduling flow. The first commit holds only its injection
 * (ActivityInjector.injectAgoraRenleRelActivity), so it is a plain screen that shows nothing of
 * its own.
 */
class AgoraRenleRelActivity : BaseActivity() {

    /** Set by AgoraRenleRelMembersInjector. */
    @Inject
    @JvmField
    var presenter: LiveClassPresenterContract? = null
}
