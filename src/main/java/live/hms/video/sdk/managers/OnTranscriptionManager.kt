/*
 * Parses the broadcast message's JSON text into transcripts and sets the store on each transcript
 * before the whole batch is handed to the onTranscript callback. It returns no SDK updates, so
 * nothing further is dispatched.
 */
package live.hms.video.sdk.managers

import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.SDKUpdate
import live.hms.video.sdk.transcripts.HmsTranscripts
import live.hms.video.utils.GsonUtils

internal class OnTranscriptionManager(
    override val store: SDKStore,
    val onTranscript: ((HmsTranscripts) -> Unit)
) : IManager<HMSNotifications.OnBroadcast> {

    override fun manage(params: HMSNotifications.OnBroadcast): List<SDKUpdate> {
        val transcripts: HmsTranscripts = GsonUtils.gson.fromJson(params.info.message, HmsTranscripts::class.java)
        transcripts.transcripts.forEach {
            it.store = store
        }
        onTranscript(transcripts)
        return emptyList<SDKUpdate>()
    }
}
