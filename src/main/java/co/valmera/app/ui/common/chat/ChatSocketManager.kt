/*
 * Keeps one Socket.IO connection for chat, turning incoming socket events into typed event objects
 * on the application's event bus and sending outgoing chat actions as JSON payloads. connect
 * builds the query from the token and the chat ids held by DataManager, strips the listeners from
 * any earlier socket, registers one handler per event name and only then opens the connection.
 * Each incoming handler parses just the first argument with Gson and logs parse failures instead
 * of rethrowing them. The volatile isConnected flag, set by the connect and disconnect handlers,
 * gates reconnects and most emits; emitMessage and emitTogglePinChat send whenever a socket
 * exists. Message sends request a server acknowledgement, which is parsed into a
 * MessageSocketEvent and handed to the caller's callback.
 */
package co.valmera.app.ui.common.chat

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.common.isNotEmpty
import app.common.isValidInt
import app.common.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.PinnedMessageDetails
import co.valmera.app.data.model.chatV2.events.BaseSocketEvent
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent
import co.valmera.app.data.model.chatV2.events.GlobalSocketEvent
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import co.valmera.app.data.model.chatV2.events.TogglePinChatSocketEvent
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.utils.ErrorLogger
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Inject
import org.json.JSONObject

/**
 * Built by injection; the Context is used only for the event bus lookup in init and is not kept as
 * a field.
 */
