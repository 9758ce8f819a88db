package co.valmera.app.ui.antmedia.ui.session.rtc.models

/**
 * What an RTC manager joins a room with: the user's display name, the room's auth token and, for
 * tutors, the metadata sent along with the join.
 */
data class RTCConfig(
    val userName: String?,
    val authToken: String?,
    val metadata: String? = null
)
