// Stand-in for the 100ms video SDK (live.hms.video, artifact live.100ms:android-sdk), which is not
// served and whose video service can't be had. Rooms live in this process: an SDK that joins with
// a token enters the room the token names (its room_id claim; role and user_id claims give the
// peer's role and customer id), sees the other SDKs in that room as remote peers, and exchanges
// with them role changes, metadata, mute states, messages and removals, with no media at all (a
// stats observer hears zeros: nothing sent, received or lost). The room template holds the roles
// the app's live classes use.
package live.hms.video.sdk

import android.content.Context
import android.util.Base64
import java.util.UUID
import live.hms.video.connection.stats.HMSLocalAudioStats
import live.hms.video.connection.stats.HMSLocalVideoStats
import live.hms.video.connection.stats.HMSRTCStats
import live.hms.video.connection.stats.HMSRTCStatsReport
import live.hms.video.connection.stats.HMSRemoteAudioStats
import live.hms.video.connection.stats.HMSRemoteVideoStats
import live.hms.video.connection.stats.HMSStatsObserver
import live.hms.video.diagnostics.ITransportListener
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSTrackSettings
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSHLSConfig
import live.hms.video.sdk.models.HMSHLSStreamingState
import live.hms.video.sdk.models.HMSHLSVariant
import live.hms.video.sdk.models.HMSLocalPeer
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSMessageRecipient
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemotePeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.role.HMSRole
import live.hms.video.sessionstore.HmsSessionStore
import org.json.JSONObject

/** A room of this process and the SDKs in it. */
internal class LocalRoom(val id: String) {
    val room = HMSRoom(id, null)
    val members = mutableListOf<SDKDelegate>()
    val sessionValues = HashMap<String, Any?>()
    val roles: List<HMSRole> = TEMPLATE_ROLES.map { HMSRole(it) }

    companion object {
        val TEMPLATE_ROLES = listOf("tutor", "student", "studentwebrtc", "studenthandraise", "beam", "popout")
        private val rooms = HashMap<String, LocalRoom>()

        @Synchronized
        fun enter(id: String): LocalRoom = rooms.getOrPut(id) { LocalRoom(id) }

        @Synchronized
        fun close(room: LocalRoom) {
            if (room.members.isEmpty()) rooms.remove(room.id)
        }
    }
}

