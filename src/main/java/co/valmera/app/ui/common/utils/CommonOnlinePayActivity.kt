package co.valmera.app.ui.common.utils

import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView2

/**
 * The common online pay screen. The first commit holds only its injection (ActivityInjector.injectCommonOnlinePayActivity),
 * so it shows nothing of its own.
 */
class CommonOnlinePayActivity : BaseActivity() {

    /** Set by CommonOnlinePayMembersInjector. */
    @JvmField
    var presenter: BaseView2? = null
}
