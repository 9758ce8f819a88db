/*
 * Chat option clicks: pinning carries message text; blocking carries user id and name.
 */
package app.chat.event

sealed class ChatOptionClickEvent {
    data class PinChatClickEvent(val pinnedMessage: String) : ChatOptionClickEvent()
    data class BlockUserClickEvent(val userId: String, val userName: String) : ChatOptionClickEvent()
}
