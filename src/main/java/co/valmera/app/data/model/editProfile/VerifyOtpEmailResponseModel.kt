package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

/** The answer to a verified email change: the user as updated and the new access token. */
class VerifyOtpEmailResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("user")
        var user: UserBaseModel? = null

        @SerializedName("token")
        var token: String? = null

        @SerializedName("tokenExpiryTime")
        var tokenExpiryTime: String? = null
    }
}
