package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The tutor ends a live class.
 */
data class EndClass(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("streamKey")
    val streamKey: String?
)
