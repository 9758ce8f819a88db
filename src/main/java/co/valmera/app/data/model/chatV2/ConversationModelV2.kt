package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's conversations (the tutor home's chats tab): each with its name, the person
 * it is with and its last message.
 */
class ConversationModelV2 {
    @SerializedName("data")
    var conversations: ArrayList<Conversation>? = null

    class Conversation {
        @SerializedName("conversationId")
        var conversationId: Int = 0

        @SerializedName("name")
        var name: String? = null

        @SerializedName("userId")
        var userId: Int = 0

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("lastMessage")
        var lastMessage: String? = null
    }
}
