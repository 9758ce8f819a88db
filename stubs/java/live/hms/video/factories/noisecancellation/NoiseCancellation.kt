// Stand-in for the noise-cancellation contracts of the 100ms video SDK (live.hms.video), which is
// not served; the SDK's own NoiseCancellationFactoryImpl/Impl in src/main/java implement them.
package live.hms.video.factories.noisecancellation

import android.content.Context
import org.webrtc.AudioProcessingFactory

/** Log tag of the noise-cancellation classes. */
const val ncLogTag = "NoiseCancellation"

interface NoiseCancellation {
    fun getAudioProcessingFactory(initialStateEnabled: Boolean): AudioProcessingFactory?
    var noiseCancellationEnabled: Boolean
}

interface NoiseCancellationFactory {
    fun jniLoad(context: Context): NoiseCancellation
}

/** Used when the native processor can't be loaded: nothing is processed, the flags are kept. */
class NoiseCancellationFake(val libraryPresent: Boolean, val enabledFromDashboard: Boolean) : NoiseCancellation {
    override fun getAudioProcessingFactory(initialStateEnabled: Boolean): AudioProcessingFactory? = null
    override var noiseCancellationEnabled: Boolean = false
}