/** One SDK's side of a room: its local peer and its views of the other peers. */
class SDKDelegate internal constructor(
    private val context: Context,
    private val trackSettings: HMSTrackSettings
) {
    internal var listener: HMSUpdateListener? = null
    internal var localRoom: LocalRoom? = null
    internal var localPeer: HMSLocalPeer? = null
    internal val remotePeers = LinkedHashMap<String, HMSRemotePeer>()
    private val diagnosticListeners = mutableListOf<ITransportListener>()
    internal val statsObservers = mutableListOf<HMSStatsObserver>()
    private var previewVideoTrack: HMSLocalVideoTrack? = null
    var audioManagerStarted = false
        private set

    /**
     * Only this flag is set here and no audio device or output routing is touched, whereas the
     * SDK's own call starts its audio manager.
     */
    fun startAudioManager() {
        audioManagerStarted = true
    }

    fun getLocalVideoTrack(): HMSTrack =
        localPeer?.videoTrack ?: previewVideoTrack ?: HMSLocalVideoTrack(
            UUID.randomUUID().toString(),
            trackSettings.videoSettings ?: HMSVideoTrackSettings.Builder().build()
        ).also { previewVideoTrack = it }

    fun addDiagnosticListener(listener: ITransportListener) {
        diagnosticListeners.add(listener)
    }

    fun addStatsObserver(observer: HMSStatsObserver) {
        statsObservers.add(observer)
        // The observer gets this single report when it registers and no later ones, unlike the
        // SDK, which keeps calling its stats observers while the room stays joined.
        report(observer)
    }

    /**
     * The figures of a room where no media flows: nothing sent, received or lost (no size or
     * frame rate is known), one report of each of the room's tracks when the observer registers.
     */
    private fun report(observer: HMSStatsObserver) {
        val peer = localPeer ?: return
        val none = HMSRTCStats(0, 0, 0, 0, 0.0, 0.0, 0.0)
        observer.onRTCStats(HMSRTCStatsReport(none, none, none))
        peer.audioTrack?.let { observer.onLocalAudioStats(HMSLocalAudioStats(0.0, 0, 0.0), it, peer) }
        peer.videoTrack?.let { observer.onLocalVideoStats(listOf(HMSLocalVideoStats(0.0, 0, 0.0, null, null)), it, peer) }
        remotePeers.values.forEach { remote ->
            remote.audioTrack?.let { observer.onRemoteAudioStats(HMSRemoteAudioStats(0.0, 0, 0.0, 0, 0), it, remote) }
            remote.videoTrack?.let { observer.onRemoteVideoStats(HMSRemoteVideoStats(0.0, 0, 0.0, 0, 0, null, null), it, remote) }
        }
    }

    fun join(config: HMSConfig, listener: HMSUpdateListener) {
        if (localRoom != null) {
            listener.onError(HMSException(1004, "Already joined", "JOIN", "Leave the room before joining again"))
            return
        }
        val claims = try {
            val parts = config.authtoken.split(".")
            require(parts.size == 3)
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        } catch (e: Exception) {
            listener.onError(HMSException(401, "Invalid token", "JOIN", "The auth token can't be read", e, isTerminal = true))
            return
        }
        val roomId = claims.optString("room_id")
        val room = LocalRoom.enter(roomId.ifEmpty { "default" })
        val roleName = claims.optString("role")
        val role = room.roles.firstOrNull { it.name == roleName } ?: HMSRole(roleName.ifEmpty { "guest" })
        val peerId = UUID.randomUUID().toString()
        val video = if (role.publishesVideo && trackSettings.videoSettings != null)
            (previewVideoTrack ?: HMSLocalVideoTrack(UUID.randomUUID().toString(), trackSettings.videoSettings))
        else null
        val audio = if (role.publishesAudio) HMSLocalAudioTrack(UUID.randomUUID().toString()) else null
        val peer = HMSLocalPeer(
            peerId, config.username, role,
            claims.optString("user_id").ifEmpty { null }, config.metadata, audio, video
        )
        audio?.onMuteChanged = { onLocalMute(it) }
        video?.onMuteChanged = { onLocalMute(it) }
        this.listener = listener
        localPeer = peer
        localRoom = room
        // Of the transport listener's callbacks, only these two are ever called here because no
        // ICE, capture or publish step happens; the SDK also reports those steps.
        diagnosticListeners.forEach { it.onWebSocketConnected("in-process://$roomId"); it.onInitFetched() }

        val others = synchronized(room) { room.members.toList().also { room.members.add(this) } }
        room.room._peers.add(peer)
        room.room.peerCount = room.members.size
        others.forEach { other -> remotePeers[other.localPeer!!.peerID] = other.localPeer!!.remoteView() }
        listener.onJoin(roomView())
        listener.onSessionStoreAvailable(HmsSessionStore(room))
        peer.tracks().forEach { listener.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, it, peer) }
        remotePeers.values.forEach { remote ->
            remote.tracks().forEach { listener.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, it, remote) }
        }
        others.forEach { other ->
            val view = peer.remoteView()
            other.remotePeers[peerId] = view
            other.listener?.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, view)
            view.tracks().forEach { other.listener?.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, it, view) }
        }
    }

    fun leave() {
        val room = localRoom ?: return
        val peer = localPeer ?: return
        synchronized(room) { room.members.remove(this) }
        room.room._peers.remove(peer)
        room.room.peerCount = room.members.size
        room.members.toList().forEach { other ->
            other.remotePeers.remove(peer.peerID)?.let { other.listener?.onPeerUpdate(HMSPeerUpdate.PEER_LEFT, it) }
        }
        LocalRoom.close(room)
        localRoom = null
        localPeer = null
        listener = null
        remotePeers.clear()
    }

    internal fun roomView(): HMSRoom = localRoom!!.room.let { shared ->
        HMSRoom(shared.roomId, shared.name).also { view ->
            view.sessionId = shared.sessionId
            view.peerCount = shared.peerCount
            view.hlsStreamingState = shared.hlsStreamingState
            view._peers.addAll(peers())
        }
    }

    internal fun peers(): List<HMSPeer> = listOfNotNull(localPeer) + remotePeers.values

    /** The member whose local peer has this id, or null. */
    internal fun memberOf(peerId: String): SDKDelegate? = localRoom?.members?.firstOrNull { it.localPeer?.peerID == peerId }

    /** Tells every SDK in the room, this one included, that a peer changed. */
    internal fun notifyPeer(peerId: String, type: HMSPeerUpdate, change: (HMSPeer) -> Unit) {
        localRoom?.members?.toList()?.forEach { member ->
            val view: HMSPeer? = if (member.localPeer?.peerID == peerId) member.localPeer else member.remotePeers[peerId]
            view?.let {
                change(it)
                member.listener?.onPeerUpdate(type, it)
            }
        }
    }

    private fun onLocalMute(track: HMSTrack) {
        val peer = localPeer ?: return
        val type = if (track.isMute) HMSTrackUpdate.TRACK_MUTED else HMSTrackUpdate.TRACK_UNMUTED
        listener?.onTrackUpdate(type, track, peer)
        localRoom?.members?.toList()?.filter { it !== this }?.forEach { member ->
            val view = member.remotePeers[peer.peerID] ?: return@forEach
            val viewTrack = view.tracks().firstOrNull { it.trackId == track.trackId } ?: return@forEach
            viewTrack.isMute = track.isMute
            member.listener?.onTrackUpdate(type, viewTrack, view)
        }
    }

    private fun HMSPeer.tracks(): List<HMSTrack> = listOfNotNull(audioTrack, videoTrack)

    private fun HMSPeer.remoteView() = HMSRemotePeer(
        peerID, name, hmsRole, customerUserID, metadata,
        audioTrack?.let { HMSRemoteAudioTrack(it.trackId, it.source).also { t -> t.isMute = it.isMute } },
        videoTrack?.let { HMSRemoteVideoTrack(it.trackId, it.source).also { t -> t.isMute = it.isMute } }
    )
}

