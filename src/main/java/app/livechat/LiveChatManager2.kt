package app.livechat

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.ClassEnded
import co.valmera.app.data.model.antmedia.ClassStarted
import co.valmera.app.data.model.antmedia.EmitMessageDetails
import co.valmera.app.data.model.antmedia.EndClass
import co.valmera.app.data.model.antmedia.Events
import co.valmera.app.data.model.antmedia.JoinSession
import co.valmera.app.data.model.antmedia.LiveConversationDetails
import co.valmera.app.data.model.antmedia.LiveSessionSocketCommonMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketEmitMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketMessage
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.antmedia.SendNewMessage
import co.valmera.app.data.model.antmedia.SessionDetails
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.DateUtils2
import com.google.gson.Gson
import app.result.AudioDisabledEvent
import app.result.AudioEnabledEvent
import app.result.ChatAllowedEvent
import app.result.ChatEventChannel
import app.result.ChatEventReceived
import app.result.ClassEndedEvent
import app.result.ErrorEvent
import app.result.HandRaiseAcceptedEvent
import app.result.HandRaiseRejectedEvent
import app.result.MuteEvent
import app.result.ParticipantCountEvent
import app.result.PollCreatedEvent
import app.result.PollResultsEvent
import app.result.SessionDetailsEvent
import app.result.StreamStartedEvent
import app.result.TutorEndedEvent
import app.result.VideoDisabledEvent
import app.result.VideoEnabledEvent
import app.hms.SDKPeer
import livesession.ViewModelLiveData2
import org.json.JSONArray
import org.json.JSONObject
import app.session.SessionEvent.ACCEPTED
import app.session.SessionEvent.INCOMING_MESSAGE
import app.session.SessionEvent.OUTGOING_MESSAGE
import app.session.SessionEvent.REJECTED
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton-style façade for live-session chat and socket communication.
 *
 *  • Registers Socket event listeners.
 *  • Publishes chat-related data to LiveData for fragments.
 *  • Exposes methods (sendChatMessage, endClass, etc.) for UI to trigger.
 *  • Emits session events on [eventBus].
 */
class LiveChatManager2 {
    private lateinit var socket: Socket
    var handler: Handler? = null
    var authToken: String? = null
    var removedIndex = 0
    var isSessionInitialized = false
    var isHandRaiseAccepted = false

    /**
     * Indicates whether the shared instance should be kept when [disconnect] is called.
     * <p>
     * When {@code false}, {@link #disconnect()} clears the shared instance so that the next
     * access to {@link #instance} creates a new one.
     */
    var keepInstance = false
    lateinit var sessionId: String
    var userId: Int = 0
    var orgId: String? = null
    var isTutor = false
    var isHms = false

    //participants
    val participants = CopyOnWriteArrayList<RoomParticipants>()
    private val _participantCount = MutableLiveData<Int>()
    val participantCount: LiveData<Int>
        get() = _participantCount
    val studentLiveData = MutableLiveData<Any>()
    val studentCount = MutableLiveData<Int>()

    //chat
    private var streamKey: String? = null
    val eventBus = ChatEventChannel()
    var connectionId = "-412312412312"
    private val gson = Gson()

    //chat
    var messages: ArrayList<Messages> = arrayListOf()

    /**
     * Returns a live list that is *shared*; callers should treat it as read-only.
     */
    val messageList: ArrayList<Messages>
        get() = messages

    private val _newMessageSignal = MutableLiveData<Boolean>()
    val newMessageSignal: LiveData<Boolean>
        get() = _newMessageSignal
    private val _unreadBadge = MutableLiveData<Int>(0)
    val unreadBadge: LiveData<Int>
        get() = _unreadBadge
    private val _chatDisabled = MutableLiveData<Boolean>()
    val chatDisabled: LiveData<Boolean>
        get() = _chatDisabled
    val chatDisabledFlag = AtomicBoolean(false)
    val pollLiveData = MutableLiveData<Any>()

    var userType = EVENT_USER_TYPE_STUDENT
    var userName: String = ""
    var batchName: String = ""


    private val _chatEnabled = MutableLiveData<Boolean>()
    val chatEnabled: LiveData<Boolean>
        get() = _chatEnabled

    var studentTotal: Int = 2
    val studentIds = HashSet<String>()


    /**
     * Stores the session and user details used by the socket connection and
     * resets the session-initialised flag.
     */
    fun configure(
        sessionID: String,
        userIdValue: Int,
        orgId: String,
        tutor: Boolean,
        userTypeValue: Int,
        userName: String,
        batchName: String,
        token: String?,
        hms: Boolean
    ) {
        this.sessionId = sessionID
        this.userId = userIdValue
        this.orgId = orgId
        this.isTutor = tutor
        this.userType = userTypeValue
        this.userName = userName
        this.batchName = batchName
        this.authToken = token
        this.isHms = hms
        isSessionInitialized = false
    }

    companion object {
        var sharedLabel = ""
        val handRaiseIndexMap: LinkedHashMap<String, Int> = LinkedHashMap()

        private const val TAG = "LiveSessionActivity ChatManager"
        private const val EVENT_USER_TYPE_TUTOR = 0
        private const val EVENT_USER_TYPE_STUDENT = 1
        private const val EVENT_STUDENT_EVENTS = "student_events"

        private var instanceHolder: LiveChatManager2? = null

        fun getInstance(): LiveChatManager2 {
                // The instance is created lazily on first access. After disconnect clears it, a
                // new one is built here.
                if (instanceHolder == null) {
                    synchronized(LiveChatManager2::class.java) {
                        instanceHolder = LiveChatManager2()
                    }
                }
                return instanceHolder!!
            }
    }

