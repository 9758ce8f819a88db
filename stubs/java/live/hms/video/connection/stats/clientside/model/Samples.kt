// Stand-in for the client-side stats models of the 100ms video SDK (live.hms.video), which is not
// served: the samples the SDK's stats samplers (src/main/java/live/hms/video/connection) collect.
package live.hms.video.connection.stats.clientside.model

/** A sample of audio stats, published or subscribed. */
interface AudioSamples

/** A sample of video stats, published or subscribed. */
interface VideoSamples

data class AudioSamplesPublish(
    val timestamp: Long,
    val roundTripTime: Int,
    val jitter: Float,
    val totalPacketsLost: Long,
    val avgBitrateBps: Long,
    val avgAvailableOutgoingBitrateBps: Long
) : AudioSamples

data class AudioSamplesSubscribe(
    val timestamp: Long,
    val audio_level: Long,
    val audio_concealed_samples: Long,
    val audio_total_samples_received: Long,
    val audio_concealment_events: Long,
    val fec_packets_discarded: Long,
    val fec_packets_received: Long,
    val total_samples_duration: Float,
    val total_packets_received: Long,
    val total_packets_lost: Long,
    val jitter_buffer_delay: Double
) : AudioSamples

data class Size(val width: Int, val height: Int)

data class QualityLimitation(val bandwidth: Float, val cpu: Float)

data class VideoSamplesPublish(
    val timestamp: Long,
    val qualityLimitation: QualityLimitation,
    val fps: Int,
    val resolution: Size,
    val roundTripTime: Int,
    val jitterMs: Float,
    val totalPacketsLost: Long,
    val avgBitrateBps: Long,
    val avgAvailableOutgoingBitrateBps: Long,
    val totalPacketSendDelay: Double,
    val packetsSent: Long
) : VideoSamples

data class VideoSamplesSubscribe(
    val timestamp: Long,
    val framesReceived: Float,
    val framesDropped: Float,
    val framesDecoded: Float,
    val total_pli_count: Int,
    val total_nack_count: Int,
    val avSyncMs: Int,
    val frameWidth: Int,
    val frameHeight: Int,
    val pause_count: Int,
    val pause_duration_seconds: Float,
    val freeze_count: Int,
    val freeze_duration_seconds: Float,
    val jitter_buffer_delay_seconds: Float
) : VideoSamples

data class AudioAnalytics(
    val audioSamples: List<AudioSamples>,
    val trackId: String,
    val ssrc: String,
    val source: String
)

data class VideoAnalytics(
    val rid: String?,
    val videoSamples: List<VideoSamples>,
    val trackId: String,
    val ssrc: String,
    val source: String
)
