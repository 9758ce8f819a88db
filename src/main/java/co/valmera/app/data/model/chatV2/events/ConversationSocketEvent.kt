/*
 * A socket payload Gson fills from "type" and "_conversationId", posted on SocketEventRxBus as a
 * BaseSocketEvent.
 */
package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

/**
 * A conversation was created or changed.
 */
class ConversationSocketEvent : BaseSocketEvent {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("_conversationId")
    var _conversationId: String? = null
}
