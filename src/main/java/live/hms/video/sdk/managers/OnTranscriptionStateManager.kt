/*
 * Keeps the room's transcription list in step with transcription update notifications. A
 * notification whose mode matches an entry updates the first such entry in place, and otherwise a
 * new entry is created from it and added. manage reports TRANSCRIPTIONS_UPDATED only when the
 * store has a room. With no room the notification is dropped and the result is empty.
 */
package live.hms.video.sdk.managers

import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.SDKUpdate
import live.hms.video.sdk.models.Transcriptions
import live.hms.video.sdk.models.enums.HMSRoomUpdate

internal class OnTranscriptionStateManager(override val store: SDKStore): IManager<HMSNotifications.OnTranscriptionUpdate> {

    private fun addTranscriptionToRoom(hmsRoom: HMSRoom, onTranscription: HMSNotifications.OnTranscriptionUpdate) {
        var transcription = hmsRoom._transcriptions.find { it.mode == onTranscription.mode }
        if(transcription == null) {
            hmsRoom._transcriptions.add(Transcriptions().apply {
                update(onTranscription)
            })
        } else {
            transcription.update(onTranscription)
        }

    }

    override fun manage(params: HMSNotifications.OnTranscriptionUpdate): List<SDKUpdate> {
        val sdkUpdates = mutableListOf<SDKUpdate>()
        store._room?.let {
            addTranscriptionToRoom(it, params)
            sdkUpdates.add(SDKUpdate.Room(HMSRoomUpdate.TRANSCRIPTIONS_UPDATED))
        }
        return sdkUpdates

    }
}
