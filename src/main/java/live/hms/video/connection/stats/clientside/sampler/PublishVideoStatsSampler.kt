/*
 * Collects per-reading stats for one published video layer and condenses them into timestamped
 * samples of averaged values, one per window of SAMPLE_DURATION. Callers feed readings through the
 * two add overloads, then call shouldSample with a timestamp. Each sample it takes averages the
 * pending lists into a VideoSamplesPublish, stores it, and clears the pending window through
 * reset. A change of resolution flushes the pending window at once, so that a sample does not mix
 * readings from two sizes. Last known size, quality reasons, packetsSent and send delay hold only
 * the latest values and are kept across reset.
 */
package live.hms.video.connection.stats.clientside.sampler

import live.hms.video.connection.degredation.QualityLimitationReasons
import live.hms.video.connection.stats.clientside.model.QualityLimitation
import live.hms.video.connection.stats.clientside.model.Size
import live.hms.video.connection.stats.clientside.model.VideoAnalytics
import live.hms.video.connection.stats.clientside.model.VideoSamplesPublish

class PublishVideoStatsSampler(
    val SAMPLE_DURATION: Double,
    val trackId: String,
    val rid: String?,
    val ssrc: String,
    val source: String = "regular"
) {
    private val localVideoSamples: MutableList<VideoSamplesPublish> by lazy {
        mutableListOf()
    }
    var totalPacketsLost: Long = 0
    private var lastKnownWidth: Int? = null
    private var lastKnownHeight: Int? = null
    val roundTripTimeMs: MutableList<Long> = mutableListOf()
    val jitterMs: MutableList<Double> = mutableListOf()
    val avgBitrateBps: MutableList<Long> = mutableListOf()
    val fps: MutableList<Int> = mutableListOf()
    val avgAvailableOutgoingBitrateBps: MutableList<Long> = mutableListOf()
    var packetsSent: Long = 0
    var totalPacketSendDelay: Double = 0.0
    var qualityReasons: QualityLimitationReasons? = null
    /**
     * Both this starting value of -1.0 and the 0.0 set by reset fall into the not-started branch
     * of shouldSampleVideo.
     */
    var START_VIDEO_SAMPLE_DURATION: Double = -1.0

    /**
     * Last known size, qualityReasons, packetsSent and totalPacketSendDelay are left as they are,
     * so a sample taken from an empty window still carries them.
     */
    private fun reset() {
        START_VIDEO_SAMPLE_DURATION = 0.0

        roundTripTimeMs.clear()
        avgAvailableOutgoingBitrateBps.clear()
        fps.clear()
        jitterMs.clear()
        totalPacketsLost = 0
        avgBitrateBps.clear()
    }

    /**
     * The first call, when no start is set, only records the timestamp and returns false. Later
     * calls return true once the timestamp has moved SAMPLE_DURATION past the start, and then the
     * start is moved to that timestamp.
     */
    private fun shouldSampleVideo(timestamp: Double): Boolean {
        if (START_VIDEO_SAMPLE_DURATION <= 0) START_VIDEO_SAMPLE_DURATION = timestamp
        else {
            if (timestamp - START_VIDEO_SAMPLE_DURATION >= SAMPLE_DURATION) {
                START_VIDEO_SAMPLE_DURATION = timestamp
                return true
            }
        }
        return false
    }

    fun add(
        width: Int?,
        height: Int?,
        qualityReasons: QualityLimitationReasons,
        availableOutgoingBitrate: Double,
        fps: Int,
        trackId: String,
        bitrate: Double,
        totalPacketSendDelay: Double,
        packetsSent: Long,
        timestamp: Double
    ) {
        // This counts as a change only when both sizes are known and both dimensions differ.
        // 1280x720 to 640x360 flushes, but 1280x720 to 1280x540 does not. The first reading never
        // flushes.
        val isSizeChanged = lastKnownWidth != null && lastKnownHeight != null && lastKnownWidth != width &&
                lastKnownHeight != height
        if (isSizeChanged) {
            // The pending window is flushed before this reading's stats are added, so the flushed
            // sample carries the previous size and this reading's bitrate, fps and quality reasons are
            // not recorded.
            shouldSample(timestamp, true)
            lastKnownWidth = width
            lastKnownHeight = height
        } else {
            lastKnownWidth = width
            lastKnownHeight = height

            if (availableOutgoingBitrate != 0.0) {
                avgAvailableOutgoingBitrateBps.add(availableOutgoingBitrate.toLong())
            }

            this.qualityReasons = qualityReasons
            this.fps.add(fps)
            // The bitrate is scaled before truncation to a whole number, so 2.5 becomes 2500.
            avgBitrateBps.add((bitrate * 1000).toLong())
        }
        // These are overwritten by every reading, including one that caused a flush, so each
        // sample carries the latest totals.
        this.packetsSent = packetsSent
        this.totalPacketSendDelay = totalPacketSendDelay
    }

    fun clearCurrentSampledStats() {
        resetSamples()
        reset()
    }

    fun getCollectedSamples(isImmediate: Boolean = false): VideoAnalytics {
        // With isImmediate, the pending window is sampled now and stamped with the current time in
        // milliseconds, even if the window has not elapsed.
        if (isImmediate) shouldSample(System.currentTimeMillis().toDouble(), true)
        val immutableSamples = mutableListOf<VideoSamplesPublish>()

        localVideoSamples.forEach { sample ->
            val copy = sample.copy()
            immutableSamples.add(copy)
        }
        val modelData = VideoAnalytics(
            rid = rid, videoSamples = immutableSamples, trackId = trackId, ssrc = ssrc,source = source
        )
        return modelData
    }

    fun hasSample() = localVideoSamples.isNotEmpty()

    fun resetSamples() {
        localVideoSamples.clear()

    }

    fun shouldSample(timestamp: Double, isImmediate: Boolean = false): Boolean {
        // The condition short-circuits, so an immediate call skips the timer check. The start is
        // still cleared later by reset.
        if (isImmediate || shouldSampleVideo(timestamp)) {
        } else {
            return false
        }
        // An empty list gives 0, and averages are truncated, so fps readings 29 and 30 give 29.
        val roundTripTime = if (roundTripTimeMs.isEmpty()) 0 else roundTripTimeMs.average().toInt()
        val availableOutgoingBitrate = if (avgAvailableOutgoingBitrateBps.isEmpty()) 0L else avgAvailableOutgoingBitrateBps.average().toLong()
        val bitrate = if (avgBitrateBps.isEmpty()) 0L else avgBitrateBps.average().toLong()
        val jitter = if (jitterMs.isEmpty()) 0.0f else jitterMs.average().toFloat()
        val frameRate = if (fps.isEmpty()) 0 else fps.average().toInt()
        // Before any reading sets qualityReasons, both the bandwidth and the cpu share are 0.
        val qr = QualityLimitation(
            qualityReasons?.bandWidth?.toFloat() ?: 0F,
            qualityReasons?.cpu?.toFloat() ?: 0F
        )

        // The resolution comes from the last known size, or from 0x0 if no size has been seen.
        val sample = VideoSamplesPublish(
            qualityLimitation = qr,
            fps = frameRate,
            resolution = Size(lastKnownWidth ?: 0, lastKnownHeight ?: 0),
            timestamp = timestamp.toLong(),
            roundTripTime = roundTripTime,
            jitterMs = jitter,
            totalPacketsLost = totalPacketsLost,
            avgBitrateBps = bitrate,
            avgAvailableOutgoingBitrateBps = availableOutgoingBitrate,
            totalPacketSendDelay = totalPacketSendDelay,
            packetsSent = packetsSent
        )
        localVideoSamples.add(sample)
        reset()
        return true
    }

    /**
     * packetsLost replaces the stored total and is not summed. Jitter keeps its fraction after
     * scaling by 1000, while round-trip time is truncated, so 0.0405 becomes 40.
     */
    fun add(jitter: Double, packetsLost: Int, roundTripTime: Double) {
        totalPacketsLost = packetsLost.toLong()
        jitterMs.add((jitter * 1000))
        roundTripTimeMs.add((roundTripTime * 1000).toLong())
    }
}
