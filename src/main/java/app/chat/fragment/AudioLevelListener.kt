package app.chat.fragment

import app.listener.ByteConsumer
import kotlin.math.sqrt

class AudioLevelListener(private val fragment: LiveSettingsFragment) : ByteConsumer {
    /**
     * Runs on the audio thread; the amplitude is computed here and only the UI update is posted to
     * the main thread.
     */
    override fun accept(bytes: ByteArray) {
        fragment.audioLevelMeter?.setRawBytes(bytes)
        val amplitude = fragment.audioLevelMeter?.getMaxAmplitude()
        fragment.mainHandler?.post {
            updateProgressDots(fragment, amplitude)
        }
    }

    /**
     * Updates the visual progress dots based on current amplitude
     * @param amplitude Current amplitude value from audio input
     */
    private fun updateProgressDots(fragment: LiveSettingsFragment, amplitude: Int?) {
        // Compact mode clears the dots with -1 instead of showing a level.
        if (LiveSettingsFragment.isCompactMode()) {
            fragment.settingsFragmentBinding.stepProgressBar.setCurrentProgressDot(-1)
        }else {
            amplitude?.let {
                // Square root compresses the range, then divide by 10; an amplitude of 2500 gives
                // sqrt 50, dot 5.
                val progressDot = (sqrt(amplitude.toDouble())).toInt() / 10
                fragment.settingsFragmentBinding.stepProgressBar.setCurrentProgressDot(progressDot)
            }
        }
    }
}
