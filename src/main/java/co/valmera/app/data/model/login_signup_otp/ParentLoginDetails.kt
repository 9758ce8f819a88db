package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel

/**
 * The signed-in user's details as the server sends them on a sign-in: a parent, with the
 * children linked to the account.
 */
class ParentLoginDetails(
    val user: UserBaseModel? = null,
    val children: ArrayList<StudentBaseModel> = ArrayList()
)
