package co.valmera.app.ui.common.freeresources

import co.valmera.app.ui.base.BaseActivity

/**
 * The free resources screen. The first commit holds only its injection (ActivityInjector.injectFreeResourcesActivity),
 * so it shows nothing of its own.
 */
class FreeResourcesActivity : BaseActivity()
