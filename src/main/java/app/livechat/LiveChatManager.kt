/*
 * Runs one Socket.IO chat connection for a live class, reached through a lazily created singleton,
 * and turns server pushes into LiveData values and typed events posted on a ChatEventChannel.
 * Callers must call initSession before initSocketConnection2, because the socket URL carries the
 * stored token and session ID and the listeners that compare session IDs check them against the
 * stored one. Incoming chat, hand-raise and chat-status items all go into one mutable message
 * list. _messagesUpdated posts true after an add or an in-place change, and false after a removal
 * whose position is kept in lastRemovedIndex. A tutor's connection keeps a participant list built
 * from join and leave events, while a student's connection only counts distinct student IDs.
 * Outgoing actions are emitted as JSON on the same socket, and disconnectSocket stops the ping
 * loop, detaches listeners and drops the singleton unless keepInstance is set.
 */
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
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.JoinSession
import co.valmera.app.data.model.antmedia.LiveConversationDetails
import co.valmera.app.data.model.antmedia.LiveSessionSocketCommonMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketEmitMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketMessage
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.SendNewMessage
import co.valmera.app.data.model.antmedia.SessionDetails
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.antmedia.User
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.DateUtils2

import com.google.gson.Gson

import app.di.providers.LiveSessionViewModel

import app.session.SessionEvent

import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean

import live.hms.video.sdk.models.HMSPeer

import org.json.JSONArray
import org.json.JSONObject

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket

import io.socket.emitter.Emitter

import app.result.ChatAllowedEvent
import app.result.ChatEventChannel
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
import app.result.AudioDisabledEvent
import app.result.AudioEnabledEvent
import app.result.VideoDisabledEvent
import app.result.VideoEnabledEvent
import app.result.ChatEventReceived

class LiveChatManager {

    /**
     * Channel on which listeners and action methods post typed events such as errors, stream
     * start, hand-raise answers and participant counts; UI code reads it through getEventChannel.
     */
    private val eventChannel = ChatEventChannel()
    /**
     * Participant list kept on a tutor's connection. CopyOnWriteArrayList lets readers iterate a
     * snapshot while socket callbacks add, replace, swap or remove entries, and each write copies
     * the backing array.
     */
    private val participants = CopyOnWriteArrayList<HMSRoomParticipants>()

    private val gson = Gson()

    /**
     * Created only in initSocketConnection2 and read by every emit method, so that call must come
     * first. requestEndConversation and disconnectSocket check isInitialized and leave the socket
     * alone when it is absent.
     */
    private lateinit var socket: Socket
    /**
     * Replaced by a random 13-digit number each time initSocketConnection2 runs; it is sent in
     * outgoing events and compared with incoming ones to tell this connection's own events apart.
     */
    private var connectionId: String = "-412312412312"
    /**
     * Position of the most recent message removal; observers read it after _messagesUpdated posts
     * false. Several removals before an observer runs leave only the last position here.
     */
    private var lastRemovedIndex: Int = 0

    private val _participantCount = MutableLiveData<Int>()
    private val _studentCount = MutableLiveData<Int>()
    private val _participantListSize = MutableLiveData<Int>()
    /**
     * The single message list, shared by reference with callers of getMessages and
     * getChatMessages. setMessages swaps in another list, after which lists handed out earlier are
     * no longer touched.
     */
    private var _messages = ArrayList<Messages>()
    /**
     * True means items were added or changed in place; false means one was removed at
     * lastRemovedIndex.
     */
    private val _messagesUpdated = MutableLiveData<Boolean>()

    /**
     * Starts at 0 so the value?.let increments used throughout the class run from the first
     * message; the hand-raise branch of updateUnreadCount also force-unwraps this value.
     */
    private val _unreadCount = MutableLiveData<Int>(0)

    private val _isChatDisabled = MutableLiveData<Boolean>()
    /**
     * Mirrors _isChatDisabled at once: postValue reaches the main thread later, while this flag is
     * set immediately and can be read from any thread through getChatDisabledFlag.
     */
    private val isChatDisabledFlag = AtomicBoolean(false)
    private val _micStatusLiveData = MutableLiveData<Boolean>()

    fun getChatDisabledFlag(): AtomicBoolean = isChatDisabledFlag
    private val _isChatEnabled = MutableLiveData<Boolean>()

    private lateinit var sessionId: String
    private var streamKey: String? = null
    private var batchId: String? = null
    private var userId: Int = 0
    private var isTutor: Boolean = false
    private var userType: Int = 1
    private var userName: String = ""
    private var batchName = ""
    private var token: String? = null
    private var isPaidLive: Boolean = false
    private var isInitialized = false
    /**
     * When true, disconnectSocket keeps the singleton; when false it clears it, so the next
     * getInstance builds a fresh manager with empty messages and participants.
     */
    private var keepInstance = false
    private var isParticipantAllowed = false
    private var studentCounter = 2
    /**
     * Distinct user IDs seen as joined; a student's connection reports the set size as the
     * participant count. Because it is a set, a rejoin leaves the size unchanged, e.g. {7, 9} plus
     * 9 stays at 2.
     */
    private val joinedStudentIds = HashSet<String>()

    /**
     * Runs on each connect, including reconnects, and starts a ping loop on a fresh main-looper
     * Handler stored in the handler field.
     */
    private val onConnectEventListener: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onConnect:")
        handler = Handler(Looper.getMainLooper())

