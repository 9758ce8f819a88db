package co.valmera.app.ui.antmedia.ui.session.rtc.models

/**
 * Stats of a live room as the RTC managers hand them to the session, independent of the SDK that
 * measured them. A null field is one the SDK did not report.
 */
data class RTCAudioStats(
    val bitrate: Double?,
    val bytesSent: Long?,
    val roundTripTime: Double?
)

data class RTCVideoResolution(
    val height: Int?,
    val width: Int?
)

data class RTCVideoStats(
    val qpSum: Long?,
    val decodeFrameRate: Double?,
    val frameRate: Double?,
    val bitrate: Double?,
    val resolution: RTCVideoResolution?
)

data class RTCRemoteAudioStats(
    val bitrate: Double?,
    val bytesReceived: Long?,
    val jitter: Double?,
    val packetsLost: Int?
)

data class RTCRemoteVideoStats(
    val qpSum: Long?,
    val decodeFrameRate: Double?,
    val frameRate: Double?,
    val bitrate: Double?,
    val jitter: Double?,
    val packetsLost: Int?,
    val totalFreezeCount: Int?,
    val resolution: RTCVideoResolution?
)

data class RTCStats(
    val packetsLost: Long?
)

data class RTCStatsReport(
    val combined: RTCStats
)

data class RTCBandwidth(
    val bandWidthEstimate: Long,
    val totalBytesLoaded: Long
)

data class RTCVideoInfo(
    val videoHeight: Int,
    val videoWidth: Int,
    val averageBitrate: Int,
    val frameRate: Float
)

data class RTCFrameInfo(
    val droppedFrameCount: Int,
    val totalFrameCount: Int
)

/** Playback figures of the HLS player a student watches the class on. */
data class RTCPlayerStats(
    val bandwidth: RTCBandwidth,
    val videoInfo: RTCVideoInfo,
    val frameInfo: RTCFrameInfo,
    val bufferedDuration: Long,
    val distanceFromLive: Long
)
