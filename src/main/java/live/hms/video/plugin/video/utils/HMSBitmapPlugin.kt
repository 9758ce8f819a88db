/*
 * Lets application code replace each local camera frame with a bitmap it produces.
 * processVideoFrame converts the incoming frame to a bitmap and passes it to the listener's
 * onFrame. It then posts the returned bitmap to the local track's SurfaceTextureHelper thread,
 * uploads it into a GL texture and wraps it in a mirrored RGB texture buffer sized to the input.
 * That buffer is converted to YUV and sent to the plugin result listener with rotation 180,
 * followed by the elapsed time. The buffer is rebuilt only when the input size changes, and no
 * output is produced until the local peer's video track supplies a texture helper.
 */
package live.hms.video.plugin.video.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Build
import org.webrtc.SurfaceTextureHelper
import org.webrtc.TextureBufferImpl
import org.webrtc.VideoFrame
import org.webrtc.YuvConverter
import java.util.concurrent.ConcurrentLinkedDeque
import live.hms.video.plugin.video.HMSVideoPlugin
import live.hms.video.plugin.video.HMSVideoPluginType
import live.hms.video.sdk.HMSPluginResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.ProcessTimeVariables
import live.hms.video.utils.HMSLogger
import live.hms.video.utils.YuvFrame

/**
 * HMSBitmapPlugin : Plugin allowing developers to update local frames as a bitmap.
 * To use this plugin, following steps can be followed
 *
 * - Create an instance of this plugin
 *
 * ```
 * val bitmapPlugin = HMSBitmapPlugin(hmsSDK, object: HMSBitmapUpdateListener)
 * ```
 *
 * - Include the implementation of onFrame(bitmap) where the custom bitmap processing can be done
 *
 *
 * - Add the plugin to SDK
 *
 * ```
 * hmsSDK.addPlugin(bitmapPlugin)
 * ```
 *
 * @param hmsSDK current running instance of the SDK
 */

