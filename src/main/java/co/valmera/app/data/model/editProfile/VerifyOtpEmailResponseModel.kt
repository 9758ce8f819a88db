package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.login_signup_otp.AllUserData
import com.google.gson.annotations.SerializedName

/** The answer to a verified email change: the user with the new email and the session's new token. */
class VerifyOtpEmailResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: AllUserData? = null
}
