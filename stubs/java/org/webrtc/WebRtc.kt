// Stand-in for the WebRTC classes (org.webrtc) bundled with the 100ms video SDK, which is not
// served. Only the types and members the app and the SDK files in src/main/java call; there is no
// native media engine behind them, so frames and tracks carry no media.
package org.webrtc

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.SurfaceView
import java.nio.ByteBuffer

/** Receives video frames. */
interface VideoSink {
    fun onFrame(frame: VideoFrame)
}

/** A video frame: a pixel buffer with its rotation and capture time. */
class VideoFrame(val buffer: Buffer, val rotation: Int, val timestampNs: Long) {

    val rotatedWidth: Int get() = if (rotation % 180 == 0) buffer.width else buffer.height
    val rotatedHeight: Int get() = if (rotation % 180 == 0) buffer.height else buffer.width

    fun release() = buffer.release()

    interface Buffer {
        val width: Int
        val height: Int
        fun toI420(): I420Buffer
        fun release() {}
    }

    interface I420Buffer : Buffer {
        val dataY: ByteBuffer
        val dataU: ByteBuffer
        val dataV: ByteBuffer
        val strideY: Int
        val strideU: Int
        val strideV: Int
    }

    interface TextureBuffer : Buffer {
        enum class Type { OES, RGB }

        val type: Type
        val textureId: Int
        val transformMatrix: Matrix
    }
}

/** An I420 buffer held in memory. */
class JavaI420Buffer private constructor(
    override val width: Int,
    override val height: Int,
    override val dataY: ByteBuffer,
    override val dataU: ByteBuffer,
    override val dataV: ByteBuffer
) : VideoFrame.I420Buffer {
    override val strideY: Int get() = width
    override val strideU: Int get() = (width + 1) / 2
    override val strideV: Int get() = (width + 1) / 2
    override fun toI420(): VideoFrame.I420Buffer = this

    companion object {
        fun allocate(width: Int, height: Int): JavaI420Buffer {
            val chroma = ((width + 1) / 2) * ((height + 1) / 2)
            return JavaI420Buffer(
                width, height,
                ByteBuffer.allocateDirect(width * height),
                ByteBuffer.allocateDirect(chroma),
                ByteBuffer.allocateDirect(chroma)
            )
        }
    }
}

/** A texture-backed buffer; converting it reads nothing since no GL pipeline stands behind it. */
class TextureBufferImpl(
    override val width: Int,
    override val height: Int,
    override val type: VideoFrame.TextureBuffer.Type,
    private val id: Int,
    override val transformMatrix: Matrix,
    val toI420Handler: Handler,
    private val yuvConverter: YuvConverter,
    private val releaseCallback: Runnable?
) : VideoFrame.TextureBuffer {
    override val textureId: Int get() = id
    override fun toI420(): VideoFrame.I420Buffer = yuvConverter.convert(this)
    override fun release() {
        releaseCallback?.run()
    }
}

/** Converts texture buffers to I420 buffers of the same size. */
class YuvConverter {
    fun convert(textureBuffer: VideoFrame.TextureBuffer?): VideoFrame.I420Buffer =
        JavaI420Buffer.allocate(textureBuffer?.width ?: 0, textureBuffer?.height ?: 0)

    fun release() {}
}

/** Owns the thread that texture frames are handled on. */
class SurfaceTextureHelper private constructor(threadName: String) {
    private val thread = HandlerThread(threadName).apply { start() }
    val handler: Handler = Handler(thread.looper)

    fun dispose() {
        thread.quitSafely()
    }

    companion object {
        @JvmStatic
        fun create(threadName: String): SurfaceTextureHelper = SurfaceTextureHelper(threadName)
    }
}

/** The view video tracks render into; it remembers the last frame it was given. */
open class SurfaceViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), VideoSink {

    var lastFrame: VideoFrame? = null
        private set

    override fun onFrame(frame: VideoFrame) {
        lastFrame = frame
    }

    fun init(sharedContext: Any?, rendererEvents: Any?) {}

    fun setMirror(mirror: Boolean) {
        scaleX = if (mirror) -1f else 1f
    }

    fun setEnableHardwareScaler(enabled: Boolean) {}

    fun clearImage() {
        lastFrame = null
    }

    fun release() {
        lastFrame = null
    }
}

/** Base of the native tracks. */
open class MediaStreamTrack(val id: String) {
    var enabled: Boolean = true
}

/** A native audio track; its volume is only kept, as no audio is played. */
class AudioTrack(id: String) : MediaStreamTrack(id) {
    var volume: Double = 1.0
        private set

    fun setVolume(volume: Double) {
        this.volume = volume
    }
}

/** An ICE candidate as gathered for a peer connection. */
data class IceCandidate(val sdpMid: String, val sdpMLineIndex: Int, val sdp: String)

/** The candidate pair a peer connection switched to. */
class CandidatePairChangeEvent(
    val local: IceCandidate,
    val remote: IceCandidate,
    val lastDataReceivedMs: Int,
    val reason: String
)

/** One entry of a stats report. */
class RTCStats(
    val timestampUs: Double,
    val type: String,
    val id: String,
    val members: Map<String, Any>
)

/** Builds the audio processing module of a peer connection factory. */
interface AudioProcessingFactory

/** Noise-cancelling audio processing; the model is only checked to be present. */
class KrispAudioProcessingImpl : AudioProcessingFactory {
    private var loaded = false
    private var enabled = false

    fun InitWithData(model: ByteArray, libraryName: String) {
        if (model.isEmpty()) throw IllegalArgumentException("Empty noise cancellation model")
        loaded = true
    }

    fun Enable(enable: Boolean) {
        enabled = loaded && enable
    }

    fun IsEnabled(): Boolean = enabled
}
