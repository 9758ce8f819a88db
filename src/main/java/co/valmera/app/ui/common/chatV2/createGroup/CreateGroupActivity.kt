package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.conversation.GroupConversationContract
import app.chat.conversation.GroupConversationPresenter
import app.chat.conversation.GroupConversationView
import app.ui.binding.CreateGroupBinding
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * Names a group chat of the participants picked before it and creates it; the new
 * conversation's id is handed back.
 */
class CreateGroupActivity : BaseActivity(), GroupConversationView {

    @Inject
    @JvmField
    var presenter: GroupConversationContract? = null

    private lateinit var binding: CreateGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateGroupActivity(this)
        super.onCreate(savedInstanceState)
        binding = CreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.create_group)
        (presenter as GroupConversationPresenter).onAttach(this)
        val participantIds = intent.getIntegerArrayListExtra(EXTRA_PARTICIPANT_IDS) ?: ArrayList()
        binding.tvParticipantsGroup.text = resources.getQuantityString(R.plurals.group_participants, participantIds.size, participantIds.size)
        binding.btnDone.setOnClickListener {
            presenter?.createGroup(AppConstants.ConversationType.GROUP.getValue(), binding.etGrpName.text.toString(), participantIds)
        }
    }

    override fun onDestroy() {
        (presenter as GroupConversationPresenter).onDetach()
        super.onDestroy()
    }

    override fun onGroupCreated(conversationId: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CONVERSATION_ID, conversationId))
        finish()
    }

    // The group-info calls (participants, name, permissions) are not made from this screen.
    override fun refreshParticipants() {}

    override fun onGroupNameUpdated(name: String) {}

    override fun showParticipants(response: ParticipantsResponseModel, clear: Boolean, participants: ArrayList<ChatUser>) {}

    companion object {
        const val EXTRA_PARTICIPANT_IDS = "EXTRA_PARTICIPANT_IDS"
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"

        fun createIntent(context: Context, participantIds: ArrayList<Int>) =
            Intent(context, CreateGroupActivity::class.java).putIntegerArrayListExtra(EXTRA_PARTICIPANT_IDS, participantIds)
    }
}
