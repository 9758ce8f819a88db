/*
 * ChatWindowView is what the screen calls, ChatWindowMvpView is what the presenter calls back, and
 * ChatWindowPresenter joins them. openConversation subscribes to the app's event bus before
 * connecting the socket, then loads the given conversation or looks up the one-to-one chat with
 * the participant. Each outgoing message gets a random key that also serves as its id, is shown at
 * once as not sent, and goes out over the socket once a conversation exists; the server's
 * acknowledgement or its echo on the bus is matched by that key. The rest serves the message list:
 * attachment paths kept in memory and on one disk thread, file opening and download, time
 * formatting.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.os.Bundle
import app.common.isValidInt
import app.download.DownloadCallback
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.MessageStatus
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.PinnedMessageDetails
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent
import co.valmera.app.data.model.chatV2.events.TogglePinChatSocketEvent
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.ui.common.chat.MessageAcknowledgement
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AttachmentDownloader
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.FileUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The chat window presenter as its screen sees it (bound in ActivityModule.provideChatWindowPresenter).
 */
interface ChatWindowView : BaseView2 {
    /**
     * Opens the conversation with the participant: the one there is, or a new one made with the first message;
     * or the conversation [conversationId] when it is given (a group's).
     */
    fun openConversation(participant: DbParticipant?, source: Int, sourceId: Int, conversationId: String?)

    /**
     * Blank text is dropped and the rest trimmed.
     */
    fun sendTextMessage(text: String)

    /** Sends the file at [localPath]: its message shows at once and is sent once the file is uploaded. */
    fun sendAttachment(localPath: String)

    /** The upload of a message's attachment ended: sent with its URL, or left not sent. */
    fun onAttachmentUploaded(message: MessageV2, uploaded: Boolean)

    /**
     * Emits at most one typing event per two seconds, and none before the conversation exists.
     */
    fun onTyping()

    /**
     * The pin is only sent; the banner changes when a pin event for this conversation comes back
     * over the bus.
     */
    fun pinMessage(message: MessageV2)

    /**
     * Needs the pin the presenter currently knows; without one nothing is sent.
     */
    fun unpinMessage()

    fun fetchReportReasons()

    fun reportConversation(reportTypeIds: ArrayList<Int>, description: String)

    fun closeConversation()
}

/**
 * What the chat window presenter asks of its screen.
 */
interface ChatWindowMvpView : BaseView2 {
    /**
     * conversationType decides whether the group info item shows.
     */
    fun showMessages(messages: ArrayList<MessageV2>, unreadCount: Int, conversationType: Int)

    /**
     * source is SOURCE_MESSAGE_SENT or SOURCE_MESSAGE_RECEIVED; the screen updates the unread
     * count from it.
     */
    fun showNewMessage(message: MessageV2, source: String)

    /**
     * The message carries only the key, the server's id (or the key), the local time and the
     * attachment URL.
     */
    fun showSentMessage(message: MessageV2)

    fun showMessageRead(messageId: String)

    fun showMessagesDeleted(messageIds: List<String>)

    fun showTyping(userName: String?)

    fun showOnline(online: Boolean)

    fun showPinnedMessage(pinned: PinnedMessageDetails?)

    fun scrollToMessage(messageId: String?)

    /**
     * The screen uploads the attachment and answers through onAttachmentUploaded.
     */
    fun uploadAttachment(message: MessageV2)

    fun showReportSheet(model: ReportChatModel)

    fun onConversationReported()

    fun openFile(path: String)

    fun onError(message: String?)

    fun showLoading()

    fun hideLoading()
}

/**
 * Presenter of the chat window screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideChatWindowPresenter): the conversation's
 * messages from the server, and its live events (messages, typing, pins, presence) over the app's chat
 * socket (ValmeraApplication.chatSocketManager), on which it also sends.
 */
class ChatWindowPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ChatWindowMvpView>(dataManager, schedulerProvider, compositeDisposable), ChatWindowView {

    /**
     * Null until known: set from the intent, by the lookup or by creating the conversation; bus
     * events are kept only when their conversation id equals it.
     */
    var conversationId: String? = null
        private set
    private var participant: DbParticipant? = null
    private var source = 0
    private var sourceId = 0
    /**
     * The last pin seen; unpinMessage sends it back.
     */
    private var pinned: PinnedMessageDetails? = null
    /**
     * Time in milliseconds of the last typing event emitted.
     */
    private var lastTypingSent = 0L

