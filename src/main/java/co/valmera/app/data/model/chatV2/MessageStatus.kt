package co.valmera.app.data.model.chatV2

/**
 * Where a chat message stands, as the server numbers it.
 */
enum class MessageStatus(val status: Int) {
    NOT_SENT(0),
    SENT(1),
    READ(2)
}
