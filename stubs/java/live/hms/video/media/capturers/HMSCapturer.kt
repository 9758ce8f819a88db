// Stand-in for the 100ms video SDK (live.hms.video), which is not served: the capturer contract
// its HMSWavCapturer (src/main/java) implements.
package live.hms.video.media.capturers

interface HMSCapturer {
    fun start()
    fun stop()
    fun dispose() {}
}

/** The camera of a local video track; no camera is opened, only its running state is kept. */
class HMSCameraCapturer : HMSCapturer {
    var isCapturing: Boolean = false
        private set

    override fun start() {
        isCapturing = true
    }

    override fun stop() {
        isCapturing = false
    }
}
