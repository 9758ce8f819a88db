/*
 * Shows the people the user can start a chat with and opens a chat, a new group, a broadcast or
 * the category picker from them. The order in onCreate matters: injection fills the presenter
 * field, the presenter is attached, and only then is refreshContacts called. The presenter then
 * calls back showLoader, hideLoader and showContacts. showContacts refills the shared contacts
 * list that the inner adapter reads directly, and onDestroy detaches the presenter again.
 */
package co.valmera.app.ui.common.chat.contacts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.di.ChatContactsListView
import app.chat.di.ChatContactsPresenter
import app.chat.di.ChatContactsView
import app.ui.binding.ActivityChatContactsBinding
import app.ui.binding.ItemChatContactBinding
import co.valmera.app.R
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import javax.inject.Inject

/**
 * The people the user can start a chat with; the list is loaded when the screen opens, and a tapped
 * person opens the chat with them. The toolbar picks the people of a new group or of a broadcast
 * (the recipient picker), or the organisation's categories.
 */
class ChatContactsActivity : BaseActivity(), ChatContactsListView {

    /**
     * Filled by injectChatContactsActivity at the start of onCreate. It is used as
     * ChatContactsView for refreshContacts, and cast to ChatContactsPresenter for attach and
     * detach.
     */
    @Inject
    @JvmField
    var chatContactsView: ChatContactsView? = null

    /** The contacts last loaded. */
    val contacts = ArrayList<Any?>()

    private lateinit var binding: ActivityChatContactsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and everything else, so the presenter field is set
        // before onCreate reaches the attach and refresh calls.
        getActivityInjector().injectChatContactsActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityChatContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.chat_contacts)
        binding.toolbar.menu.add(0, R.id.menu_chat_new_group, 0, R.string.create_group)
        binding.toolbar.menu.add(0, R.id.menu_chat_broadcast, 0, R.string.broadcast)
        binding.toolbar.menu.add(0, R.id.menu_chat_categories, 0, R.string.categories)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Passes no conversation id, whereas the group info screen's Add participants
                // passes the group's id to the same picker.
                R.id.menu_chat_new_group -> startActivity(SelectRecipientActivity.createIntent(this, null))
                // A broadcast uses the same picker intent as a new group, with EXTRA_BROADCAST set
                // to true.
                R.id.menu_chat_broadcast -> startActivity(SelectRecipientActivity.createIntent(this, null).putExtra(SelectRecipientActivity.EXTRA_BROADCAST, true))
                R.id.menu_chat_categories -> startActivity(Intent(this, CategoryActivity::class.java))
            }
            // Every click counts as handled, including ids none of the branches match.
            true
        }
        binding.rvChatContacts.layoutManager = LinearLayoutManager(this)
        binding.rvChatContacts.adapter = ContactAdapter()
        (chatContactsView as ChatContactsPresenter).onAttach(this)
        chatContactsView?.refreshContacts()
    }

    override fun onDestroy() {
        (chatContactsView as ChatContactsPresenter).onDetach()
        super.onDestroy()
    }

    /**
     * The list is refilled in place, not replaced, because ContactAdapter reads contacts directly.
     * A null list counts as empty: contacts stays empty and the no-contacts text becomes visible.
     */
    override fun showContacts(contactList: ArrayList<*>?) {
        contacts.clear()
        contactList?.let { contacts.addAll(it) }
        binding.rvChatContacts.adapter?.notifyDataSetChanged()
        binding.tvNoContacts.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoContacts.text = getString(R.string.no_chat_contacts)
    }

    override fun showLoader() {
        showLoading()
    }

    override fun hideLoader() {
        hideLoading()
    }

    private inner class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The row count follows the shared list, so notifyDataSetChanged after each refill is
         * enough to redraw.
         */
        override fun getItemCount() = contacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemChatContactBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The list holds Any? entries, and each row reads its entry as a
            // ChatContactApiModel.ChatContact.
            val contact = contacts[position] as ChatContactApiModel.ChatContact
            val row = ItemChatContactBinding.bind(holder.itemView)
            row.tvName.text = contact.name
            row.tvBatches.text = contact.batches
            row.root.setOnClickListener {
                // The chat opens with a DbParticipant that carries only the name and user id; a
                // null contact id becomes 0.
                startActivity(ChatWindowActivity.createIntent(this@ChatContactsActivity,
                    DbParticipant().apply { name = contact.name; userId = contact.id ?: 0 }))
            }
        }
    }
}
