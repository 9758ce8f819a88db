// Stand-in for the video plugin contract of the 100ms video SDK (live.hms.video), which is not
// served; the SDK's HMSBitmapPlugin (src/main/java) implements it.
package live.hms.video.plugin.video

import live.hms.video.sdk.HMSPluginResultListener
import org.webrtc.VideoFrame

enum class HMSVideoPluginType { TRANSFORM, ANALYZE }

interface HMSVideoPlugin {
    val name: String
    val pluginType: HMSVideoPluginType
    suspend fun init()
    fun processVideoFrame(videoFrame: VideoFrame, listener: HMSPluginResultListener?, sync: Boolean?)
    fun setKey(key: String) {}
    fun stop()
    fun isSupported(): Boolean
}
