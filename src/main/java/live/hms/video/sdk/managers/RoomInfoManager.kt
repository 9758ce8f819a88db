/*
 * Copies the room name, room id and large-room flag from a room info notification into the store's
 * room, if there is one. It returns no updates, because the set is never filled.
 */
package live.hms.video.sdk.managers

import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.SDKUpdate

internal class RoomInfoManager(override val store: SDKStore): IManager<HMSNotifications.RoomInfo> {

    override fun manage(params: HMSNotifications.RoomInfo): List<SDKUpdate> {
        val updates = HashSet<SDKUpdate>()
        store._room?.let {
            it.name = params.roomName
            it.roomId = params.roomId
            it.largeRoom = params.largeRoomOptimizationDone
        }
        return updates.toList()
    }
}
