package analytics

import android.os.Bundle
import app.di.providers.LiveSessionViewModel

/** Tracks a live class's events (a feature a student tapped, ...) through the given analytics log. */
class AnalyticsTracker(private val log: (String, Bundle) -> Unit) {
    enum class EventType { POLL }

    /** What a student did on the class's course pop-up. */
    enum class Event { OPEN_COURSE, CLOSE, VIEW_COUPON, BUY_NOW }

    fun trackEvent(type: EventType, label: String?) =
        log("live_class_" + type.name.lowercase(), Bundle().apply { putString("label", label) })

    fun track(event: Event, label: Any?) =
        log("live_class_popup_" + event.name.lowercase(), Bundle().apply { putString("label", label?.toString()) })

    companion object {
        /** The tutor turned the class's chat on or off (logged while a live class is open). */
        @JvmStatic
        fun trackChatToggle(enabled: Boolean) {
            LiveSessionViewModel.getFirebaseAnalyticsEvent()?.invoke("live_class_chat_toggle", Bundle().apply { putBoolean("status", enabled) })
        }
    }
}
