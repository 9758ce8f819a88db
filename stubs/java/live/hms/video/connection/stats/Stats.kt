// Stand-in for the RTC stats types of the 100ms video SDK (live.hms.video), which is not served.
// No media flows in the stand-in: its SDK reports zeros (live.hms.video.sdk.HMSSDK); these are the
// shapes the app and the SDK files read.
package live.hms.video.connection.stats

import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

data class HMSVideoResolution(val width: Int, val height: Int)

data class HMSLocalAudioStats(
    val roundTripTime: Double?,
    val bytesSent: Long?,
    val bitrate: Double?
)

data class HMSLocalVideoStats(
    val roundTripTime: Double?,
    val bytesSent: Long?,
    val bitrate: Double?,
    val resolution: HMSVideoResolution?,
    val frameRate: Double?
)

data class HMSRemoteAudioStats(
    val jitter: Double?,
    val bytesReceived: Long?,
    val bitrate: Double?,
    val packetsReceived: Long?,
    val packetsLost: Int?
)

data class HMSRemoteVideoStats(
    val jitter: Double?,
    val bytesReceived: Long?,
    val bitrate: Double?,
    val packetsReceived: Long?,
    val packetsLost: Int?,
    val resolution: HMSVideoResolution?,
    val frameRate: Double?
)

data class HMSRTCStats(
    val bytesSent: Long,
    val bytesReceived: Long,
    val packetsReceived: Long,
    val packetsLost: Long,
    val bitrateSent: Double,
    val bitrateReceived: Double,
    val roundTripTime: Double
)

data class HMSRTCStatsReport(
    val combined: HMSRTCStats,
    val audio: HMSRTCStats,
    val video: HMSRTCStats
)

interface HMSStatsObserver {
    fun onRTCStats(rtcStats: HMSRTCStatsReport) {}
    fun onLocalAudioStats(audioStats: HMSLocalAudioStats, track: HMSTrack?, peer: HMSPeer?) {}
    fun onLocalVideoStats(videoStats: List<HMSLocalVideoStats>, track: HMSTrack?, peer: HMSPeer?) {}
    fun onRemoteAudioStats(audioStats: HMSRemoteAudioStats, track: HMSTrack?, peer: HMSPeer?) {}
    fun onRemoteVideoStats(videoStats: HMSRemoteVideoStats, track: HMSTrack?, peer: HMSPeer?) {}
}
