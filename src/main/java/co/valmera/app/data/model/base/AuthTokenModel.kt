package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The reply to a token refresh: the new access token and when it expires.
 */
class AuthTokenModel {
    @SerializedName("authToken")
    var authToken: AuthToken = AuthToken()

    class AuthToken {
        @SerializedName("token")
        var token: String = ""

        @SerializedName("tokenExpiryTime")
        var tokenExpiryTime: String = ""
    }
}
