package co.valmera.app.ui.live.events

import co.valmera.app.data.model.antmedia.Messages

/**
 * An option picked on a message of the HMS class's chat panel (app.chat.fragment.hms.ChatFragment):
 * [action] is one of app.chat.fragment.Constants' OPTION_ACTION_* (pin, unpin, delete, reply),
 * [id] the message's position in its list, [underListLeaderboard] whether that list is the
 * panel's leaderboard rather than the class's chat, [message] the message replied to.
 */
data class ChatOptionClickEvents(
    val action: String,
    val id: Int,
    val underListLeaderboard: Boolean = false,
    val message: Messages? = null
)
