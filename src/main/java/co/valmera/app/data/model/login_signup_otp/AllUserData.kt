package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel

/**
 * What a sign-in returns: the user, the tokens of the session and the unread notification count
 * (and a parent's children).
 */
class AllUserData(
    val user: UserBaseModel? = null,
    val token: String? = null,
    val refreshToken: String? = null,
    val tokenExpiryTime: String? = null,
    val notificationCount: String? = null,
    /** A tutor's plan: YesNo status, expiry time and kind ("faculty" for a sub-admin). */
    val premiumStatus: Int? = null,
    val premiumExpiry: Long? = null,
    val premiumType: String? = null,
    /** A parent's children (the students linked to the account). */
    val children: ArrayList<StudentBaseModel>? = null
)
