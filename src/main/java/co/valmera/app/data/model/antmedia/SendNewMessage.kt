package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A chat message of a live session (a new one, or one of the history sent on joining).
 */
data class SendNewMessage(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("user")
    val user: User,
    @SerializedName("message")
    val message: String?,
    @SerializedName("sent_at")
    val sent_at: String?
)
