package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A live class started: its stream, where students play it from, and what the tutor has turned
 * off.
 */
data class ClassStarted(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("streamKey")
    val streamKey: String,
    @SerializedName("cdnUrl")
    val cdnUrl: String?,
    @SerializedName("isVideoDisabled")
    val isVideoDisabled: Boolean,
    @SerializedName("isAudioDisabled")
    val isAudioDisabled: Boolean,
    @SerializedName("isChatDisabled")
    val isChatDisabled: Boolean
)
