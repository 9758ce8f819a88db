/*
 * Handles taps on links inside a PDFView. A link carrying a URI opens that address in a
 * full-screen in-app web view screen. Otherwise, a link carrying a destination page makes the
 * viewer jump to that page.
 */
package zenritec

import android.content.Context
import android.content.Intent
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.utils.AppConstants
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent

class PdfLinkHandler(private val pdfView: PDFView) : LinkHandler {

    companion object {
        private val TAG = PdfLinkHandler::class.java.simpleName
    }

    override fun handleLinkEvent(event: LinkTapEvent) {
        val uri: String? = event.link.uri
        val pageNum: Number? = event.link.destPageIdx
        // When a link has both, the URI wins over the page index. A tap with neither does nothing.
        if (!uri.isNullOrEmpty()) {
            openUrl(uri)
        } else if (pageNum != null) {
            goToPage(pageNum.toInt())
        }
    }

    fun goToPage(pageNum: Int) {
        pdfView.jumpTo(pageNum)
    }

    fun openUrl(url: String) {
        // The view's own context is used to launch the web view screen, with the URL and a
        // full-screen flag passed as extras.
        val context: Context = pdfView.context
        context.startActivity(Intent(context, CommonWebViewActivity::class.java).apply {
            putExtra("PARAM_URL", url)
            putExtra("PARAM_FULL_SCREEN_WEBVIEW", AppConstants.YesNo.YES.value)
        })
    }
}
