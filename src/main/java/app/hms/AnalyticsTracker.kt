package app.hms

import co.valmera.app.data.model.antmedia.HandRaiseMessage
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.error.HMSException
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import app.handraise.HandRaiseStatus
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson

/**
 * The open HMS class's SDK, for the screens that drive it directly (the people list's hand-raise
 * accept and reject): set by [HMSManager] when it joins a room, cleared when it leaves.
 */
object AnalyticsTracker {
    private var sdk: live.hms.video.sdk.HMSSDK? = null

    @JvmStatic
    fun getHmsSdk(): live.hms.video.sdk.HMSSDK? = sdk

    fun setHmsSdk(value: live.hms.video.sdk.HMSSDK?) {
        sdk = value
    }

    /** Tells the room (the student it concerns reads it) where a raised hand stands, as a HandraiseAction message. */
    @JvmStatic
    fun sendHandRaiseMessage(message: HandRaiseMessage, peer: HMSPeer) {
        val status = HandRaiseStatus.values().firstOrNull { it.name == message.handraiseStatus } ?: return
        val user = RTCServiceUser(peer.name, peer.hmsRole.name, "Android", 1, peer.peerID, message.userId ?: "", null)
        val action = MessageActionModel(MessageAction.HandraiseAction, MessageActionData.HandraiseAction(status), user)
        sdk?.sendBroadcastMessage(action.toJson(), "NewMessage", object : HMSMessageResultListener {
            override fun onError(error: HMSException) {}
            override fun onSuccess(hmsMessage: HMSMessage) {}
        })
    }
}
