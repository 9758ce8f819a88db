package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The state of a live class that is replayed to the room when a tutor rejoins: the pinned message,
 * private chat, blocked users, and whether mic, camera, chat and hand raise are on.
 */
data class HMSMetaDataValues(
    @SerializedName("pin")
    val pin: PinnedChatData? = null,
    @SerializedName("pc")
    val pc: Boolean = false,
    @SerializedName("blocked")
    val blocked: ArrayList<String>? = null,
    @SerializedName("mic")
    val mic: Boolean = false,
    @SerializedName("cam")
    val cam: Boolean = false,
    @SerializedName("chat")
    val chat: Boolean = false,
    @SerializedName("hr")
    val hr: Boolean = false
)
