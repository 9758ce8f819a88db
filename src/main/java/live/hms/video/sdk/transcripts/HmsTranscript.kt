/*
 * Carries one transcript segment deserialized by Gson, and looks up the peer who spoke it through
 * the SDK store.
 */
package live.hms.video.sdk.transcripts

import com.google.gson.annotations.SerializedName

import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.HMSPeer

data class HmsTranscript (
        @SerializedName("start")
        val start: Int,
        @SerializedName("end")
        val end: Int,
        @SerializedName("transcript")
        val transcript: String,
        @SerializedName("peer_id")
        val peerId: String,
        @SerializedName("final")
        val isFinal: Boolean,
){
    /**
     * Must be assigned before peer is read, since reading an unset lateinit property throws.
     */
    internal lateinit var store: SDKStore
    /**
     * Resolved from the store on every access rather than cached.
     */
    val peer: HMSPeer?
        get() = store.getPeerById(peerId)
}
