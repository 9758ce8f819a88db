/*
 * Describes a track event: added flag, sink requirement and optional renderer.
 */
package app.hms

data class TrackUpdateState(
    val isAdded: Boolean,
    val isRequireSink: Boolean,
    val wrappedTrack: VideoTrackRenderer? = null
)
