package app.livechat

import androidx.lifecycle.LiveData
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.Messages
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import app.result.ChatEventChannel
import app.result.ResultState

// The chat manager's getters under the property names the live-class screens read them by.
val LiveChatManager.participants: CopyOnWriteArrayList<HMSRoomParticipants> get() = getParticipants()
val LiveChatManager.messages: ArrayList<Messages> get() = getMessages()
val LiveChatManager.lastRemovedIndex: Int get() = getLastRemovedIndex()
val LiveChatManager.chatDisabledFlag: AtomicBoolean get() = getChatDisabledFlag()
val LiveChatManager.chatDisabledLiveData: LiveData<Boolean> get() = isChatDisabled()
val LiveChatManager.chatEnabledLiveData: LiveData<Boolean> get() = isChatEnabled()
val LiveChatManager.messagesUpdatedLiveData: LiveData<Boolean> get() = getMessagesUpdatedLiveData()
val LiveChatManager.participantCountLiveData: LiveData<Int> get() = getParticipantCountLiveData()

// The legacy session's chat manager under the call forms its chat panel (ChatFragment) uses.
fun LiveChatManager2.inputDisabledState(): LiveData<Boolean> = chatDisabled
fun LiveChatManager2.inputDisabledFlag(): AtomicBoolean = chatDisabledFlag
fun LiveChatManager2.messageUpdates(): LiveData<Boolean> = newMessageSignal
fun LiveChatManager2.chatEnabled(): LiveData<Boolean> = chatEnabled
fun LiveChatManager2.messages(): ArrayList<Messages> = messages
fun LiveChatManager2.updatedPosition(): Int = removedIndex
fun LiveChatManager2.eventBus(): ChatEventChannel = eventBus
fun LiveChatManager2.sendMessage(message: String) = sendChatMessage(message)
fun ChatEventChannel.send(event: ResultState) = post(event)

private var draft = ""

/** What was typed in the chat panel and not sent, kept while the panel's view is remade. */
var LiveChatManager2.Companion.draftMessage: String
    get() = draft
    set(value) { draft = value }
