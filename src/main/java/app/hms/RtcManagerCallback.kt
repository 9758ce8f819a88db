package app.hms

import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats

/** What an [RtcManager] reports of its room to the live session. */
interface RtcManagerCallback {
    fun onState(state: RtcEvent)
    fun onError(rtcErrorModel: RtcErrorModel)
    fun onJoin(roomId: String, peers: List<SDKPeer>)
    fun onPeerUpdate(rtcPeerModel: RTCPeerModel)
    fun onMessage(rtcMessageModel: RtcMessageModel)
    fun onNewChat(chatMessage: ChatMessage)
    fun onMicStatus(mic: Boolean)
    fun onCamStatus(cam: Boolean)
    fun onChatStatus(chat: Boolean, isRefresh: Boolean)
    fun onPrivateChatStatus(isPrivate: Boolean)
    fun onHandRaiseStatus(isHandRaiseEnabled: Boolean)
    fun onHandRaiseAccepted(isAccepted: Boolean)
    fun onBlockedUsers(blockedUsers: ArrayList<String>)
    fun onPinnedMessage(pinnedMessage: PinnedChatData)
    fun onAudioStats(audioStats: RTCAudioStats)
    fun onLocalVideoStats(videoStats: RTCVideoStats)
    fun onRtcStats(rtcStats: RTCStatsReport)
    fun onRemoteAudioStats(audioStats: RTCRemoteAudioStats)
    fun onRemoteVideoStats(videoStats: RTCRemoteVideoStats)
    fun onPlayerStats(playerStats: RTCPlayerStats)
    fun onSessionReset()
    fun onSessionStoreAvailable()
    fun onReconnected()
    fun onRemovedFromRoom()
    fun onHlsStreamUrl(url: String?)
    fun onTrackAdded(trackState: TrackUpdateState)
    fun onVideoTrackUpdate(trackState: TrackUpdateState)
    fun onScreenTrackUpdate(trackState: TrackUpdateState)
    fun onRemoteAudioTrack(audioTrack: AudioTrack2)
    fun onParticipantUpdated(participant: RoomParticipants)
}
