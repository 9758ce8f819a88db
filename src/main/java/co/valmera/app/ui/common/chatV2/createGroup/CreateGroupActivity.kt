/*
 * Either creates a group chat or shows an existing group's info, chosen by whether
 * EXTRA_CONVERSATION_ID is present. In create mode, Done sends the typed name and the picked
 * participant ids to the presenter, which answers through onGroupCreated. In info mode,
 * showGroupInfo wires rename, Add participants and the participant list. Every reload goes through
 * refreshParticipants to the presenter's loadParticipants with the current search text, and the
 * presenter answers through showParticipants. The participants list is shared with
 * ParticipantAdapter, and the presenter must be attached before any of these calls.
 */
package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.GroupConversationContract
import app.chat.conversation.GroupConversationPresenter
import app.chat.conversation.GroupConversationView
import app.ui.binding.CreateGroupBinding
import app.ui.binding.ItemUserSelectBinding
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * Names a group chat of the participants picked before it and creates it; the new
 * conversation's id is handed back. Opened with a conversation's id (its chat window's Group info)
 * it is that group's info: its participants (those the search's words match), Edit by the name renames
 * it, a tapped participant's replies are turned off or on or the participant removed, and Add
 * participants opens the recipient picker.
 */
class CreateGroupActivity : BaseActivity(), GroupConversationView {

    /**
     * Set by injectCreateGroupActivity before super.onCreate. It is cast to
     * GroupConversationPresenter only for attach and detach.
     */
    @Inject
    @JvmField
    var presenter: GroupConversationContract? = null

    private lateinit var binding: CreateGroupBinding

    /** The participants' search box (the binding holds only its row, ll_search). */
    private val searchBox by lazy { binding.root.findViewById<EditText>(R.id.et_search_participants) }

    /** The group whose info this is; null while a group is being created. */
    private var conversationId: String? = null
    /**
     * Read directly by ParticipantAdapter, so it is changed in place and the adapter is notified
     * afterwards.
     */
    private val participants = ArrayList<ChatUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateGroupActivity(this)
        super.onCreate(savedInstanceState)
        binding = CreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.create_group)
        (presenter as GroupConversationPresenter).onAttach(this)
        // The field is kept, so refreshParticipants can later tell the two modes apart.
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        // showGroupInfo returns Unit, so this returns out of onCreate and skips all of the
        // create-mode setup below.
        conversationId?.let { return showGroupInfo(it) }
        // A missing extra gives an empty list, so the count shows the zero form.
        val participantIds = intent.getIntegerArrayListExtra(EXTRA_PARTICIPANT_IDS) ?: ArrayList()
        // The count both picks the plural form and fills its placeholder; for example, 3 ids give
        // the "3 participants" form.
        binding.tvParticipantsGroup.text = resources.getQuantityString(R.plurals.group_participants, participantIds.size, participantIds.size)
        binding.btnDone.setOnClickListener {
            presenter?.createGroup(AppConstants.ConversationType.GROUP.getValue(), binding.etGrpName.text.toString(), participantIds)
        }
    }

    private fun showGroupInfo(conversationId: String) {
        binding.toolbar.title = getString(R.string.group_info)
        binding.tvTitleName.text = intent.getStringExtra(EXTRA_GROUP_NAME)
        // The edit box starts with the current name, so pressing Edit without typing sends that
        // same name.
        binding.etGrpName.setText(binding.tvTitleName.text)
        // In info mode there is no Done; the only actions are Edit, Add participants and row taps.
        binding.llBtnDone.visibility = View.GONE
        binding.tvEdit.setOnClickListener { presenter?.updateGroupName(conversationId, binding.etGrpName.text.toString()) }
        binding.llAddParticipants.setOnClickListener {
            // Started for a result, so that a successful add reloads the list in onActivityResult.
            startActivityForResult(SelectRecipientActivity.createIntent(this, conversationId), REQUEST_ADD_PARTICIPANTS)
        }
        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        binding.rvParticipants.adapter = ParticipantAdapter(conversationId)
        // Every change to the search text reloads the participants, filtered by the new text.
        searchBox.doAfterTextChanged { refreshParticipants() }
        refreshParticipants()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from this picker reloads the list; a cancelled picker leaves it as it
        // is.
        if (requestCode == REQUEST_ADD_PARTICIPANTS && resultCode == Activity.RESULT_OK) refreshParticipants()
    }

    override fun onDestroy() {
        (presenter as GroupConversationPresenter).onDetach()
        super.onDestroy()
    }

    override fun onGroupCreated(conversationId: String?) {
        // The new conversation's id goes back under the same key that opens info mode, even if it
        // is null.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CONVERSATION_ID, conversationId))
        finish()
    }

    override fun refreshParticipants() {
        // In create mode conversationId is null, so this does nothing.
        conversationId?.let { presenter?.loadParticipants(true, it, searchBox.text.toString()) }
    }

    override fun onGroupNameUpdated(name: String) {
        // Only the title changes; the edit box keeps whatever was typed.
        binding.tvTitleName.text = name
    }

    override fun showParticipants(response: ParticipantsResponseModel, clear: Boolean, participants: ArrayList<ChatUser>) {
        // With clear false the new participants are appended; with clear true they replace the old
        // ones. The empty state and the count below use the whole list after that step.
        if (clear) this.participants.clear()
        this.participants.addAll(participants)
        binding.rvParticipants.adapter?.notifyDataSetChanged()
        binding.llNoData.visibility = if (this.participants.isEmpty()) View.VISIBLE else View.GONE
        binding.tvParticipantsGroup.text = resources.getQuantityString(R.plurals.group_participants, this.participants.size, this.participants.size)
    }

    /** One row a participant: a tap offers to turn their replies off (or on) or to remove them. */
    private inner class ParticipantAdapter(private val conversationId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = participants.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemUserSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val participant = participants[position]
            val row = ItemUserSelectBinding.bind(holder.itemView)
            row.tvName.text = participant.name
            row.root.setOnClickListener {
                // A participant without a userId gets no dialog at all.
                val userId = participant.userId ?: return@setOnClickListener
                // Any non-zero canReply counts as able to reply. The first option flips it: for
                // example, canReply 1 offers "Turn off replies" and sends 0. The second option
                // removes the participant.
                val canReply = participant.canReply != 0
                AlertDialog.Builder(this@CreateGroupActivity).setTitle(participant.name)
                    .setItems(arrayOf(getString(if (canReply) R.string.turn_off_replies else R.string.turn_on_replies), getString(R.string.remove))) { _, which ->
                        if (which == 0) presenter?.updateReplyStatus(conversationId, userId, if (canReply) 0 else 1)
                        else presenter?.removeParticipant(conversationId, userId)
                    }.show()
            }
        }
    }

    companion object {
        const val EXTRA_PARTICIPANT_IDS = "EXTRA_PARTICIPANT_IDS"
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME"
        /**
         * Pairs the Add participants launch with its result in onActivityResult.
         */
        private const val REQUEST_ADD_PARTICIPANTS = 401

        /**
         * Create mode: no conversation id is put, so onCreate takes the create path.
         */
        fun createIntent(context: Context, participantIds: ArrayList<Int>) =
            Intent(context, CreateGroupActivity::class.java).putIntegerArrayListExtra(EXTRA_PARTICIPANT_IDS, participantIds)

        /** The info of the group [conversationId], named [name]. */
        fun createInfoIntent(context: Context, conversationId: String?, name: String?) =
            Intent(context, CreateGroupActivity::class.java).putExtra(EXTRA_CONVERSATION_ID, conversationId).putExtra(EXTRA_GROUP_NAME, name)
    }
}
