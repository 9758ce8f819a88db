/*
 * Collects audio receive statistics for one subscribed track and turns them into periodic samples.
 * Callers pass raw cumulative counters to add on each poll, then call shouldSample with the
 * current time. Once the sampling window has passed, or force is set, shouldSample appends a
 * sample. Its counters are differences from the previous sample's raw totals, and its audio level
 * and jitter delay come from per-poll lists, which are then cleared. getCollectedSamples returns
 * copies of the stored samples, and resetSamples empties the store but keeps the newest sample in
 * lastSample.
 */
package live.hms.video.connection.stats.clientside.sampler

import live.hms.video.connection.stats.clientside.model.AudioAnalytics
import live.hms.video.connection.stats.clientside.model.AudioSamplesSubscribe

class SubscribeAudioStatsSampler(sampleDuration: Double, val trackId: String, val ssrc: String) {
    /**
     * A value of zero or less means no window has started yet, so the next shouldSampleAudio call
     * stores the current time here and returns false.
     */
    var START_AUDIO_SAMPLE_DURATION : Double = 0.0
    val SAMPLE_DURATION : Double = sampleDuration

    private val subscribeAudioStatsSample by lazy{
        mutableListOf<AudioSamplesSubscribe>()
    }

    var audioConcealedSamples :Long= 0L
    var audioTotalSampleReceived :Long= 0L
    var audioConcealmentEvents :Long = 0L
    var totalSampleDuration :Float = 0F
    var totalPacketReceived :Long = 0L
    var totalPacketLost :Long = 0L
    var fecPacketDiscarded :Long = 0L
    var fecPacketReceived :Long = 0L

    /**
     * shouldSample sets this to the sample before the one it adds, and resetSamples sets it to the
     * newest sample before clearing.
     */
    var lastSample: AudioSamplesSubscribe? = null

    /**
     * Holds the raw cumulative counters from the latest sample and serves as the base for the next
     * deltas. resetSamples does not clear it, so deltas continue across resets.
     */
    private var lastCumulativeSample: AudioSamplesSubscribe? = null

    val audioLevelList = mutableListOf<Int>()
    val jitterBufferDelayAverage = mutableListOf<Double>()


    /**
     * Clears only the per-window lists. The cumulative counter fields keep their values.
     */
    private fun reset(){
        audioLevelList.clear()
        jitterBufferDelayAverage.clear()
    }

    // The first call only starts the window; later calls sample once SAMPLE_DURATION has passed.
    private fun shouldSampleAudio(now:Double):Boolean{
        if(START_AUDIO_SAMPLE_DURATION <= 0){
            START_AUDIO_SAMPLE_DURATION = now
            return false
        }
        // Example: with SAMPLE_DURATION 10000 and a window that started at 1000, now = 10999
        // returns false, and now = 11000 returns true and restarts the window at 11000.
        if((now - START_AUDIO_SAMPLE_DURATION) >= SAMPLE_DURATION){
            START_AUDIO_SAMPLE_DURATION = now
            return true
        }
        return false
    }

    fun add(
        audioLevel: Double,
        audioConcealedSamples:Long,
        audioTotalSampleReceived: Number,
        audioConcealmentEvents: Number,
        fecPacketDiscarded: Number,
        fecPacketReceived: Number,
        totalSampleDuration: Float,
        totalPacketReceived: Long,
        totalPacketLost: Long,
        jitterBufferDelay: Double,
        jitterBufferEmittedCount: Number){
            // Each poll adds a 1 if the level is above 0.05 and a 0 otherwise. The sample's
            // audio_level is the count of loud polls, so three of five polls above the threshold
            // gives 3.
            audioLevelList.add(if (audioLevel > 0.05) { 1 } else { 0 })
            this.audioConcealedSamples = audioConcealedSamples
            this.audioTotalSampleReceived = audioTotalSampleReceived.toLong()
            this.audioConcealmentEvents = audioConcealmentEvents.toLong()
            this.fecPacketDiscarded = fecPacketDiscarded.toLong()
            this.fecPacketReceived = fecPacketReceived.toLong()
            this.totalSampleDuration = totalSampleDuration
            this.totalPacketReceived = totalPacketReceived
            this.totalPacketLost =  totalPacketLost

            // Polls with a zero emitted count are skipped, which avoids dividing by zero. A delay
            // of 0.5 with 10 emitted gives 0.05.
            if(jitterBufferEmittedCount.toInt() != 0)
                jitterBufferDelayAverage.add(jitterBufferDelay/jitterBufferEmittedCount.toDouble())

    }

