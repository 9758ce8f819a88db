/*
 * Copies the room and session ids from a session info notification into the store's room and sets
 * peerCount. ROOM_PEER_COUNT_UPDATED is reported only when the count actually changed. With no
 * room nothing is changed and the result is empty.
 */
package live.hms.video.sdk.managers

import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.SDKUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate

internal class SessionInfoManager(
    override val store: SDKStore
): IManager<HMSNotifications.SessionInfo> {

    override fun manage(params: HMSNotifications.SessionInfo): List<SDKUpdate> {
        val updates = HashSet<SDKUpdate>()
        store._room?.let {
            it.roomId = params.roomId
            it.sessionId = params.sessionId
            if(it.peerCount != params.peerCount) {
                it.peerCount = params.peerCount
                updates.add(SDKUpdate.Room(HMSRoomUpdate.ROOM_PEER_COUNT_UPDATED))
            }
        }
        return updates.toList()
    }

}
