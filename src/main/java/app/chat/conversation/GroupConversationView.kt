package app.chat.conversation

import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseView2

/**
 * The group chat screens (create group, group info), as their presenter reports to them.
 */
interface GroupConversationView : BaseView2 {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String?)

    fun showMessage(resId: Int)

    /**
     * A participant was removed or their permission changed: the participant list is loaded
     * again.
     */
    fun refreshParticipants()

    fun onGroupNameUpdated(name: String)

    /**
     * One page of participants; clear says whether it replaces the list shown.
     */
    fun showParticipants(response: ParticipantsResponseModel, clear: Boolean, participants: ArrayList<ChatUser>)

    fun onGroupCreated(conversationId: String?)
}
