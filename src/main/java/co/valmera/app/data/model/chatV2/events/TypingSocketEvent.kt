/*
 * A socket payload Gson fills from "_conversationId" and "userName", posted on SocketEventRxBus.
 */
package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

/**
 * Someone is typing in a conversation.
 */
class TypingSocketEvent : BaseSocketEvent {
    @SerializedName("_conversationId")
    var _conversationId: String? = null

    @SerializedName("userName")
    var userName: String? = null
}
