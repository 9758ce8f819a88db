/*
 * A socket event that carries only the id of one conversation.
 */
package app.model

import co.valmera.app.data.model.chatV2.events.BaseSocketEvent

class ConversationEvent(val conversationId: String) : BaseSocketEvent
