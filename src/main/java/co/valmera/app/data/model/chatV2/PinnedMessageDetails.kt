/*
 * Holds a conversation's pinned message as Gson reads it, both in ConversationMessagesResponse
 * when a page loads and in TogglePinChatSocketEvent when a pin changes. Every field is nullable,
 * so callers must check each one before use.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * The message pinned in a conversation, and who pinned it.
 */
class PinnedMessageDetails {
    @SerializedName("_conversationId")
    var _conversationId: String? = null

    @SerializedName("_messageId")
    var _messageId: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    /**
     * Nullable, unlike MessageV2's messageType, so a missing type stays null instead of 0.
     */
    @SerializedName("messageType")
    var messageType: Int? = null

    @SerializedName("messageAttachmentType")
    var messageAttachmentType: String? = null

    @SerializedName("messageAttachmentUrl")
    var messageAttachmentUrl: String? = null

    @SerializedName("messageTime")
    var messageTime: String? = null

    @SerializedName("pinnedByUserId")
    var pinnedByUserId: Int? = null

    @SerializedName("pinnedByUserName")
    var pinnedByUserName: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("description")
    var description: String? = null
}