class HMSBitmapPlugin(
    val hmsSDK: HMSSDK,
    val hmsBitmapUpdateListener: HMSBitmapUpdateListener
):
    HMSVideoPlugin {

    companion object {
        const val TAG = "HMSBitmapPlugin"
        val DEFAULT_BLUR_PERCENTAGE = 75
        /**
         * Kept in the companion, so every instance shares it; each constructor call writes a newly
         * generated texture name into the single slot, replacing the previous one.
         */
        var textures = IntArray(1)
        var MIN_API_LEVEL = 21
    }
    override val name: String
        get() = "@100mslive/hms-bitmap-plugin"

    private var effectsKey: String? = null

    private var inputFrameBitmap: Bitmap? = null

    private val yuvConverter = YuvConverter()

    private var inputWidth: Int = 0

    private var inputHeight: Int = 0

    private var inputTextureBuffer: VideoFrame.TextureBuffer? = null

    private var surfTextureHelper: SurfaceTextureHelper? = null

    private var outputListener: HMSPluginResultListener? = null

    private var imageAspectRatio: Float = 1f

    private var originalHeight: Int = 0
    private var originalWidth: Int = 0
    private var originalFps: Int = 0

    init {
        // Generate GL texture
        GLES20.glGenTextures(1, textures, 0)
    }

    private val startTimeQueue: ConcurrentLinkedDeque<Long> = ConcurrentLinkedDeque()
    private val inputTimeQueue: ConcurrentLinkedDeque<Long> = ConcurrentLinkedDeque()

    override val pluginType : HMSVideoPluginType
        get() = HMSVideoPluginType.TRANSFORM

    override suspend fun init() {
    }

    private fun drawOutputBitmapOnFrame(outputBitmap: Bitmap?, frameTs: Long, listener: HMSPluginResultListener?, videoFrameTime: Long) {
        // A null bitmap from onFrame, or a missing helper or handler, silently drops this frame.
        if(outputBitmap == null || surfTextureHelper == null || surfTextureHelper?.handler == null) return

        // The GL upload and YUV conversion run on the helper's handler thread rather than the
        // caller's thread.
        surfTextureHelper?.handler?.post {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
            // Uploads to textures[0], which inputTextureBuffer reads from.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, outputBitmap, 0)
            // Reads textures[0] through inputTextureBuffer, so the bitmap upload above must finish
            // first.
            val yuvBuffer = yuvConverter.convert(inputTextureBuffer)
            listener?.onOutputResult(
                VideoFrame(yuvBuffer, 180, frameTs)
            )
            val timeElapsedTimeVariables = ProcessTimeVariables
            // videoFrameTime comes from currentTimeMillis, so this is milliseconds covering bitmap
            // conversion, onFrame, the wait on the handler and the upload.
            timeElapsedTimeVariables.timeTakenWithoutML = System.currentTimeMillis() - videoFrameTime
            listener?.onTimeTaken(timeElapsedTimeVariables)
        }
    }

    private fun initInputTextureBuffer(width: Int, height: Int) {
        // Example: 1280x720 followed by 1280x720 keeps the buffer; a change to 720x1280 rebuilds
        // it and sets the aspect ratio to 0.5625.
        if (inputWidth != width || inputHeight != height) {
            // Returning before the size fields are updated means the next frame retries once a
            // helper exists.
            val toI420Handler = surfTextureHelper?.handler ?: return
            inputWidth = width
            inputHeight = height
            imageAspectRatio = inputWidth.toFloat() / inputHeight
            inputTextureBuffer?.release()

            // Mirror =)
            val transformMatrix = Matrix().apply { postScale(-1f, 1f) }

            // The release callback is null, so releasing this buffer does not delete textures[0].
            inputTextureBuffer = TextureBufferImpl(
                /* width= */ inputWidth,
                /* height= */ inputHeight,
                /* type= */ VideoFrame.TextureBuffer.Type.RGB,
                /* id= */ textures[0],
                /* transformMatrix= */ transformMatrix,
                /* toI420Handler= */ toI420Handler,
                /* yuvConverter= */ yuvConverter,
                /* releaseCallback= */ null
            )
        }
    }

    override fun processVideoFrame(videoFrame: VideoFrame, listener: HMSPluginResultListener?, sync: Boolean?) {
        HMSLogger.v(TAG, "~~ New input frame received ~~")
        // Only the most recent listener is kept.
        outputListener = listener

        // Milliseconds, not nanoseconds, despite the name.
        val startNs = System.currentTimeMillis()
        startTimeQueue.add(startNs)
        inputTimeQueue.add(videoFrame.timestampNs)

        // take the texture helper from the local video track once it is available
        if(surfTextureHelper == null) {
            val localPeer = hmsSDK.getLocalPeer()
            val hmsLocalVideoTrack = localPeer?.videoTrack
            // Stays null while there is no local peer or video track, and is looked up again on
            // the next frame.
            surfTextureHelper = if ((localPeer != null) && hmsLocalVideoTrack != null) {
                hmsLocalVideoTrack.getTextureHelper()
            } else {
                null
            }
        }

        val yuvFrame = YuvFrame(videoFrame, 0, videoFrame.timestampNs)
        this.inputFrameBitmap = yuvFrame.bitmap

        val endNs1 = System.currentTimeMillis()
        HMSLogger.i(TAG, "~~ Time taken to convert input to bitmap :: ${endNs1 - startNs} ms")

        // Throws if YuvFrame produced no bitmap.
        initInputTextureBuffer(this.inputFrameBitmap!!.width, this.inputFrameBitmap!!.height)

        // onFrame runs synchronously on the calling thread, and the output keeps the input frame's
        // timestamp.
        drawOutputBitmapOnFrame(hmsBitmapUpdateListener.onFrame(this.inputFrameBitmap!!), yuvFrame.timestamp, listener, startNs)
    }

    override fun setKey(key : String ) {
        super.setKey(key)
        effectsKey = key
    }

    /**
     * Only the original size and fps fields are reset; the helper, texture buffer and texture are
     * left in place.
     */
    override fun stop() {
        originalWidth = 0
        originalHeight = 0
        originalFps = 0
    }

    override fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= MIN_API_LEVEL
    }

}
