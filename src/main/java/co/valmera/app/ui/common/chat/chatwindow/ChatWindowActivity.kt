/*
 * Shows one conversation and passes each user action to ChatWindowPresenter, which answers through
 * the ChatWindowMvpView methods below. onCreate injects and attaches the presenter, wires the
 * toolbar, list and editor, and calls openConversation last, with the spinner on until
 * showMessages arrives. The list is laid out reversed, so position 0 is the bottom row and a new
 * message is brought into view by scrolling to it. One main-thread Handler serves both the typing
 * indicator's timeout and the upload ResultReceiver; onDestroy clears it and closes the presenter.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.report.ReportChatBottomSheet
import app.ui.binding.ChatWindowBinding
import app.ui.binding.ChatsBottomSheetBinding
import chat.adapter.MessageAdapter
import co.valmera.app.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.MessageStatus
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.PinnedMessageDetails
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.SendChatMessageService
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import javax.inject.Inject

/**
 * A conversation: its messages (chat.adapter.MessageAdapter, newest at the bottom), the message editor
 * (text and attachments), who is typing or online, the pinned message, and the report sheet.
 * Opened with the other person ("Participant_Parcel") and the source it was opened from
 * ("CONVERSATION_SOURCE", "CONVERSATION_SOURCE_ID"), as the course overview and the chat contacts do; or with
 * the conversation's id ("CONVERSATION_ID"), as the chats list does. A group's offers its info (Group info).
 */
class ChatWindowActivity : BaseActivity(), ChatWindowMvpView {

    /**
     * Bound as ChatWindowView; onCreate casts it to ChatWindowPresenter, which the adapter and
     * onAttach need, so any other binding fails there with a ClassCastException.
     */
    @Inject
    @JvmField
    var presenter: ChatWindowView? = null

    lateinit var binding: ChatWindowBinding
    lateinit var adapter: MessageAdapter
    /**
     * The list handed to the adapter at construction; scrollToMessage searches it for positions.
     */
    private val messages = ArrayList<MessageV2>()
    private var participant: DbParticipant? = null
    /**
     * What the subtitle shows when nobody is typing: the online text or nothing, as showOnline
     * last set it.
     */
    private var subtitle: String = ""
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by showTyping to put the subtitle back after the typing text; run at once when a
     * message arrives.
     */
    private val endTyping = Runnable { binding.textViewChatsSubTitle.text = subtitle }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter field is filled before any of the
        // setup below.
        getActivityInjector().injectChatWindowActivity(this)
        super.onCreate(savedInstanceState)
        binding = ChatWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This local shadows the nullable field, so the listeners below use the non-null
        // presenter.
        val presenter = presenter as ChatWindowPresenter
        presenter.onAttach(this)

