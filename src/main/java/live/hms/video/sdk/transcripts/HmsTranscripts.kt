/*
 * Wraps the transcript segments parsed from the JSON key "results".
 */
package live.hms.video.sdk.transcripts

import com.google.gson.annotations.SerializedName

data class HmsTranscripts(
        @SerializedName("results")
        val transcripts: List<HmsTranscript>
)
