package app.coursecontent

import co.valmera.app.data.model.videostore.content.GetBatchContentModel

/**
 * The course content screen as its presenter drives it: loading, a page of contents, an error to
 * show, a purchase that went through, leaving the screen and reloading its list.
 */
interface ContentView {
    fun showLoading()
    fun hideLoading()
    fun showContent(batchContent: GetBatchContentModel.BatchContentModel?)
    fun showError(message: String?)
    fun showPurchaseSuccess()
    /** Leaving the screen and reloading its list: by default the view does neither. */
    fun onNavigateBack() {}
    fun refreshContent() {}
}