    /**
     * Initialise the chat manager and open the Socket.IO connection.
     * <p>
     * <p>It performs three tasks:
     * <ol>
     *   <li>Generates a random {@code connectionId}.</li>
     *   <li>Constructs a {@link IO} client with the proper URL, auth token
     *       and streaming-related query parameters.</li>
     *   <li>Registers either tutor- or student-side socket listeners and
     *       connects the socket.</li>
     * </ol>
     * <p>If the socket factory throws, the failure is logged and reported.
     *
     * @param audioEnabled tutor-only flag indicating whether the tutor’s
     *                     audio was enabled when the class went live.
     * @param videoEnabled tutor-only flag indicating whether the tutor’s
     *                     video was enabled when the class went live.
     */
    fun initSocketConnection(audioEnabled: Boolean, videoEnabled: Boolean) {
        AppLogger.debug(TAG, "initSocketConnection: ")
        // The bounds give a random 13-digit id: nextLong(1000000000000, 10000000000000) returns
        // values from 1000000000000 up to 9999999999999. Until this runs, connectionId keeps its
        // preset default.
        val leftLimit = 1000000000000L
        val rightLimit = 10000000000000L
        val generatedLong =
            ThreadLocalRandom.current().nextLong(leftLimit, rightLimit)

        connectionId = generatedLong.toString()

        // A failure here is logged and reported to the bug reporter with the session id, method
        // name and user type. It is not rethrown.
        try {
            val options = IO.Options()
            options.forceNew = true

            options.path = "/live"
            options.transports = arrayOf("websocket")

            val uri = Uri.parse(CredentialProvider.chatSocketUrl)
            val uriPath = uri.buildUpon()
                .appendQueryParameter("token", authToken)
                .appendQueryParameter("liveConversationId", sessionId)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")


            // Only tutors send their starting audio and video state. Each flag is sent as "1" for
            // on and "0" for off.
            if (isTutor) {
                //tutor specific socket configuration
                uriPath.appendQueryParameter("isTutorVideoEnabled", if (videoEnabled) "1" else "0")
                    .appendQueryParameter("isTutorAudioEnabled", if (audioEnabled) "1" else "0")
            }
            socket = IO.socket(uriPath.build().toString(), options)

        } catch (e: Exception) {
            AppLogger.error(TAG, "ERROR: initSocketConnection: Failed to connect")

            val bundle = Bundle().apply {
                putString("liveSessionID", sessionId)
                putString("methodName", "initSocketConnection()")
                putString("userType", userType.toString())
            }
            e.printStackTrace()
            bundle.putString("error", e.toString())

            ViewModelLiveData2.getBugsnagReporter()
                ?.invoke("try_catch", bundle)

        }
        // Tutors and students register different listener sets. Only students listen for the tutor
        // audio, video and chat-status updates.
        if (isTutor) {
            registerTutorListeners()
        } else {
            registerStudentListeners()
        }
        // connect to the class
        socket.connect()
    }

