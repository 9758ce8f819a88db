/*
 * Collects per-reading stats for one published audio track and condenses them into timestamped
 * samples of averaged values, one per window of SAMPLE_DURATION. Callers feed readings through the
 * two add overloads, then call shouldSample with a timestamp. Each sample it takes averages the
 * pending lists into an AudioSamplesPublish, stores it, and clears the pending window through
 * reset. getCollectedSamples wraps copies of the stored samples in an AudioAnalytics, and these
 * stay until resetSamples or clearCurrentSampledStats is called.
 */
package live.hms.video.connection.stats.clientside.sampler

import live.hms.video.connection.stats.clientside.model.AudioAnalytics
import live.hms.video.connection.stats.clientside.model.AudioSamplesPublish

class PublishAudioStatsSampler(
    val SAMPLE_DURATION: Double,
    val trackId: String,
    val ssrc: String,
    val source: String = "regular"
) {
    private val localAudioSamples: MutableList<AudioSamplesPublish> by lazy {
        mutableListOf()
    }
    var totalPacketsLost: Long = 0
    private val roundTripTimeMs: MutableList<Long> = mutableListOf()
    val jitterMs: MutableList<Double> = mutableListOf()
    val avgBitrateBps: MutableList<Long> = mutableListOf()
    var START_AUDIO_SAMPLE_DURATION: Double = 0.0
    val avgAvailableOutgoingBitrateBps: MutableList<Long> = mutableListOf()

    /**
     * Clears only the pending window; stored samples are kept. Setting the start to 0.0 makes the
     * next shouldSampleAudio call open a new window instead of closing one.
     */
    private fun reset() {
        START_AUDIO_SAMPLE_DURATION = 0.0
        roundTripTimeMs.clear()
        avgAvailableOutgoingBitrateBps.clear()
        jitterMs.clear()
        totalPacketsLost = 0
        avgBitrateBps.clear()
    }

    /**
     * The first call, when no start is set, only records the timestamp and returns false. Example
     * with SAMPLE_DURATION 5000 and start 1000: 5999 returns false, and 6000 returns true and
     * moves the start to 6000.
     */
    private fun shouldSampleAudio(timestamp: Double): Boolean {
        if (START_AUDIO_SAMPLE_DURATION <= 0)
            START_AUDIO_SAMPLE_DURATION = timestamp
        else {
            if (timestamp - START_AUDIO_SAMPLE_DURATION >= SAMPLE_DURATION) {
                START_AUDIO_SAMPLE_DURATION = timestamp
                return true
            }
        }
        return false
    }


    fun add(availableOutgoingBitrate: Double, bitrate: Double) {
        // Zero readings are skipped so they do not pull the average down; the bitrate below has no
        // such filter.
        if(availableOutgoingBitrate != 0.0) {
            avgAvailableOutgoingBitrateBps.add(availableOutgoingBitrate.toLong())
        }

        // The bitrate is scaled before it is truncated to a whole number, so 1.9 becomes 1900.
        avgBitrateBps.add((bitrate * 1000).toLong())
    }

    fun clearCurrentSampledStats() {
        resetSamples()
        reset()
    }

    fun getCollectedSamples(isImmediate: Boolean = false): AudioAnalytics {
        // With isImmediate, the pending window is sampled now and stamped with the current time in
        // milliseconds, even if the window has not elapsed or holds no readings, in which case the
        // values are zeros.
        if (isImmediate) shouldSample(System.currentTimeMillis().toDouble(), isImmediate = isImmediate)
        val immutableSamples = mutableListOf<AudioSamplesPublish>()

        localAudioSamples.forEach { sample ->
            val copy = sample.copy()
            immutableSamples.add(copy)
        }
        val modelData = AudioAnalytics(audioSamples = immutableSamples,
            trackId = trackId,
            ssrc = ssrc,
            source = source
        )
        return modelData
    }

    fun hasSample(): Boolean = localAudioSamples.isNotEmpty()


    fun resetSamples() {
        localAudioSamples.clear()

    }

    fun shouldSample(timestamp: Double, isImmediate: Boolean = false): Boolean {
        // shouldSampleAudio runs first, so the window timer still moves on an immediate call.
        if (!shouldSampleAudio(timestamp) && !isImmediate) {
            return false
        }
        // An empty list gives 0, and averages are truncated, so round-trip times 120 and 125 give
        // 122.
        val roundTripTime = if (roundTripTimeMs.isEmpty()) 0 else roundTripTimeMs.average().toInt()
        val availableOutgoingBitrate = if(avgAvailableOutgoingBitrateBps.isEmpty()) 0L else avgAvailableOutgoingBitrateBps.average().toLong()
        val bitrate = if(avgBitrateBps.isEmpty()) 0L else avgBitrateBps.average().toLong()
        val jitter = if (jitterMs.isEmpty()) 0.0f else jitterMs.average().toFloat()
        val sample = AudioSamplesPublish(
            timestamp.toLong(),
            roundTripTime,
            jitter,
            totalPacketsLost,
            bitrate,
            availableOutgoingBitrate

        )
        localAudioSamples.add(sample)
        reset()
        return true
    }

    /**
     * packetsLost replaces the stored total, so a sample carries the latest reported value, not a
     * sum. Both times are scaled by 1000; jitter keeps its fraction (0.0125 becomes 12.5) while
     * round-trip time is truncated (0.0405 becomes 40).
     */
    fun add(jitter: Double, packetsLost: Int, roundTripTime: Double) {
        roundTripTimeMs.add((roundTripTime * 1000).toLong())
        totalPacketsLost = packetsLost.toLong()
        jitterMs.add((jitter * 1000))

    }
}
