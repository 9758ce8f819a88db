/*
 * Builds the noise cancellation object. When the model asset is present, it reads the asset fully,
 * starts the native processor with those bytes and wraps it. When the asset is absent, or loading
 * throws, it returns a fake instead.
 */
package live.hms.video.factories.noisecancellation

import android.content.Context
import android.util.Log

import org.webrtc.KrispAudioProcessingImpl

class NoiseCancellationFactoryImpl(private val noiseCancellationStatusChecker: NoiseCancellationStatusChecker): NoiseCancellationFactory {
    override fun jniLoad(context: Context): NoiseCancellation {
        val present = noiseCancellationStatusChecker.libraryPresent
        // The dashboard value read here is used only for the log line and the fake, while the real
        // wrapper asks again each time it is enabled.
        val enabled = noiseCancellationStatusChecker.enabledFromDashboard()
        Log.d("KrispLoading", "Present: Library $present, Dashboard $enabled ")
        return if(present) {
            try {
                noiseCancellationStatusChecker.getModelStream(context).use {
                    val bytes = it.readBytes()
                    val krisp = KrispAudioProcessingImpl().apply {
                        InitWithData(bytes, "libkrisp-audio-sdk.so")
                    }

                    // The function reference is passed instead of a value, so the dashboard check
                    // runs again on every later enable.
                    NoiseCancellationImpl(krisp, noiseCancellationStatusChecker::enabledFromDashboard)
                }
            } catch (e: Exception) {
                // Any load failure falls back to a fake that reports the feature as not present.
                Log.e("KrispLoading", "Failed to load noise cancellation", e)
                NoiseCancellationFake(false, enabled)
            }
        } else {
            NoiseCancellationFake(present, enabled)
        }
    }
}
