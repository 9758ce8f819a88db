/*
 * Snapshot of local mute, screen-share and camera-facing state, held as one immutable value.
 */
package live.hms.video.sdk.models

import live.hms.video.media.settings.HMSVideoTrackSettings

data class LastTrackState(
    val isLocalVideoMuted: Boolean,
    val isLocalAudioMuted: Boolean,
    val isScreenSharePublished: Boolean,
    val isCameraFacing: HMSVideoTrackSettings.CameraFacing
)
