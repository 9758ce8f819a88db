package live.hms.video.whiteboard

/**
 * Represents the permissions of a whiteboard.
 * @property admin The admins of the whiteboard.
 * @property reader The readers of the whiteboard.
 * @property writer The writers of the whiteboard.
 */
data class HMSWhiteboardPermissions(
    val admin: List<String>,
    val reader: List<String>,
    val writer: List<String>
)
