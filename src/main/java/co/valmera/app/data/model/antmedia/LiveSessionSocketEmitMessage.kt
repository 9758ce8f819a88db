package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A chat message sent to a live conversation.
 */
data class LiveSessionSocketEmitMessage(
    @SerializedName("_conversationId")
    val conversationId: String?,
    @SerializedName("messageDetails")
    val messageDetails: EmitMessageDetails,
    @SerializedName("uniqueId")
    val uniqueId: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("isNew")
    val isNew: Boolean
)
