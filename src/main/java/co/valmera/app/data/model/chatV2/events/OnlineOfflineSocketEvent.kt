package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

/**
 * A user of a conversation came online or went offline.
 */
class OnlineOfflineSocketEvent : BaseSocketEvent {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("userId")
    var userId: Int? = null
}