    /** Messages typed before the conversation was made; sent once it is. */
    private val waiting = ArrayList<MessageV2>()
    /**
     * Message id to local attachment path, kept in front of the attachment database.
     */
    private val savedPaths = HashMap<String, String>()

    /** The messages this screen sent, by identifier key. */
    private val sent = HashMap<String, MessageV2>()
    /**
     * Read from the application on each use and may be null, hence every call through ?.
     */
    private val socket get() = ValmeraApplication.getInstance().chatSocketManager

    /**
     * Sent only when isValidInt accepts chatTutorId, else null.
     */
    private val tutorId: Int? get() = if (dataManager.chatTutorId.isValidInt()) dataManager.chatTutorId else null

    override fun openConversation(participant: DbParticipant?, source: Int, sourceId: Int, conversationId: String?) {
        this.participant = participant
        this.source = source
        this.sourceId = sourceId
        // The bus subscription starts before connect, so events that arrive soon after connecting
        // already have a listener.
        listenToSocket()
        socket?.connect(dataManager.accessToken, AppConstants.YesNo.NO.value)
        if (conversationId != null) {
            this.conversationId = conversationId
            // A given conversation id skips the lookup.
            return loadMessages()
        }
        // Without a participant id nothing more is done.
        val userId = participant?.userId ?: return
        compositeDisposable.add(dataManager.checkIfConversationExits(dataManager.accessToken, userId, tutorId, dataManager.chatUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                this.conversationId = response.conversationDetail.conversationId?.takeIf { it.isNotEmpty() }
                // An empty id counts as no conversation: the screen shows an empty chat and the
                // first message will create one.
                if (this.conversationId.isNullOrEmpty()) mvpView?.showMessages(ArrayList(), 0, AppConstants.ConversationType.ONE_2_ONE.getValue())
                else loadMessages()
            }, {
                // No conversation with them yet: the first message makes it.
                mvpView?.showMessages(ArrayList(), 0, AppConstants.ConversationType.ONE_2_ONE.getValue())
            }))
    }

    private fun loadMessages() {
        // A failure is tagged API_MESSAGES, so that onAuthTokenRefresh repeats this load after a
        // token refresh.
        compositeDisposable.add(dataManager.getConversationMessages(dataManager.accessToken, conversationId, null, tutorId, dataManager.chatUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                val data = response.data
                // Missing parts default to an empty list, no unread messages and type 1.
                mvpView?.showMessages(data?.messages ?: ArrayList(), data?.unreadCount ?: 0, data?.conversationType ?: 1)
                // A pin without a message id counts as none and hides the banner.
                pinned = data?.pinnedMessageDetails?.takeIf { !it._messageId.isNullOrEmpty() }
                mvpView?.showPinnedMessage(pinned)
                // The first message is taken as the newest; when someone else wrote it, a read
                // event is emitted for it.
                data?.messages?.firstOrNull()?.let { newest ->
                    if (newest.userId != getCurrentUserId()) newest.messageId?.let { socket?.emitMessageEvent(conversationId!!, it, "read") }
                }
            }, { handleError(it as? RetrofitException, null, API_MESSAGES) }))
    }

    private fun listenToSocket() {
        // Every event comes off the shared bus on the ui thread and is kept only for this
        // conversation; typing under the user's own name is ignored, and presence is followed only
        // for the participant, so a conversation opened without one shows none.
        compositeDisposable.add(ValmeraApplication.getInstance().rxBus.toObservable()
            .observeOn(schedulerProvider.ui())
            .subscribe { event ->
                when (event) {
                    is MessageSocketEvent -> if (event._conversationId == conversationId) onMessageEvent(event)
                    is TypingSocketEvent -> if (event._conversationId == conversationId && event.userName != dataManager.currentUserName) mvpView?.showTyping(event.userName)
                    is TogglePinChatSocketEvent -> if (event._conversationId == conversationId) {
                        // A "pin" event shows its details; any other type clears the banner.
                        pinned = event.pinnedMessageDetails?.takeIf { event.type == "pin" }
                        mvpView?.showPinnedMessage(pinned)
                    }
                    is OnlineOfflineSocketEvent -> if (event.userId != null && event.userId == participant?.userId) mvpView?.showOnline(event.type == "online")
                }
            })
    }

    private fun onMessageEvent(event: MessageSocketEvent) {
        when (event.type) {
            "read" -> event._messageId?.let { mvpView?.showMessageRead(it) }
            "delete" -> event._messageId?.let { mvpView?.showMessagesDeleted(listOf(it)) }
            "add" -> {
                // An add whose mik matches a key this screen sent is the echo of its own message:
                // it is acknowledged, not added a second time.
                if (!event.mik.isNullOrEmpty() && sent.containsKey(event.mik)) {
                    acknowledge(event)
                    return
                }
                val message = event.messageDetails ?: return
                message.conversationId = conversationId
                // Without an id in the details, the event's id is used.
                message.messageId = message.messageId ?: event._messageId
                mvpView?.showNewMessage(message, SOURCE_MESSAGE_RECEIVED)
                // A read event is emitted straight away, since the conversation is on screen.
                message.messageId?.let { socket?.emitMessageEvent(conversationId!!, it, "read") }
            }
        }
    }

    /** The server took a message this screen sent: it is marked sent, under the server's id when one came. */
    private fun acknowledge(event: MessageSocketEvent) {
        mvpView?.showSentMessage(MessageV2().apply {
            messageIdentifierKey = event.mik
            // The server's id replaces the local key when one came, else the key stays as the id;
            // the time is the device's, not the server's.
            messageId = event._messageId ?: event.mik
            messageTime = now()
            // The attachment URL is taken from the copy kept in sent under the same key.
            messageAttachmentUrl = sent[event.mik]?.messageAttachmentUrl
        })
    }

    private fun newMessage(type: Int) = MessageV2().apply {
        conversationId = this@ChatWindowPresenter.conversationId
        // The random key is also the id until the server gives one; acknowledgements find the
        // message by it.
        messageIdentifierKey = UUID.randomUUID().toString()
        messageId = messageIdentifierKey
        messageType = type
        // Every new message starts as not sent; type 1 is text and 2 an attachment, as used below.
        messageStatus = MessageStatus.NOT_SENT.status
        userId = getCurrentUserId()
        userName = dataManager.currentUserName
        messageTime = now()
    }

    override fun sendTextMessage(text: String) {
        if (text.isBlank()) return
        val message = newMessage(1).apply { messageText = text.trim() }
        // Shown before it is sent, so it appears at once as not sent.
        mvpView?.showNewMessage(message, SOURCE_MESSAGE_SENT)
        send(message)
    }

    override fun sendAttachment(localPath: String) {
        val message = newMessage(2).apply {
            messageAttachmentLocalPath = localPath
            messageAttachmentType = FileUtils.getFileExtension(localPath)
        }
        mvpView?.showNewMessage(message, SOURCE_MESSAGE_SENT)
        // Only the upload starts here; the socket send waits for onAttachmentUploaded.
        withConversation(message) { mvpView?.uploadAttachment(it) }
    }

    override fun onAttachmentUploaded(message: MessageV2, uploaded: Boolean) {
        // A failed upload sends nothing, and the message stays not sent.
        if (uploaded) send(message)
    }

    private fun send(message: MessageV2) {
        withConversation(message) {
            // Recorded before the emit, so that the ack or the echo on the bus can be matched by
            // key.
            sent[it.messageIdentifierKey!!] = it
            socket?.emitMessage(it, object : MessageAcknowledgement {
                override fun onAcknowledged(event: MessageSocketEvent) {
                    // The ack is moved to the ui scheduler before acknowledge touches the view.
                    schedulerProvider.ui().scheduleDirect { acknowledge(event) }
                }
            })
        }
    }

    /**
     * Runs [action] with the message once the conversation exists: at once, or after the one-to-one
     * conversation with the participant is made (tied to the source the screen was opened from).
     */
    private fun withConversation(message: MessageV2, action: (MessageV2) -> Unit) {
        if (conversationId != null) {
            message.conversationId = conversationId
            action(message)
            return
        }
        waiting.add(message)
        // Only the first waiting message asks for the conversation; later ones wait in the queue
        // for the same request.
        if (waiting.size > 1) return
        val body = JsonObject().apply {
            addProperty("conversationType", AppConstants.ConversationType.ONE_2_ONE.getValue())
            // The participant list holds the participant's user id, or is empty when there is
            // none; source and source id are sent only when non-zero.
            add("participantList", Gson().toJsonTree(listOfNotNull(participant?.userId)))
            if (source != 0) addProperty("conversationSource", source)
            if (sourceId != 0) addProperty("conversationSourceId", sourceId)
        }
        compositeDisposable.add(dataManager.doCreateConversationApiCall(dataManager.accessToken, body, tutorId, dataManager.chatUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                conversationId = response.conversationDetail.conversationId
                val messages = ArrayList(waiting)
                waiting.clear()
                // The actions given with queued messages are not kept: each message is dispatched
                // by its type. Example: a text and then an attachment are queued before the reply;
                // the text is sent and the attachment's upload starts, both now with the new id.
                messages.forEach { if (it.messageType == 2) withConversation(it) { m -> mvpView?.uploadAttachment(m) } else send(it) }
            }, {
                // On failure the queue empties and its messages stay shown as not sent.
                waiting.clear()
                handleError(it as? RetrofitException, null, null)
            }))
    }

    override fun onTyping() {
        val id = conversationId ?: return
        // Example: keystrokes at 0, 1500 and 2100 ms emit at 0 and 2100 only.
        if (System.currentTimeMillis() - lastTypingSent < TYPING_INTERVAL) return
        lastTypingSent = System.currentTimeMillis()
        socket?.emitTyping(id, dataManager.currentUserName ?: "")
    }

    override fun pinMessage(message: MessageV2) {
        val id = conversationId ?: return
        // The pin carries a copy of the message's fields; the last argument is null for a pin and
        // the current user for an unpin.
        socket?.emitTogglePinChat(PinnedMessageDetails().apply {
            _conversationId = id
            _messageId = message.messageId
            messageText = message.messageText
            messageType = message.messageType
            messageAttachmentType = message.messageAttachmentType
            messageAttachmentUrl = message.messageAttachmentUrl
            messageTime = message.messageTime
            pinnedByUserId = getCurrentUserId()
            pinnedByUserName = dataManager.currentUserName
            title = message.title
            imageUrl = message.imageUrl
            description = message.description
        }, "pin", id, null)
    }

    override fun unpinMessage() {
        val id = conversationId ?: return
        val details = pinned ?: return
        socket?.emitTogglePinChat(details, "unpin", id, getCurrentUserId())
    }

    override fun fetchReportReasons() {
        mvpView?.showLoading()
        // The loading view is hidden on both outcomes; a reply without data shows no sheet.
        compositeDisposable.add(dataManager.getReportChatMeta(dataManager.accessToken, tutorId, dataManager.chatUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                mvpView?.hideLoading()
                response.data?.let { mvpView?.showReportSheet(it) }
            }, {
                mvpView?.hideLoading()
                handleError(it as? RetrofitException, null, null)
            }))
    }

    override fun reportConversation(reportTypeIds: ArrayList<Int>, description: String) {
        compositeDisposable.add(dataManager.reportAbusiveChat(dataManager.accessToken, ReportAbusiveChat(conversationId, reportTypeIds, description), tutorId, dataManager.chatUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ mvpView?.onConversationReported() }, { handleError(it as? RetrofitException, null, null) }))
    }

    override fun closeConversation() {
        onDetach()
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        // Only the messages load is repeated after a token refresh; other failed calls are not.
        if (tag == API_MESSAGES) loadMessages()
    }

    // What the message list (chat.adapter.MessageAdapter) asks of its presenter.

    fun getCurrentUserId(): Int = dataManager.currentUserId

    /** Keeps where a message's attachment is on the device (in memory, and in the attachment database off the main thread). */
    fun saveFilePath(messageId: String?, path: String?) {
        // Empty ids or paths are ignored; the memory copy is set at once and the database write is
        // queued on the disk thread.
        if (messageId.isNullOrEmpty() || path.isNullOrEmpty()) return
        savedPaths[messageId] = path
        diskExecutor.execute { dataManager.insertAttachmentLocalPath(messageId, path) }
    }

    fun getSavedFilePath(messageId: String?): String? {
        if (messageId.isNullOrEmpty()) return null
        savedPaths[messageId]?.let { return it }
        // The attachment database refuses the main thread: it is read on its own thread.
        return try {
            // The caller waits on get() until the disk thread answers; a found path is cached, and
            // any failure returns null.
            diskExecutor.submit<String?> { dataManager.getAttachmentLocalPath(messageId) }.get()?.also { savedPaths[messageId] = it }
        } catch (e: Exception) {
            null
        }
    }

    fun openFile(path: String) {
        mvpView?.openFile(path)
    }

    fun downloadFile(url: String?, callback: DownloadCallback) {
        val context = ValmeraApplication.getInstance()
        // A bare Attachment carries just the URL to the downloader.
        AttachmentDownloader.download(context, Attachment().apply { this.url = url }, "", callback)
    }

    /**
     * The declared type wins; an empty or missing one falls back to the URL's extension.
     */
    fun getAttachmentFileType(message: MessageV2): String? =
        message.messageAttachmentType?.takeIf { it.isNotEmpty() } ?: FileUtils.getFileExtension(message.messageAttachmentUrl)

    fun getFileType(path: String?): String? = FileUtils.getFileExtension(path)

    /**
     * True only when a local path is set and the file is still there.
     */
    fun isLocalAttachment(message: MessageV2): Boolean =
        !message.messageAttachmentLocalPath.isNullOrEmpty() && File(message.messageAttachmentLocalPath!!).exists()

    fun hasAttachment(message: MessageV2): Boolean = !message.messageAttachmentUrl.isNullOrEmpty()

    fun getThumbnailUrl(url: String?): String? = url

    fun getDisplayName(userName: String?): String = userName ?: ""

    /** A downloaded attachment opens; one not on the device yet is downloaded first. */
    fun onAttachmentClicked(message: MessageV2) {
        // getDownloadedFile gives where the download lands; when that file exists it opens, else
        // it is downloaded first.
        val file = AttachmentDownloader.getDownloadedFile(ValmeraApplication.getInstance(), Attachment().apply { url = message.messageAttachmentUrl })
        if (file.exists()) openFile(file.absolutePath)
        else downloadFile(message.messageAttachmentUrl, object : DownloadCallback {
            override fun onSuccess(downloadFilePath: String) = openFile(downloadFilePath)

            override fun onFailure(errorMessage: String) {
                mvpView?.onError(ValmeraApplication.getInstance().getString(R.string.downloading_failed_try_again))
            }
        })
    }

    /** A tapped quote goes to the message it quotes, when that one is loaded. */
    fun onParentMessageClicked(position: Int, parentMessageId: String?, messageId: String?) {
        // Scrolls by the parent id; the screen leaves the list as it is when that message is not
        // loaded.
        mvpView?.scrollToMessage(parentMessageId)
    }

    fun getFormattedTime(time: String?): String = DateUtils2.convertDateFormat(time, MESSAGE_TIME_FORMAT, DateUtils2.DISPLAY_TIME_FORMAT)

    fun getFormattedDate(time: String?): String = DateUtils2.convertDateFormat(time, MESSAGE_TIME_FORMAT, DateUtils2.EXPIRY_DATE_FORMAT)

    /**
     * Takes the text before the first space, the yyyy-MM-dd part, so messages of one day share a
     * key; null gives an empty key.
     */
    fun getDateKey(time: String?): String = time?.substringBefore(' ') ?: ""

    /**
     * Locale.ENGLISH keeps the digits ASCII on any device; the time is the device clock.
     */
    private fun now(): String = SimpleDateFormat(MESSAGE_TIME_FORMAT, Locale.ENGLISH).format(Date())

    companion object {
        const val SOURCE_MESSAGE_SENT = "SOURCE_MESSAGE_SENT"
        const val SOURCE_MESSAGE_RECEIVED = "SOURCE_MESSAGE_RECIEVED"
        // The format of the message times that now() writes and the formatting helpers above read.
        const val MESSAGE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val API_MESSAGES = "API_CONVERSATION_MESSAGES"
        private const val TYPING_INTERVAL = 2000L

        /** The attachment database's own thread (it refuses the main one). */
        private val diskExecutor = Executors.newSingleThreadExecutor()
    }
}
