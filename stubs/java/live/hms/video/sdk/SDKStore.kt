// Stand-in for the 100ms video SDK (live.hms.video), which is not served: the store its
// notification managers (src/main/java/live/hms/video/sdk/managers) update.
package live.hms.video.sdk

import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.whiteboard.HMSWhiteboard
import live.hms.video.whiteboard.State

class SDKStore {
    var _room: HMSRoom? = null
    var hmsInteractivityCenter: HmsInteractivityCenter? = null

    fun getPeerById(peerId: String): HMSPeer? = _room?.peerList?.firstOrNull { it.peerID == peerId }
}

/** Holds the room's whiteboard as its state notifications describe it. */
class HmsInteractivityCenter(private val store: SDKStore) {
    var whiteboard: HMSWhiteboard? = null
        private set

    fun handleWhiteBoardStateNotification(info: HMSNotifications.WhiteboardInfo) {
        val owner = info.owner?.let { store.getPeerById(it) }
        whiteboard = HMSWhiteboard(
            id = info.id,
            title = info.title,
            owner = owner,
            isOwner = owner?.isLocal == true,
            url = info.url.orEmpty(),
            state = if (info.state == "open") State.Started else State.Stopped
        )
    }
}
