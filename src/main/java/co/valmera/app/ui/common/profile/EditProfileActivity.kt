package co.valmera.app.ui.common.profile

import co.valmera.app.ui.base.BaseActivity

/**
 * The edit profile screen. The first commit holds only its injection (ActivityInjector.injectEditProfileActivity),
 * so it shows nothing of its own.
 */
class EditProfileActivity : BaseActivity()
