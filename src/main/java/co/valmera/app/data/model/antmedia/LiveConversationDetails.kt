package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The state of a live conversation the socket sends on joining: tutor audio and video (1 = off)
 * and whether students may chat (1 = yes); a null field was not sent.
 */
data class LiveConversationDetails(
    @SerializedName("audioEnabled")
    val audioEnabled: Int?,
    @SerializedName("videoEnabled")
    val videoEnabled: Int?,
    @SerializedName("studentChatStatus")
    val studentChatStatus: Int?
)
