/*
 * Error code and message parsed from JSON, either possibly null.
 */
package live.hms.video.sdk.models

import com.google.gson.annotations.SerializedName

data class OnTranscriptionError(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
