package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A participant event of a live session (hand raise, permission, audio/video, chat, leave), sent
 * and received on the session's student_events socket event. The HMS chat manager reads it
 * through getters (`getSessionId()`, `isAllowed()`), the legacy one through its fields.
 */
data class Events(
    @JvmField
    @SerializedName("userId")
    val userId: String,
    @JvmField
    @SerializedName("sessionId")
    val sessionId: String,
    @JvmField
    @SerializedName("event")
    val event: String,
    @JvmField
    @SerializedName("eventType")
    val eventType: Int,
    @JvmField
    @SerializedName("isAllowed")
    val isAllowed: Boolean,
    @JvmField
    @SerializedName("userType")
    val userType: Int,
    @JvmField
    @SerializedName("name")
    val name: String,
    @JvmField
    @SerializedName("connectionID")
    val connectionID: String
) {
    fun getUserId(): String = userId

    fun getSessionId(): String = sessionId

    fun getEvent(): String = event

    fun getEventType(): Int = eventType

    fun isAllowed(): Boolean = isAllowed

    fun getUserType(): Int = userType

    fun getName(): String = name

    fun getConnectionID(): String = connectionID
}
