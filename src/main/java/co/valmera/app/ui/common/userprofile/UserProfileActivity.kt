package co.valmera.app.ui.common.userprofile

import co.valmera.app.ui.base.BaseActivity
import studentprofile.ProfileView

/**
 * Holds a user's profile (StudentProfileFragment and its tabs).
 */
class UserProfileActivity : BaseActivity() {

    @JvmField
    var presenter: ProfileView? = null
}
