/*
 * Fetches a token for the diagnostic room over HTTP and hands it to a suspending caller.
 * getDiagnosticRoomToken builds a GET request with makeDiagnosticTokenRequest and queues it on the
 * shared OkHttp client. A CompletableDeferred links the network callback to the coroutine, and
 * exactly one callback path completes it. Transport failures, non-200 statuses and bodies that
 * cannot be parsed each end the wait with an HMSException tagged with the diagnostics action.
 */
package live.hms.video.diagnostics

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import live.hms.video.diagnostics.models.DiagnosticTokenResponse
import live.hms.video.error.ErrorFactory
import live.hms.video.error.HMSException
import live.hms.video.factories.OkHttpFactory
import live.hms.video.utils.GsonUtils
import live.hms.video.utils.HMSLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Service to fetch token to join the diagnostic room
 */
internal object DiagnosticTokenService {
    private const val TAG = "GetDiagnosticTokenService"

    private fun makeDiagnosticTokenRequest(region : String?, userId: String?): Request {
        val endpoint = StringBuilder("https://api.video-service.example/v2/diagnostics/token")
        // A null or empty region leaves the URL without a query string; a region such as "eu"
        // yields the base URL plus "?region=eu".
        if(!region.isNullOrEmpty()){
            endpoint.append("?region=${region}")
        }
        val request =
            Request.Builder().url("$endpoint").addHeader("Accept-Type", "application/json").build()
        HMSLogger.d(TAG, "Request to get diagnostic token: $request")
        return request
    }

    suspend fun getDiagnosticRoomToken(region: String?, userId: String?): DiagnosticTokenResponse {

        val request = makeDiagnosticTokenRequest(region, userId)
        // This deferred is the only channel from the OkHttp callback thread back to the suspended
        // caller.
        val deferredCommand = CompletableDeferred<DiagnosticTokenResponse>()
        OkHttpFactory.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                HMSLogger.e(TAG, error.message.toString(), error)
                val hmsException = ErrorFactory.APIErrors.EndpointUnreachable(
                    ErrorFactory.Action.DIAGNOSTICS,
                    error.message ?: "",
                    error
                )
                // Completing exceptionally makes the final await rethrow this HMSException in the
                // calling coroutine.
                deferredCommand.completeExceptionally(hmsException)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                HMSLogger.d(TAG, "response=$response")
                // Any status other than exactly 200 is treated as a failure, including other 2xx
                // codes such as 204.
                if (response.code != 200) {
                    val hmsException = ErrorFactory.APIErrors.HTTPError(
                        response.code,
                        ErrorFactory.Action.DIAGNOSTICS,
                        "Received ${response.message}"
                    )
                    // The body is never read on this path, so the response is closed here; on the
                    // success path, string() reads the body and closes it.
                    response.close()
                    deferredCommand.completeExceptionally(hmsException)
                } else {
                    val body = response.body?.string() ?: ""
                    var hmsException: HMSException
                    try {
                        val result =
                            GsonUtils.gson.fromJson(
                                body,
                                DiagnosticTokenResponse::class.java
                            )
                        // The token itself is kept out of the log
                        HMSLogger.d(TAG, "Response :: roomId=${result.roomId}, userId=${result.userId}")
                        deferredCommand.complete(result)
                    } catch (error: Exception) {
                        hmsException = ErrorFactory.GenericErrors.JsonParsingFailed(
                            ErrorFactory.Action.DIAGNOSTICS,
                            body,
                            error.message ?: "",
                            error
                        )
                        HMSLogger.e(TAG, "Diagnostic token Service: ${hmsException.message}", hmsException)
                        deferredCommand.completeExceptionally(hmsException)
                    }
                }
            }
        })
        // Suspends until a callback completes the deferred; cancelling the caller stops the wait
        // but does not cancel the queued HTTP call.
        return deferredCommand.await()
    }
}