        participant = intent.getParcelableExtra(PARAM_PARTICIPANT)
        binding.textViewChatsTitle.text = participant?.name
        ViewUtils.loadProfileImage(binding.ivUserImage, participant?.imageUrl, participant?.name)
        binding.layoutBackImage.setOnClickListener { finish() }
        binding.toolbar.menu.add(0, R.id.menu_report_conversation, 0, R.string.report_conversation)
        // Group info stays hidden until showMessages reports a group conversation.
        binding.toolbar.menu.add(0, R.id.menu_group_info, 0, R.string.group_info).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            isVisible = false
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_report_conversation -> presenter.fetchReportReasons()
                R.id.menu_group_info -> startActivity(CreateGroupActivity.createInfoIntent(this, presenter.conversationId, participant?.name))
            }
            true
        }

        adapter = MessageAdapter(this, messages, AppConstants.ConversationType.ONE_2_ONE, presenter)
        // reverseLayout true: index 0 sits at the bottom, so the first message of the list shows
        // as the newest.
        binding.recyclerViewMessagesChat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        binding.recyclerViewMessagesChat.adapter = adapter
        // Long-press handlers are set each time a row attaches, since a recycled holder comes back
        // with another message; setting one again replaces the old.
        binding.recyclerViewMessagesChat.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = listenToLongPress(view)
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        binding.swipeRefreshLayoutChatWindow.isEnabled = false
        binding.icClosePinnedMessage.setOnClickListener { presenter.unpinMessage() }

        val editor = binding.layoutMessageEditor
        editor.ivSendMessage.setOnClickListener {
            // The presenter drops blank text; clearing the field fires onTextChanged with empty
            // text, which sends no typing event.
            presenter.sendTextMessage(editor.editTextChatWindow.text.toString())
            editor.editTextChatWindow.setText("")
        }
        editor.layoutAttachment.setOnClickListener {
            // Any openable document; the pick comes back in onActivityResult under
            // REQUEST_ATTACHMENT.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_ATTACHMENT)
        }
        editor.editTextChatWindow.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Called on every non-blank change; the presenter limits the typing events it
                // emits.
                if (!s.isNullOrBlank()) presenter.onTyping()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.progressBarChat.visibility = View.VISIBLE
        // Missing extras read as 0 and null; a null conversation id makes the presenter look the
        // chat up by the participant.
        presenter.openConversation(participant, intent.getIntExtra(PARAM_SOURCE, 0), intent.getIntExtra(PARAM_SOURCE_ID, 0),
            intent.getStringExtra(PARAM_CONVERSATION_ID))
    }

    override fun onResume() {
        super.onResume()
        adapter.setPaused(false)
        // Every row is rebound once the adapter is unpaused.
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        adapter.setPaused(true)
        super.onPause()
    }

    override fun onDestroy() {
        // Drops everything queued on the handler, both the pending subtitle reset and any upload
        // result the receiver has posted, so neither runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        presenter?.closeConversation()
        super.onDestroy()
    }

    /** A long press on a message's bubble offers its options (pin). */
    private fun listenToLongPress(row: View) {
        val holder = binding.recyclerViewMessagesChat.getChildViewHolder(row)
        // Only text and attachment rows have bubbles to press; other rows get no options.
        val bubbles = when (holder) {
            is MessageAdapter.TextMessageViewHolder -> listOf(holder.binding.leftLayout, holder.binding.rightLayout)
            is MessageAdapter.AttachmentMessageViewHolder -> listOf(holder.binding.messageLayoutLeft, holder.binding.messageLayoutRight)
            else -> emptyList()
        }
        bubbles.forEach { bubble ->
            bubble.setOnLongClickListener {
                // The position is read at press time, so a recycled row reports the message it
                // shows now; returning true keeps a click from following.
                adapter.getMessageAt(holder.bindingAdapterPosition)?.let { showMessageOptions(it) }
                true
            }
        }
    }

    private fun showMessageOptions(message: MessageV2) {
        // A message not sent yet has only its local key as id, so it gets no options.
        if (message.messageStatus == MessageStatus.NOT_SENT.status) return
        // The pressed message is highlighted; the dismiss listener clears it however the sheet
        // closes.
        adapter.setSelectedIds(arrayListOf(message.messageId ?: ""))
        val sheet = BottomSheetDialog(this)
        val options = ChatsBottomSheetBinding.inflate(layoutInflater)
        // The shared options layout has seven rows; only the first is used, as Pin.
        listOf(options.tvOption2, options.tvOption3, options.tvOption4, options.tvOption5, options.tvOption6, options.tvOption7)
            .forEach { it.visibility = View.GONE }
        options.tvOption1.text = getString(R.string.live_class_pin_message)
        options.tvOption1.setOnClickListener {
            presenter?.pinMessage(message)
            sheet.dismiss()
        }
        options.tvCancel.text = getString(R.string.cancel)
        options.tvCancel.setOnClickListener { sheet.dismiss() }
        sheet.setOnDismissListener { adapter.clearSelection() }
        sheet.setContentView(options.root)
        sheet.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other requests, a cancelled pick or a result without a URI are ignored.
        if (requestCode != REQUEST_ATTACHMENT || resultCode != Activity.RESULT_OK || uri == null) return
        // A picked document is copied into the app's cache, from where it is shown and uploaded.
        val path = FileUtils.getFilePath(this, uri.toString())
        // When no path can be made the message is never created, so nothing shows as not sent.
        if (path == null) {
            onError(getString(R.string.attachment_not_sent))
            return
        }
        presenter?.sendAttachment(path)
    }

    override fun showMessages(messages: ArrayList<MessageV2>, unreadCount: Int, conversationType: Int) {
        binding.progressBarChat.visibility = View.GONE
        adapter.setChatType(conversationType)
        // The toolbar's group info item follows the type the server reported.
        binding.toolbar.menu.findItem(R.id.menu_group_info).isVisible = conversationType == AppConstants.ConversationType.GROUP.getValue()
        adapter.setMessages(messages, unreadCount)
        binding.rlNoMessages.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showNewMessage(message: MessageV2, source: String) {
        binding.rlNoMessages.visibility = View.GONE
        adapter.addMessage(message, source)
        // Position 0 is the bottom of the reversed list, so this brings the new message into view.
        binding.recyclerViewMessagesChat.scrollToPosition(0)
        // A message received adds to the unread ones; the user's own answer clears them.
        val received = source == ChatWindowPresenter.SOURCE_MESSAGE_RECEIVED
        adapter.updateUnreadCount(!received)
        // A message from the other side ends the typing text at once instead of after the timeout.
        if (received) endTyping.run()
    }

    override fun showSentMessage(message: MessageV2) = adapter.updateSentMessage(message)

    override fun showMessageRead(messageId: String) = adapter.markMessageRead(messageId)

    override fun showMessagesDeleted(messageIds: List<String>) = adapter.markMessagesDeleted(messageIds)

    override fun showTyping(userName: String?) {
        // A null name falls back to the participant's.
        binding.textViewChatsSubTitle.text = getString(R.string.is_typing, userName ?: participant?.name)
        handler.removeCallbacks(endTyping)
        // Each event restarts the 3 s timer: events 2 s apart keep the text up, and it clears 3 s
        // after the last one.
        handler.postDelayed(endTyping, TYPING_SHOWN_MS)
    }

    override fun showOnline(online: Boolean) {
        subtitle = if (online) getString(R.string.online) else ""
        binding.ivOnlineStatus.visibility = if (online) View.VISIBLE else View.GONE
        // Writing the subtitle directly also replaces any typing text that was showing.
        binding.textViewChatsSubTitle.text = subtitle
    }

    override fun showPinnedMessage(pinned: PinnedMessageDetails?) {
        binding.containerPinnedChat.visibility = if (pinned == null) View.GONE else View.VISIBLE
        pinned ?: return
        binding.tvPinnedMessageHeading.text = getString(R.string.pinned_by, pinned.pinnedByUserName ?: "")
        // An attachment pin has no text and shows the file name taken from its URL.
        binding.pinnedMessageText.text = pinned.messageText ?: FileUtils.getFileName(pinned.messageAttachmentUrl)
    }

    override fun scrollToMessage(messageId: String?) {
        val position = messages.indexOfFirst { it.messageId == messageId }
        // A message not in the list (-1) leaves the scroll where it is.
        if (position >= 0) binding.recyclerViewMessagesChat.scrollToPosition(position)
    }

    /** The attachment goes up in SendChatMessageService; its receiver hands the message back. */
    override fun uploadAttachment(message: MessageV2) {
        // Built on the main-thread handler, so onReceiveResult already runs on the main thread and
        // runOnUiThread calls straight through.
        val receiver = object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // A result without a message under "message" is ignored.
                val uploaded = resultData?.getParcelable<MessageV2>("message") ?: return
                runOnUiThread {
                    // Code 1 means uploaded; any other code leaves the message not sent and shows
                    // the error.
                    presenter?.onAttachmentUploaded(uploaded, resultCode == 1)
                    if (resultCode != 1) onError(getString(R.string.attachment_not_sent))
                }
            }
        }
        // The receiver travels to the service as a Parcelable extra together with the message.
        startService(Intent(this, SendChatMessageService::class.java)
            .putExtra("param_message", message)
            .putExtra("param_result_receiver", receiver))
    }

    override fun showReportSheet(model: ReportChatModel) {
        ReportChatBottomSheet(model, object : ReportChatBottomSheet.ReportSubmitListener {
            override fun onReportSubmit(selectedReportIds: ArrayList<Int>, description: String) {
                // The chosen reason ids and text go to the presenter, which reports the
                // conversation.
                presenter?.reportConversation(selectedReportIds, description)
            }
        }).show(supportFragmentManager, REPORT_SHEET)
    }

    override fun onConversationReported() = showMessage(getString(R.string.conversation_reported))

    override fun openFile(path: String) = FileUtils.openFile(this, File(path))

    companion object {
        const val PARAM_PARTICIPANT = "Participant_Parcel"
        const val PARAM_SOURCE = "CONVERSATION_SOURCE"
        const val PARAM_SOURCE_ID = "CONVERSATION_SOURCE_ID"
        const val PARAM_CONVERSATION_ID = "CONVERSATION_ID"
        const val REPORT_SHEET = "report_chat"
        private const val REQUEST_ATTACHMENT = 301
        private const val TYPING_SHOWN_MS = 3000L

        /** The chat with [participant]. */
        fun createIntent(context: Context, participant: DbParticipant): Intent =
            Intent(context, ChatWindowActivity::class.java).putExtra(PARAM_PARTICIPANT, participant)
    }
}