    fun getCollectedSamples(force:Boolean) : AudioAnalytics{
        if(force){
            // Because of the || in shouldSample, shouldSampleAudio still runs first and may
            // restart the window. A sample is added either way.
            shouldSample(System.currentTimeMillis().toDouble(), force)
        }
        val samples = arrayListOf<AudioSamplesSubscribe>()
        subscribeAudioStatsSample.forEach {
            samples.add(it.copy())
        }

        return AudioAnalytics(samples, trackId, ssrc, "regular")
    }

    fun hasSample():Boolean{
        return subscribeAudioStatsSample.isNotEmpty()
    }

    fun resetSamples(){
        lastSample = subscribeAudioStatsSample.lastOrNull()
        subscribeAudioStatsSample.clear()
    }

    // Counters are stored as deltas against the previous sample.
    fun shouldSample(now:Double, force:Boolean = false): Boolean{
        if(shouldSampleAudio(now) || force){

            lastSample = subscribeAudioStatsSample.lastOrNull()

            // Example: if total packets received was 500 at the previous sample and is 620 now,
            // the new sample holds 120. The first sample subtracts 0, so it holds the full
            // counter.
            subscribeAudioStatsSample.add(
                AudioSamplesSubscribe(
                    timestamp = now.toLong(),
                    audio_level = if (audioLevelList.isEmpty()) 0L else audioLevelList.sum().toLong(),
                    audio_concealed_samples = (audioConcealedSamples - (lastCumulativeSample?.audio_concealed_samples ?: 0)),
                    audio_total_samples_received = (audioTotalSampleReceived - (lastCumulativeSample?.audio_total_samples_received ?: 0)),
                    audio_concealment_events = (audioConcealmentEvents - (lastCumulativeSample?.audio_concealment_events ?: 0)),
                    fec_packets_discarded = (fecPacketDiscarded - (lastCumulativeSample?.fec_packets_discarded ?: 0)),
                    fec_packets_received = (fecPacketReceived - (lastCumulativeSample?.fec_packets_received ?: 0)),
                    total_samples_duration = (totalSampleDuration - (lastCumulativeSample?.total_samples_duration ?: 0F)),
                    total_packets_received = (totalPacketReceived - (lastCumulativeSample?.total_packets_received ?: 0)),
                    total_packets_lost = (totalPacketLost - (lastCumulativeSample?.total_packets_lost ?: 0)),
                    jitter_buffer_delay = if (jitterBufferDelayAverage.isEmpty()) 0.0 else jitterBufferDelayAverage.average()
                )
            )
            // The stored sample holds deltas, so a copy with the raw totals is kept as the base
            // for the next subtraction.
            lastCumulativeSample = subscribeAudioStatsSample.last().copy(
                audio_concealed_samples = audioConcealedSamples,
                audio_total_samples_received = audioTotalSampleReceived,
                audio_concealment_events = audioConcealmentEvents,
                fec_packets_discarded = fecPacketDiscarded,
                fec_packets_received = fecPacketReceived,
                total_samples_duration = totalSampleDuration,
                total_packets_received = totalPacketReceived,
                total_packets_lost = totalPacketLost
            )
            // After this call, the next sample's audio level and jitter reflect only polls made
            // after this sample.
            reset()
            return true
        }else
            return false

    }
}
