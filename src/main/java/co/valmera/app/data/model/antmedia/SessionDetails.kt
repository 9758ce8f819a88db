package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The details of a live session: the stream key of its broadcast.
 */
data class SessionDetails(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("streamKey")
    val streamKey: String
)
