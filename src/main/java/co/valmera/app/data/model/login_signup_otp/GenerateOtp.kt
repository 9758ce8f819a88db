package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The answer to an OTP request: the session the OTP belongs to, sent back with the OTP. */
class GenerateOtp : BaseResponseModel() {
    @SerializedName("data")
    val data: GenerateOtpResponse? = null
}
