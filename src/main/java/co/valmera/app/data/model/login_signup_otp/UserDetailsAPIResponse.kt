package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The signed-in user's details as the server holds them now. */
class UserDetailsAPIResponse : BaseResponseModel() {
    @SerializedName("data")
    val data: AllUserData? = null
}
