// Stand-in for the tracks of the 100ms video SDK (live.hms.video), which is not served. A track
// holds its id, source and mute state; no media flows, so sinks get no frames.
package live.hms.video.media.tracks

import live.hms.video.error.HMSException
import live.hms.video.media.capturers.HMSCameraCapturer
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.sdk.HMSActionResultListener
import org.webrtc.AudioTrack
import org.webrtc.MediaStreamTrack
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSink

enum class HMSTrackType { AUDIO, VIDEO }

abstract class HMSTrack(
    val trackId: String,
    val type: HMSTrackType,
    val source: String
) {
    /** Called by the owning SDK when a mute state changes, so the room hears of it. */
    internal var onMuteChanged: ((HMSTrack) -> Unit)? = null

    var isMute: Boolean = false
        internal set

    abstract val nativeTrack: MediaStreamTrack

    override fun toString() = "${javaClass.simpleName}(trackId=$trackId, source=$source, isMute=$isMute)"
}

open class HMSAudioTrack(trackId: String, source: String) : HMSTrack(trackId, HMSTrackType.AUDIO, source) {
    override val nativeTrack: MediaStreamTrack = AudioTrack(trackId)
}

open class HMSVideoTrack(trackId: String, source: String) : HMSTrack(trackId, HMSTrackType.VIDEO, source) {
    override val nativeTrack: MediaStreamTrack = MediaStreamTrack(trackId)
    private val sinks = LinkedHashSet<VideoSink>()

    val sinkCount: Int get() = sinks.size

    fun addSink(sink: VideoSink) {
        sinks.add(sink)
    }

    fun removeSink(sink: VideoSink) {
        sinks.remove(sink)
    }
}

class HMSRemoteAudioTrack(trackId: String, source: String) : HMSAudioTrack(trackId, source) {
    fun setVolume(volume: Double) {
        (nativeTrack as AudioTrack).setVolume(volume)
    }
}

class HMSRemoteVideoTrack(trackId: String, source: String) : HMSVideoTrack(trackId, source)

class HMSLocalAudioTrack(trackId: String) : HMSAudioTrack(trackId, "regular") {
    fun setMute(isMute: Boolean) {
        if (this.isMute == isMute) return
        this.isMute = isMute
        onMuteChanged?.invoke(this)
    }
}

class HMSLocalVideoTrack(trackId: String, settings: HMSVideoTrackSettings) : HMSVideoTrack(trackId, "regular") {
    var settings: HMSVideoTrackSettings = settings
        private set

    val capturer = HMSCameraCapturer()
    private var textureHelper: SurfaceTextureHelper? = null

    fun setMute(isMute: Boolean) {
        if (this.isMute == isMute) return
        this.isMute = isMute
        onMuteChanged?.invoke(this)
    }

    /**
     * Here only the stored facing flips and no camera is opened or closed, whereas the SDK's own
     * track moves capture to the other camera.
     */
    fun switchCamera(onAction: HMSActionResultListener) {
        if (isMute) {
            onAction.onError(HMSException(3007, "Camera is off", "TRACK", "Can't switch the camera of a muted track"))
            return
        }
        val next = if (settings.cameraFacing == HMSVideoTrackSettings.CameraFacing.FRONT)
            HMSVideoTrackSettings.CameraFacing.BACK else HMSVideoTrackSettings.CameraFacing.FRONT
        settings = settings.copy(next)
        onAction.onSuccess()
    }

    fun stopCapturing() = capturer.stop()

    fun getTextureHelper(): SurfaceTextureHelper =
        textureHelper ?: SurfaceTextureHelper.create("hms-local-video").also { textureHelper = it }
}
