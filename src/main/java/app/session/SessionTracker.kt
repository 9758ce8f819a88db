package app.session

import android.os.Bundle

/** Tracks what a user does in a live session (a locked feature tapped) through the given analytics log. */
class SessionTracker(private val log: (String, Bundle) -> Unit) {
    enum class Type { CHAT }

    fun track(type: Type, info: String) =
        log("live_session_locked_" + type.name.lowercase(), Bundle().apply { putString("source", info) })
}
