/*
 * Hosts a web page inside a card and lets that page call into the app through a JavaScript object
 * named mobile. The WebView is configured once, in init. bindCardData stores the card's
 * WebViewModel, sizes the view and loads its url. The bridge opens deeplinks only while the last
 * started page matches the scheme, host and port of that url, and it forwards height updates
 * tagged with this card's section index.
 */
package app.dravelin

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.valmera.app.ui.common.aboutus.VideoEnabledWebView
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import org.json.JSONObject

/**
 * updateHeight is called with sectionIndex and the integer that the page passes to the bridge's
 * updateHeight.
 */
class WebViewCardViewHolder(
    itemView: View,
    viewType: Int, mContext: Context,
    val updateHeight: (Int, Int) -> Unit
) : DynamicCardViewHolder(
    itemView, viewType,
    mContext
) {
    var webViewModel: WebViewModel? = null
        private set

    val webView: VideoEnabledWebView = itemView.findViewById(R.id.webView)

    @Volatile
    private var currentPageUrl: String? = null
    // view init
    // --------------------------------------------------------------------------------------------------------------------------------------------

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Recording the url at page start lets the bridge judge the page actually loaded,
                // not only the url the card asked for.
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        CookieManager.allowFileSchemeCookies()
        // Enable third-party cookies
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        webView.addJavascriptInterface(WebViewBridge(), "mobile")
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND

        // Enable caching
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The last setLayerType call decides the layer type, so the view ends up hardware-layered.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    }

    /**
     * Returns false when either url is missing or the card url has no host. Example: a card url
     * with scheme https, host h and no port gives port -1. A page on https, host H, port 443 then
     * fails only on the port. The same page without an explicit port passes, because scheme and
     * host compare case-insensitively.
     */
    private fun isFromCardOrigin(): Boolean {
        val expected = webViewModel?.url?.let { Uri.parse(it) } ?: return false
        val actual = currentPageUrl?.let { Uri.parse(it) } ?: return false
        return expected.host != null &&
            expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.host.equals(actual.host, ignoreCase = true) &&
            expected.port == actual.port
    }

    inner class WebViewBridge {
        @JavascriptInterface
        fun exceuteDeeplink(state: String) {
            if (!isFromCardOrigin()) return
            // JSONObject throws on malformed input outside the try, so bad state neither reports
            // nor navigates.
            val deeplinkModel: DeeplinkModel = ViewUtils.jsonObjectToDeeplinkModel(JSONObject(state))
            try {
                val customData = HashMap<String, Any>()
                webViewModel?.url?.let {
                    customData["url"] = it
                }
                // Reporting failures are only logged, so the deeplink below still opens.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    ctx = itemView.context,
                    h = -1,
                    v = position,
                    cardName = "webview_card",
                    data = null,
                    deeplink = deeplinkModel,
                    screenName = null,
                    title = webViewModel?.title,
                    cacheKey = webViewModel?.cacheKey,
                    properties = customData
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }
            DeeplinkNavigator.openDeeplink(context, deeplinkModel, null)
        }

        @JavascriptInterface
        fun updateHeight(height: String) {
            // toInt throws NumberFormatException for a non-integer string, and then no height is
            // reported.
            val parsedHeight = height.toInt()
            this@WebViewCardViewHolder.updateHeight(sectionIndex, parsedHeight)
        }
    }
    // Binding data
    // --------------------------------------------------------------------------------------------------------------------------------------------

    override fun bindCardData(option: DynamicCardModel) {
        // The model is stored before loading so that isFromCardOrigin compares against this card's
        // url, not the one a reused holder showed before.
        this.webViewModel = option.data?.data as WebViewModel?


        webViewModel?.run {
            // The title and view-all link are bound from the same model before the page is sized
            // and loaded.
            bindViewAll(viewAll)
            bindTitle(title)
            webView.layoutParams =
                LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(height))
            // A null url clears the previous page, so a reused holder does not show another card's
            // content.
            webView.loadUrl(url ?: "about:blank")
        } ?: webView.loadUrl("about:blank")

    }

}
