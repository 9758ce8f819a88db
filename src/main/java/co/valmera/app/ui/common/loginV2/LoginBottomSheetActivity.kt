package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseActivity

/**
 * The login bottom sheet screen. The first commit holds only its injection (ActivityInjector.injectLoginBottomSheetActivity),
 * so it shows nothing of its own.
 */
class LoginBottomSheetActivity : BaseActivity()
