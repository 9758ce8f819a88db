package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.UserBaseModel

/**
 * The signed-in tutor's details as the server sends them on a sign-in, with the premium plan.
 */
class TutorLoginDetails(
    val user: UserBaseModel? = null,
    val premiumStatus: Int? = null,
    val premiumExpiry: Long? = null,
    val premiumType: String? = null
)
