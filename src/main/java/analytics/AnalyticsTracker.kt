package analytics

import android.os.Bundle

/** Tracks a live class's events (a feature a student tapped, ...) through the given analytics log. */
class AnalyticsTracker(private val log: (String, Bundle) -> Unit) {
    enum class EventType { POLL }

    fun trackEvent(type: EventType, label: String?) =
        log("live_class_" + type.name.lowercase(), Bundle().apply { putString("label", label) })
}