class HMSSDK private constructor(context: Context, trackSettings: HMSTrackSettings) {

    private val delegate = SDKDelegate(context, trackSettings)

    class Builder(private val context: Context) {
        private var trackSettings: HMSTrackSettings = HMSTrackSettings.Builder().build()

        fun setTrackSettings(settings: HMSTrackSettings) = apply { trackSettings = settings }

        fun build() = HMSSDK(context, trackSettings)
    }

    val localPeer: HMSLocalPeer?
        @JvmName("localPeerProperty") get() = delegate.localPeer

    fun getLocalPeer(): HMSLocalPeer? = delegate.localPeer

    val room: HMSRoom? get() = delegate.localRoom?.let { delegate.roomView() }

    val roles: List<HMSRole> get() = delegate.localRoom?.roles ?: emptyList()

    val peers: List<HMSPeer> get() = delegate.peers()

    fun join(config: HMSConfig, updateListener: HMSUpdateListener) = delegate.join(config, updateListener)

    fun leave(hmsActionResultListener: HMSActionResultListener? = null) {
        if (delegate.localRoom == null) {
            hmsActionResultListener?.onError(notJoined())
            return
        }
        delegate.leave()
        hmsActionResultListener?.onSuccess()
    }

    /** Removes every other peer from the room (telling them why), then leaves it. */
    fun endRoom(reason: String, lock: Boolean, hmsActionResultListener: HMSActionResultListener) {
        // The lock argument is ignored here, so peers can join the same room again at once; in the
        // SDK it locks the room against rejoining.
        val room = delegate.localRoom ?: return hmsActionResultListener.onError(notJoined())
        val self = delegate.localPeer!!
        room.members.toList().filter { it !== delegate }.forEach { member ->
            val endedBy = member.remotePeers[self.peerID]
            member.listener?.onRemovedFromRoom(HMSRemovedFromRoom(reason, endedBy, true))
            member.leave()
        }
        delegate.leave()
        hmsActionResultListener.onSuccess()
    }

