// Stand-in for the 100ms video SDK (live.hms.video), which is not served: a role of a room.
package live.hms.video.sdk.models.role

data class HMSRole(
    val name: String,
    val priority: Int = 1,
    val publishesAudio: Boolean = true,
    val publishesVideo: Boolean = true
)
