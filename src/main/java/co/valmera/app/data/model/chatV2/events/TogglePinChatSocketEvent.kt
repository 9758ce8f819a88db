package co.valmera.app.data.model.chatV2.events

import co.valmera.app.data.model.chatV2.PinnedMessageDetails
import com.google.gson.annotations.SerializedName

/**
 * A message was pinned or unpinned in a conversation.
 */
class TogglePinChatSocketEvent : BaseSocketEvent {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("_conversationId")
    var _conversationId: String? = null

    /** The message pinned ("pin"), or the one unpinned ("unpin", its id only). */
    @SerializedName("pinnedMessageDetails")
    var pinnedMessageDetails: PinnedMessageDetails? = null
}
