package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A one-value update of a live conversation (chat, audio or video on/off, end), tagged with a
 * unique id and the session.
 */
data class LiveSessionSocketCommonMessage(
    @SerializedName("value")
    val value: Int,
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @SerializedName("sessionId")
    val sessionId: String?
)
