package co.valmera.app.data.network.retrofit

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A failed network call as the app's callers read it: the kind of failure, the HTTP response
 * when there was one, and the message and code the server put in the error body.
 */
class RetrofitException(
    message: String?,
    /** The request URL, or null when the call never reached a server. */
    val url: String?,
    /** The HTTP response for [Kind.HTTP] failures, else null. */
    val response: Response<*>?,
    val kind: Kind,
    exception: Throwable?,
    /** The Retrofit instance that made the call, used to convert the error body. */
    val retrofit: Retrofit?,
) : RuntimeException(message, exception) {

    /** How a call failed. */
    enum class Kind {
        /** An IOException while talking to the server. */
        NETWORK,

        /** The server answered with a non-2xx status. */
        HTTP,

        /** The server answered with a page instead of the API's JSON (5xx). */
        HTTP_HTML,

        /** Anything else: a bug or a conversion failure. */
        UNEXPECTED
    }

    /** The error body as text, read once (a response body can be read only once). */
    val errorBody: String? by lazy {
        try {
            response?.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
    }

    /** The error body as a JSON object, or null when it is not one. */
    val errorJsonObject: JsonObject? by lazy {
        try {
            errorBody?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: RuntimeException) {
            null
        }
    }

    /** The HTTP status, or 0 when there was no response. */
    val errorCode: Int
        get() = response?.code() ?: 0

    /**
     * The server's message from the error body ("message", else "error"), else the exception's
     * own message.
     */
    val errorMessage: String?
        get() = stringField("message") ?: stringField("error") ?: message

    /** The access token was refused: the server answered 401. */
    val isTokenExpired: Boolean
        get() = kind == Kind.HTTP && errorCode == 401

    /** The server's message says the OTP was wrong. */
    val isOtpInvalid: Boolean
        get() = errorMessage?.contains("otp", ignoreCase = true) == true

    /** The error body converted with the call's own converters, or null if it can't be. */
    fun <T> getErrorBodyAs(type: Class<T>): T? {
        val body = errorBody ?: return null
        val converter = retrofit?.responseBodyConverter<T>(type, arrayOfNulls(0)) ?: return null
        return try {
            converter.convert(okhttp3.ResponseBody.create(null, body))
        } catch (e: IOException) {
            null
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun stringField(name: String): String? {
        val element = errorJsonObject?.get(name) ?: return null
        return if (element.isJsonPrimitive) element.asString else null
    }

    companion object {
        @JvmStatic
        fun httpError(url: String?, response: Response<*>?, retrofit: Retrofit?): RetrofitException {
            val message = response?.let { "${it.code()} ${it.message()}" }
            return RetrofitException(message, url, response, Kind.HTTP, null, retrofit)
        }

        @JvmStatic
        fun unexpectedHTMLError(exception: Throwable, message: String?): RetrofitException {
            return RetrofitException(message, null, null, Kind.HTTP_HTML, exception, null)
        }

        @JvmStatic
        fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(exception.message, null, null, Kind.NETWORK, exception, null)
        }

        @JvmStatic
        fun unexpectedError(exception: Throwable?): RetrofitException {
            return RetrofitException(exception?.message, null, null, Kind.UNEXPECTED, exception, null)
        }
    }
}
