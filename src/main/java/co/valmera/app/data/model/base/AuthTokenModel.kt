package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The answer to a token refresh: the new access token and when it expires, under "authToken" or,
 * in the server's usual envelope, under "data".
 */
class AuthTokenModel(@SerializedName(value = "authToken", alternate = ["data"]) val authToken: AuthToken) {

    class AuthToken(val token: String?, val tokenExpiryTime: String?)
}
