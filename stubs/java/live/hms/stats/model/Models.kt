// Stand-in for the 100ms HLS player stats library (live.hms.stats), which is not served: its
// sampling setting and the figures it reports.
package live.hms.stats.model

data class InitConfig(val eventRate: Long)

data class PlayerStatsModel(
    val bandwidth: Bandwidth,
    val videoInfo: VideoInfo,
    val frameInfo: FrameInfo,
    val bufferedDuration: Long,
    val distanceFromLive: Long
) {
    data class Bandwidth(val bandWidthEstimate: Long, val totalBytesLoaded: Long)
    data class VideoInfo(val videoHeight: Int, val videoWidth: Int, val averageBitrate: Int, val frameRate: Float)
    data class FrameInfo(val droppedFrameCount: Int, val totalFrameCount: Int)
}
