package messaging

import app.hms.HMSManager
import app.hms.RtcSessionDelegate
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson
import co.valmera.app.utils.DateUtils2
import java.util.Date

/**
 * The chat of an HMS live class (when the org's MM service is off): a message goes out as a
 * NewChat message of the class's room, to everyone, or to the tutors only when the chat is
 * private. The room is the open class's ([session], set when it joins).
 */
object HmsChatManager {
    var session: RtcSessionDelegate? = null

    fun sendMessage(message: Messages, isPrivateChat: Boolean, isTutor: Boolean) {
        val dataManager = ValmeraApplication.getInstance().dataManager
        val sender = RTCServiceUser(dataManager.currentUserName, if (isTutor) "tutor" else null, "Android",
            dataManager.currentUserType, userId = dataManager.currentUserId.toString(), profileImage = null)
        val time = DateUtils2.formatTimestamp(Date().time, DateUtils2.TIME_FORMAT) ?: ""
        val action = MessageActionModel(MessageAction.NewChat,
            MessageActionData.NewChat(ChatMessage(message.text, sender, isPrivateChat, time)), sender)
        val method = if (isPrivateChat && !isTutor) HMSManager.MessageMethod.GROUP_MESSAGE else HMSManager.MessageMethod.BROADCAST_MESSAGE
        session?.sendMethodLog(method, action.toJson(), "NewMessage")
    }
}
