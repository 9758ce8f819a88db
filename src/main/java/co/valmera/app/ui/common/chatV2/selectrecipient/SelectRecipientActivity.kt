package co.valmera.app.ui.common.chatV2.selectrecipient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.users.ChatUsersPresenter
import app.chat.users.ChatUsersView
import app.ui.binding.ItemUserSelectBinding
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import javax.inject.Inject

/**
 * Picks the users to add to a conversation (its id in the intent): the users the server offers
 * are listed when the screen opens, and Done adds the ticked ones. Opened with no conversation it
 * picks the participants of a new group, or with [EXTRA_BROADCAST] the recipients of a broadcast,
 * and Done goes on to that screen. The first commit has no layout for the screen: its list and
 * button are made here.
 */
class SelectRecipientActivity : BaseActivity(), ChatUsersView {

    @Inject
    @JvmField
    var presenter: SelectRecipientContract<ChatUsersView>? = null

    /** The users shown, page after page. */
    val users = ArrayList<Any?>()

    /** The ticked users, by user id. */
    private val picked = HashMap<Int, Any?>()

    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSelectRecipientActivity(this)
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).apply {
            id = R.id.rv_select_recipients
            layoutManager = LinearLayoutManager(this@SelectRecipientActivity)
            adapter = UserAdapter()
        }
        val done = Button(this).apply {
            id = R.id.btn_select_recipients_done
            setText(R.string.done)
            setOnClickListener { onDone() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        (presenter as ChatUsersPresenter<ChatUsersView>).onAttach(this)
        presenter?.loadChatUsers(null, true, null, HashSet(), HashSet(), HashSet(), HashSet(), false)
    }

    private fun onDone() {
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        if (conversationId != null) {
            presenter?.createGroup(conversationId, picked, ACTION_ADD)
            return
        }
        startActivity(if (intent.getBooleanExtra(EXTRA_BROADCAST, false))
            CreateBroadcastActivity.createIntent(this, ArrayList(picked.values.map { it as ChatUser }), ArrayList(), false)
        else CreateGroupActivity.createIntent(this, ArrayList(picked.keys)))
        finish()
    }

    override fun onDestroy() {
        (presenter as ChatUsersPresenter<ChatUsersView>).onDetach()
        super.onDestroy()
    }

    override fun showFilters(fromCache: Boolean, filters: FiltersData?) {}

    override fun showFilteredList(fromSearch: Boolean, itemList: ArrayList<*>?, totalCount: Int, offset: Int, limitReached: Boolean) {
        if (!fromSearch) users.clear()
        itemList?.let { users.addAll(it) }
        list.adapter?.notifyDataSetChanged()
    }

    override fun resetFilters() {
        users.clear()
    }

    override fun showToast(message: String?) {
        message?.let { showMessage(it) }
    }

    override fun onParticipantsUpdated() {
        setResult(RESULT_OK)
        finish()
    }

    private inner class UserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemUserSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position] as ChatUser
            val row = ItemUserSelectBinding.bind(holder.itemView)
            row.tvName.text = user.name
            row.ivSelected.visibility = if (picked.containsKey(user.userId)) View.VISIBLE else View.INVISIBLE
            row.root.setOnClickListener {
                val userId = user.userId ?: return@setOnClickListener
                if (picked.remove(userId) == null) picked[userId] = user
                notifyItemChanged(position)
            }
        }
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val EXTRA_BROADCAST = "EXTRA_BROADCAST"

        /** The participants action that adds (0 removes). */
        private const val ACTION_ADD = 1

        fun createIntent(context: Context, conversationId: String?) =
            Intent(context, SelectRecipientActivity::class.java).putExtra(EXTRA_CONVERSATION_ID, conversationId)
    }
}
