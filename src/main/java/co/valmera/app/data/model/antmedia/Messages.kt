package co.valmera.app.data.model.antmedia

/**
 * A line of the live-session chat list: a chat message, a raised hand (type 93) or a chat on/off
 * notice (type 98). isAllowed is whether a raised hand was let through, or chat is on.
 */
data class Messages(
    var name: String?,
    var text: String?,
    var time: String?,
    var messageType: Int,
    var connectionID: String,
    var isAllowed: Boolean,
    var imageUrl: String? = null,
    var isTutor: Boolean = false
)
