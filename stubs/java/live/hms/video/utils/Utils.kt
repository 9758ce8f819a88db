// Stand-in for the utilities of the 100ms video SDK (live.hms.video), which is not served: its
// logger, shared Gson, coroutine scope, network-type names and frame-to-bitmap conversion.
package live.hms.video.utils

import android.graphics.Bitmap
import android.telephony.TelephonyManager
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.webrtc.VideoFrame

object HMSLogger {
    fun v(tag: String, message: String) = Log.v(tag, message)
    fun d(tag: String, message: String) = Log.d(tag, message)
    fun i(tag: String, message: String) = Log.i(tag, message)
    fun w(tag: String, message: String) = Log.w(tag, message)
    fun e(tag: String, message: String, throwable: Throwable? = null) = Log.e(tag, message, throwable)
}

object GsonUtils {
    val gson: Gson by lazy { Gson() }
}

object HMSCoroutineScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)

object TelephonyUtil {
    fun getNetworkType(networkType: Int?): String = when (networkType) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> "2g"
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
        TelephonyManager.NETWORK_TYPE_LTE -> "4g"
        TelephonyManager.NETWORK_TYPE_NR -> "5g"
        else -> "cellular"
    }
}

/** A video frame turned into a bitmap (grey levels from the frame's luma plane). */
class YuvFrame(videoFrame: VideoFrame, val rotation: Int, val timestamp: Long) {
    val bitmap: Bitmap

    init {
        val i420 = videoFrame.buffer.toI420()
        val width = maxOf(i420.width, 1)
        val height = maxOf(i420.height, 1)
        val pixels = IntArray(width * height)
        val y = i420.dataY
        for (row in 0 until i420.height) {
            for (col in 0 until i420.width) {
                val l = y.get(row * i420.strideY + col).toInt() and 0xff
                pixels[row * width + col] = (0xff shl 24) or (l shl 16) or (l shl 8) or l
            }
        }
        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