        AppLogger.d(TAG, "onConnect:")
        // The first ping goes out 5000 ms after connecting, and each ping schedules the next one
        // with the same delay.
        handler?.postDelayed(PingRunnable(this@LiveChatManager, 5000), 5000)
    }

    // Keeps the socket alive by sending a ping every delayMs
    private class PingRunnable(private val manager: LiveChatManager, private val delayMs: Long) :
        Runnable {
        /**
         * Reads the handler from the manager on every tick instead of holding it, and re-posts
         * itself after each emit, so pings repeat every delayMs until disconnectSocket removes the
         * handler's callbacks.
         */
        override fun run() {
            manager.socket.emit("ping", "Pong")
            val handler = manager.getHandler()
            if (handler != null) {
                handler.postDelayed(this, delayMs)
            }
        }
    }

    fun getHandler(): Handler? {
        return handler
    }

    fun getEventChannel(): ChatEventChannel {
        return eventChannel
    }


    /**
     * Handles connect_error. It records the session ID, user type and first argument as an
     * analytics event, logs it, and forwards it as an ErrorEvent; it reads sessionId, so
     * initSession must have run.
     */
    private val onErrorEventListener: Emitter.Listener = Emitter.Listener { args ->
        val bundle = Bundle()
        bundle.putString("liveSessionID", sessionId)
        bundle.putString("methodName", "onError()")
        bundle.putString("userType", userType.toString())
        bundle.putString("error", args[0].toString())
        LiveSessionViewModel.getFirebaseAnalyticsEvent()
            ?.invoke("ChatManager_socket", bundle)
        Log.e("log", args[0].toString())
        eventChannel.post(ErrorEvent("e", "onError", args[0].toString()))
    }
    private var handler: Handler? = null
    /**
     * Handles the message event. Only messages for this session from another user ID are shown;
     * this user's own messages are skipped because sendChatMessage already adds them locally.
     */
    private val onMessageListener: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onMessage: ${args.size}; ${args[0]}")
        val sendMessage = args[0]
        val soketMessage = gson.fromJson(sendMessage.toString(), LiveSessionSocketMessage::class.java)
        // The server time is reformatted from yyyy-MM-dd HH:mm:ss to the app's display format; a
        // null result becomes an empty time string below.
        val messageTime = DateUtils2.convertDateFormat(
            soketMessage.getMessageDetails().getMessageTime(),
            "yyyy-MM-dd HH:mm:ss",
            DateUtils2.TIME_FORMAT,
        )
        if (soketMessage.getMessageDetails().get_conversationId() == sessionId) {
            if (soketMessage.getMessageDetails()
                .getUserId() != userId
            ) {
                val event = SessionEvent.INCOMING_MESSAGE
                val message = Messages(
                    soketMessage.getMessageDetails().getUserName(),
                    soketMessage.getMessageDetails().getMessageText(),
                    messageTime ?: "",
                    event.ordinal,
                    userId.toString(),
                    false,
                    soketMessage.getMessageDetails().getUserImageUrl(),
                    soketMessage.getMessageDetails().getUserType() == 3, // isTutor
                )

                // The item's connection ID is this user's own ID, so in updateUnreadCount's
                // incoming-message branch the inner post is skipped and the count rises only
                // through the main-thread post below.
                addMessage(message)
                // LiveData.setValue must run on the main thread, so the read and increment are
                // posted to the main looper; a count of 2 becomes 3 there.
                Handler(Looper.getMainLooper()).post { _unreadCount.value?.let { _unreadCount.value = it + 1 } }
            }
        }
    }
    /**
     * Handles the initial conversation state. Audio, video and student chat are each applied only
     * when present, so a payload missing a field leaves that setting as it was.
     */
    private val onLiveChatDetails: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onLiveChatDetails: ${args.size}; ${args[0]}")
        val liveConversationDetails = gson.fromJson(args[0].toString(), LiveConversationDetails::class.java)
        AppLogger.d(TAG, "onLiveChatDetails:audioEnabled ${liveConversationDetails.getAudioEnabled()}")
        AppLogger.d(TAG, "onLiveChatDetails:videoEnabled ${liveConversationDetails.getVideoEnabled()}")
        AppLogger.d(TAG, "onLiveChatDetails:studentChatStatus ${liveConversationDetails.getStudentChatStatus()}")

        if (liveConversationDetails.getAudioEnabled() != null) {
            AppLogger.d(
                TAG,
                " inside if onLiveChatDetails:audioEnabled ${liveConversationDetails.getAudioEnabled()}"
            )
            applyAudioStatus(liveConversationDetails.getAudioEnabled())
        }
        if (liveConversationDetails.getVideoEnabled() != null) {
            AppLogger.d(
                TAG,
                " inside if onLiveChatDetails:audioEnabled ${liveConversationDetails.getVideoEnabled()}"
            )
            applyVideoStatus(liveConversationDetails.getVideoEnabled())
        }
        if (liveConversationDetails.getStudentChatStatus() != null) {
            AppLogger.d(
                TAG,
                " inside if onLiveChatDetails:audioEnabled ${liveConversationDetails.getStudentChatStatus()}"
            )
            applyChatStatus(liveConversationDetails.getStudentChatStatus())
        }
    }
    /**
     * Applies a tutor's student-chat toggle: value 1 enables chat, any other value disables it,
     * and a status message is added even if the state did not change.
     */
    private val onTutorChatStatusUpdate: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onTutorChatStatusUpdate:")
        AppLogger.d(TAG, "onTutorChatStatusUpdate: ${args.size}; ${args[0]}")
        applyChatStatus(
            gson.fromJson(
                args[0].toString(),
                LiveSessionSocketCommonMessage::class.java,
            ).getValue(),
        )
    }


    /**
     * Applies a tutor audio toggle through applyAudioStatus: value 1 posts AudioDisabledEvent and
     * anything else posts AudioEnabledEvent.
     */
    private val onTutorAudioStatusUpdate: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onTutorAudioStatusUpdate:")
        AppLogger.d(TAG, "onTutorAudioStatusUpdate: ${args.size}; ${args[0]}")
        applyAudioStatus(
            gson.fromJson(
                args[0].toString(),
                LiveSessionSocketCommonMessage::class.java,
            ).getValue(),
        )
    }
    /**
     * Applies a tutor video toggle through applyVideoStatus, with the same 1-to-disabled mapping
     * as audio.
     */
    private val onTutorVideoStatusUpdate: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onTutorVideoStatusUpdate:")
        AppLogger.d(TAG, "onTutorVideoStatusUpdate: ${args.size}; ${args[0]}")
        applyVideoStatus(
            gson.fromJson(
                args[0].toString(),
                LiveSessionSocketCommonMessage::class.java,
            ).getValue(),
        )
    }
    /**
     * Any endLiveConversation push ends the session locally with TutorEndedEvent; no session ID is
     * checked.
     */
    private val onTutorEndSession: Emitter.Listener = Emitter.Listener { args ->
        AppLogger.d(TAG, "onTutorEndLiveSession:")
        AppLogger.d(TAG, "onTutorEndLiveSession: ${args.size}; ${args[0]}")
        eventChannel.post(TutorEndedEvent())
    }
    private val onClassStarted: Emitter.Listener = Emitter.Listener { args ->
        val x = gson.fromJson(args[0].toString(), ClassStarted::class.java)
        // streamKey is stored before the session check, so a class_started for another session
        // still replaces the key that endClass later sends.
        streamKey = x.getStreamKey()
        if (x.getSessionId() == sessionId) {
            if (x.isVideoDisabled()) {
                eventChannel.post(VideoEnabledEvent())
            }
            if (x.isAudioDisabled()) {
                eventChannel.post(AudioEnabledEvent())
            }
            // Only a disabled flag that differs from the current LiveData value adds a status
            // message; a class_started with chat enabled changes nothing here. The value read is
            // the last one delivered on the main thread, not a pending post.
            if (x.isChatDisabled() && _isChatDisabled.value != x.isChatDisabled()) {
                _isChatDisabled.postValue(x.isChatDisabled())
                isChatDisabledFlag.set(x.isChatDisabled())
                val formattedMessageTime =
                    DateUtils2.formatTimestamp(Date().time, DateUtils2.TIME_FORMAT) ?: ""
                val chatStatusText = if (x.isChatDisabled()) ValmeraApplication.getInstance().getString(R.string.chat_disabled)
                else ValmeraApplication.getInstance().getString(R.string.chat_enabled)
                addMessage(
                    Messages(
                        "",
                        chatStatusText,
                        formattedMessageTime,
                        98,
                        "",
                        !x.isChatDisabled(),
                    ),
                )
            }
            // Posted for every class_started of this session, after any chat-status change, with
            // the stored key and the payload's CDN URL.
            eventChannel.post(StreamStartedEvent(streamKey, x.getCdnUrl()))
        }
    }
    /**
     * Handles class_ended for this session: an expected end posts TutorEndedEvent, and anything
     * else posts ClassEndedEvent.
     */
    private val onClassEnded: Emitter.Listener = Emitter.Listener { args ->
        val classEnded = gson.fromJson(args[0].toString(), ClassEnded::class.java)
        if (classEnded.getSessionId() == sessionId) {
            if (classEnded.getExpected()) {
                eventChannel.post(TutorEndedEvent())
            } else {
                eventChannel.post(ClassEndedEvent())
            }
        }
    }

    private val onStudentEvents: Emitter.Listener = Emitter.Listener { args ->
        val formattedMessageTime = DateUtils2.formatTimestamp(Date().time, DateUtils2.TIME_FORMAT) ?: ""

        // Dispatches student_events by type. The first two branches are tested before the general
        // session branch, and types that no branch matches are ignored.
        val events = gson.fromJson(args[0].toString(), Events::class.java)
        // A tutor receives type 154 events from other connections as ChatEventReceived with the
        // raw event text. A student's 154, or this connection's own, falls through and matches
        // nothing below.
        if (events.getSessionId() == sessionId && events.getConnectionID() != connectionId && events.getEventType() == 154 && isTutor) {
            eventChannel.post(ChatEventReceived(events.getEvent()))
        } else if (events.getSessionId() == sessionId && events.getUserId() != userId.toString() && events.getEventType() == 155){
            onParticipantLeft(events)
        } else if (events.getSessionId() == sessionId) {
            // Types 108 and 98 act only when this user's type is 1, and type 93 only when it is 0.
            // Types 106 and 102 also need the sender's user type to be 0. For 108 and 106,
            // isAllowed false posts the Disabled event and true the Enabled one.
            if (events.getEventType() == 108 && userType == 1) {
                if (!events.isAllowed()) {
                    eventChannel.post(AudioDisabledEvent())
                } else {
                    eventChannel.post(AudioEnabledEvent())
                }
            } else if (events.getEventType() == 106 && events.getUserType() == 0 && userType == 1) {
                if (!events.isAllowed()) {
                    eventChannel.post(VideoDisabledEvent())
                } else {
                    eventChannel.post(VideoEnabledEvent())
                }
            } else if (events.getEventType() == 93 && userType == 0) {
                // A hand-raise item keyed by the sender's connection ID and created with allowed
                // false, so it stays pending until allowParticipant or a removal acts on it.
                val raisedHandMessage = Messages(
                    events.getName(),
                    ValmeraApplication.getInstance().getString(R.string.raised_hand),
                    "",
                    93,
                    events.getConnectionID(),
                    false,
                )
                // A true isAllowed adds the pending item. A false one adds nothing, and
                // updateUnreadCount then removes any pending type 93 items from that connection.
                if (events.isAllowed()) addMessage(raisedHandMessage)

                // Stores the list size after the add, which is one past the new item's index: with
                // 4 messages and an add, 5 is stored while the item sits at index 4. Without an
                // add the unchanged size is stored. The map lives in the companion, so a singleton
                // reset does not clear it.
                handRaiseIndexByConnection[events.getConnectionID()] = _messages.size

                // Worked trace with an unread count of 2: a true event posts 3. A false event
                // ignores the passed 3, removes that connection's pending items and posts 2 minus
                // 1, which is 1.
                _unreadCount.value?.let {
                    updateUnreadCount(
                        it + 1,
                        93,
                        events.getConnectionID(),
                        events.isAllowed()
                    )
                }
            } else if (events.getEventType() == 102 && events.getConnectionID() == connectionId && events.getUserType() == 0) {
                // Reached only when the event's connection ID equals this connection's ID, which
                // is how sendUserEvent addresses one participant. The event text must be numeric
                // or toInt() throws. Allowed with 96 posts ChatAllowedEvent, allowed with any
                // other number posts HandRaiseAcceptedEvent, and not allowed posts
                // HandRaiseRejectedEvent.
                if (events.isAllowed()) {
                    if (events.getEvent().toInt() == 96) {
                        eventChannel.post(ChatAllowedEvent())
                    } else {
                        eventChannel.post(HandRaiseAcceptedEvent())
                    }
                } else {
                    eventChannel.post(HandRaiseRejectedEvent())
                }
            } else if (events.getEventType() == 98 && userType == 1) {
                // The disabled state is the inverse of isAllowed, and it changes, with a status
                // message, only when it differs from the current LiveData value, so an event that
                // matches the current state adds no message.
                if (_isChatDisabled.value != !events.isAllowed()) {
                    _isChatDisabled.postValue(!events.isAllowed())
                    isChatDisabledFlag.set(!events.isAllowed())
                    val chatStatusText = if (!events.isAllowed()) ValmeraApplication.getInstance().getString(R.string.chat_disabled)
                    else ValmeraApplication.getInstance().getString(R.string.chat_enabled)
                    addMessage(
                        Messages(
                            "",
                            chatStatusText,
                            formattedMessageTime,
                            98,
                            "",
                            events.isAllowed(),
                        ),
                    )
                }
            }
        }
    }
    /**
     * Stores the stream key and forwards the details only for this session; endClass later sends
     * this key.
     */
    private val onSessionDetails: Emitter.Listener = Emitter.Listener { args ->
        val sessionDetails = gson.fromJson(args[0].toString(), SessionDetails::class.java)
        if (sessionDetails.getSessionId() == sessionId) {
            streamKey = sessionDetails.getStreamKey()
            eventChannel.post(SessionDetailsEvent(sessionDetails))
        }
    }
    /**
     * Handles a chat_msgs batch, parsing each element on its own and skipping those for other
     * sessions. Messages from other users become incoming items and this user's own become
     * outgoing items, both stored with this user's ID as their connection ID.
     */
    private val onChatMessages: Emitter.Listener = Emitter.Listener { args ->
        val messagesArray = JSONArray(args[0].toString())
        for (i in 0 until messagesArray.length()) {
            val message = messagesArray.getJSONObject(i).toString()
            val newMessage = gson.fromJson(message, SendNewMessage::class.java)
            if (newMessage.getSessionId() == sessionId && newMessage.getUser().getId() != userId) {
                val event = SessionEvent.INCOMING_MESSAGE
                addMessage(
                    Messages(
                        newMessage.getUser().getName(),
                        newMessage.getMessage(),
                        newMessage.getSent_at(),
                        event.ordinal,
                        userId.toString(),
                        false,
                        newMessage.getUser().getImageUrl(),
                    ),
                )

                // Because the stored connection ID equals this user's ID, the unread update inside
                // addMessage posts nothing, and this call with the sender's ID raises the count
                // once, e.g. from 4 to 5.
                _unreadCount.value?.let {
                    updateUnreadCount(
                        it + 1,
                        event.ordinal,
                        newMessage.getUser().getId().toString(),
                        false,
                    )
                }
            } else if (newMessage.getSessionId() == sessionId && newMessage.getUser().getId() == userId) {
                val event = SessionEvent.OUTGOING_MESSAGE
                addMessage(
                    Messages(
                        newMessage.getUser().getName(),
                        newMessage.getMessage(),
                        newMessage.getSent_at(),
                        event.ordinal,
                        userId.toString(),
                        false,
                        newMessage.getUser().getImageUrl(),
                    ),
                )

                _unreadCount.value?.let {
                    updateUnreadCount(
                        it + 1,
                        event.ordinal,
                        newMessage.getUser().getId().toString(),
                        false,
                    )
                }
            }
        }
    }
    /**
     * Handles update_chat with a single message. Only messages from other users of this session
     * are added, and the unread count rises once through the explicit call below.
     */
    private val onSendNewMessage: Emitter.Listener = Emitter.Listener { args ->
        val newMessage = gson.fromJson(args[0].toString(), SendNewMessage::class.java)
        if (newMessage.getSessionId() == sessionId && newMessage.getUser().getId() != userId) {
            val event = SessionEvent.INCOMING_MESSAGE
            addMessage(
                Messages(
                    newMessage.getUser().getName(),
                    newMessage.getMessage(),
                    newMessage.getSent_at(),
                    event.ordinal,
                    userId.toString(),
                    false,
                    newMessage.getUser().getImageUrl(),
                ),
            )

            _unreadCount.value?.let {
                updateUnreadCount(
                    it + 1,
                    event.ordinal,
                    newMessage.getUser().getId().toString(),
                    false
                )
            }
        }
    }
    /**
     * Handles student_joined. The user's own ID is ignored, and other joins go through
     * onParticipantJoined without an HMS peer.
     */
    private val onParticipantJoin: Emitter.Listener = Emitter.Listener { args ->
        Log.e("onParticipantJoin", args.size.toString())
        val participantJoin = gson.fromJson(args[0].toString(), JoinSession::class.java)
        if (participantJoin.getSessionId() == sessionId) {
            if (participantJoin.getUid() != userId.toString()) {
                onParticipantJoined(participantJoin, null)
            }
        }
    }
    /**
     * Parses the payload as HMSMetaData and posts only its poll field; no session ID is checked.
     */
    private val onPollCreated: Emitter.Listener = Emitter.Listener { args ->
        val pollCreated = Gson().fromJson(args[0].toString(), HMSMetaData::class.java)
        eventChannel.post(PollCreatedEvent(pollCreated.poll))
    }
    /**
     * Forwards the raw payload string without parsing it.
     */
    private val onPollResults: Emitter.Listener = Emitter.Listener { args ->
        eventChannel.post(PollResultsEvent(args[0].toString()))
    }

    /**
     * Handles session_students, an array whose entries carry userId, name and sessionId. name is
     * read only on a tutor's connection, and org.json's getString throws a JSONException when a
     * field is missing.
     */
    private val onStudentJoined: Emitter.Listener = Emitter.Listener { args ->
        val jsonArray = JSONArray(args[0].toString())
        if (isTutor) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val studentId = jsonObject.getString("userId")
                val studentName = jsonObject.getString("name")
                val sessionId = jsonObject.getString("sessionId")

                // Only entries for this session from other users go into joinedStudentIds, but the
                // tutor branch below still builds and lists a participant for every entry.
                if (this.sessionId == sessionId && studentId != userId.toString()) {
                    joinedStudentIds.add(studentId)
                }
                AppLogger.d(TAG, "creating participant: ")
                val participant = HMSRoomParticipants(
                    studentName,
                    "",
                    R.drawable.fake_user_icon,
                    true,
                    false,
                    SessionEvent.REJECTED.ordinal,
                    1,
                    studentId.toInt(),
                    "",
                    false,
                    null,
                    null,
                )

                // Replaces any entry with the same unique ID by removing it and appending the new
                // one, so a known student moves to the end: [A,B,C] with B again gives [A,C,B].
                // studentId must be numeric for the toInt() above.
                var indexToReplace = -1
                for (index in participants.indices) {
                    if (participants[index].getUniqueID().toString() == studentId) {
                        indexToReplace = index
                        break
                    }
                }

                if (indexToReplace != -1) {
                    participants.removeAt(indexToReplace)
                }

                participants.add(participant)
                // The count goes out three ways: on the channel, to _participantCount, and to
                // _participantListSize through notifyParticipantCount. This happens once per array
                // entry.
                eventChannel.post(ParticipantCountEvent(0, participants.size))
                removeConnectionMessages("0")
                _participantCount.postValue(participants.size)

                notifyParticipantCount(participants.size)
            }
        } else {

            // A student's connection only tracks IDs. The count posted after each entry is the set
            // size, so an array that names already known students leaves it unchanged.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val studentId = jsonObject.getString("userId")
                val sessionId = jsonObject.getString("sessionId")

                if (this.sessionId == sessionId && studentId != userId.toString()) {
                    joinedStudentIds.add(studentId)
                }
                eventChannel.post(ParticipantCountEvent(0, joinedStudentIds.size))
                removeConnectionMessages("0")
                _participantCount.postValue(joinedStudentIds.size)

                notifyParticipantCount(joinedStudentIds.size)
            }
        }
    }

    /**
     * creates the socket and connects it
     *
     * @param allowAudio initial tutor audio status sent with the connection
     * @param allowVideo initial tutor video status sent with the connection
     */

    fun initSocketConnection2(allowAudio: Boolean, allowVideo: Boolean) {
        // Requires initSession first, because the query carries token and sessionId and the
        // listeners compare sessionId.
        AppLogger.d(TAG, "initSocketConnection: ")

        // nextLong with a lower bound of 1000000000000 (inclusive) and an upper bound of
        // 10000000000000 (exclusive) always yields a 13-digit number, e.g. 4829301746521. A new ID
        // is drawn on every call, so events sent before a reconnect carry a different ID.
        connectionId = ThreadLocalRandom.current().nextLong(1000000000000L, 10000000000000L).toString()
        try {
            // forceNew builds a fresh Manager instead of reusing a cached one for the same URL,
            // websocket skips the polling transport, and path selects the server's /live endpoint.
            val options = IO.Options().apply {
                forceNew = true
                transports = arrayOf("websocket")
                path = "/live"
            }

            // The query marks this as a live chat connection for the stored conversation ID; only
            // tutors add their initial video and audio flags, each as 1 or 0.
            val uriBuilder = Uri.parse(CredentialProvider.chatSocketUrl).buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("liveConversationId", sessionId)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")
                if (isTutor){
                    uriBuilder.appendQueryParameter("isTutorVideoEnabled", if (allowVideo) "1" else "0")
                    uriBuilder.appendQueryParameter("isTutorAudioEnabled", if (allowAudio) "1" else "0")
                }

            socket = IO.socket(uriBuilder.build().toString(), options)
        } catch (e: Exception) {
            AppLogger.e(TAG, "ERROR: initSocketConnection: Failed to connect")
            val bundle = Bundle()
            bundle.putString("liveSessionID", sessionId)
            bundle.putString("methodName", "initSocketConnection()")
            bundle.putString("userType", userType.toString())
            e.printStackTrace()
            bundle.putString("error", e.toString())
            LiveSessionViewModel.getFirebaseAnalyticsEvent()
                ?.invoke("try_catch", bundle)
        }
        // Register Event Listeners
        if (isTutor) {
            registerTutorListeners()
        } else {
            registerStudentListeners()
        }
        // Listeners are attached before connect, so the connect event and the first server pushes
        // are not missed.
        socket.connect()
    }

    fun disconnectSocket() {
        // Cancels every pending ping first, so the loop stops even when the socket was never
        // created.
        handler?.removeCallbacksAndMessages(null)
        if (::socket.isInitialized) {
            socket.disconnect()
            socket.off("connect", onConnectEventListener)
            socket.off("connect_error", onErrorEventListener)
            socket.off("update_chat", onSendNewMessage)
            if (!isTutor) {
                socket.off("class_started", onClassStarted)
                socket.off("class_ended", onClassEnded)
                socket.off("poll_created", onPollCreated)
                socket.off("poll_results", onPollResults)
            }
            socket.off("student_joined", onParticipantJoin)
            socket.off("session_students", onStudentJoined)
            socket.off("chat_msgs", onChatMessages)
            socket.off("session_details", onSessionDetails)
            socket.off("student_events", onStudentEvents)
        }
        // Clearing instance makes the next getInstance build a new manager; callers still holding
        // this object keep its old state.
        if (!keepInstance) {
            instance = null
        }
    }

    fun setKeepInstance(keepInstance: Boolean) {
        // Must be set before disconnectSocket runs for the singleton to survive the disconnect.
        this.keepInstance = keepInstance
    }

    /**
     * returns whether the session has been initialized or not
     *
     */

    fun isInitialized(): Boolean = isInitialized

    /**
     * stores the session data used by the socket connection
     *
     * @param sessionId Unique Session ID
     * @param userId Unique User ID
     * @param orgId Unique ID of Organisation
     * @param isTutor Whether user is a tutor or not
     * @param userType Type of user
     * @param userName Name of user
     * @param batchName Batch Name of Live Session
     * @param token Token sent with the socket connection
     */

    fun initSession(
        sessionId: String,
        userId: Int,
        orgId: String,
        isTutor: Boolean,
        userType: Int,
        userName: String,
        batchName: String,
        token: String?,
        isPaid: Boolean,
    ) {
        // Only stores values and sends nothing. orgId is kept as batchId. isPaid decides how
        // participants are matched (by numeric unique ID when paid, by HMS unique ID otherwise)
        // and whether addMessage raises the unread count.
        this.sessionId = sessionId
        this.userId = userId
        this.batchId = orgId
        this.isTutor = isTutor
        this.userType = userType
        this.userName = userName
        this.batchName = batchName
        this.token = token
        this.isPaidLive = isPaid
        isInitialized = false
    }


    fun getParticipantCountLiveData(): LiveData<Int> = _participantCount

    /**
     * returns [ArrayList] of chat messages
     *
     */

    fun getMessages(): ArrayList<Messages> {
        // Returns the live list itself, not a copy; getChatMessages returns the same object.
        return _messages
    }

    fun getChatMessages(): ArrayList<Messages> {
        return _messages
    }

    fun setMessages(messages: ArrayList<Messages>) {
        // Replaces the reference, so later adds and removals go to the new list; lastRemovedIndex
        // is not reset.
        _messages = messages
    }

    /**
     * manually notifies changes over [_messages]
     *
     */

    fun notifyMessagesChanged() {
        // Posts true, the same signal as an add, for callers that changed message objects
        // directly.
        _messagesUpdated.postValue(true)
    }

    fun getMessagesUpdatedLiveData(): LiveData<Boolean> = _messagesUpdated
    fun getUnreadCount(): LiveData<Int> = _unreadCount
    fun isChatDisabled(): LiveData<Boolean> = _isChatDisabled
    fun isChatEnabled(): LiveData<Boolean> = _isChatEnabled


    /**
     * posts the participant count over [_participantListSize]
     */

    fun notifyParticipantCount(count: Int) {
        // Joins, leaves and session_students all send their count through here as well as through
        // _participantCount.
        _participantListSize.postValue(count)
    }

    fun refreshParticipantCount() {
        // Posts the tutor-side participant list size; the student-side count comes from
        // joinedStudentIds instead.
        _participantCount.postValue(participants.size)
    }

    /**
     * returns each participant data available in [HMSRoomParticipants]
     *
     */

    fun getParticipants(): CopyOnWriteArrayList<HMSRoomParticipants> {
        // Returns the mutable list itself, so changes made by callers are seen by every method
        // here.
        return participants
    }

    /**
     * returns the index of the message last removed from [_messages]
     *
     */

    /**
     * removes the message at [index] from [_messages] (a chat panel's delete)
     */
    fun removeMessage(index: Int) {
        // An index outside 0 until size, such as -1 or the size itself, is ignored; a valid
        // removal records the index and posts false.
        if (index !in _messages.indices) return
        _messages.removeAt(index)
        lastRemovedIndex = index
        _messagesUpdated.postValue(false)
    }

    fun getLastRemovedIndex(): Int {
        return lastRemovedIndex
    }

    /**
     * sends [Events] with event "DISCONNECTED" and isAllowed=false to notify participants regarding the participant leaving the session
     *
     */

    fun sendDisconnectedEvent() {
        // Type 155 with isAllowed false and this connection's ID. onStudentEvents treats a 155
        // from another user as that participant leaving.
        val event = gson.toJson(
            Events(
                userId.toString(),
                sessionId,
                "DISCONNECTED",
                155,
                false,
                userType,
                userName,
                connectionId,
            ),
        )
        val jsonEvent = JSONObject(event)
        // Needs the socket: socket is lateinit, so calling this before initSocketConnection2
        // throws.
        socket.emit("student_events", jsonEvent)
    }

    /**
     * sends [Events] with event=participantEvent and isAllowed=params to notify individual participant on server
     *
     * @param toConnectionId connection id of the participant
     * @param params [Boolean] isAllowed indicates update in audio/video status
     * @param participantEvent [Int] event type sent as the event
     *
     */

    fun sendUserEvent(toConnectionId: String, params: Boolean, participantEvent: Int) {
        // Emit Socket Event to send participant event
        val event = gson.toJson(
            Events(
                userId.toString(),
                sessionId,
                participantEvent.toString(),
                102,
                params,
                userType,
                userName,
                toConnectionId,
            ),
        )

        // Type 102 carries the target's connection ID in place of this one's. A receiving
        // onStudentEvents acts on it only when that ID equals its own connectionId and the
        // sender's user type is 0.
        val jsonEvent = JSONObject(event)
        socket.emit("student_events", jsonEvent)
    }

    /**
     * sends [Events] with event=[String]Message and isAllowed=[Boolean] to notify participants on server
     *
     * @param isAllowed sent as isAllowed of the event
     * @param participantEvent [Int] event type
     * @param participantMessage [String] participant Message
     *
     */

    fun sendParticipantEvent(
        isAllowed: Boolean,
        participantEvent: Int,
        participantMessage: String,
    ) {
        // Emit Socket Event to send participant event
        val event = gson.toJson(
            Events(
                userId.toString(),
                sessionId,
                participantMessage,
                participantEvent,
                isAllowed,
                userType,
                userName,
                connectionId,
            ),
        )

        // Unlike sendUserEvent, the event type comes from the caller and the connection ID is this
        // connection's own. For example, a type 93 event becomes a pending hand-raise item keyed
        // by this ID on a receiver whose user type is 0.
        val jsonEvent = JSONObject(event)
        socket.emit("student_events", jsonEvent)
    }

    /**
     * accepts the hand raise request of a participant and notifies the server
     *
     * @param userID connection id of the participant
     *
     */

    fun allowParticipant(userID: String) {
        // Sends event 100 with isAllowed true. The receiver's 102 branch then posts
        // HandRaiseAcceptedEvent, since 100 is not 96.
        isParticipantAllowed = true
        // This tells the participant's connection about event 100 with isAllowed set to true.
        sendUserEvent(userID, true, 100)

        // Only the first participant with this connection ID is unmuted and marked ACCEPTED.
        for (i in 0 until participants.size) {
            val participant = participants[i]
            if (participant.getConnectionID() == userID) {
                participants[i].setMuted(false)
                participants[i].setRequestStatus(SessionEvent.ACCEPTED.ordinal)
                break
            }
        }

        // Every type 93 item from this connection is marked allowed. Removing and reinserting at i
        // puts the same object back at the same index, so size and order stay fixed and true is
        // posted once per match. Allowed items are then skipped by the pending-item cleanup in
        // removeConnectionMessages and updateUnreadCount.
        for (i in 0 until _messages.size) {
            val newMessage = _messages[i]
            if (newMessage.getConnectionID() == userID && newMessage.getMessageType() == 93) {
                newMessage.setAllowed(true)
                _messages.removeAt(i)
                _messages.add(i, newMessage)
                _messagesUpdated.postValue(true)
            }
        }
    }

    fun requestStudentChatStatus(isAllowed: Boolean) {
        // Sends 1 for allowed and 0 otherwise, with a fresh UUID and the session ID; only the
        // first argument of the server's acknowledgement is logged.
        val event = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isAllowed) 1 else 0,
                UUID.randomUUID().toString(),
                sessionId,
            ),
        )
        val jsonEvent = JSONObject(event)
        socket.emit(
            "isStudentChatEnabled",
            jsonEvent,
            Ack { args -> AppLogger.d(TAG, args[0].toString()) },
        )
    }

    fun endClass() {
        // Sends the session ID with the last stream key from class_started or session_details; the
        // key is null if neither has arrived.
        val endClass = gson.toJson(EndClass(sessionId, streamKey))

        val jsonEndClass = JSONObject(endClass)
        socket.emit("end_class", jsonEndClass)
    }

    fun requestEndConversation(shouldEndConversation: Boolean) {
        val event = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (shouldEndConversation) 1 else 0,
                UUID.randomUUID().toString(),
                sessionId,
            ),
        )
        val jsonEvent = JSONObject(event)
        // Unlike the other request methods, this one checks for the socket first and skips the
        // emit when it does not exist.
        if (::socket.isInitialized) {
            socket.emit(
                "endLiveConversation",
                jsonEvent,
                Ack { args -> AppLogger.d(TAG, args[0].toString()) },
            )
        }
    }
    fun requestTutorAudioStatus(isAllowed: Boolean) {
        // Same message shape as requestStudentChatStatus, sent on isTutorAudioEnabled, the event
        // name a student's connection listens on.
        val event = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isAllowed) 1 else 0,
                UUID.randomUUID().toString(),
                sessionId,
            ),
        )
        val jsonEvent = JSONObject(event)
        socket.emit(
            "isTutorAudioEnabled",
            jsonEvent,
            Ack { args -> AppLogger.d(TAG, args[0].toString()) },
        )
    }
    fun requestTutorVideoStatus(isAllowed: Boolean) {
        // Same shape again on isTutorVideoEnabled, which a student's connection also listens on.
        val event = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isAllowed) 1 else 0,
                UUID.randomUUID().toString(),
                sessionId,
            ),
        )
        val jsonEvent = JSONObject(event)
        socket.emit(
            "isTutorVideoEnabled",
            jsonEvent,
            Ack { args -> AppLogger.d(TAG, args[0].toString()) },
        )
    }


    fun removeParticipant(toConnectionId: String, participantEvent: Int) {
        // With event 96, removes the first pending type 93 item from this connection and records
        // its index. With any other event it only clears isParticipantAllowed.
        if (participantEvent == 96) {
            for (i in 0 until _messages.size) {
                val newMessage = _messages[i]
                if (newMessage.getConnectionID() == toConnectionId && newMessage.getMessageType() == 93 && !newMessage.isAllowed()) {
                    _messages.removeAt(i)
                    lastRemovedIndex = i
                    _messagesUpdated.postValue(false)
                    break
                }
            }
        } else {
            isParticipantAllowed = false
        }
        // The first matching participant is muted, its hand-raise flag cleared and its status set
        // to REJECTED, whatever the event.
        for (i in 0 until participants.size) {
            val participant = participants[i]
            if (participant.getConnectionID() == toConnectionId) {
                participants[i].setMuted(true)
                participants[i].setHandRaiseRequested(false)
                participants[i].setRequestStatus(SessionEvent.REJECTED.ordinal)
                break
            }
        }

        this.eventChannel.post(MuteEvent())
        // The event is sent with isAllowed set to false no matter which participantEvent it is.
        sendUserEvent(toConnectionId, false, participantEvent)
    }
    fun sendPollSubmission(pollSubmissionData: SubmitPollData) {
        // Sends the poll data serialized as it is; no session ID is added here.
        val event = gson.toJson(pollSubmissionData)
        socket.emit("poll_submitted", JSONObject(event))
    }

    /**
     * removes the first hand raise message of [userID] if it has not been allowed yet
     */

    fun removeConnectionMessages(userID: String) {
        // Scans from the start and stops at the first type 93 item from userID. That item is
        // removed only if it is still pending, and an allowed one stays in place although the scan
        // still ends. With no match the list is unchanged.
        AppLogger.d(TAG, "class size: " + participants.size )
        var i = 0
        while (i < getInstance()._messages.size) {
            val newMessage = _messages[i]
            if (newMessage.getConnectionID() == userID && newMessage.getMessageType() == 93) {
                if ( !newMessage.isAllowed()) {
                    getInstance()._messages.removeAt(i)
                    lastRemovedIndex = i
                    _messagesUpdated.postValue(false)
                }
                return
            }
            i++
        }
    }

    /**
     * builds the JSON of a [SendNewMessage] for the given text
     */

    fun getNewMessageJson(message: String, isTutorMessage: Boolean): String {
        // Builds the payload only, with an empty image URL and this connection's ID; nothing is
        // emitted or added to the list.
        val messageTime = DateUtils2.formatTimestamp(Date().time, DateUtils2.TIME_FORMAT) ?: ""
        val newMessage = SendNewMessage(
            userId.toString(),
            sessionId,
            message,
            User(userId, userName, ""),
            messageTime,
            connectionId,
            isTutorMessage,
        )
        return gson.toJson(newMessage)
    }

    /**
     * notifies chat message additions over [_messages] and updates notification count available via [_unreadCount]
     *
     * @param message New Message
     */

    fun addMessage(message: Messages) {
        // Each added incoming message calls updateUnreadCount once more here for unpaid sessions.
        // Callers that also call updateUnreadCount, such as the socket message handlers, therefore
        // raise the count twice for one message.
        _messages.add(message)
        // Every add posts true, including status and hand-raise items.
        _messagesUpdated.postValue(true)
        // Only unpaid sessions and incoming items reach updateUnreadCount here, and its incoming
        // branch posts only when the item's connection ID differs from this user's ID.
        if (!isPaidLive && message.getMessageType() == SessionEvent.INCOMING_MESSAGE.ordinal) {
            _unreadCount.value?.let {
                updateUnreadCount(
                    it + 1,
                    SessionEvent.INCOMING_MESSAGE.ordinal,
                    message.getConnectionID(),
                    false
                )
            }
        }
    }

    /**
     * updates the hand raise status of a participant and the unread count
     *
     * @param count incremented count
     * @param eventType event type of the update
     *
     */

    fun updateUnreadCount(
        count: Int,
        eventType: Int,
        connectionID: String,
        isAccepted: Boolean,
    ) {
        // count is used only on the accepted hand-raise path and the incoming-message path; other
        // event types change nothing.
        if (eventType == 93) {
            // Update Hand Raised
            var pos = 0
            while (pos < participants.size) {
                val participant = participants[pos]
                if (participant.getConnectionID() == connectionID) {
                    participants[pos].setHandRaiseRequested(isAccepted)
                    participants[pos].setRequestStatus(SessionEvent.REJECTED.ordinal)
                    break
                }
                pos++
            }
            // This posts the list size, not pos. When a participant matches, pos is that
            // participant's index. When none matches, pos equals participants.size.
            _participantCount.postValue(participants.size)

            // Remove this message
            // Filter messages(if msgType=HandRaiseRequest & !isAllowed) & remove them from _messages & update lastRemovedIndex
            if (!isAccepted) {
                // Removes every pending type 93 item from this connection, not only the first.
                // continue skips i++, so the item shifted into position i is checked too: with
                // pending items at 2 and 3, removing 2 shifts the other to 2, which is removed
                // next, leaving lastRemovedIndex at 2.
                var i = 0
                while (i < _messages.size) {
                    val newMessage = _messages[i]
                    if (newMessage.getConnectionID() == connectionID && newMessage.getMessageType() == 93) {
                        if (!newMessage.isAllowed()) {
                            _messages.removeAt(i)
                            lastRemovedIndex = i
                            _messagesUpdated.postValue(false)
                            continue
                        }
                    }
                    i++
                }

                // Ignores count and posts the current value minus one, e.g. 3 to 2; the value
                // starts at 0, so the force-unwrap has a number to work on.
                _unreadCount.postValue(getUnreadCount().value?.minus(1)!!)
            } else {
                // An accepted hand raise posts the caller's count, which the callers here compute
                // as the old value plus one.
                _unreadCount.postValue(count)
            }
        } else if (eventType == SessionEvent.INCOMING_MESSAGE.ordinal) {
            // Items whose connection ID is this user's ID do not change the count.
            if (connectionID != userId.toString()) {
                _unreadCount.postValue(count)
            }
        }
    }

    /**
     * resets value of [_unreadCount]
     */

    fun resetUnreadCount() {
        // Asynchronous like the other posts, so reading getUnreadCount().value right after this
        // still returns the old number.
        _unreadCount.postValue(0)
    }

    /**
     * returns Connection Id
     */

    fun getConnectionId(): String {
        return connectionId
    }

    /**
     * sends a chat message over the socket and adds it locally
     *
     * @param message message text
     */

    fun sendChatMessage(message: String) {
        // The payload marks the sender as user type 3 for a tutor and 1 otherwise, the same value
        // onMessageListener checks to flag tutor messages, and adds a fresh UUID and the add
        // action.
        val messageTime = DateUtils2.formatTimestamp(Date().time, DateUtils2.TIME_FORMAT) ?: ""
        // Emit Socket Event
        val event = gson.toJson(
            LiveSessionSocketEmitMessage(
                sessionId,
                EmitMessageDetails(
                    if (isTutor) 3 else 1,
                    message,
                ),
                UUID.randomUUID().toString(),
                "add",
                true,
            ),
        )
        val jsonEvent = JSONObject(event)
        // The acknowledgement is only logged; emit does not wait for it, so the local copy below
        // is added at once.
        socket.emit("message", jsonEvent, Ack { args -> AppLogger.d(TAG, args[0].toString()) })

        // Add Message Locally
        addMessage(
            Messages(
                userName,
                message,
                messageTime,
                SessionEvent.OUTGOING_MESSAGE.ordinal,
                connectionId,
                false,
            ),
        )
    }

    fun onParticipantJoined(participantJoined: JoinSession, hmsPeer: HMSPeer?) {
        // On a tutor's connection a join adds or refreshes a participant entry; on a student's
        // connection it only adds the user ID to joinedStudentIds.
        AppLogger.d(TAG, "participantJoinedSession: ")
        if (this.isTutor) {
            AppLogger.d(TAG, "participantJoinedSession: isTutor = true")
            // The joining user's type is 0 when the join marks a tutor and 1 otherwise; it decides
            // the duplicate counter and the move to the front below.
            val userType = if (participantJoined.isTutor()) 0 else 1
            AppLogger.d(TAG, "participantJoinedSession: userType: $userType")

            // Paid sessions match by numeric unique ID and leave the HMS unique ID empty, while
            // unpaid ones use the uid string as the HMS unique ID.
            val hmsUniqueID = if (this.isPaidLive) "" else participantJoined.getUid()

            // Add Participants
            AppLogger.d(TAG, "participantJoinedSession: creating participant")
            // A non-numeric uid falls back to this user's own ID as the unique ID. With a null
            // hmsPeer, Gson.fromJson receives null and returns null metadata.
            val participant = HMSRoomParticipants(
                participantJoined.getName(),
                participantJoined.getConnectionID(),
                R.drawable.fake_user_icon,
                true,
                false,
                SessionEvent.REJECTED.ordinal,
                userType,
                participantJoined.getUid().toIntOrNull() ?: userId,
                hmsUniqueID,
                false,
                hmsPeer,
                Gson().fromJson(
                    hmsPeer?.metadata,
                    HmsStudentMetaData::class.java,
                ),
                participantJoined.getImageUrl()
            )

            var index = -1
            // Check if participant already added
            if (this.isPaidLive) {
                // The paid lookup compares the numeric ID as a string, ignoring case; the unpaid
                // lookup compares the HMS unique ID exactly.
                index =
                    participants.indexOfFirst { it.getUniqueID().toString().equals(participantJoined.getUid(), true) }
            } else {
                index =
                    participants.indexOfFirst { it.getHmsUniqueID() == participantJoined.getUid() }
            }
            // Unpaid: a known entry is overwritten and then removed, so only the appended new
            // entry remains, e.g. [A,B,C] with B rejoining becomes [A,C,B]. A tutor already listed
            // gets duplicate counter 2 and a new tutor gets 1, so onParticipantLeft needs two
            // leave events to drop a tutor who joined twice.
            if (!this.isPaidLive) {
                if (index != -1) {
                    if (participant.getUserType() == 0) {
                        participant.setCountDuplicateTutorSpecific(2)
                    }
                    participants[index] = participant
                    participants.removeAt(index)
                } else {
                    if (participant.getUserType() == 0) { // increase only when tutor is joining
                        participant.setCountDuplicateTutorSpecific(1)
                    }
                }
            } else {
                // Paid: any old entry is removed before the append, and no duplicate counter is
                // set.
                if (index != -1) participants.removeAt(index)
            }
            participants.add(participant)

            // In unpaid sessions a joining tutor, now last, is swapped with the first entry:
            // [A,C,T] becomes [T,C,A], which moves A to the end.
            if (!this.isPaidLive && userType == 0 && participants.isNotEmpty()) {
                Collections.swap(participants, 0, participants.size - 1)
            }

            // Update participant count
            eventChannel.post(
                ParticipantCountEvent(
                    0,
                    participants.size,
                ),
            )
            // Removes the first type 93 item whose connection ID is "0" if that item is still
            // pending.
            removeConnectionMessages("0")

            _participantCount.postValue(participants.size)

            notifyParticipantCount(participants.size)
        } else {
            // Set insertion, so a repeated uid leaves the posted count unchanged.
            joinedStudentIds.add(participantJoined.getUid())
            studentCounter++
            eventChannel.post(
                ParticipantCountEvent(
                    0,
                    joinedStudentIds.size
                ),
            )
            removeConnectionMessages("0")

            _participantCount.postValue(joinedStudentIds.size)

            notifyParticipantCount(joinedStudentIds.size)
        }
    }

    /*
    * Handles a participant leaving the session
    * */

    fun onParticipantLeft(event: Events) {
        // The leaving user's ID must be numeric: toInt() is called for the paid lookup and for the
        // count event, and it throws otherwise.
        AppLogger.d(TAG, "participantLeftSession: ")
        if (isTutor) {
            var index = -1

            // The lookup mirrors onParticipantJoined, using the numeric unique ID when paid and
            // the HMS unique ID otherwise.
            if (isPaidLive) {
                // Check if participant already added
                for (i in 0 until participants.size) {
                    if (participants[i].getUniqueID() == event.getUserId().toInt()) {
                        index = i
                        break
                    }
                }
            } else {
                // Check if participant already added
                for (i in 0 until participants.size) {
                    if (participants[i].getHmsUniqueID() == event.getUserId()) {
                        index = i
                        break
                    }
                }
            }


            // Remove participant
            if (index >= 0) {
                if (this.isPaidLive) {
                    participants.removeAt(index)
                } else {
                    val participant = participants[index]
                    // An unpaid tutor whose duplicate counter is 2 drops to 1 and stays listed,
                    // and the next leave removes the entry. A leaving ID with no entry removes
                    // nothing but still posts the count.
                    if (event.getUserType() == 0 && participants[index].getCountDuplicateTutorSpecific() == 2) {
                        participant.setCountDuplicateTutorSpecific(1)
                        participants.set(index, participant)
                    } else {
                        AppLogger.d(TAG, "participantLeftSession: removing participant: ${participants[index].getName()}")
                        participants.removeAt(index)
                    }
                }
            }

            val count = participants.size

            // Here the count event carries the leaving user's ID instead of 0, and
            // removeConnectionMessages checks the first type 93 item whose connection ID equals
            // that user ID.
            eventChannel.post(
                ParticipantCountEvent(
                    event.getUserId().toInt(),
                    count,
                ),
            )
            removeConnectionMessages(event.getUserId())

            _participantCount.postValue(count)

            notifyParticipantCount(participants.size)
        } else {
            // A student's connection removes the ID from the set; removing an unknown ID leaves
            // the count as it was.
            studentCounter--
            joinedStudentIds.remove(event.getUserId())
            eventChannel.post(
                ParticipantCountEvent(
                    0,
                    joinedStudentIds.size
                ),
            )
            removeConnectionMessages("0")

            _participantCount.postValue(joinedStudentIds.size)

            notifyParticipantCount(joinedStudentIds.size)
        }
    }

    fun applyChatStatus(status: Int) {
        // 1 enables chat, and any other value, such as 0 or 2, disables it.
        if (status == 1) {
            postChatStatus(true)
        } else {
            postChatStatus(false)
        }
    }

    /**
     * status true means chat is enabled. The disabled LiveData and the flag get the inverse. The
     * built status message is added to _messages.
     */
    fun postChatStatus(status: Boolean) {
        _isChatDisabled.postValue(!status)
        isChatDisabledFlag.set(!status)
        val chatStatusText = if (!status) ValmeraApplication.getInstance().getString(R.string.chat_disabled)
        else ValmeraApplication.getInstance().getString(R.string.chat_enabled)
        val messageObject =
            Messages("", chatStatusText, "", 98, "", status)
        addMessage(messageObject)
        _isChatEnabled.postValue(status)
    }

    fun applyAudioStatus(status: Int) {
        // Maps 1 to AudioDisabledEvent and any other value to AudioEnabledEvent; applyVideoStatus
        // below follows the same rule.
        if (status == 1) {
            eventChannel.post(AudioDisabledEvent())
        } else {
            eventChannel.post(AudioEnabledEvent())
        }
    }

    fun applyVideoStatus(status: Int) {
        if (status == 1) {
            eventChannel.post(VideoDisabledEvent())
        } else {
            eventChannel.post(VideoEnabledEvent())
        }
    }

    private fun registerStudentListeners() {
        // Students listen for the tutor's audio, video and chat toggles, polls, and class start
        // and end, on top of the shared session listeners.
        socket.on("connect", onConnectEventListener)
        socket.on("liveConversationDetails", onLiveChatDetails)
        socket.on("message", onMessageListener)
        socket.on("isTutorVideoEnabled", onTutorVideoStatusUpdate)
        socket.on("isTutorAudioEnabled", onTutorAudioStatusUpdate)
        socket.on("isStudentChatEnabled", onTutorChatStatusUpdate)
        socket.on("endLiveConversation", onTutorEndSession)
        socket.on("poll_created", onPollCreated)
        socket.on("poll_results", onPollResults)
        socket.on("class_started", onClassStarted)
        socket.on("class_ended", onClassEnded)
        registerSessionListeners()
    }

    private fun registerTutorListeners() {
        // Tutors register only connect, conversation details, chat messages and end of
        // conversation here, plus the shared listeners.
        socket.on("connect", onConnectEventListener)
        socket.on("liveConversationDetails", onLiveChatDetails)
        socket.on("message", onMessageListener)
        socket.on("endLiveConversation", onTutorEndSession)
        registerSessionListeners()
    }

    /** The listeners that a student's and a tutor's connection both register. */
    private fun registerSessionListeners() {
        // Registered on both kinds of connection, after the role-specific ones.
        socket.on("connect_error", onErrorEventListener)
        socket.on("update_chat", onSendNewMessage)
        socket.on("student_joined", onParticipantJoin)
        socket.on("session_students", onStudentJoined)
        socket.on("chat_msgs", onChatMessages)
        socket.on("session_details", onSessionDetails)
        socket.on("student_events", onStudentEvents)
    }


    companion object {
        private const val TAG = "LiveSessionActivity ChatManager"
        var tag = ""
        /**
         * Cleared by disconnectSocket unless keepInstance is set.
         */
        private var instance: LiveChatManager? = null
        /**
         * Shared by every LiveChatManager object and not cleared when disconnectSocket drops the
         * singleton.
         */
        private var handRaiseIndexByConnection = LinkedHashMap<String, Int>()

        fun getInstance(): LiveChatManager {
            // Creates the manager on first use or after disconnectSocket cleared it; later calls
            // return that same object until the next clear.
            if (instance == null) {
                synchronized(LiveChatManager::class) {
                    instance = LiveChatManager()
                }
            }
            return instance!!
        }

    }

}