    /**
     * Returns the index of the first element matching [predicate], or null if there is none.
     */
    private fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
        // indexOfFirst returns -1 when nothing matches. The -1 is mapped to null so callers can
        // use a null check instead of comparing with -1.
        return this.indexOfFirst { predicate(it) }.takeIf { it >= 0 }
    }

    /**
     * Registers all socket event listeners for a student connection.
     *
     * This method listens for the following events on the socket:
     * - "connect": triggered when the socket successfully connects to the server.
     * - "liveConversationDetails": receives details about the ongoing conversation.
     * - "message": handles new chat messages.
     * - "isTutorVideoEnabled": updates on whether the tutor’s video is enabled.
     * - "isTutorAudioEnabled": updates on whether the tutor’s audio is enabled.
     * - "isStudentChatEnabled": updates on whether the student can send chat messages.
     * - "endLiveConversation": handles the session end event initiated by the tutor.
     */
    fun registerStudentListeners() {

        // triggered upon connection; starts the periodic ping
        socket.on("connect", connectListener)

        // sends meta details about the live session
        socket.on("liveConversationDetails", liveDetailsListener)

        socket.on("message", messageListener)

        // updates send whether or not the tutor's video is enabled
        socket.on("isTutorVideoEnabled", tutorVideoListener)

        // updates send whether or not the tutor's audio is enabled
        socket.on("isTutorAudioEnabled", tutorAudioListener)

        // updates send whether or not the student can send messages over the chat
        socket.on("isStudentChatEnabled", studentChatListener)

        // updates send whether or not the tutor was ended the live session
        socket.on("endLiveConversation", endConversationListener)

        // the tutor's polls and their results (with the quiz leaderboard)
        socket.on("poll_created", pollCreatedListener)
        socket.on("poll_results", pollResultsListener)

        socket.on("class_started", classStartedListener)
        socket.on("class_ended", classEndedListener)
        registerSessionListeners()
    }

    /**
     * Registers all socket event listeners for a tutor connection.
     *
     * This method listens for the following events on the socket:
     * - "connect": triggered when the socket successfully connects to the server.
     * - "liveConversationDetails": receives details about the ongoing conversation.
     * - "message": handles new chat messages.
     * - "endLiveConversation": handles the session end event.
     */
    fun registerTutorListeners() {

        // triggered upon connection; starts the periodic ping
        socket.on("connect", connectListener)

        // sends meta details about the live session
        socket.on("liveConversationDetails", liveDetailsListener)

        socket.on("message", messageListener)

        // updates send whether or not the tutor was ended the live session
        socket.on("endLiveConversation", endConversationListener)

        registerSessionListeners()
    }

    /** The listeners that a student's and a tutor's connection both register. */
    private fun registerSessionListeners() {
        socket.on("connect_error", connectErrorListener)
        socket.on("update_chat", updateChatListener)
        socket.on("student_joined", studentJoinedListener)
        socket.on("session_students", sessionStudentsListener)
        socket.on("chat_msgs", chatMsgsListener)
        socket.on("session_details", sessionDetailsListener)
        socket.on(EVENT_STUDENT_EVENTS, studentEventsListener)
    }

    private val connectListener =
        Emitter.Listener { os ->
            handleConnect(os)
        }

    private val liveDetailsListener =
        Emitter.Listener { os ->
            handleLiveChatDetails(os)
        }

    private val messageListener =
        Emitter.Listener { os ->
            handleMessage(os)
        }

    private val tutorAudioListener =
        Emitter.Listener { os ->
            handleTutorAudioStatus(os)
        }

    private val tutorVideoListener =
        Emitter.Listener { os ->
            handleTutorVideoStatus(os)
        }

    private val studentChatListener =
        Emitter.Listener { os ->
            handleTutorChatStatus(os)
        }

    private val endConversationListener =
        Emitter.Listener { os ->
            handleTutorEndSession(os)
        }

    private val sessionDetailsListener =
        Emitter.Listener { os ->
            handleSessionDetails(os)
        }

    private val sessionStudentsListener =
        Emitter.Listener { os ->
            handleSessionStudents(os)
        }

    private val chatMsgsListener =
        Emitter.Listener { os ->
            handleChatMessages(os)
        }

    private val studentJoinedListener =
        Emitter.Listener { os ->
            handleParticipantJoin(os)
        }

    private val classStartedListener =
        Emitter.Listener { os ->
            handleClassStarted(os)
        }

    private val classEndedListener =
        Emitter.Listener { os ->
            handleClassEnded(os)
        }

    private val studentEventsListener =
        Emitter.Listener { os ->
            handleStudentEvent(os)
        }

    private val connectErrorListener =
        Emitter.Listener { os ->
            handleError(os)
        }

    private val updateChatListener =
        Emitter.Listener { os ->
            handleSendNewMessage(os)
        }

    private val pollCreatedListener =
        Emitter.Listener { os ->
            handlePollCreated(os)
        }

    private val pollResultsListener =
        Emitter.Listener { os ->
            handlePollResults(os)
        }

    private fun onTutorAudioAck(os: Array<out Any>) {
        // body of ack
        AppLogger.debug(TAG, os[0].toString())
    }

    private fun onEndConversationAck(os: Array<out Any>) {
        // body of ack
        AppLogger.debug(TAG, os[0].toString())
    }

    private fun onTutorVideoAck(os: Array<out Any>) {
        // body of ack
        AppLogger.debug(TAG, os[0].toString())
    }

    private fun onStudentChatAck(os: Array<out Any>) {
        // body of ack
        AppLogger.debug(TAG, os[0].toString())
    }

    private fun handleConnect(os: Array<out Any>) {
        AppLogger.debug(TAG, "onConnect:")
        handler = Handler(Looper.getMainLooper())
        AppLogger.debug(TAG, "onConnect:")
        // The first ping goes out 5 s after connect, and PingRunnable then repeats it every 5000
        // ms. disconnect cancels it by clearing this handler's callbacks.
        handler?.postDelayed(PingRunnable(this, 5000), 5000)
    }

    private fun handleLiveChatDetails(os: Array<out Any>) {
        AppLogger.debug(TAG, "onLiveChatDetails: " + os.size + "; " + os[0])
        val body =
            gson.fromJson(os[0].toString(), LiveConversationDetails::class.java)
        AppLogger.debug(
            TAG,
            "onLiveChatDetails:audioEnabled " + body.audioEnabled
        )
        AppLogger.debug(
            TAG,
            "onLiveChatDetails:videoEnabled " + body.videoEnabled
        )
        AppLogger.debug(
            TAG,
            "onLiveChatDetails:studentChatStatus " + body.studentChatStatus
        )


        // Fields missing from the payload come back null. Only the states that are actually
        // present are applied; absent ones leave the current state unchanged.
        if (body.audioEnabled != null) {
            AppLogger.debug(
                TAG, " inside if onLiveChatDetails:audioEnabled " + body.audioEnabled
            )
            handleAudioStatus(body.audioEnabled)
        }

        if (body.videoEnabled != null) {
            AppLogger.debug(
                TAG, " inside if onLiveChatDetails:audioEnabled " + body.videoEnabled
            )
            handleVideoStatus(body.videoEnabled)
        }

        if (body.studentChatStatus != null) {
            AppLogger.debug(
                TAG, " inside if onLiveChatDetails:audioEnabled " + body.studentChatStatus
            )
            handleChatStatus(body.studentChatStatus)
        }
    }

    /**
     * Only 1 enables chat. Every other value, including 0, disables it.
     */
    private fun handleChatStatus(status: Int) {
        if (status == 1) {
            postChatEnabled(true)
        } else {
            postChatEnabled(false)
        }
    }

    private fun handleTutorChatStatus(os: Array<out Any>) {
        AppLogger.debug(TAG, "onTutorChatStatusUpdate:")
        AppLogger.debug(TAG, "onTutorChatStatusUpdate: " + os.size + "; " + os[0])
        val body = gson.fromJson(
            os[0].toString(),
            LiveSessionSocketCommonMessage::class.java
        )
        handleChatStatus(body.value)
    }

    private fun handleTutorEndSession(os: Array<out Any>) {
        AppLogger.debug(TAG, "onTutorEndLiveSession:")
        AppLogger.debug(TAG, "onTutorEndLiveSession: " + os.size + "; " + os[0])
        eventBus.post(TutorEndedEvent())
    }

    private fun handleMessage(os: Array<out Any>) {
        AppLogger.debug(TAG, "onMessage: " + os.size + "; " + os[0])
        val message =
            gson.fromJson(
                os[0].toString(),
                LiveSessionSocketMessage::class.java
            )
        // This converts the server's "yyyy-MM-dd HH:mm:ss" time into the app's display format. If
        // it cannot be reformatted, an empty string is used.
        val messageTime = DateUtils2.dateFormatter.reformatDate(
            message.messageDetails.messageTime,
            "yyyy-MM-dd HH:mm:ss",
            DateUtils2.dateFormat
        ) ?: ""
        // Messages for any other conversation are ignored. This user's own messages are skipped
        // because sendChatMessage already inserted them locally, so the echo would show them
        // twice.
        if (message.messageDetails._conversationId == sessionId) {
            // true only when other user sends message
            if (message.messageDetails.userId != userId) {
                addMessage(
                    Messages(
                        message.messageDetails.userName,
                        message.messageDetails.messageText,
                        messageTime,
                        INCOMING_MESSAGE.ordinal,
                        userId.toString(),
                        false,
                        message.messageDetails.userImageUrl,
                        message.messageDetails.userType == 3
                    )
                )

                // The badge is only bumped while unreadBadge holds a value. It starts at 0, so the
                // first incoming message makes it 1. It is read and raised on the main thread, so
                // quick messages each count.
                Handler(Looper.getMainLooper()).post { _unreadBadge.value?.let { _unreadBadge.value = it + 1 } }

            }
        }
    }

    private fun handleSendNewMessage(os: Array<out Any>) {
        val message =
            gson.fromJson(os[0].toString(), SendNewMessage::class.java)
        // This follows the same rules as handleMessage: it ignores other sessions and skips this
        // user's own echo.
        if (message.sessionId == sessionId) {
            // true only when other user sends message
            if (message.user.id != userId) {
                addMessage(
                    Messages(
                        message.user.name,
                        message.message,
                        message.sent_at,
                        INCOMING_MESSAGE.ordinal,
                        userId.toString(),
                        false,
                        message.user.imageUrl
                    )
                )

                unreadBadge.value?.plus(1)?.let {
                    updateBadgeCount(
                        it,
                        INCOMING_MESSAGE.ordinal,
                        message.user.id.toString(),
                        false
                    )
                }

            }
        }
    }

    private fun handleError(os: Array<out Any>) {
        val bundle = Bundle().apply {
            putString("liveSessionID", sessionId)
            putString("methodName", "onError()")
            putString("userType", userType.toString())
        }

        bundle.putString("error", os[0].toString())

        ViewModelLiveData2.getBugsnagReporter()?.invoke("ChatManager_socket", bundle)
        Log.e("log", os[0].toString())
        eventBus.post(
            ErrorEvent(
                "e",
                "onError",
                os[0].toString()
            )
        )
    }

    private fun handleStudentEvent(os: Array<out Any>) {
        val currentMessageTime =
            DateUtils2.dateFormatter.formatTimestamp(Date().time, DateUtils2.dateFormat) ?: ""
        val events =
            gson.fromJson(os[0].toString(), Events::class.java)

        // Code 154 is only relayed to tutors, and only when it came from a different connection.
        // This keeps a tutor from reacting to its own broadcast.
        if (events.sessionId == sessionId && events.connectionID != connectionId && events.eventType == 154 && isTutor) {
            eventBus.post(
                ChatEventReceived(events.event)
            )
            return
        }

        // Code 155 is the leave event sent by sendDisconnectEvent. Leaves from this same user id
        // are ignored.
        if (events.sessionId == sessionId && (events.userId != userId.toString() && events.eventType == 155)) {
            onParticipantLeft(events)
            return
        }

        // Every branch below assumes the event belongs to this session.
        if (events.sessionId != sessionId) {
            return
        }

        // student is muted or unmuted by tutor
        if (events.eventType == 108 && userType == EVENT_USER_TYPE_STUDENT) {
            if (!events.isAllowed) {
                eventBus.post(AudioDisabledEvent())
            } else {
                eventBus.post(AudioEnabledEvent())
            }
            return
        }
        // student video stop or start by tutor
        if (events.eventType == 106 && events.userType == EVENT_USER_TYPE_TUTOR && userType == EVENT_USER_TYPE_STUDENT) {
            if (!events.isAllowed) {
                eventBus.post(VideoDisabledEvent())
            } else {
                eventBus.post(VideoEnabledEvent())
            }
            return
        }
        // raise hand by student
        if (events.eventType == 93 && userType == EVENT_USER_TYPE_TUTOR) {

            val handRaiseMessage = Messages(
                events.name,
                ValmeraApplication.getInstance().getString(R.string.raised_hand),
                "",
                93,
                events.connectionID,
                false
            )
            // A hand raise that is not allowed never enters the list, but its index and badge
            // state are still recorded.
            if (events.isAllowed) {
                addMessage(handRaiseMessage)
            }
            // This stores the list size after the add. For example, if the hand-raise message
            // becomes the fifth entry, the map holds 5.
            handRaiseIndexMap[events.connectionID] = messages.size
            unreadBadge.value?.plus(1)
                ?.let {
                    updateBadgeCount(
                        it,
                        93,
                        events.connectionID,
                        events.isAllowed
                    )
                }
            return
        }

        // handle the tutor messages to the student related to permissions
        if (events.eventType == 102 && events.connectionID == connectionId && events.userType == EVENT_USER_TYPE_TUTOR) {
            if (events.isAllowed) {
                if (events.event.toInt() == 96) {
                    eventBus.post(ChatAllowedEvent())
                } else {
                    //hand raise granted
                    eventBus.post(HandRaiseAcceptedEvent())
                }
            } else {
                //hand raise removed
                eventBus.post(HandRaiseRejectedEvent())
            }
            return
        }

        // chat disabled or enabled by tutor
        if (events.eventType == 98 && userType == EVENT_USER_TYPE_STUDENT) {
            // The notice is added only when the state actually changes, so repeated identical
            // events do not add duplicate chat notices.
            if (_chatDisabled.value != !events.isAllowed) {
                _chatDisabled.postValue(!events.isAllowed)
                chatDisabledFlag.set(!events.isAllowed)
                val eventText = if (!events.isAllowed) ValmeraApplication.getInstance().getString(
                    R.string.chat_disabled
                ) else ValmeraApplication.getInstance().getString(R.string.chat_enabled)
                addMessage(
                    Messages(
                        "",
                        eventText,
                        currentMessageTime,
                        98,
                        "",
                        events.isAllowed
                    )
                )
            }
        }
    }

    private fun handlePollCreated(os: Array<out Any>) {
        val pollData =
            Gson().fromJson(os[0].toString(), HMSMetaData::class.java)
        eventBus.post(PollCreatedEvent(pollData.poll))
    }

    private fun handlePollResults(os: Array<out Any>) {
        eventBus.post(PollResultsEvent(os[0].toString()))
    }

    /**
     * This is a batch of stored messages. Each one is sorted into incoming or outgoing by
     * comparing its sender with userId, and entries for other sessions are dropped.
     */
    private fun handleChatMessages(os: Array<out Any>) {
        val chatMessages = JSONArray(os[0].toString())
        for (i in 0 until chatMessages.length()) {
            val eachMsg = chatMessages.getJSONObject(i)
            val message = gson.fromJson(
                eachMsg.toString(),
                SendNewMessage::class.java
            )
            if (message.sessionId == sessionId && message.user.id != userId) {
                addMessage(
                    Messages(
                        message.user.name,
                        message.message,
                        message.sent_at,
                        INCOMING_MESSAGE.ordinal,
                        userId.toString(),
                        false,
                        message.user.imageUrl
                    )
                )
                unreadBadge.value?.plus(1)?.let {
                    updateBadgeCount(
                        it,
                        INCOMING_MESSAGE.ordinal,
                        message.user.id.toString(),
                        false
                    )
                }
            } else if (message.sessionId == sessionId && message.user.id == userId) {
                addMessage(
                    Messages(
                        message.user.name,
                        message.message,
                        message.sent_at,
                        OUTGOING_MESSAGE.ordinal,
                        userId.toString(),
                        false,
                        message.user.imageUrl
                    )
                )

                unreadBadge.value?.plus(1)?.let {
                    updateBadgeCount(
                        it,
                        OUTGOING_MESSAGE.ordinal,
                        message.user.id.toString(),
                        false
                    )
                }
            }
        }
    }

    private fun handleSessionDetails(os: Array<out Any>) {
        val sessionDetails = gson.fromJson(
            os[0].toString(),
            SessionDetails::class.java
        )
        // The stream key is kept only for this session because endClass later sends it back.
        if (sessionDetails.sessionId == sessionId) {
            streamKey = sessionDetails.streamKey
            eventBus.post(SessionDetailsEvent(sessionDetails))
        }
    }

    private fun handleSessionStudents(os: Array<out Any>) {
        val sessionStudents = JSONArray(os[0].toString())
        if (isTutor) {
            for (i in 0 until sessionStudents.length()) {
                val eachMsg = sessionStudents.getJSONObject(i)
                val senderId = eachMsg.getString("userId")
                val senderName = eachMsg.getString("name")
                // Only ids from this session are counted, and this user's own id is excluded.
                if (sessionId == eachMsg.getString("sessionId")) {
                    if (senderId != userId.toString()) {
                        studentIds.add(senderId)
                    }
                }
                AppLogger.debug(
                    TAG, "creating participant: "
                )
                // senderId must be numeric, because toInt throws on anything else.
                val newParticipant2 = RoomParticipants(
                    senderName,
                    "",
                    R.drawable.fake_user_icon,
                    true,
                    false,
                    REJECTED.ordinal,
                    EVENT_USER_TYPE_STUDENT,
                    senderId.toInt(),
                    "",
                    false,
                    null,
                    null
                )
                // An existing entry with the same id is removed first, so a repeated student list
                // does not add duplicates.
                val existing1 = participants.indexOfFirstOrNull {
                    it.uniqueID.toString() == senderId
                }

                if (existing1 != null)
                    participants.removeAt(existing1)

                participants.add(newParticipant2)
                eventBus.post(ParticipantCountEvent(0, participants.size))
                removeHandRaise("0")
                _participantCount.postValue(participants.size)
                postStudentCount(participants.size)
            }
        } else {
            for (i in 0 until sessionStudents.length()) {
                val eachMsg = sessionStudents.getJSONObject(i)
                val senderId = eachMsg.getString("userId")
                if (sessionId == eachMsg.getString("sessionId")) {
                    if (senderId != userId.toString()) {
                        studentIds.add(senderId)
                    }
                }
                eventBus.post(ParticipantCountEvent(0, studentIds.size))
                removeHandRaise("0")
                _participantCount.postValue(studentIds.size)
                postStudentCount(studentIds.size)
            }
        }
    }

    private fun handleParticipantJoin(os: Array<out Any>) {
        Log.e("onParticipantJoin", os.size.toString())
        val joinSession = gson.fromJson(os[0].toString(), JoinSession::class.java)
        // Joins from other sessions, and this user's own join, are ignored.
        if (joinSession.sessionId == sessionId && joinSession.uid != userId.toString()) {
            onParticipantJoined(joinSession, null)
        }
    }

    private fun handleTutorAudioStatus(os: Array<out Any>) {
        AppLogger.debug(TAG, "onTutorAudioStatusUpdate:")
        AppLogger.debug(TAG, "onTutorAudioStatusUpdate: " + os.size + "; " + os[0])
        val body = gson.fromJson(
            os[0].toString(),
            LiveSessionSocketCommonMessage::class.java
        )
        handleAudioStatus(body.value)
    }

    /**
     * An incoming value of 1 maps to AudioDisabledEvent, and any other value maps to
     * AudioEnabledEvent.
     */
    private fun handleAudioStatus(value: Int) {
        if (value == 1) {
            eventBus.post(AudioDisabledEvent())
        } else {
            eventBus.post(AudioEnabledEvent())
        }
    }

    private fun handleTutorVideoStatus(os: Array<out Any>) {
        AppLogger.debug(TAG, "onTutorVideoStatusUpdate:")
        AppLogger.debug(TAG, "onTutorVideoStatusUpdate: " + os.size + "; " + os[0])
        val body = gson.fromJson(
            os[0].toString(),
            LiveSessionSocketCommonMessage::class.java
        )
        handleVideoStatus(body.value)
    }

    /**
     * This uses the same mapping as handleAudioStatus: 1 maps to disabled, and anything else to
     * enabled.
     */
    private fun handleVideoStatus(value: Int) {
        if (value == 1) {
            eventBus.post(VideoDisabledEvent())
        } else {
            eventBus.post(VideoEnabledEvent())
        }
    }

    private fun handleClassEnded(os: Array<out Any>) {
        val body = gson.fromJson(os[0].toString(), ClassEnded::class.java)
        // The expected flag decides which event is sent. It sends TutorEndedEvent when true and
        // ClassEndedEvent when false.
        if (body.sessionId == sessionId && body.expected) {
            eventBus.post(TutorEndedEvent())
        } else if (body.sessionId == sessionId && !body.expected) {
            eventBus.post(ClassEndedEvent())
        }
    }

    private fun handleClassStarted(os: Array<out Any>) {
        val body = gson.fromJson(os[0].toString(), ClassStarted::class.java)
        // The stream key is stored before the session check, so a start event for another session
        // still replaces it.
        streamKey = body.streamKey
        if (body.sessionId != sessionId) return

        if (body.isVideoDisabled) eventBus.post(VideoEnabledEvent())
        if (body.isAudioDisabled) eventBus.post(AudioEnabledEvent())
        // A notice is added only when chat is disabled and that differs from the current state.
        if (body.isChatDisabled && _chatDisabled.value != body.isChatDisabled) {
            _chatDisabled.postValue(body.isChatDisabled)
            chatDisabledFlag.set(body.isChatDisabled)
            val currentMessageTime =
                DateUtils2.dateFormatter.formatTimestamp(Date().time, DateUtils2.dateFormat)
                    ?: ""
            val eventText =
                if (body.isChatDisabled) ValmeraApplication.getInstance().getString(
                    R.string.chat_disabled
                ) else ValmeraApplication.getInstance().getString(R.string.chat_enabled)
            addMessage(Messages("", eventText, currentMessageTime, 98, "", !body.isChatDisabled))
        }

        eventBus.post(StreamStartedEvent(streamKey, body.cdnUrl))
    }

    private fun onMessageAck(os: Array<out Any>) {
        AppLogger.debug(TAG, os[0].toString())
    }


    /**
     * Register a newly joined participant (student or tutor) with the in-memory cache.
     * <p>
     * <p>This method handles both tutor and student join flows:</p>
     * <ul>
     *   <li><b>Tutor:</b> maintains the {@link #participants} list,
     *       replaces duplicate entries, pushes a
     *       {@link ParticipantCountEvent}, clears pending hand raises
     *       and updates {@link #participantCount}.</li>
     *   <li><b>Student:</b> adds the participant to {@link #studentIds} and posts
     *       the updated count via {@link eventBus} and {@link #participantCount}.</li>
     * </ul>
     *
     * @param participantJoined   the server payload containing the newly
     * joined participant’s details.
     * @param peer                optional {@link SdkPeer}
     * object; may be {@code null} when the join came from the socket.
     */
    fun onParticipantJoined(participantJoined: JoinSession, peer: SDKPeer?) {
        AppLogger.debug(
            "LiveSessionActivity ChatManager",
            "participantJoinedSession: "
        )
        if (isTutor) {
            AppLogger.debug(
                "LiveSessionActivity ChatManager",
                "participantJoinedSession: isTutor = true"
            )
            val userType =
                if (participantJoined.isTutor) EVENT_USER_TYPE_TUTOR else EVENT_USER_TYPE_STUDENT
            AppLogger.debug(
                "LiveSessionActivity ChatManager",
                "participantJoinedSession: userType: $userType"
            )
            // Outside HMS mode the socket uid is stored as hmsUniqueID. That field is what later
            // joins and leaves are matched on.
            val hmsUniqueID = if (!isHms) {
                participantJoined.uid
            } else {
                ""
            }
            AppLogger.debug(
                "LiveSessionActivity ChatManager",
                "participantJoinedSession: creating participant"
            )
            val newParticipant = RoomParticipants(
                participantJoined.name,
                participantJoined.connectionID,
                R.drawable.fake_user_icon,
                true,
                false,
                REJECTED.ordinal,
                userType,
                participantJoined.uid.toIntOrNull() ?: userId,
                hmsUniqueID,
                false,
                peer,
                Gson().fromJson(
                    peer?.metadata,
                    HmsStudentMetaData::class.java
                ),
                participantJoined.imageUrl
            )

            // The match key depends on the mode. HMS mode compares uniqueID case-insensitively,
            // and other modes compare hmsUniqueID.
            val existingIndex = if (isHms) {
                participants.indexOfFirstOrNull {
                    it.uniqueID.toString().equals(participantJoined.uid, true)
                }
            } else {
                participants.indexOfFirstOrNull {
                    it.hmsUniqueID == participantJoined.uid
                }
            }
            if (isHms) {
                if (existingIndex != null) {
                    participants.removeAt(existingIndex)
                }
            } else {
                // A tutor who is already listed gets the value 2, which tells onParticipantLeft
                // that a duplicate connection still exists. A first tutor entry gets 1.
                if (existingIndex != null) {
                    // the same person reconnected: drop the existing entry

                    if (newParticipant.userType == EVENT_USER_TYPE_TUTOR) {
                        newParticipant.countDuplicateTutorSpecific = 2
                    }

                    participants[existingIndex] = newParticipant
                    participants.removeAt(existingIndex)
                } else {
                    if (newParticipant.userType == EVENT_USER_TYPE_TUTOR) {
                        newParticipant.countDuplicateTutorSpecific = 1
                    }
                }
            }

            participants.add(newParticipant)


            // The new tutor was appended last, and the swap moves it to index 0. For example, in
            // [A, B, T], T ends up first and A moves to the end.
            if (!isHms && userType == EVENT_USER_TYPE_TUTOR && participants.isNotEmpty()) {
                //making tutor the 1st item
                Collections.swap(participants, 0, participants.size - 1)
            }
            eventBus.post(ParticipantCountEvent(0, participants.size))
            removeHandRaise("0")
            _participantCount.postValue(participants.size)
            postStudentCount(participants.size)
        } else {
            // Students do not keep participant objects. They track a set of ids, so a repeated
            // join does not change the count.
            studentIds.add(participantJoined.uid)
            studentTotal += 1
            eventBus.post(ParticipantCountEvent(0, studentIds.size))
            removeHandRaise("0")
            _participantCount.postValue(studentIds.size)
            postStudentCount(studentIds.size)
        }
    }

    /**
     * Handles a participant leaving the session and cleans up related
     * in-memory data structures.
     * <p>
     * For <b>tutor</b> sessions this method:
     * <ul>
     *   <li>Locates the participant in {@link #participants}.</li>
     *   <li>Handles duplicate tutor entries by decrementing their
     *       duplicate-count if necessary.</li>
     *   <li>Updates counts, clears hand-raise state, and posts live-data
     *       updates for UI.</li>
     * </ul>
     * For <b>student</b> sessions it keeps {@link #studentIds} in sync and
     * emits the appropriate count events/LiveData.
     *
     * @param event payload from the socket describing who left.
     */
    fun onParticipantLeft(event: Events) {
        AppLogger.debug("LiveSessionActivity ChatManager", "participantLeftSession: ")
        if (isTutor) {
            val existingIndex = if (isHms) {
                participants.indexOfFirstOrNull {
                    it.uniqueID == event.userId.toInt()
                }
            } else {
                participants.indexOfFirstOrNull {
                    it.hmsUniqueID == event.userId
                }
            }
            // Any matching entry, including the one at index 0, is handled here.
            if (existingIndex != null) {
                if (!isHms) {
                    val p = participants[existingIndex]
                    // A tutor with a duplicate connection only drops its count from 2 to 1 and
                    // stays in the list. The next leave then removes it.
                    if (event.userType == EVENT_USER_TYPE_TUTOR
                        && participants[existingIndex].countDuplicateTutorSpecific == 2
                    ) {
                        p.countDuplicateTutorSpecific = 1
                        participants[existingIndex] = p
                    } else {
                        AppLogger.debug(
                            "LiveSessionActivity ChatManager",
                            "participantLeftSession: removing participant: " + participants[existingIndex].name
                        )
                        participants.removeAt(existingIndex)
                    }
                } else {
                    participants.removeAt(existingIndex)
                }
            }

            val totalParticipantsCount = participants.size
            // event.userId must be numeric, because toInt throws otherwise.
            eventBus.post(ParticipantCountEvent(event.userId.toInt(), totalParticipantsCount))
            removeHandRaise(event.userId)
            _participantCount.postValue(totalParticipantsCount)
            postStudentCount(participants.size)
        } else {
            studentTotal -= 1
            studentIds.remove(event.userId)
            eventBus.post(ParticipantCountEvent(0, studentIds.size))
            removeHandRaise("0")
            _participantCount.postValue(studentIds.size)
            postStudentCount(studentIds.size)
        }
    }

    /**
     * Sends a student event carrying the given message.
     *
     * @param isAllowed          A flag indicating whether the action is allowed.
     * @param eventType          request type
     * @param participantMessage The event payload.
     */
    fun sendStudentEvent(
        isAllowed: Boolean,
        eventType: Int,
        participantMessage: String
    ) {

        val message = Events(
            userId = userId.toString(),
            sessionId = sessionId,
            event = participantMessage,
            eventType = eventType,
            isAllowed = isAllowed,
            userType = userType,
            name = userName,
            connectionID = connectionId
        )
        val studentEventsJson: String = gson.toJson(message)
        // The event is sent with this manager's connectionId, which is how receivers tell the
        // sender apart.
        socket.emit(EVENT_STUDENT_EVENTS, JSONObject(studentEventsJson))
    }

    /**
     * Send a chat message on the active session.
     * <p>
     * The method:
     * <ol>
     *   <li>Builds a timestamp in the app’s canonical format.</li>
     *   <li>Determines tutor/student type (`3` or `1`).</li>
     *   <li>Emits the message via {@code message} event to the socket,
     *       attaching an ACK callback ({@code onMessageAck}).</li>
     *   <li>Immediately inserts the message into the local messages
     *       list ({@link #messages}) so the sender sees it instantly.</li>
     * </ol>
     * </p>
     *
     * @param message raw text entered by the user.
     */
    fun sendChatMessage(message: String) {
        val currentMessageTime =
            DateUtils2.dateFormatter.formatTimestamp(Date().time, DateUtils2.dateFormat) ?: ""

        // handling message
        val newMessage =
            LiveSessionSocketEmitMessage(
                sessionId,
                EmitMessageDetails(
                    if (isTutor) 3 else 1,
                    message
                ),
                UUID.randomUUID().toString(), "add", true
            )
        val newMessageJson =
            gson.toJson(newMessage)
        socket.emit(
            "message",
            JSONObject(newMessageJson),
            Ack { os ->
                onMessageAck(os)
            })
        // The message is shown locally right away, without waiting for the ack. handleMessage
        // skips the server echo of it.
        addMessage(
            Messages(
                userName,
                message,
                currentMessageTime,
                OUTGOING_MESSAGE.ordinal,
                connectionId,
                false
            )
        )
    }

    /**
     * Builds the JSON of a new-chat action for [message] sent by this user.
     */
    fun buildNewChatMessageJson(message: String, isPrivate: Boolean): String {
        val currentMessageTime =
            DateUtils2.dateFormatter.formatTimestamp(Date().time, DateUtils2.dateFormat) ?: ""
        val user = RTCServiceUser(
            userName,
            platform = "Android",
            userType = userType,
            userId = userId.toString(),
            profileImage = ""
        )
        val chatMessage = ChatMessage(
            message = message,
            sender = user,
            isPrivate = isPrivate,
            time = currentMessageTime
        )
        return MessageActionModel(
            MessageAction.NewChat,
            MessageActionData.NewChat(chatMessage)
        ).toJson()
    }

    /**
     * Updates the permission settings of a participant in the session.
     *
     * @param participantId The connector ID of the participant whose permissions are being updated.
     * @param isAllowed     A flag indicating whether the participant is allowed to participate.
     * @param eventType     The permission request type.
     */
    fun sendParticipantPermission(
        participantId: String,
        isAllowed: Boolean,
        eventType: Int
    ) {
        // Permission changes always go out as event type 102. The requested permission travels as
        // the event text, and the target connection id goes in connectionID.
        val message =
            Events(
                userId.toString(), sessionId, eventType.toString(), 102, isAllowed, userType,
                userName, participantId
            )
        val eventResponseJson: String = gson.toJson(message)
        socket.emit(EVENT_STUDENT_EVENTS, JSONObject(eventResponseJson))
    }

    /**
     * Ends the live class on the server.
     * <p>
     * It emits the {@code end_class} event carrying the current
     * {@link #sessionId} and {@link #streamKey}.
     */
    fun endClass() {
        // streamKey is set by session_details or class_started; before either it is sent as null.
        val data = EndClass(sessionId = sessionId, streamKey = streamKey)
        val dataJson: String = gson.toJson(data)
        socket.emit("end_class", JSONObject(dataJson))
    }

    /**
     * Enables or disables student-side chat.
     * <p>
     * Emits a {@code LiveSessionSocketCommonMessage} with
     * {@code value = 1} (enable) or {@code 0} (disable), then registers
     * {@code onStudentChatAck} for confirmation.
     *
     * @param isEnabled {@code true} to allow chat, {@code false} to lock it.
     */
    fun emitStudentChatEnabled(isEnabled: Boolean) {
        val messageHandler = LiveSessionSocketCommonMessage(
            if (isEnabled) 1 else 0,
            UUID.randomUUID().toString(), sessionId
        )
        val messageHandlerJson: String = gson.toJson(messageHandler)
        socket.emit(
            "isStudentChatEnabled",
            JSONObject(messageHandlerJson),
            Ack { os ->
                onStudentChatAck(os)
            })
    }

    /**
     * Informs the backend that this user left the session.
     * <p>
     * Emits {@code student_events} with event type 155 so other clients
     * can refresh participant lists.
     */
    fun sendDisconnectEvent() {
        val message = Events(
            userId.toString(), sessionId, "DISCONNECTED", 155, false, userType,
            userName, connectionId
        )
        val eventResponseJson: String = gson.toJson(message)
        socket.emit(EVENT_STUDENT_EVENTS, JSONObject(eventResponseJson))
    }

    /**
     * (Tutor-only) Toggles broadcast audio.
     * <p>
     * Emits {@code isTutorAudioEnabled} with value {@code 1} = on,
     * {@code 0} = mute. Students receive this via {@code isTutorAudioEnabled}
     * and their UI reacts accordingly.
     */
    fun emitTutorAudioEnabled(isEnabled: Boolean) {
        val messageHandler = LiveSessionSocketCommonMessage(
            if (isEnabled) 1 else 0,
            UUID.randomUUID().toString(), sessionId
        )
        val messageHandlerJson: String = gson.toJson(messageHandler)
        socket.emit(
            "isTutorAudioEnabled",
            JSONObject(messageHandlerJson),
            Ack { os ->
                onTutorAudioAck(os)
            })
    }

    fun emitEndLiveConversation(isError: Boolean) {
        val messageHandler = LiveSessionSocketCommonMessage(
            if (isError) 1 else 0,
            UUID.randomUUID().toString(), sessionId
        )
        val messageHandlerJson: String = gson.toJson(messageHandler)
        // The guard is there because this can be called before initSocketConnection has set the
        // socket.
        if (this::socket.isInitialized) {
            socket.emit(
                "endLiveConversation",
                JSONObject(messageHandlerJson),
                Ack { os ->
                    onEndConversationAck(os)
                })
        }
    }

    /**
     * (Tutor-only) Toggles broadcast video.
     *
     * @see emitTutorAudioEnabled
     */
    fun emitTutorVideoEnabled(isEnabled: Boolean) {
        val messageHandler = LiveSessionSocketCommonMessage(
            if (isEnabled) 1 else 0,
            UUID.randomUUID().toString(), sessionId
        )
        val messageHandlerJson: String = gson.toJson(messageHandler)
        socket.emit(
            "isTutorVideoEnabled",
            JSONObject(messageHandlerJson),
            Ack { os ->
                onTutorVideoAck(os)
            })
    }

    /**
     * Stops the ping, disconnects the socket and removes its listeners.
     * Clears the shared instance unless [keepInstance] is set.
     */
    fun disconnect() {
        handler?.removeCallbacksAndMessages(null)
        if (this::socket.isInitialized) {
            socket.disconnect()
            socket.off("connect", connectListener)
            socket.off("connect_error", connectErrorListener)
            socket.off("update_chat", updateChatListener)
            if (!isTutor) {
                socket.off("class_started", classStartedListener)
                socket.off("class_ended", classEndedListener)
                socket.off("poll_created", pollCreatedListener)
                socket.off("poll_results", pollResultsListener)
            }
            socket.off("student_joined", studentJoinedListener)
            socket.off("session_students", sessionStudentsListener)
            socket.off("chat_msgs", chatMsgsListener)
            socket.off("session_details", sessionDetailsListener)
            socket.off(EVENT_STUDENT_EVENTS, studentEventsListener)
        }
        // Clearing the holder makes the next access to instance build a fresh manager with empty
        // lists and counts.
        if (!keepInstance) {
            instanceHolder = null
        }
    }

    /** Signals observers that the message list changed. */
    fun notifyMessagesChanged() {
        _newMessageSignal.postValue(true)
    }

    /** Re-posts the current number of participants. */
    fun refreshParticipantCount() {
        _participantCount.postValue(participants.size)
    }

    /**
     * Appends the incoming [message] to the shared message list used by
     * the adapter, then fires [newMessageSignal]. When not in HMS mode the
     * unread badge is updated as well, except for outgoing messages and notices.
     */
    fun addMessage(message: Messages) {
        messages.add(message)
        // notify any observer of a fresh message (true == “new”)
        _newMessageSignal.postValue(true)

        // In HMS mode, adding a message leaves the unread badge alone.
        if (!isHms && message.messageType != OUTGOING_MESSAGE.ordinal && message.messageType != 98) {
            unreadBadge.value?.plus(1)?.let {
                updateBadgeCount(it, INCOMING_MESSAGE.ordinal, message.connectionID, false)
            }
        }
    }

    fun postStudentCount(count: Int) {
        studentCount.postValue(count)
    }

    /**
     * Removes the first pending hand-raise message of [userID] if it has not
     * been allowed yet.
     */
    fun removeHandRaise(userID: String) {
        AppLogger.debug(TAG, "class size: " + participants.size)
        var i = 0
        // Removing an entry does not advance i, so the entry that shifts into slot i is checked
        // next.
        while (i < getInstance().messages.size) {
            val message = messages[i]
            // This stops at the first hand raise from this user. The hand raise is removed only if
            // it has not been allowed, and the loop returns either way.
            if (message.connectionID == userID && message.messageType == 93) {
                if (!message.isAllowed) {
                    getInstance().messages.removeAt(i)
                    removedIndex = i
                    _newMessageSignal.postValue(false)
                }
                return
            }
            i++
        }
    }

    /** Approves a participant's raised hand. */
    fun acceptParticipant(userID: String) {
        isHandRaiseAccepted = true
        sendParticipantPermission(userID, true, 100)
        for (i in participants.indices) {
            if (participants[i].connectionID == userID) {
                participants[i].isMuted = false
                participants[i].requestStatus = ACCEPTED.ordinal
                break
            }
        }
        // Every hand raise from this user is marked allowed. Each one is put back at the same
        // index so the list order stays the same.
        for (i in 0 until messages.size) {
            val message = messages[i]
            if (message.connectionID == userID && message.messageType == 93) {
                message.isAllowed = true
                messages.removeAt(i)
                messages.add(i, message)
                // reflect the toggled “allowed” state
                _newMessageSignal.postValue(true)
            }
        }
    }

    /**
     * Rejects or revokes the permission of [userID].
     *
     * For request type 96 the first pending hand-raise message of the user is
     * removed; otherwise the hand-raise-accepted flag is cleared. The participant
     * is then muted, a [MuteEvent] is emitted and the decision is sent to the server.
     *
     * @param userID The connection ID of the participant.
     * @param requestCode The permission request type.
     */
    fun rejectParticipant(userID: String, requestCode: Int) {
        // Only code 96 removes a pending hand-raise message. Any other code just clears
        // isHandRaiseAccepted.
        if (requestCode == 96) {
            for (i in 0 until messages.size) {
                val message = messages[i]
                if (message.connectionID == userID && message.messageType == 93) {
                    if (!message.isAllowed) {
                        messages.removeAt(i)
                        removedIndex = i
                        // hand raise was rejected / un-muted
                        _newMessageSignal.postValue(false)
                        break
                    }
                }
            }
        } else {
            isHandRaiseAccepted = false
        }
        for (i in participants.indices) {
            if (participants[i].connectionID == userID) {
                participants[i].isMuted = true
                participants[i].isHandRaiseRequested = false
                participants[i].requestStatus = REJECTED.ordinal
                break
            }
        }
        eventBus.post(MuteEvent())
        // The decision is sent last, after local state is updated, with isAllowed set to false.
        sendParticipantPermission(userID, false, requestCode)
    }

    /**
     * Handles a tutor’s chat-enable/disable event.
     * <p>
     * Adjusts internal flags and updates the {@link #chatEnabled} LiveData.
     *
     * @param isAllowed {@code true} if chat was just enabled, {@code false}
     *                  when disabled.
     */
    fun postChatEnabled(isAllowed: Boolean) {
        _chatDisabled.postValue(!isAllowed)
        chatDisabledFlag.set(!isAllowed)
        val eventText = if (!isAllowed) {
            ValmeraApplication.getInstance().getString(R.string.chat_disabled)
        } else {
            ValmeraApplication.getInstance().getString(R.string.chat_enabled)
        }
        addMessage(
            Messages(
                "",
                eventText,
                "",
                98,
                "",
                isAllowed
            )
        )

        _chatEnabled.postValue(isAllowed)
    }

    /**
     * Updates hand-raise state and the unread badge.
     * <p>
     * For hand-raise events (93) it marks the participant's request and posts
     * the participant count to [participantCount]; when the hand is lowered the
     * pending hand-raise messages are removed and the badge is decremented.
     * For chat messages it posts the badge when the other user is <i>not</i> this user.
     *
     * @param badgeCount new badge value.
     * @param eventId    one of the event codes (93, INCOMING_MESSAGE, etc.).
     * @param id         connection id of the user being handled.
     * @param handRaise  If true indicates hand is requested by the user.
     */
    fun updateBadgeCount(
        badgeCount: Int,
        eventId: Int,
        id: String,
        handRaise: Boolean
    ) {
        if (eventId == 93) {
            var i: Int

            i = 0
            while (i < participants.size) {
                if (participants[i].connectionID == id) {
                    participants[i].isHandRaiseRequested = handRaise
                    participants[i].requestStatus = REJECTED.ordinal
                    break
                }
                i++
            }
            _participantCount.postValue(participants.size)


            // A lowered hand removes every matching hand raise that has not been allowed. It also
            // lowers the badge by one.
            if (!handRaise) {
                i = 0
                while (i < messages.size) {
                    val message: Messages = messages[i]
                    if (message.connectionID == id && message.messageType == 93) {
                        if (!messages[i].isAllowed) {
                            messages.removeAt(i)
                            removedIndex = i
                            // hand raise removed by other participant
                            _newMessageSignal.postValue(false)
                            continue
                        }
                    }
                    i++
                }
                // The !! throws if unreadBadge holds no value.
                _unreadBadge.postValue(unreadBadge.value?.minus(1)!!)
            } else {
                _unreadBadge.postValue(badgeCount)
            }
        } else if (eventId == INCOMING_MESSAGE.ordinal) {

            // Badge updates that carry this user's own id are ignored.
            if (userId.toString() != id) {
                // while connecting if new message was sent
                _unreadBadge.postValue(badgeCount)
            }
        }
    }

    fun clearUnreadBadge() {
        _unreadBadge.postValue(0)
    }

    /**
     * Posts the raw poll-submission payload ([submitData]) back to the server
     * via the “poll_submitted” socket event.
     */
    fun submitPoll(submitData: SubmitPollData) {
        // JSON-ify
        val jsonBody = gson.toJson(submitData)
        // emit with no ACK callback
        socket.emit("poll_submitted", JSONObject(jsonBody))
    }

    /** Sends a ping over the socket and re-schedules itself every [delay] ms. */
    class PingRunnable(private val chatManager: LiveChatManager2, private val delay: Long) :
        Runnable {
        /**
         * This runs on the main looper. It keeps rescheduling itself until disconnect clears the
         * handler's callbacks.
         */
        override fun run() {
            chatManager.socket.emit("ping", "Pong")
            chatManager.handler?.postDelayed(this, delay)
        }
    }
}
