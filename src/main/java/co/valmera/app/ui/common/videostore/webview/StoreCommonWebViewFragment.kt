package co.valmera.app.ui.common.videostore.webview

import co.valmera.app.ui.base.BaseFragment

/**
 * The store common web view fragment. The first commit holds only its injection (ActivityInjector.injectStoreCommonWebViewFragment),
 * so it shows nothing of its own.
 */
class StoreCommonWebViewFragment : BaseFragment()
