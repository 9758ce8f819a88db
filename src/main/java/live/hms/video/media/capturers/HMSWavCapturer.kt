/*
 * Streams raw PCM audio from an Android raw resource in 10 ms chunks. loadUrl opens the resource,
 * skips a 44-byte header, computes the chunk size and sets the started flag. readNext10ms then
 * copies one chunk per call into the caller's buffer until a short read ends playback, and close
 * releases the stream. All three synchronize on the same lock, so loading, reading and closing
 * never interleave.
 */
package live.hms.video.media.capturers

import android.content.Context
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import live.hms.video.utils.HMSLogger

class HMSWavCapturer(
    val context: Context,
    private val sampleRate: Int,
    private val numChannels: Int = 1,
    private val bitsPerSample: Int = 16, // PCM 16-bit
) : HMSCapturer {

    private val TAG = "HMSWavCapturer"
    private var fileInputStream: InputStream? = null
    private var bytesPer10ms = -1
    private val isStarted = AtomicBoolean(false)
    private val lock = Any()

    override fun start() {
        // Not needed for Wav Capturer
    }

    override fun stop() {
        // Not needed for Wav Capturer
    }

    fun loadUrl(resId: Int) {
        synchronized(lock) {
            HMSLogger.d(TAG, "loadUrl")
            // The flag is set before opening; the open, header and chunk-size failures below reset
            // it before throwing.
            isStarted.set(true)
            try {
                // Closes any stream left by an earlier load, ignoring close errors.
                fileInputStream?.close()
            } catch (_: Throwable) {
            }

            fileInputStream = try {
                context.resources.openRawResource(resId)
            } catch (e: Throwable) {
                isStarted.set(false)
                throw e
            }

            fileInputStream?.let { stream ->
                // Skip the 44-byte WAV header
                if (stream.skip(44L) < 44L) {
                    isStarted.set(false)
                    HMSLogger.e(TAG, "Invalid or corrupt WAV file (header too short).")
                    throw IllegalArgumentException("Invalid or corrupt WAV file: header too short")
                } else {
                    // Calculate bytes per 10ms
                    bytesPer10ms = sampleRate * (bitsPerSample / 8) * numChannels * 10 / 1000
                    // For example, 48000 Hz, 16-bit, mono gives 48000*2*1*10/1000 = 960 bytes;
                    // integer division yields zero when bitsPerSample is under 8 or the product is
                    // below 100.
                    if (bytesPer10ms <= 0) {
                        isStarted.set(false)
                        HMSLogger.e(TAG, "Invalid WAV file: bytesPer10ms <= 0")
                        throw IllegalStateException("Invalid WAV file: bytesPer10ms <= 0")
                    }
                    HMSLogger.d(TAG, "WAV file loaded successfully.")
                }
            } ?: run {
                throw IllegalStateException("Failed to open raw resource for resource id: $resId")
            }
        }
    }

    override fun dispose() {
        super.dispose()
    }

    fun isStarted() = isStarted

    fun close() {
        synchronized(lock) {
            HMSLogger.d(TAG, "close")
            // Clearing the flag makes readNext10ms return false until loadUrl runs again.
            isStarted.set(false)
            try {
                fileInputStream?.close()
            } catch (_: Throwable) {}
        }
    }

    // Read next 10ms of audio data from the WAV file
    fun readNext10ms(destBuffer: ByteBuffer): Boolean {
        synchronized(lock) {
            if (isStarted.get()) {
                destBuffer.order(ByteOrder.LITTLE_ENDIAN)  // WAV data is in LITTLE_ENDIAN order
                // Writing starts at position zero, so destBuffer needs room for a full chunk or
                // put throws.
                destBuffer.clear()

                val bytesRead = ByteArray(bytesPer10ms)
                val numBytesRead = fileInputStream?.read(bytesRead, 0, bytesPer10ms) ?: return false

                // Any read shorter than one chunk, including -1 at end of stream, drops the
                // partial data and stops later reads.
                if (numBytesRead < bytesPer10ms) {
                    HMSLogger.d(TAG,"End of WAV file reached.")
                    isStarted.set(false) // Stop playback if EOF is reached
                    return false
                }

                destBuffer.put(bytesRead)
                // Flip leaves position 0 and limit at the chunk size for the consumer.
                destBuffer.flip()
                return true
            } else {
                HMSLogger.e(TAG,"WAV file not loaded.")
                return false
            }
        }
    }
}
