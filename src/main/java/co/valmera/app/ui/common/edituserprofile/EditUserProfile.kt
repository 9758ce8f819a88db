package co.valmera.app.ui.common.edituserprofile

import co.valmera.app.ui.base.BaseActivity
import editprofile.EditUserProfileView

/**
 * Edits the logged-in user's profile fields, uploading the files chosen for them.
 */
class EditUserProfile : BaseActivity() {

    @JvmField
    var presenter: EditUserProfileView? = null
}
