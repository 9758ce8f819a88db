package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.UserBaseModel

/**
 * The signed-in user's details as the server sends them on a sign-in.
 */
class UserLoginDetails(val user: UserBaseModel? = null)
