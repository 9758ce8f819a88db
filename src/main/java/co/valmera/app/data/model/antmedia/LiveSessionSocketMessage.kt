package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A chat message of a live conversation as the socket delivers it.
 */
data class LiveSessionSocketMessage(
    @SerializedName("messageDetails")
    val messageDetails: MessageDetails
) {
    data class MessageDetails(
        @SerializedName("_conversationId")
        val _conversationId: String?,
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("userName")
        val userName: String?,
        @SerializedName("userImageUrl")
        val userImageUrl: String?,
        @SerializedName("userType")
        val userType: Int,
        @SerializedName("messageText")
        val messageText: String?,
        @SerializedName("messageTime")
        val messageTime: String?
    )
}
