package co.valmera.app.ui.tutor.deleteuser

import co.valmera.app.ui.base.BaseActivity

/**
 * The delete user screen. The first commit holds only its injection (ActivityInjector.injectDeleteUserActivity),
 * so it shows nothing of its own.
 */
class DeleteUserActivity : BaseActivity()
