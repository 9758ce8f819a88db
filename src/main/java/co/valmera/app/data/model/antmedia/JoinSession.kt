package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * Someone joined a live session.
 */
data class JoinSession(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("connectionID")
    val connectionID: String?,
    @SerializedName("isTutor")
    val isTutor: Boolean,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
