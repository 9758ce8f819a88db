package co.valmera.app.ui.antmedia.ui.session.rtc.models

import app.handraise.HandRaiseStatus
import co.valmera.app.data.model.hms.PinnedChatData
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * What a message broadcast in a live room asks the peers to do. The action travels as its name,
 * so web and mobile peers read the same JSON.
 */
enum class MessageAction {
    NewChat,
    MicUpdated,
    CamUpdated,
    ChatUpdated,
    PrivateChatUpdated,
    HandraiseUpdated,
    HandraiseAction,
    UserBlocked,
    PinMsgUpdated,
    StudentMic,
    ScreenshareUpdated
}

/** The user a room message comes from. */
data class RTCServiceUser(
    val userName: String?,
    val role: String? = null,
    val platform: String,
    val userType: Int,
    val peerId: String? = null,
    val userId: String,
    val profileImage: String?,
    val isWebrtc: Boolean = false
)

/** A chat line sent through the room's messages. */
data class ChatMessage(
    val message: String,
    val sender: RTCServiceUser?,
    val isPrivate: Boolean,
    val time: String
)

/** The payload of each action. */
sealed class MessageActionData {
    data class NewChat(val chatMessage: ChatMessage) : MessageActionData()
    data class MicUpdated(val mic: Boolean) : MessageActionData()
    data class CamUpdated(val cam: Boolean) : MessageActionData()
    data class ChatUpdated(val chat: Boolean) : MessageActionData()
    data class PrivateChatUpdated(val pc: Boolean) : MessageActionData()
    data class HandraiseUpdated(val hr: Boolean) : MessageActionData()
    data class HandraiseAction(val handraiseStatus: HandRaiseStatus) : MessageActionData()
    data class UserBlocked(val blocked: List<String>) : MessageActionData()
    data class PinMsgUpdated(val pin: PinnedChatData) : MessageActionData()
    data class StudentMic(val mic: Boolean) : MessageActionData()
    data class ScreenshareUpdated(val screenshare: Boolean) : MessageActionData()
}

/**
 * A room message: the action, its payload and the sending user. The role of the sender is not
 * sent; a receiver fills it in from the room's peers.
 */
data class MessageActionModel(
    val action: MessageAction?,
    val data: MessageActionData?,
    val user: RTCServiceUser? = null
) {
    @Transient
    var userRole: String? = null

    val newChat get() = data as? MessageActionData.NewChat
    val micUpdated get() = data as? MessageActionData.MicUpdated
    val camUpdated get() = data as? MessageActionData.CamUpdated
    val chatUpdated get() = data as? MessageActionData.ChatUpdated
    val privateChatUpdated get() = data as? MessageActionData.PrivateChatUpdated
    val handraiseUpdated get() = data as? MessageActionData.HandraiseUpdated
    val handraiseAction get() = data as? MessageActionData.HandraiseAction
    val userBlocked get() = data as? MessageActionData.UserBlocked
    val pinMsgUpdated get() = data as? MessageActionData.PinMsgUpdated
    val studentMic get() = data as? MessageActionData.StudentMic
    val screenshareUpdated get() = data as? MessageActionData.ScreenshareUpdated
}

private val gson = Gson()

fun MessageActionModel.toJson(): String = gson.toJson(this)

/**
 * Reads a room message. The payload is read as the type its action names; an action this app does
 * not know leaves both the action and the payload null. Text that is not a JSON object throws.
 */
fun parseMessageAction(json: String): MessageActionModel {
    val root = JsonParser.parseString(json).asJsonObject
    val action = root.get("action")?.takeIf { it.isJsonPrimitive }?.asString
        ?.let { name -> MessageAction.values().firstOrNull { it.name == name } }
    val data = action?.let { root.get("data") }?.takeIf { it.isJsonObject }?.let {
        val type = when (action) {
            MessageAction.NewChat -> MessageActionData.NewChat::class.java
            MessageAction.MicUpdated -> MessageActionData.MicUpdated::class.java
            MessageAction.CamUpdated -> MessageActionData.CamUpdated::class.java
            MessageAction.ChatUpdated -> MessageActionData.ChatUpdated::class.java
            MessageAction.PrivateChatUpdated -> MessageActionData.PrivateChatUpdated::class.java
            MessageAction.HandraiseUpdated -> MessageActionData.HandraiseUpdated::class.java
            MessageAction.HandraiseAction -> MessageActionData.HandraiseAction::class.java
            MessageAction.UserBlocked -> MessageActionData.UserBlocked::class.java
            MessageAction.PinMsgUpdated -> MessageActionData.PinMsgUpdated::class.java
            MessageAction.StudentMic -> MessageActionData.StudentMic::class.java
            MessageAction.ScreenshareUpdated -> MessageActionData.ScreenshareUpdated::class.java
        }
        gson.fromJson(it, type)
    }
    val user = root.get("user")?.takeIf { it.isJsonObject }?.let { gson.fromJson(it, RTCServiceUser::class.java) }
    return MessageActionModel(action, data, user)
}
