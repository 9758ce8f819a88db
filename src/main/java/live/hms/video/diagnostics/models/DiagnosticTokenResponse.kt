/*
 * Maps the JSON from the diagnostic token endpoint; each field is null when its key is absent.
 */
package live.hms.video.diagnostics.models

import com.google.gson.annotations.SerializedName

data class DiagnosticTokenResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("room_id")
    val roomId: String?,
    @SerializedName("user_id")
    val userId: String?
)
