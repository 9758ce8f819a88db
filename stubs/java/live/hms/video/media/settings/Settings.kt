// Stand-in for the track settings of the 100ms video SDK (live.hms.video), which is not served:
// the builders the app's HMSManager uses and the values the SDK files read.
package live.hms.video.media.settings

class HMSAudioTrackSettings private constructor(
    val useHardwareAcousticEchoCanceler: Boolean,
    val enableNoiseCancellation: Boolean,
    val initialState: Boolean
) {
    class Builder {
        private var useHardwareAcousticEchoCanceler = true
        private var enableNoiseCancellation = false
        private var initialState = true

        fun setUseHardwareAcousticEchoCanceler(enabled: Boolean) = apply { useHardwareAcousticEchoCanceler = enabled }
        fun enableNoiseCancellation(enabled: Boolean) = apply { enableNoiseCancellation = enabled }
        fun initialState(unmuted: Boolean) = apply { initialState = unmuted }
        fun build() = HMSAudioTrackSettings(useHardwareAcousticEchoCanceler, enableNoiseCancellation, initialState)
    }
}

class HMSVideoTrackSettings private constructor(
    val cameraFacing: CameraFacing,
    val disableAutoResize: Boolean,
    val initialState: Boolean
) {
    enum class CameraFacing { FRONT, BACK }

    fun copy(cameraFacing: CameraFacing) = HMSVideoTrackSettings(cameraFacing, disableAutoResize, initialState)

    class Builder {
        private var cameraFacing = CameraFacing.FRONT
        private var disableAutoResize = false
        private var initialState = true

        fun cameraFacing(facing: CameraFacing) = apply { cameraFacing = facing }
        fun disableAutoResize(disable: Boolean) = apply { disableAutoResize = disable }
        fun initialState(unmuted: Boolean) = apply { initialState = unmuted }
        fun build() = HMSVideoTrackSettings(cameraFacing, disableAutoResize, initialState)
    }
}

class HMSTrackSettings private constructor(
    val audioSettings: HMSAudioTrackSettings?,
    val videoSettings: HMSVideoTrackSettings?
) {
    class Builder {
        private var audio: HMSAudioTrackSettings? = null
        private var video: HMSVideoTrackSettings? = null

        fun audio(settings: HMSAudioTrackSettings) = apply { audio = settings }
        fun video(settings: HMSVideoTrackSettings) = apply { video = settings }
        fun build() = HMSTrackSettings(audio, video)
    }
}
