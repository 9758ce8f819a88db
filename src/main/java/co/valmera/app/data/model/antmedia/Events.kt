package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A participant event of a live session (hand raise, permission, audio/video, chat, leave), sent
 * and received on the session's student_events socket event.
 */
data class Events(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("eventType")
    val eventType: Int,
    @SerializedName("isAllowed")
    val isAllowed: Boolean,
    @SerializedName("userType")
    val userType: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("connectionID")
    val connectionID: String
)