    fun changeRoleOfPeer(forPeer: HMSPeer, toRole: HMSRole, force: Boolean, hmsActionResultListener: HMSActionResultListener) {
        val member = delegate.memberOf(forPeer.peerID)
            ?: return hmsActionResultListener.onError(
                HMSException(3008, "Peer not found", "CHANGE_ROLE", "${forPeer.name} is not in the room")
            )
        if (force) {
            // A forced change here only replaces the role object in each member's view and leaves
            // the peer's tracks as they were, whereas in the SDK a new role also decides what the
            // peer publishes.
            delegate.notifyPeer(forPeer.peerID, HMSPeerUpdate.ROLE_CHANGED) { it.hmsRole = toRole }
        } else {
            member.listener?.onRoleChangeRequest(
                HMSRoleChangeRequest(member.remotePeers[delegate.localPeer?.peerID], toRole, UUID.randomUUID().toString())
            )
        }
        hmsActionResultListener.onSuccess()
    }

    fun changeMetadata(metadata: String, hmsActionResultListener: HMSActionResultListener) {
        val peer = delegate.localPeer ?: return hmsActionResultListener.onError(notJoined())
        delegate.notifyPeer(peer.peerID, HMSPeerUpdate.METADATA_CHANGED) { it.metadata = metadata }
        hmsActionResultListener.onSuccess()
    }

    /** Delivered to every other peer; the sender gets its own message back only on onSuccess. */
    fun sendBroadcastMessage(message: String, type: String, hmsMessageResultListener: HMSMessageResultListener) {
        send(message, type, HMSMessageRecipient(), hmsMessageResultListener) { true }
    }

    fun sendGroupMessage(message: String, type: String, roles: List<HMSRole>, hmsMessageResultListener: HMSMessageResultListener) {
        val names = roles.map { it.name }
        send(message, type, HMSMessageRecipient(recipientRoles = roles), hmsMessageResultListener) {
            it.localPeer?.hmsRole?.name in names
        }
    }

    private fun send(
        message: String,
        type: String,
        recipient: HMSMessageRecipient,
        listener: HMSMessageResultListener,
        to: (SDKDelegate) -> Boolean
    ) {
        val room = delegate.localRoom ?: return listener.onError(notJoined())
        val self = delegate.localPeer!!
        room.members.toList().filter { it !== delegate && to(it) }.forEach { member ->
            member.listener?.onMessageReceived(HMSMessage(message, type, member.remotePeers[self.peerID], recipient))
        }
        listener.onSuccess(HMSMessage(message, type, self, recipient))
    }

    /** No stream is produced here, so the running state's variants carry no stream URL. */
    fun startHLSStreaming(config: HMSHLSConfig?, hmsActionResultListener: HMSActionResultListener) {
        val room = delegate.localRoom ?: return hmsActionResultListener.onError(notJoined())
        room.room.hlsStreamingState = HMSHLSStreamingState(
            true,
            ArrayList(config?.meetingURLVariant.orEmpty().map { HMSHLSVariant(null, it.meetingUrl, System.currentTimeMillis()) })
        )
        notifyRoom(room, HMSRoomUpdate.HLS_STREAMING_STATE_UPDATED)
        hmsActionResultListener.onSuccess()
    }

    fun stopHLSStreaming(config: HMSHLSConfig?, hmsActionResultListener: HMSActionResultListener) {
        val room = delegate.localRoom ?: return hmsActionResultListener.onError(notJoined())
        room.room.hlsStreamingState = HMSHLSStreamingState(false, null)
        notifyRoom(room, HMSRoomUpdate.HLS_STREAMING_STATE_UPDATED)
        hmsActionResultListener.onSuccess()
    }

    private fun notifyRoom(room: LocalRoom, type: HMSRoomUpdate) {
        room.members.toList().forEach { member -> member.listener?.onRoomUpdate(type, member.roomView()) }
    }

    fun addRtcStatsObserver(observer: HMSStatsObserver) {
        delegate.addStatsObserver(observer)
    }

    fun removeRtcStatsObserver() {
        delegate.statsObservers.clear()
    }

    private fun notJoined() = HMSException(1005, "Not joined", "NONE", "Join a room first")
}

