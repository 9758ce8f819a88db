package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/** The analytics server's answer to a session request: the session token events are sent with. */
class SessionResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: SessionData? = null

    class SessionData {
        @SerializedName("token")
        var token: String? = null
    }
}
