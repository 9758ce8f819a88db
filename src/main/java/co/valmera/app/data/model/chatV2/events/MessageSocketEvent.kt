package co.valmera.app.data.model.chatV2.events

import co.valmera.app.data.model.chatV2.MessageV2
import com.google.gson.annotations.SerializedName

/**
 * A message was added, read or deleted; also the answer to an emitted message (mik matches it to the local one).
 */
class MessageSocketEvent : BaseSocketEvent {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("_conversationId")
    var _conversationId: String? = null

    @SerializedName("_messageId")
    var _messageId: String? = null

    @SerializedName("mik")
    var mik: String? = null

    /** The message itself, on an "add". */
    @SerializedName("messageDetails")
    var messageDetails: MessageV2? = null
}
