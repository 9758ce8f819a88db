package app.session

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.google.common.collect.ImmutableList

/**
 * Track selection factory that excludes every track for a while, except the one
 * with the lowest bitrate.
 */
class ExcludingTrackSelectionFactory : AdaptiveTrackSelection.Factory() {
    /**
     * Every track except the cheapest is excluded for 10 seconds.
     */
    private val excludeDurationMs = 10000L
    override fun createAdaptiveTrackSelection(
        group: TrackGroup,
        tracks: IntArray,
        reason: Int,
        bandwidthMeter: BandwidthMeter,
        adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>
    ): AdaptiveTrackSelection {
        val trackSelection = AdaptiveTrackSelection(group, tracks, bandwidthMeter)
        // If all formats have an unknown (negative) bitrate, the first one with the lowest value
        // is still picked; for an empty track list the index stays -1.
        var minBitrate = Int.MAX_VALUE
        var minTrackIndex = -1

        for (i in tracks.indices) {
            val format: Format = group.getFormat(tracks[i])
            if (format.bitrate < minBitrate) {
                minBitrate = format.bitrate
                minTrackIndex = i
            }
        }
        // Every track except the lowest-bitrate one is excluded, so that one stays selectable.
        if (minTrackIndex != -1) {
            // Allow to play the track with the lowest bitrate.
            for (i in tracks.indices) {
                if (i != minTrackIndex) trackSelection.excludeTrack(i, excludeDurationMs)
            }
        }
        return trackSelection
    }


}
