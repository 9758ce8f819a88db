package live.hms.video.whiteboard

import live.hms.video.sdk.models.HMSPeer

/**
 * Represents a whiteboard.
 * @property id The id of the whiteboard.
 * @property title The title of the whiteboard.
 * @property owner The owner of the whiteboard.
 * @property isOwner True if the local peer is the owner of the whiteboard.
 * @property url The url of the whiteboard.
 */
data class HMSWhiteboard(
    val id: String,
    val title: String? = null,
    val owner: HMSPeer? = null,
    val isOwner: Boolean,
    val url: String,
    val state: State = State.Stopped
)