class ChatSocketManager @Inject constructor(
    applicationContext: Context,
    val dataManager: DataManager
) {
    companion object {
        /**
         * Resolved once on first use and shared by every instance, so the URL read at that moment
         * is the one used for all later connections.
         */
        val socketUrl:String by lazy{ CredentialProvider.chatSocketUrl }
    }
    /**
     * Null until the first connect call that gets past its guards, then replaced by a new socket
     * on each such call.
     */
    private var socket: Socket? = null
    /**
     * Written from Socket.IO event callbacks and read from callers on other threads, hence
     * volatile.
     */
    @Volatile
    private var isConnected: Boolean = false
    /**
     * Assigned once in init; every incoming handler publishes its parsed event through it.
     */
    private var eventBus : SocketEventRxBus? = null
    private val socketStateListener: SocketStateListener? = null

    init {
        // The context must be the ValmeraApplication; any other Context makes this cast throw
        // during construction.
        eventBus =
            (applicationContext as ValmeraApplication).rxBus
    }

    /**
     * Returns without doing anything when the token is null or empty, or when already connected,
     * so repeated calls while connected keep the existing socket.
     */
    fun connect(token: String?, retries: Int) {
        if (TextUtils.isEmpty(token)) {
            Log.d("SOCKET MANAGER", "Token is empty")
            return
        }
        if (!isConnected) {
            // Options are filled, the socket is created, the handlers are attached, and connect is
            // called last, so no event can arrive before its handler exists.
            IO.Options().let {
                it.query = "token=$token&User-Agent=Mobile-Android"
                // Both chat ids must pass isValidInt for either to be sent; for example tutor 12
                // and user 34 append &tutorId=12&userId=34 to the query.
                if(dataManager.chatTutorId.isValidInt() && dataManager.chatUserId.isValidInt()) {
                    it.query += "&tutorId=${dataManager.chatTutorId}&userId=${dataManager.chatUserId}"
                }
                // Requests a fresh manager instead of reusing a cached one for the same URL, so
                // each connect gets its own connection.
                it.forceNew = true
                // When retries.isYes() holds, the transport list is narrowed to websocket alone.
                if (retries.isYes()) {
                    it.transports = arrayOf("websocket")
                }
                // Removes every listener from the previous socket before disconnecting it, so its
                // late events cannot reach the bus or flip isConnected.
                socket?.off()
                socket?.disconnect()
                socket = IO.socket(socketUrl, it)

                // Connect
                socket?.on("connect") {
                    // Set here rather than when connect() is called, so the gated emits wait until
                    // the handshake has succeeded.
                    isConnected = true
                    socketStateListener?.onConnectComplete()
                }

                // Disconnect
                socket?.on("disconnect") {
                    // Clearing the flag lets the next connect call build a new socket after a drop
                    // from the server or the network.
                    isConnected = false
                }

                // Online
                socket?.on("online") { args ->
                    if (args.isNotEmpty()) {
                        // Only the first argument is read; an empty argument array or a null first
                        // argument is skipped without logging.
                        args[0]?.let {
                            try {
                                Log.d("SOCKET MANAGER", "Online Event: $it")
                                // A new Gson is built for each event; malformed JSON lands in the
                                // catch block, is logged, and the event is dropped.
                                val event: OnlineOfflineSocketEvent = Gson().fromJson(
                                    it.toString(),
                                    OnlineOfflineSocketEvent::class.java
                                )
                                eventBus?.send(event)
                            } catch (e: java.lang.Exception) {
                                ErrorLogger.w(e)
                            }
                        }
                    }
                }

                // Message
                socket?.on("message") { args ->
                    if (args.isNotEmpty()) {
                        // Same flow as the online handler: the first argument is parsed into the
                        // event type and published, and parse errors are logged and dropped.
                        args[0]?.let {
                            try {
                                Log.d("SOCKET MANAGER", "Message: $it")
                                val event: MessageSocketEvent = Gson().fromJson(
                                    it.toString(),
                                    MessageSocketEvent::class.java
                                )
                                eventBus?.send(event)
                            } catch (e: java.lang.Exception) {
                                ErrorLogger.w(e)
                            }
                        }
                    }
                }

                // Typing
                socket?.on("typing") { args ->
                    if (args.isNotEmpty()) {
                        args[0]?.let {
                            try {
                                Log.d("SOCKET MANAGER", "Typing: $it")
                                val event: TypingSocketEvent = Gson().fromJson(
                                    it.toString(),
                                    TypingSocketEvent::class.java
                                )
                                eventBus?.send(event)
                            } catch (e: java.lang.Exception) {
                                ErrorLogger.w(e)
                            }
                        }
                    }
                }

                // Conversation

                socket?.on("conversation") { args ->
                    if (args.isNotEmpty()) {
                        args[0]?.let {
                            try {
                                Log.d("SOCKET MANAGER", "Conversation: $it")
                                val event: ConversationSocketEvent = Gson().fromJson(
                                    it.toString(),
                                    ConversationSocketEvent::class.java
                                )
                                eventBus?.send(event)
                            } catch (e: java.lang.Exception) {
                                ErrorLogger.w(e)
                            }
                        }
                    }
                }

                // Toggle Pin Chat
                socket?.on("togglePinChat") { args ->
                    if (args.isNotEmpty()) {
                        args[0]?.let {
                            try {
                                Log.d("SOCKET MANAGER", "TogglePinChat: $it")
                                val event: TogglePinChatSocketEvent = Gson().fromJson(
                                    it.toString(),
                                    TogglePinChatSocketEvent::class.java
                                )
                                eventBus?.send(event)
                            } catch (e: java.lang.Exception) {
                                ErrorLogger.w(e)
                            }
                        }
                    }
                }

                // Global
                socket?.on("global") { args ->
                    args.firstOrNull()?.let {
                        // firstOrNull handles the empty case and the null-first-argument case in
                        // one step, and this event is logged at verbose rather than debug level.
                        try {
                            Log.v("SOCKET MANAGER", "Global: $it")
                            eventBus?.send(
                                Gson().fromJson(
                                    it.toString(),
                                    GlobalSocketEvent::class.java
                                ) as BaseSocketEvent
                            )
                        } catch (e: java.lang.Exception) {
                            ErrorLogger.w(e)
                        }
                    }
                }

                // Connect Error
                socket?.on("connect_error") { args ->
                    if (args.isNotEmpty()) {
                        // Connect failures are only printed to standard output; isConnected stays
                        // false, so a later connect call can try again.
                        args[0]?.let {
                            try {
                                it.toString().let { str ->
                                    println(str)
                                }
                            } catch (e: java.lang.Exception) {
                                ErrorLogger.w(e)
                            }
                        }
                    }
                }

                // Starts the handshake asynchronously; the method returns before the connect
                // handler sets isConnected.
                socket?.connect()
            }
        }
    }

    /**
     * Clears the flag before disconnecting so gated emits stop at once. Listeners stay attached
     * until the next connect removes them. When the flag is already false, including while a
     * handshake is still pending, the call does nothing.
     */
    fun disconnect() {
        if (isConnected) {
            isConnected = false
            socket?.disconnect()
        }
    }

    /**
     * The payload carries only type and context; while isConnected is false the event is dropped,
     * not queued.
     */
    fun emitGlobalEvent(globalSocketEvent: GlobalSocketEvent) {
        val data = JSONObject()
        data.put("type", globalSocketEvent.type)
        data.put("context", globalSocketEvent.context)
        if (isConnected) {
            Log.d(
                "SOCKET MANAGER",
                "Emitting $globalSocketEvent event"
            )
            socket?.emit("global",data)
        }
    }

    /**
     * Sends without checking isConnected and attaches MessageAckListener so the server's reply
     * reaches the caller; if no socket exists, nothing is sent and the callback never runs.
     */
    fun emitMessage(message: MessageV2, acknowledgement: MessageAcknowledgement) {
        val data = JSONObject()
        data.put("type", "add")
        data.put("_conversationId", message.conversationId)
        data.put("mik", message.messageIdentifierKey)

        // Message Details
        val messageDetails = JSONObject()
        messageDetails.put("type", message.messageType)
        // Null or empty text leaves the message key out entirely instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(message.messageText)) {
            messageDetails.put("message", message.messageText)
        }

        // Attachment fields are added only for messageType 2, and every dot is removed from the
        // type, so .pdf becomes pdf; a null value makes JSONObject.put remove the key instead.
        if (message.messageType == 2) {
            messageDetails.put("attachmentUrl", message.messageAttachmentUrl)
            messageDetails.put(
                "attachmentType",
                message.messageAttachmentType?.let {
                    it.replace(".", "")
                })
        }

        // Quote
        val quote = JSONObject()
        // The quote object is always attached, even with no parent message; its null fields are
        // dropped by JSONObject.put, so it can go out as an empty object.
        quote.put("_messageId", message.parentMessageDetails?._messageId)
        quote.put("messageText", message.parentMessageDetails?.messageText)
        quote.put("senderUserId", message.parentMessageDetails?.senderUserId)
        quote.put("senderUserName", message.parentMessageDetails?.senderUserName)
        quote.put("messageAttachmentUrl", message.parentMessageDetails?.messageAttachmentUrl)
        quote.put("imageUrl", message.parentMessageDetails?.imageUrl)
        quote.put("title", message.parentMessageDetails?.title)
        quote.put("description", message.parentMessageDetails?.description)
        
        messageDetails.put("parentMessageDetails", quote)
        messageDetails.put("imageUrl", message.imageUrl)
        messageDetails.put("title", message.title)
        messageDetails.put("description", message.description)
        data.put("messageDetails", messageDetails)

        socket?.emit("message",data, MessageAckListener(acknowledgement))
    }

    /**
     * Shares the message event name with emitMessage but sends only the type and the two ids, only
     * while connected, and requests no acknowledgement.
     */
    fun emitMessageEvent(conversationId: String, messageId: String, type: String) {
        val data = JSONObject()
        data.put("type", type)
        data.put("_conversationId", conversationId)
        data.put("_messageId", messageId)
        if (isConnected) {
            Log.d(
                "SOCKET MANAGER",
                "Emitting $type event"
            )
            socket?.emit("message",data)
        }
    }

    /**
     * integer is sent as unpinUserId, and a null value leaves that key out of the payload.
     */
    fun emitTogglePinChat(
        message: PinnedMessageDetails,
        type: String,
        conversationId: String,
        integer: Int?
    ) {
        val data = JSONObject()
        data.put("type", type)
        // When conversationId passes isNotEmpty it takes precedence; otherwise the id stored in
        // the pinned message is used.
        if (conversationId.isNotEmpty()) {
            data.put("_conversationId", conversationId)
        } else {
            data.put("_conversationId", message._conversationId)
        }
        data.put("unpinUserId", integer)

        val messageDetails = JSONObject()
        messageDetails.put("_messageId", message._messageId)
        // Only type pin sends the full message snapshot; any other type sends just _messageId
        // inside pinnedMessageDetails.
        if (type == "pin") {
            messageDetails.put("messageText", message.messageText)
            messageDetails.put("messageType", message.messageType)
            messageDetails.put(
                "messageAttachmentType",
                message.messageAttachmentType?.let {
                    it.replace(".", "")
                })
            messageDetails.put("messageAttachmentUrl", message.messageAttachmentUrl)
            messageDetails.put("messageTime", message.messageTime)
            // The user id is sent in its string form rather than as a number.
            messageDetails.put("pinnedByUserId", message.pinnedByUserId.toString())
            messageDetails.put("pinnedByUserName", message.pinnedByUserName)
            messageDetails.put("title", message.title)
            messageDetails.put("imageUrl", message.imageUrl)
            messageDetails.put("description", message.description)
        }

        data.put("pinnedMessageDetails", messageDetails)
        // Here isConnected only gates the log; the emit below runs whenever a socket exists,
        // whether or not it is connected.
        if (isConnected) {
            Log.d(
                "SOCKET MANAGER",
                "TogglePinChatSocketEvent: $data"
            )
        }
        socket?.emit("togglePinChat", data)
    }

    /**
     * Like emitGlobalEvent, the typing payload is dropped rather than queued while isConnected is
     * false.
     */
    fun emitTyping(conversationId: String, userName: String) {
        val data = JSONObject()
        data.put("_conversationId", conversationId)
        data.put("userName", userName)
        if (isConnected) {
            Log.d(
                "SOCKET MANAGER",
                "Emitting typing event"
            )
            socket?.emit("typing", data)
        }
    }

    /**
     * Called by the socket client with the server's ack arguments. Only the first argument is
     * parsed into a MessageSocketEvent, and an empty, null or unparsable reply means
     * onAcknowledged is never called.
     */
    private class MessageAckListener(private val acknowledgement: MessageAcknowledgement) : Ack {
        override fun call(vararg args: Any?) {
            if(args.isNotEmpty()) {
                args[0]?.let {
                    try {
                        Log.d("SOCKET MANAGER", "Message: $it")
                        val event: MessageSocketEvent = Gson().fromJson(
                            it.toString(),
                            MessageSocketEvent::class.java
                        )
                        acknowledgement.onAcknowledged(event)
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.w(e)
                    }
                }
            }
        }
    }

    interface SocketStateListener {
        fun onConnectComplete()
    }
}
