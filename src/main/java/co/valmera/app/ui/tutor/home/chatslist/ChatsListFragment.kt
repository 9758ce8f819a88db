/*
 * Lists the user's conversations in two RecyclerViews, all of them and the unreplied ones, each
 * backed by its own Rows adapter whose show replaces the whole list. The fragment attaches itself
 * to ChatsListPresenter when its view is created and detaches when the view is destroyed; the
 * presenter answers through the ConversationsView callbacks. Setup wires the lists and labels, an
 * optional guest sign-up, the contacts button and the search, then requests conversations and
 * tutors. Submitting a search refetches with the query, and leaving a conversation refetches
 * without one. The binding is cleared on destroy, so later callbacks touch no views.
 */
package co.valmera.app.ui.tutor.home.chatslist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatsListBinding
import app.ui.binding.ItemChatContactBinding
import co.valmera.app.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import javax.inject.Inject

/**
 * The tutor home's CHATS tab: ChatsListPresenter fetches the user's conversations and the ones not
 * replied to yet; a conversation opens the chat window with its person and its id, and a long
 * press offers to leave it. The search narrows the conversations; a caretaker's
 * tutors (when there are any) can be picked to view their chats. The floating button opens the chat
 * contacts, to start a conversation.
 */
class ChatsListFragment : BaseFragment(), ConversationsView {

    @Inject
    lateinit var presenter: ChatsListView

    /**
     * Set in onCreateView and cleared in onDestroyView; the callbacks reach views through safe
     * calls, so they do nothing once the view is gone.
     */
    private var binding: ChatsListBinding? = null
    private val conversations = Rows()
    private val unReplied = Rows()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come first: presenter is lateinit, so reading it before injection would
        // throw.
        getActivityInjector().injectChatsListFragment(this)
        (presenter as ChatsListPresenter).onAttach(this)
        // The binding is stored before its root is returned, so onViewCreated finds it.
        return ChatsListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View) {
        // Without a binding, no list, label or listener is set up.
        val binding = binding ?: return
        binding.rvConversations.layoutManager = LinearLayoutManager(context)
        binding.rvConversations.adapter = conversations
        binding.rvUnRepliedConversations.layoutManager = LinearLayoutManager(context)
        binding.rvUnRepliedConversations.adapter = unReplied
        binding.tvMessages.setText(R.string.chats_messages)
        binding.tvUnreadConversationTitle.setText(R.string.chats_unreplied)
        binding.tvEmptyTitle.setText(R.string.chats_empty)
        binding.tvViewAs.setText(R.string.chats_view_as)
        // The "view as" row stays hidden until showTutors receives a non-empty list.
        binding.viewAsLayout.visibility = View.GONE
        // A guest's sign-up opens the registration as Settings' does; a signed-in user has none.
        if ((presenter as ChatsListPresenter).isCurrentUserGuest) {
            binding.btnSignup.visibility = View.VISIBLE
            binding.btnSignup.setOnClickListener {
                // The navigation is made with the guest user type.
                DeeplinkNavigator.navigate(requireContext(), DeeplinkModel().apply { screen = "UTIL_LOGIN_REGISTRATION"; paramOne = "level_0" }, AppConstants.UserType2.GUEST.value)
            }
        }
        binding.fabChat.setOnClickListener { startActivity(Intent(requireContext(), ChatContactsActivity::class.java)) }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank query such as "  " becomes null, so it fetches the same as no search.
                presenter.fetchConversations(query?.ifBlank { null })
                return true
            }

            // Returning false leaves typing to the SearchView; nothing is fetched until the search
            // is submitted.
            override fun onQueryTextChange(newText: String?) = false
        })
        // Both requests run each time the view is created.
        presenter.fetchConversations(null)
        presenter.fetchTutors()
    }

    override fun onDestroyView() {
        (presenter as ChatsListPresenter).onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun showConversations(conversations: List<ConversationModelV2.Conversation>) {
        this.conversations.show(conversations)
        // The empty label appears only when there are no conversations at all.
        binding?.tvEmptyTitle?.visibility = if (conversations.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showUnRepliedConversations(conversations: List<ConversationModelV2.Conversation>) {
        unReplied.show(conversations)
        // The unreplied section and its title are hidden together when the list is empty.
        binding?.llUnRepliedConversationContainer?.visibility = if (conversations.isEmpty()) View.GONE else View.VISIBLE
        binding?.tvUnreadConversationTitle?.visibility = if (conversations.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A caretaker's tutors: the "view as" row picks whose chats are shown. */
    override fun showTutors(tutors: List<TutorListResponseModel.Tutor>) {
        val binding = binding ?: return
        binding.viewAsLayout.visibility = if (tutors.isEmpty()) View.GONE else View.VISIBLE
        // The tapped index picks the tutor at the same index in the list. The name shown is
        // updated before the presenter switches whose chats are shown.
        binding.viewAsLayout.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(tutors.map { it.name }.toTypedArray()) { _, which ->
                    binding.tvUser.text = tutors[which].name
                    presenter.viewAs(tutors[which])
                }
                .show()
        }
    }

    /**
     * The refetch has no query, so any active search is dropped.
     */
    override fun onConversationLeft() = presenter.fetchConversations(null)

    /** One row a conversation: its name and last message. */
    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<ConversationModelV2.Conversation>()

        // The contents are replaced, not merged, and the whole list is redrawn.
        fun show(conversations: List<ConversationModelV2.Conversation>) {
            items.clear()
            items.addAll(conversations)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        // The holder keeps no fields; each bind re-binds the row's views from itemView.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemChatContactBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val conversation = items[position]
            val row = ItemChatContactBinding.bind(holder.itemView)
            row.tvName.text = conversation.name
            row.tvBatches.text = conversation.lastMessage
            row.root.setOnClickListener {
                // The chat window gets a participant built from the conversation's name, user id
                // and image, plus the conversation id as a string extra.
                startActivity(ChatWindowActivity.createIntent(requireContext(), DbParticipant().apply {
                    name = conversation.name; userId = conversation.userId; imageUrl = conversation.imageUrl
                }).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, conversation.conversationId.toString()))
            }
            row.root.setOnLongClickListener {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.leave_conversation)
                    .setPositiveButton(R.string.leave) { _, _ -> presenter.leaveConversation(conversation.conversationId) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                // Returning true consumes the long press, so the row's click does not also open
                // the chat.
                true
            }
        }
    }
}
