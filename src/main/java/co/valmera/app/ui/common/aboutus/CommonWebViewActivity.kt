package co.valmera.app.ui.common.aboutus

import co.valmera.app.ui.base.BaseActivity
import webviews.WebViewContract

/**
 * The in-app web page screen, opened with the page's address in "PARAM_URL" and
 * "PARAM_FULL_SCREEN_WEBVIEW" set to the YES value for a full-screen page.
 */
class CommonWebViewActivity : BaseActivity() {

    @JvmField
    var presenter: WebViewContract? = null
}
