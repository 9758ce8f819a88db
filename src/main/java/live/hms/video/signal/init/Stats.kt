/*
 * Holds two stats sampling settings parsed by Gson, each nullable.
 */
package live.hms.video.signal.init

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("maxSampleWindowSize") val maxSampleWindowSize: Float?,
    @SerializedName("maxSamplePushInterval") val maxSamplePushInterval: Float?
)
