package co.valmera.app.ui.common.renleRel

import co.valmera.app.ui.base.BaseActivity

/**
 * The global folder screen. The first commit holds only its injection (ActivityInjector.injectGlobalFolderActivity),
 * so it shows nothing of its own.
 */
class GlobalFolderActivity : BaseActivity()
