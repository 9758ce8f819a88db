package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The answer to a sign-in or sign-up: the signed-in user with the session's tokens. */
class UsersRegisterVerifyAPIResponse : BaseResponseModel() {
    @SerializedName("data")
    val data: AllUserData? = null
}
