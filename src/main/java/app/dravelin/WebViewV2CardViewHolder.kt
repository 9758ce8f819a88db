/*
 * Shows a web page in a card and exposes a JavaScript object named mobile through which the page
 * can open deeplinks and report its height. Configuration happens once, in init. bindCardData only
 * stores the WebViewModel, sets the view's height from it and loads its url, without binding a
 * title or view-all link. Deeplinks are honoured only when the page last started shares scheme,
 * host and port with the card's url.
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
 * updateHeight receives sectionIndex and the integer that the page sends to the bridge's
 * updateHeight.
 */
class WebViewV2CardViewHolder(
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
                // Capturing each started url lets the bridge check where the page really is, which
                // may differ from the card's url after navigation.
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
        // This second setLayerType call replaces the software layer set above, so hardware
        // layering is what remains.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Returns false if the card or the page url is null, or if the card url has no host. Example:
     * a card url on https with host h and no explicit port has port -1. A page at https, host h,
     * port 8443 is rejected on the port alone, while a page at HTTPS, host H, no port matches,
     * because scheme and host ignore case.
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
            // Malformed JSON makes JSONObject throw here, outside the try, so nothing is reported
            // and no deeplink opens.
            val deeplinkModel: DeeplinkModel = ViewUtils.jsonObjectToDeeplinkModel(JSONObject(state))
            try {
                val customData = HashMap<String, Any>()
                webViewModel?.url?.let {
                    customData["url"] = it
                }
                // A failure in reporting is caught and logged, so navigation below still happens.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    ctx = itemView.context,
                    h = -1,
                    v = position,
                    cardName = "webview_v2_card",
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
            // A string that is not a plain integer makes toInt throw NumberFormatException, so the
            // callback is not reached.
            val parsedHeight = height.toInt()
            this@WebViewV2CardViewHolder.updateHeight(sectionIndex, parsedHeight)
        }
    }
    // Binding data
    // --------------------------------------------------------------------------------------------------------------------------------------------

    override fun bindCardData(option: DynamicCardModel) {
        // Assigned before loadUrl so that origin checks for the new page compare against this
        // card's url rather than a previous card's.
        this.webViewModel = option.data?.data as WebViewModel?
        webViewModel?.run {
            webView.layoutParams =
                LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(height))
            // With no url, the previous page is cleared so a reused holder does not show it.
            webView.loadUrl(url ?: "about:blank")
        } ?: webView.loadUrl("about:blank")

    }

}
