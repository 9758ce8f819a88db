package app.livechat

import androidx.lifecycle.LiveData
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.Messages
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

// The chat manager's getters under the property names the live-class screens read them by.
val LiveChatManager.participants: CopyOnWriteArrayList<HMSRoomParticipants> get() = getParticipants()
val LiveChatManager.messages: ArrayList<Messages> get() = getMessages()
val LiveChatManager.lastRemovedIndex: Int get() = getLastRemovedIndex()
val LiveChatManager.chatDisabledFlag: AtomicBoolean get() = getChatDisabledFlag()
val LiveChatManager.chatDisabledLiveData: LiveData<Boolean> get() = isChatDisabled()
val LiveChatManager.chatEnabledLiveData: LiveData<Boolean> get() = isChatEnabled()
val LiveChatManager.messagesUpdatedLiveData: LiveData<Boolean> get() = getMessagesUpdatedLiveData()
val LiveChatManager.participantCountLiveData: LiveData<Int> get() = getParticipantCountLiveData()
