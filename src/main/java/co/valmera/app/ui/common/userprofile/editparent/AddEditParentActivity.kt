package co.valmera.app.ui.common.userprofile.editparent

import co.valmera.app.ui.base.BaseActivity

/**
 * The add edit parent screen. The first commit holds only its injection (ActivityInjector.injectAddEditParentActivity),
 * so it shows nothing of its own.
 */
class AddEditParentActivity : BaseActivity()
