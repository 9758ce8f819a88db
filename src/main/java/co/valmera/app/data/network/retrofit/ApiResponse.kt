/*
 * Turns a Retrofit response or a thrown error into one of three ApiResponse cases, so callers
 * branch on the subtype rather than on status codes.
 */
package co.valmera.app.data.network.retrofit

import retrofit2.Response

/**
 * The outcome of a call delivered through LiveData: a body, an empty 204 answer, or an error.
 */
sealed class ApiResponse<T> {
    companion object {
        @JvmStatic
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse(error.message ?: "unknown error")

        @JvmStatic
        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 2xx with a null body, or any 204, becomes ApiEmptyResponse; a 200 with a body
                // becomes ApiSuccessResponse.
                if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
            } else {
                val message = response.errorBody()?.string()
                // An absent or empty error body falls back to the HTTP status message.
                ApiErrorResponse(if (message.isNullOrEmpty()) response.message() else message)
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
