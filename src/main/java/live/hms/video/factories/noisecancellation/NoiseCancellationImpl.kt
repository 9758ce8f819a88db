/*
 * Wraps the native processor so one object serves as both the WebRTC audio processing factory and
 * the on and off switch.
 */
package live.hms.video.factories.noisecancellation

import android.util.Log

import org.webrtc.AudioProcessingFactory
import org.webrtc.KrispAudioProcessingImpl

class NoiseCancellationImpl(
    private val krisp: KrispAudioProcessingImpl,
    private val isNoiseCancellationFlagEnabled: () -> Boolean,
): NoiseCancellation {
    override fun getAudioProcessingFactory(initialStateEnabled: Boolean): AudioProcessingFactory {
        Log.d(ncLogTag, "Noise Cancellation Loaded!, initial state $initialStateEnabled, dashboard ${isNoiseCancellationFlagEnabled()}")
        noiseCancellationEnabled = initialStateEnabled
        return krisp
    }

    override var noiseCancellationEnabled: Boolean
        get() = krisp.IsEnabled()
        set(value) = krisp.Enable(value && isNoiseCancellationFlagEnabled())
}
