package co.valmera.app.ui.common.chat.contacts

import android.os.Bundle
import app.chat.di.ChatContactsListView
import app.chat.di.ChatContactsView
import co.valmera.app.ui.base.BaseActivity

/**
 * The people the user can start a chat with; the list is loaded when the screen opens.
 */
class ChatContactsActivity : BaseActivity(), ChatContactsListView {

    @JvmField
    var chatContactsView: ChatContactsView? = null

    /** The contacts last loaded. */
    val contacts = ArrayList<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatContactsView?.refreshContacts()
    }

    override fun showContacts(contactList: ArrayList<*>?) {
        contacts.clear()
        contactList?.let { contacts.addAll(it) }
    }

    override fun showLoader() {
        showLoading()
    }

    override fun hideLoader() {
        hideLoading()
    }
}
