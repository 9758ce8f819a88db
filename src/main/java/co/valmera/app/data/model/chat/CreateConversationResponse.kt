/*
 * Reads the created conversation's id from the reply's "data" object, under "_conversationId".
 */
package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

/**
 * The conversation just created.
 */
class CreateConversationResponse {
    /**
     * Keeps this empty detail when the reply has no "data" key.
     */
    @SerializedName("data")
    var conversationDetail: ConversationDetail = ConversationDetail()

    class ConversationDetail {
        @SerializedName("_conversationId")
        var conversationId: String? = null

    }
}
