package co.valmera.app.ui.common.aboutus

import android.os.Bundle
import android.webkit.WebView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import webviews.WebViewContract

/**
 * The in-app web page screen, opened with the page's address in "PARAM_URL" and
 * "PARAM_FULL_SCREEN_WEBVIEW" set to the YES value for a full-screen page. The page opens with the
 * token its presenter gives (TokenPresenter: the signed-in user's access token).
 */
class CommonWebViewActivity : BaseActivity() {

    @Inject
    @JvmField
    var presenter: WebViewContract? = null

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCommonWebViewActivity(this)
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        val url = intent.getStringExtra("PARAM_URL") ?: return finish()
        webView.loadUrl(url, mapOf("x-access-token" to presenter?.getWebUrl().orEmpty()))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
