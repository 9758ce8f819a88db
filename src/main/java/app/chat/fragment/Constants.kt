package app.chat.fragment

/** The options of a message in the HMS class's chat panel, and the tutor event a reply sets. */
object Constants {
    const val OPTION_ACTION_PIN = "pin"
    const val OPTION_ACTION_UNPIN = "unpin"
    const val OPTION_ACTION_DELETE = "delete"
    const val OPTION_ACTION_REPLY = "reply"
    const val TUTOR_EVENT_OPTION_ACTION_REPLY = "option_action_reply"
}
