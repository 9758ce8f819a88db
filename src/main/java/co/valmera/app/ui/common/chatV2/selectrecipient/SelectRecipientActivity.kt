/*
 * Builds its own layout in code: a Done button, Batches and Courses buttons, and a user list. It
 * then attaches to the presenter and asks for the unfiltered users. The presenter answers through
 * the ChatUsersView callbacks: showFilteredList fills users, which the inner adapter draws, and a
 * tap on a row toggles that user in picked. A filter button stores its kind in filterType before
 * loading the values, so showFilters knows which kind came back. The choice made on
 * ShowAllFiltersActivity returns to onActivityResult, which reloads the users by the picked batch
 * and course ids. onAttach comes before any load, and onDetach runs in onDestroy.
 */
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
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import javax.inject.Inject

/**
 * Picks the users to add to a conversation (its id in the intent): the users the server offers
 * are listed when the screen opens, and Done adds the ticked ones. Opened with no conversation it
 * picks the participants of a new group, or with [EXTRA_BROADCAST] the recipients of a broadcast,
 * and Done goes on to that screen. Batches and Courses open the values the server offers
 * (ShowAllFiltersActivity); the picked ones narrow the users listed. The first commit has no
 * layout for the screen: its list and buttons are made here.
 */
class SelectRecipientActivity : BaseActivity(), ChatUsersView {

    /**
     * Nullable and set by injection in onCreate; calls made through it with ?. are skipped while
     * it is null.
     */
    @Inject
    @JvmField
    var presenter: SelectRecipientContract<ChatUsersView>? = null

    /** The users shown, page after page. */
    val users = ArrayList<Any?>()

    /** The ticked users, by user id. */
    private val picked = HashMap<Int, Any?>()

    /**
     * Made in onCreate before the first load, so showFilteredList and resetFilters find it set.
     */
    private lateinit var list: RecyclerView

    /** The picked batches and courses, by id; the filter kind asked of the server last. */
    private val batches = HashMap<Int, NameId>()
    private val courses = HashMap<Int, NameId>()
    /**
     * Starts as batches. Its number doubles as the request code, so 1 or 2 comes back in
     * onActivityResult.
     */
    private var filterType = TYPE_BATCHES

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before the rest of onCreate
        // uses it.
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
            addView(filterButton(R.id.btn_select_recipients_batches, R.string.batches, TYPE_BATCHES))
            addView(filterButton(R.id.btn_select_recipients_courses, R.string.courses, TYPE_COURSES))
            // MATCH_PARENT lets the list take the space left under the three buttons.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        (presenter as ChatUsersPresenter<ChatUsersView>).onAttach(this)
        // The first load passes empty filter sets, so the users listed are unfiltered.
        presenter?.loadChatUsers(null, true, null, HashSet(), HashSet(), HashSet(), HashSet(), false)
    }

    private fun filterButton(id: Int, label: Int, type: String) = Button(this).apply {
        this.id = id
        setText(label)
        setOnClickListener {
            // filterType is set before the request because showFilters reads it when the values
            // arrive.
            filterType = type
            presenter?.loadFilters(true, type, null)
        }
    }

    private fun onDone() {
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        if (conversationId != null) {
            // Adding to an existing conversation keeps the screen open; onParticipantsUpdated
            // closes it with RESULT_OK.
            presenter?.createGroup(conversationId, picked, ACTION_ADD)
            return
        }
        // A broadcast gets the ticked ChatUser objects, while a new group gets only their user
        // ids; either way the screen then closes.
        startActivity(if (intent.getBooleanExtra(EXTRA_BROADCAST, false))
            CreateBroadcastActivity.createIntent(this, ArrayList(picked.values.map { it as ChatUser }), ArrayList(), false)
        else CreateGroupActivity.createIntent(this, ArrayList(picked.keys)))
        finish()
    }

    override fun onDestroy() {
        (presenter as ChatUsersPresenter<ChatUsersView>).onDetach()
        super.onDestroy()
    }

    override fun showFilters(fromCache: Boolean, filters: FiltersData?) {
        val forCourses = filterType == TYPE_COURSES
        // Missing filter data gives an empty list. A value with no name is passed with a blank
        // name, and one with no id gets id 0.
        val values = if (forCourses) filters?.data?.getCourseData()?.getCoursesList() else filters?.data?.getBatchData()?.getBatchesList()
        // The current picks of that kind go along. The request code is the kind's number: 1 for
        // batches, 2 for courses.
        startActivityForResult(ShowAllFiltersActivity.createIntent(this, getString(if (forCourses) R.string.courses else R.string.batches),
            ArrayList(values.orEmpty().map { NameId(it.name.orEmpty(), it.id ?: 0) }), if (forCourses) courses else batches), filterType.toInt())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("UNCHECKED_CAST")
        val picked = data?.getSerializableExtra(ShowAllFiltersActivity.SELECTED_IDS) as? HashMap<Int, NameId>
        // A cancelled screen, or a result without the map, leaves the filters as they were.
        if (resultCode != RESULT_OK || picked == null) return
        (if (requestCode == TYPE_COURSES.toInt()) courses else batches).apply { clear(); putAll(picked) }
        // Both kinds' ids go to the server together, so a new course pick keeps the batch picks
        // made earlier.
        presenter?.loadChatUsers(null, true, null, HashSet(batches.keys), HashSet(courses.keys), HashSet(), HashSet(), false)
    }

    override fun showFilteredList(fromSearch: Boolean, itemList: ArrayList<*>?, totalCount: Int, offset: Int, limitReached: Boolean) {
        // A result that is not from a search replaces the list; a result from a search is appended
        // to it.
        if (!fromSearch) users.clear()
        itemList?.let { users.addAll(it) }
        list.adapter?.notifyDataSetChanged()
    }

    override fun resetFilters() {
        users.clear()
        list.adapter?.notifyDataSetChanged()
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
            // The tick is drawn from picked, so it stays right when a recycled row is bound to
            // another user.
            row.ivSelected.visibility = if (picked.containsKey(user.userId)) View.VISIBLE else View.INVISIBLE
            row.root.setOnClickListener {
                // A user with no id cannot be ticked.
                val userId = user.userId ?: return@setOnClickListener
                // remove returns null only when the user was not ticked, so one tap toggles: a
                // ticked user is removed and any other is added.
                if (picked.remove(userId) == null) picked[userId] = user
                // Only the tapped row is redrawn.
                notifyItemChanged(position)
            }
        }
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val EXTRA_BROADCAST = "EXTRA_BROADCAST"

        /** The participants action that adds (0 removes). */
        private const val ACTION_ADD = 1

        /** The filter kinds loadFilters asks for. */
        private const val TYPE_BATCHES = "1"
        private const val TYPE_COURSES = "2"

        /**
         * A null conversation id leaves the extra null, which onDone takes as a new group or
         * broadcast.
         */
        fun createIntent(context: Context, conversationId: String?) =
            Intent(context, SelectRecipientActivity::class.java).putExtra(EXTRA_CONVERSATION_ID, conversationId)
    }
}
