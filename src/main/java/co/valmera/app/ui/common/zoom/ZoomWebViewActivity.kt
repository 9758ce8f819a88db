package co.valmera.app.ui.common.zoom

import co.valmera.app.ui.base.BaseActivity

/**
 * The zoom web view screen. The first commit holds only its injection (ActivityInjector.injectZoomWebViewActivity),
 * so it shows nothing of its own.
 */
class ZoomWebViewActivity : BaseActivity()
