/*
 * Adapts an HMSVideoTrack to VideoTrackRenderer: adding a SurfaceViewRenderer registers it as a
 * sink of the track, and removing it unregisters that sink.
 */
package app.hms

import org.webrtc.SurfaceViewRenderer
import live.hms.video.media.tracks.HMSVideoTrack

class HmsVideoTrackWrapper(val hmsVideoTrack: HMSVideoTrack): VideoTrackRenderer {

    override fun addSurfaceView(surfaceView: SurfaceViewRenderer) {
        hmsVideoTrack.addSink(surfaceView)
    }

    /**
     * Pass the same SurfaceViewRenderer instance that was added, so the matching sink is taken off
     * the track.
     */
    override fun removeSurfaceView(surfaceView: SurfaceViewRenderer) {
        hmsVideoTrack.removeSink(surfaceView)
    }

}
