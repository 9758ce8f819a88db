/*
 * Receives a live room's events through its abstract members. The defaults translate HMSManager's
 * callback names into those members, mostly passing the arguments on unchanged, while the join and
 * blocked-users defaults first rebuild their lists. Several defaults land on a member named for
 * another event, so an implementation must read each abstract member together with the defaults
 * that reach it: chat status arrives as a stream state, private-chat status as a screen-share
 * change, hand-raise availability as a recording change and hand-raise acceptance as a local mute.
 */
package app.hms

import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats

/**
 * What an [RtcManager] reports of its room, under the names [RtcSessionDelegate] receives and
 * hands on to the live session ([LiveSessionCallback]). [HMSManager] reports under its own names
 * (the defaults below), each one the delegate's member of the same shape.
 */
interface RtcManagerCallback {
    fun onCallbackState(callbackStates: RtcEvent)
    /**
     * Also reached by onSessionStoreAvailable.
     */
    fun onConnected()
    /**
     * Also carries the HLS stream URL from onHlsStreamUrl, which may be null.
     */
    fun onInfoMessage(message: String?)
    fun onRtcError(rtcErrorModel: RtcErrorModel)
    fun onRtcMessage(rtcMessageModel: RtcMessageModel)
    /**
     * Also reached by onSessionReset.
     */
    fun onSessionStarted()
    fun onSessionRecordingChanged(isActive: Boolean)
    fun onStatsReport(rtcStats: RTCStatsReport)
    /**
     * When this comes from onChatStatus, isActive holds the chat flag and isAudioOnly holds the
     * refresh flag.
     */
    fun onStreamStateChanged(isActive: Boolean, isAudioOnly: Boolean)
    fun onRemoteAudioStats(audioStats: RTCRemoteAudioStats)
    fun onLocalVideoStats(hmsLocalVideoStats: RTCVideoStats)
    fun onRemoteVideoStats(videoStats: RTCRemoteVideoStats)
    fun onAudioStats(audioStats: RTCAudioStats)
    fun onPlayerStats(playerStatsModel: RTCPlayerStats)
    fun onReconnected()
    fun onTrackAdded(trackState: TrackUpdateState)
    /**
     * Also receives every screen track update from onScreenTrackUpdate, whatever kind of update it
     * is.
     */
    fun onTrackRemoved(trackState: TrackUpdateState)
    /**
     * Video track updates from onVideoTrackUpdate arrive with tracksRemoved null, so an
     * implementation must treat it as absent.
     */
    fun onTrackUpdated(trackState: TrackUpdateState, tracksRemoved: (() -> Unit)?)
    fun onVideoEnabled(isEnabled: Boolean)
    fun onAudioEnabled(isEnabled: Boolean)
    /**
     * Also reached by onRemovedFromRoom.
     */
    fun onDisconnected()
    fun onAudioTrack(audioTrack: AudioTrack2)
    /**
     * From onBlockedUsers, each user is a new UserBaseModel whose id is parsed from the string,
     * and a non-numeric id becomes 0: ["12", "x"] arrives as ids 12 and 0.
     */
    fun onRemoteUsers(apply: ArrayList<UserBaseModel>)
    fun onScreenShareChanged(isScreenSharing: Boolean)
    /**
     * From onJoin, every peer already in the room arrives typed PEER_JOINED, so a join looks like
     * a burst of individual joins.
     */
    fun onPeersChanged(roomId: String, peers: ArrayList<RTCPeerModel>?)
    fun onPeerChanged(rtcPeerModel: RTCPeerModel)
    fun onLocalAudioMuted(isMuted: Boolean)
    fun onChatMessage(chat: ChatMessage)
    fun onPinnedMessage(pinnedMessage: PinnedChatData)
    fun onParticipantsUpdated(participants: RoomParticipants)

    // HMSManager's names.
    fun onState(state: RtcEvent) = onCallbackState(state)
    fun onError(rtcErrorModel: RtcErrorModel) = onRtcError(rtcErrorModel)
    /** The room joined, with the peers already in it (each as joined). */
    fun onJoin(roomId: String, peers: List<SDKPeer>) =
        onPeersChanged(roomId, ArrayList(peers.map { RTCPeerModel(HmsPeerUpdateType.PEER_JOINED, it) }))
    fun onPeerUpdate(rtcPeerModel: RTCPeerModel) = onPeerChanged(rtcPeerModel)
    fun onMessage(rtcMessageModel: RtcMessageModel) = onRtcMessage(rtcMessageModel)
    fun onNewChat(chatMessage: ChatMessage) = onChatMessage(chatMessage)
    fun onMicStatus(mic: Boolean) = onAudioEnabled(mic)
    fun onCamStatus(cam: Boolean) = onVideoEnabled(cam)
    fun onChatStatus(chat: Boolean, isRefresh: Boolean) = onStreamStateChanged(chat, isRefresh)
    fun onPrivateChatStatus(isPrivate: Boolean) = onScreenShareChanged(isPrivate)
    fun onHandRaiseStatus(isHandRaiseEnabled: Boolean) = onSessionRecordingChanged(isHandRaiseEnabled)
    fun onHandRaiseAccepted(isAccepted: Boolean) = onLocalAudioMuted(isAccepted)
    /** The blocked users' ids, as users. */
    fun onBlockedUsers(blockedUsers: ArrayList<String>) =
        onRemoteUsers(ArrayList(blockedUsers.map { id -> UserBaseModel().also { it.id = id.toIntOrNull() ?: 0 } }))
    fun onRtcStats(rtcStats: RTCStatsReport) = onStatsReport(rtcStats)
    fun onSessionReset() = onSessionStarted()
    fun onSessionStoreAvailable() = onConnected()
    fun onRemovedFromRoom() = onDisconnected()
    fun onHlsStreamUrl(url: String?) = onInfoMessage(url)
    fun onVideoTrackUpdate(trackState: TrackUpdateState) = onTrackUpdated(trackState, null)
    fun onScreenTrackUpdate(trackState: TrackUpdateState) = onTrackRemoved(trackState)
    fun onRemoteAudioTrack(audioTrack: AudioTrack2) = onAudioTrack(audioTrack)
    fun onParticipantUpdated(participant: RoomParticipants) = onParticipantsUpdated(participant)
}

/** The live session's side of [RtcSessionDelegate]: the room's events, as the delegate hands them on. */
interface LiveSessionCallback : RtcManagerCallback
