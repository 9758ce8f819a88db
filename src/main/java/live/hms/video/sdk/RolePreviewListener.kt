package live.hms.video.sdk

import live.hms.video.media.tracks.HMSTrack

interface RolePreviewListener : IErrorListener, RequestPermissionInterface{
    /**
     * This listeners gets the tracks.
     */
    fun onTracks(tracks: Array<HMSTrack>)

    // Default stub implementation
    override fun onPermissionsRequested(permissions: List<String>) {
        // Keeps the inherited behaviour so implementers only need to supply onTracks.
        super.onPermissionsRequested(permissions)
    }


}
