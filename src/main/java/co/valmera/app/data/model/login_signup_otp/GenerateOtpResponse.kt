package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** The OTP session: its id goes back to the server with the OTP the user typed. */
class GenerateOtpResponse {
    @SerializedName("sessionId")
    var sessionId: Long = 0L
}
