package app.chat.fragment

import co.valmera.app.data.model.antmedia.Messages

/** A tutor's event from the class's chat panel [tag]: [event] (a reply), with the message it is about. */
data class TutorEventResponse(
    val tag: String,
    val event: String,
    val mChatMessage: Messages? = null
)
