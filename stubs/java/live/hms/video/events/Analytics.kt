// Stand-in for the analytics events of the 100ms video SDK (live.hms.video), which is not served:
// the events NoiseCancellationReportingUseCase builds.
package live.hms.video.events

data class AnalyticsEvent(val name: String, val properties: Map<String, Any?>)

object AnalyticsEventFactory {
    fun noiseCancellationStats(enabled: Boolean) =
        AnalyticsEvent(if (enabled) "noise.cancellation.enabled" else "noise.cancellation.disabled", emptyMap())

    fun noiseCancellationStats(duration: Long) =
        AnalyticsEvent("noise.cancellation.stats", mapOf("duration" to duration))
}
