package co.valmera.app.ui.common.chatV2.createBroadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.binding.ActivityBroadcastBinding
import app.ui.broadcast.ChatListener
import app.ui.broadcast.ChatView
import app.ui.broadcast.SendBroadcastPresenter
import co.valmera.app.R
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Composes a broadcast message to the recipients picked before it (users, batches, or everyone);
 * the presenter sends it. The message editor's text and send button are the editor layout's
 * et_message and iv_send (the first commit's editor binding names none).
 */
class CreateBroadcastActivity : BaseActivity(), ChatListener {

    @Inject
    @JvmField
    var presenter: ChatView? = null

    /** Whether the last send finished (sent or failed) since the message was composed. */
    var sendFinished = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateBroadcastActivity(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityBroadcastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.broadcast)
        (presenter as SendBroadcastPresenter).onAttach(this)
        val selected = intent.getParcelableArrayListExtra<ChatUser>(EXTRA_SELECTED) ?: ArrayList()
        val batchIds = intent.getIntegerArrayListExtra(EXTRA_BATCH_IDS) ?: ArrayList()
        val allSelected = intent.getBooleanExtra(EXTRA_ALL_SELECTED, false)
        binding.tvRecipients.text = if (allSelected) getString(R.string.all_recipients)
            else resources.getQuantityString(R.plurals.group_participants, selected.size, selected.size)
        val editor = binding.layoutMessageEditor.root
        editor.findViewById<View>(R.id.iv_send).setOnClickListener {
            sendFinished = false
            val message = Message().apply { this.message = editor.findViewById<EditText>(R.id.et_message).text.toString() }
            presenter?.sendBroadcast(ArrayList(), batchIds, ArrayList(), ArrayList(), selected, ArrayList(), allSelected, message, "")
        }
    }

    override fun onDestroy() {
        (presenter as SendBroadcastPresenter).onDetach()
        super.onDestroy()
    }

    override fun showEmptyState() {
        sendFinished = true
    }

    /**
     * The broadcast was sent: the composed message is not kept.
     */
    override fun clearData() {
        finish()
    }

    companion object {
        const val EXTRA_SELECTED = "EXTRA_SELECTED"
        const val EXTRA_BATCH_IDS = "EXTRA_BATCH_IDS"
        const val EXTRA_ALL_SELECTED = "EXTRA_ALL_SELECTED"

        fun createIntent(context: Context, selected: ArrayList<ChatUser>, batchIds: ArrayList<Int>, allSelected: Boolean) =
            Intent(context, CreateBroadcastActivity::class.java).putParcelableArrayListExtra(EXTRA_SELECTED, selected)
                .putIntegerArrayListExtra(EXTRA_BATCH_IDS, batchIds).putExtra(EXTRA_ALL_SELECTED, allSelected)
    }
}
