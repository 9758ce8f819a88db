/*
 * Collects receive-side video statistics for one subscribed track and turns them into periodic
 * VideoSamplesSubscribe entries. Callers feed data through the three add overloads: frame, PLI,
 * NACK, resolution and jitter-buffer figures; pause and freeze totals; and one audio-video sync
 * offset per tick. shouldSample checks whether a window has elapsed. When it has, it turns
 * cumulative counters into per-window deltas using the last* snapshots, averages the per-tick
 * lists and then clears them. getCollectedSamples returns copies of the stored samples, optionally
 * flushing a final window first.
 */
package live.hms.video.connection.stats.clientside.sampler

import org.webrtc.RTCStats

import live.hms.video.connection.stats.clientside.model.VideoAnalytics
import live.hms.video.connection.stats.clientside.model.VideoSamplesSubscribe
import live.hms.video.sdk.models.HMSPeer

class SubscribeVideoStatsSampler(
    val SAMPLE_DURATION: Double,
    val trackId: String,
    val ssrc: String
) {
    /**
     * Start of the current sampling window. A value of 0 or less means no window has begun, so the
     * first shouldSampleVideo call only records the time.
     */
    var START_VIDEO_SAMPLE_DURATION: Double = 0.0

    private val subscribeVideoStatsSample: MutableList<VideoSamplesSubscribe> by lazy { mutableListOf<VideoSamplesSubscribe>() }

    var framesReceived = 0F
    var framesDropped = 0F
    var framesDecoded = 0F
    var plicount = 0
    var nackCount = 0
    var pauseCount = 0
    var freezeCount = 0
    var totalFreezesDuration = 0F
    var totalPausesDuration = 0F

    var lastSample: VideoSamplesSubscribe? = null

    private val frameWidthAverage = mutableListOf<Int>()
    private val frameHeightAverage = mutableListOf<Int>()
    private val bufferJitterDelayAverage = mutableListOf<Double>()

    /**
     * -1 marks that no sample has been emitted yet, so the first sample reports the raw cumulative
     * value instead of a delta.
     */
    var lastFramesReceived = -1f
    var lastFramesDropped = -1f
    var lastFramesDecoded = -1f

    /**
     * Cumulative values captured at the last emitted sample; they are subtracted from the current
     * totals to get per-window counts.
     */
    private var lastPliCount = 0
    private var lastNackCount = 0
    private var lastPauseCount = 0
    private var lastFreezeCount = 0
    private var lastPausesDuration = 0F
    private var lastFreezesDuration = 0F

    // sync times for avSync calculation
    var avSyncMsAvg: MutableList<Long> = mutableListOf()

    /**
     * Only the per-window lists are cleared; the counters and last* snapshots must survive so the
     * next window's deltas stay correct.
     */
    private fun reset(){
        frameWidthAverage.clear()
        frameHeightAverage.clear()
        bufferJitterDelayAverage.clear()
        avSyncMsAvg.clear()
    }

    private fun shouldSampleVideo(sampleTime: Double): Boolean {
        if(START_VIDEO_SAMPLE_DURATION <= 0){
            START_VIDEO_SAMPLE_DURATION = sampleTime
            return false
        }

        // Example: with SAMPLE_DURATION 10000 and a window start of 1000, a sampleTime of 11000
        // gives a difference of 10000, so this returns true and the window restarts at 11000.
        if((sampleTime - START_VIDEO_SAMPLE_DURATION) >= SAMPLE_DURATION){
            START_VIDEO_SAMPLE_DURATION = sampleTime
            return true
        }

        return false
    }

    fun add(
        framesReceived: Int,
        framesDropped: Long,
        framesDecoded: Long,
        pliCount: Number,
        nackCount: Number,
        frameWidth: Number,
        frameHeight: Number,
        jitterBufferEmittedCount: Number,
        jitterBufferDelay: Double
    ) {
        this.framesReceived = framesReceived.toFloat()
        this.framesDropped = framesDropped.toFloat()
        this.framesDecoded = framesDecoded.toFloat()

        // Each call appends one entry, so frameWidthAverage.size counts the stats ticks in the
        // window; shouldSample divides frame counts by it.
        this.frameWidthAverage.add(frameWidth.toInt())
        this.frameHeightAverage.add(frameHeight.toInt())

        // Skips ticks with no emitted frames to avoid dividing by zero; the stored value is the
        // average jitter-buffer delay per emitted frame.
        if(jitterBufferEmittedCount.toInt() != 0){
            this.bufferJitterDelayAverage.add(jitterBufferDelay / jitterBufferEmittedCount.toDouble())
        }

        this.plicount = pliCount.toInt()
        this.nackCount = nackCount.toInt()
    }

    fun add(pausesCount: Long, freezesCount: Long, pausesDuration: Double, freezesDuration: Double) {
        this.pauseCount = pausesCount.toInt()
        this.freezeCount = freezesCount.toInt()
        this.totalPausesDuration = pausesDuration.toFloat()
        this.totalFreezesDuration = freezesDuration.toFloat()
    }

    fun add(
        timestampMs: Double,
        peer: HMSPeer?,
        getAudioStats: (trackId: String) -> RTCStats?
    ) {
        val cVideoTrack = peer?.videoTrack
        val cAudioTrack = peer?.audioTrack

        // dont sample the sync time if one of the tracks is muted
        if ((peer != null && cVideoTrack != null && cVideoTrack.isMute)
            || (peer != null && cAudioTrack != null && cAudioTrack.isMute)
        ) {
            // Long.MAX_VALUE is a sentinel that shouldSample filters out, so muted ticks do not
            // affect the sync average.
            avSyncMsAvg.add(Long.MAX_VALUE)
            return
        } else if (peer != null
            && peer.videoTrack != null && peer.audioTrack != null
            && peer.videoTrack?.isMute == false
            && peer.audioTrack?.isMute == false
        ) {
            val audioTrackId = peer.audioTrack?.trackId
            val audioStatsResp = getAudioStats(audioTrackId ?: "")

            // without audio stats the entry is marked as unavailable
            avSyncMsAvg.add(
                if (audioStatsResp == null) {
                    Long.MAX_VALUE
                } else {
                    (audioStatsResp.members
                        ?.get("estimatedPlayoutTimestamp") as? Double ?: 0.0).toLong() - timestampMs.toLong()
                }
            )

        } else {
            // A null peer or a missing track records nothing for this tick.
            return
        }
    }

    fun shouldSample(sampleTime: Double, retain: Boolean = false): Boolean {
        // shouldSampleVideo runs first, so the window start can move even when retain forces the
        // sample.
        if (shouldSampleVideo(sampleTime) || retain) {

            // Takes the previously emitted sample, falling back to the one kept by resetSamples;
            // while it is null, the counts below are reported raw.
            lastSample = subscribeVideoStatsSample.getOrNull(subscribeVideoStatsSample.lastIndex) ?: lastSample

            val avgDelaySum = avSyncMsAvg.filter { i -> i != Long.MAX_VALUE }

            subscribeVideoStatsSample.add(
                VideoSamplesSubscribe(
                    sampleTime.toLong(),
                    framesReceived = if (lastFramesReceived == -1F) {
                        // Example: if framesReceived is 300, lastFramesReceived is 200 and there
                        // were 5 ticks, the value is (300 - 200) / 5 = 20. With no ticks the
                        // divisor falls back to 1.
                        framesReceived.div(frameWidthAverage.size.takeIf { i -> i != 0 } ?: 1)
                    } else {
                        framesReceived.minus(lastFramesReceived).div(frameWidthAverage.size.takeIf { i -> i != 0 } ?: 1)
                    },
                    framesDropped = if (lastFramesDropped == -1F) {
                        framesDropped.div(frameWidthAverage.size.takeIf { i -> i != 0 } ?: 1)
                    } else {
                        framesDropped.minus(lastFramesDropped).div(frameWidthAverage.size.takeIf { i -> i != 0 } ?: 1)
                    },
                    framesDecoded = if (lastFramesDecoded == -1F) {
                        framesDecoded.div(frameWidthAverage.size.takeIf { i -> i != 0 } ?: 1)
                    } else {
                        framesDecoded.minus(lastFramesDecoded).div(frameWidthAverage.size.takeIf { i -> i != 0 } ?: 1)
                    },
                    total_pli_count = if (lastSample == null) plicount else plicount - lastPliCount,
                    total_nack_count = if (lastSample == null) nackCount else nackCount - lastNackCount,
                    avSyncMs = if (avgDelaySum.isNotEmpty()) {
                        // Averages only the real offsets; if every tick was muted or none was
                        // recorded, this becomes 0.
                        avgDelaySum.average().toInt()
                    } else {
                        0
                    },
                    frameWidth = if (frameWidthAverage.isNotEmpty()) {
                        frameWidthAverage.average().toInt()
                    } else {
                        0
                    },
                    frameHeight = if (frameHeightAverage.isNotEmpty()) {
                        frameHeightAverage.average().toInt()
                    } else {
                        0
                    },
                    pause_count = if (lastSample == null) pauseCount else pauseCount - lastPauseCount,
                    pause_duration_seconds = if (lastSample == null) {
                        totalPausesDuration
                    } else {
                        totalPausesDuration - lastPausesDuration
                    },
                    freeze_count = if (lastSample == null) freezeCount else freezeCount - lastFreezeCount,
                    freeze_duration_seconds = if (lastSample == null) {
                        totalFreezesDuration
                    } else {
                        totalFreezesDuration - lastFreezesDuration
                    },
                    jitter_buffer_delay_seconds = if (bufferJitterDelayAverage.isEmpty()) {
                        0F
                    } else {
                        bufferJitterDelayAverage.average().toFloat()
                    }
                )
            )

            // The snapshot is taken after the sample is built, so the next window's deltas start
            // from here.
            lastFramesReceived = framesReceived
            lastFramesDropped = framesDropped
            lastFramesDecoded = framesDecoded
            lastPliCount = plicount
            lastNackCount = nackCount
            lastPauseCount = pauseCount
            lastFreezeCount = freezeCount
            lastPausesDuration = totalPausesDuration
            lastFreezesDuration = totalFreezesDuration

            reset()

            return true
        }
        return false
    }

    fun resetSamples() {
        // Keeps the newest sample so deltas after the clear still subtract instead of reporting
        // raw totals.
        lastSample = subscribeVideoStatsSample.getOrNull(subscribeVideoStatsSample.lastIndex)
        subscribeVideoStatsSample.clear()
    }

    fun hasSample(): Boolean {
        return subscribeVideoStatsSample.isNotEmpty()
    }

    fun getCollectedSamples(flushRemaining: Boolean): VideoAnalytics {
        // Uses wall-clock milliseconds with retain so data from an unfinished window still becomes
        // a sample.
        if (flushRemaining) shouldSample(System.currentTimeMillis().toDouble(), retain = true)

        return VideoAnalytics(
            null,
            videoSamples = subscribeVideoStatsSample.map { it.copy() },
            trackId = trackId,
            ssrc = ssrc,
            source = "regular"
        )
    }
}
