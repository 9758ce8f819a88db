/*
 * Holds three mutable flags for admin, read and write access to a whiteboard.
 */
package live.hms.video.sdk.models.role

data class HMSWhiteBoardPermission(
    var admin: Boolean,
    var read: Boolean,
    var write: Boolean
)
