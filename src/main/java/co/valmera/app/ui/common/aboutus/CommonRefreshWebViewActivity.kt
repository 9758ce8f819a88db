package co.valmera.app.ui.common.aboutus

import co.valmera.app.ui.base.BaseActivity
import webviews.WebViewContract

/**
 * The in-app web page screen that refreshes the session token before loading its page.
 * RefreshWebViewActivityMembersInjector sets its presenter.
 */
class CommonRefreshWebViewActivity : BaseActivity() {

    @JvmField
    var presenter: WebViewContract? = null
}
