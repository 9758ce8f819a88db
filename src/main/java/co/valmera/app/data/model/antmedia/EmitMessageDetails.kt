package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The text of a chat message sent, and the sender's type (3 = tutor, 1 = student).
 */
data class EmitMessageDetails(
    @SerializedName("userType")
    val userType: Int,
    @SerializedName("messageText")
    val messageText: String
)
