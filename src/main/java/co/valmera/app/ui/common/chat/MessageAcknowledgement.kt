package co.valmera.app.ui.common.chat

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent

/**
 * Gets the server's answer to a message sent on the chat socket.
 */
interface MessageAcknowledgement {
    fun onAcknowledged(event: MessageSocketEvent)
}
