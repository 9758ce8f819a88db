package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A page of a conversation's messages, newest first, with what the chat window shows above them.
 */
class ConversationMessagesResponse {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("messages")
        var messages: ArrayList<MessageV2>? = null

        /** How many of the messages the user has not read. */
        @SerializedName("unreadCount")
        var unreadCount: Int = 0

        /** 1 one-to-one, 2 group (AppConstants.ConversationType). */
        @SerializedName("conversationType")
        var conversationType: Int = 1

        @SerializedName("pinnedMessageDetails")
        var pinnedMessageDetails: PinnedMessageDetails? = null
    }
}
