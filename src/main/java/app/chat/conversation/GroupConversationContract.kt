package app.chat.conversation

import co.valmera.app.ui.base.BaseView2

/**
 * What the group chat screens ask of their presenter.
 */
interface GroupConversationContract : BaseView2 {
    fun hasMore(): Boolean

    fun isLoading(): Boolean

    fun setLoading(value: Boolean)

    fun updateGroupName(conversationId: String, newName: String)

    /**
     * replyStatus 0 stops the participant from replying, 1 lets them.
     */
    fun updateReplyStatus(conversationId: String, participantId: Int, replyStatus: Int)

    /**
     * One page of the participants matching the query; clear starts from the first page.
     */
    fun loadParticipants(clear: Boolean, conversationId: String, query: String)

    fun removeParticipant(conversationId: String, participantId: Int)

    fun createGroup(conversationType: Int, conversationName: String, participantIds: ArrayList<Int>)
}
