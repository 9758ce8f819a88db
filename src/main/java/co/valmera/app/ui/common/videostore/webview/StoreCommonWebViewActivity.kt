package co.valmera.app.ui.common.videostore.webview

import co.valmera.app.ui.base.BaseActivity

/**
 * The store common web view screen. The first commit holds only its injection (ActivityInjector.injectStoreCommonWebViewActivity),
 * so it shows nothing of its own.
 */
class StoreCommonWebViewActivity : BaseActivity()
