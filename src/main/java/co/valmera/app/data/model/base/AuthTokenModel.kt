package co.valmera.app.data.model.base

/**
 * The answer to a token refresh: the new access token and when it expires.
 */
class AuthTokenModel(val authToken: AuthToken) {

    class AuthToken(val token: String?, val tokenExpiryTime: String?)
}
