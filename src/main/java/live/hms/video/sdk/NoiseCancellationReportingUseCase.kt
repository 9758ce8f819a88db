/*
 * Measures how long noise cancellation stays on for the local peer and reports it as analytics.
 * Join and role-change callbacks call noiseCancellationState, which opens or closes a span held in
 * startTime and adds each closed span to duration, sending a realtime event on each real
 * transition. getReport closes any open span and returns the total. A startTime of zero means no
 * span is open, and every change is skipped unless the status checker reports noise cancellation
 * as available.
 */
package live.hms.video.sdk

import android.util.Log
import live.hms.video.events.AnalyticsEvent
import live.hms.video.events.AnalyticsEventFactory
import live.hms.video.factories.noisecancellation.AvailabilityStatus
import live.hms.video.factories.noisecancellation.NoiseCancellationStatusChecker
import live.hms.video.media.settings.HMSTrackSettings

internal class NoiseCancellationReportingUseCase(
    private val hmsTrackSettings: HMSTrackSettings,
    private val ncStatusChecker : NoiseCancellationStatusChecker,
    private val sendRealtimeEvent: (AnalyticsEvent) -> Unit
) {

    private fun isNcEnabledInTrackSettings() =
        hmsTrackSettings.audioSettings?.enableNoiseCancellation == true

    private val TAG = "NCReportingUseCase"

    private var startTime : Long = 0
    private var duration : Long = 0

    /**
     * Closing the open span first makes a mid-span report count time up to now, and the span is
     * not reopened afterwards. The result is null while duration is zero.
     */
    fun getReport() : AnalyticsEvent? {
        // Pass a false value here, if NC is in progress state
        noiseCancellationState(false)

        if(duration != 0L) {
            val event = AnalyticsEventFactory.noiseCancellationStats(duration)
            Log.d(TAG, " Generating event $event")
            return event
        }
        return null
    }

    fun localPeerRoleChanged(isWebrtc: Boolean?, wasWebRtc: Boolean?, isJoin: Boolean) {
        if(isNcEnabledInTrackSettings() && isJoin) {
            Log.d(TAG, "Local peer role changed wasWebrtc: ${wasWebRtc}, isWebrtc: ${isWebrtc}" )
            // Only a move into webrtc from non-webrtc or unknown opens a span, and only a move
            // from webrtc to non-webrtc closes one. A null isWebrtc changes nothing.
            if(isWebrtc == true && wasWebRtc != true) {
                noiseCancellationState(true)
            } else if(isWebrtc == false && wasWebRtc == true) {
                noiseCancellationState(false)
            }
        } else {
            Log.d(TAG, "Local peer role changed, ignoring since NC is not enabled by default or join: ${isJoin}" )
        }
    }

    fun noiseCancellationState(isEnabled: Boolean) {
        Log.d(TAG, "NC $isEnabled")
        if(ncStatusChecker.isNoiseCancellationAvailable() != AvailabilityStatus.Available) {
            return
        }
        // Duplicate enables or disables return before any event is sent, so two enables in a row
        // keep the first start time.
        if(isEnabled && startTime != 0L) return;
        if(!isEnabled && startTime == 0L) return;
       if(isEnabled) {
           startTime=System.currentTimeMillis()
       } else {
           duration += System.currentTimeMillis() - startTime
           startTime = 0L
       }

        sendRealtimeEvent(AnalyticsEventFactory.noiseCancellationStats(isEnabled))
    }

    fun peerJoined(isLocal: Boolean, hmsTrackSettings: HMSTrackSettings) {
        if(isLocal && hmsTrackSettings.audioSettings?.enableNoiseCancellation == true) {
            Log.d(TAG, "Enabling noise cancellation from join")

            noiseCancellationState(true);
        }
    }

    fun reset() {
        Log.d(TAG, "Resetting all values")
        startTime = 0
        duration = 0
    }
}
