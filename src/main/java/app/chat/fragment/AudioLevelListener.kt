package app.chat.fragment

import app.listener.ByteConsumer
import kotlin.math.sqrt

/**
 * Shows the microphone level of a settings screen as progress dots: the legacy session's
 * [LiveSettingsFragment] or the HMS class's [HmsSettingsFragment], whichever it was made for.
 */
class AudioLevelListener private constructor(
    private val liveSettingsFragment: LiveSettingsFragment?,
    private val hmsSettingsFragment: HmsSettingsFragment?
) : ByteConsumer {

    constructor(fragment: LiveSettingsFragment) : this(fragment, null)

    constructor(fragment: HmsSettingsFragment) : this(null, fragment)

    /**
     * Runs on the audio thread; the amplitude is computed here and only the UI update is posted to
     * the main thread.
     */
    override fun accept(bytes: ByteArray) {
        liveSettingsFragment?.let { fragment ->
            fragment.audioLevelMeter?.setRawBytes(bytes)
            val amplitude = fragment.audioLevelMeter?.getMaxAmplitude()
            fragment.mainHandler?.post {
                updateProgressDots(fragment, amplitude)
            }
        }
        hmsSettingsFragment?.let { fragment ->
            fragment.audioMeter?.setRawBytes(bytes)
            val db = fragment.audioMeter?.getMaxAmplitude()
            fragment.mainHandler?.post { updateProgressDots(fragment, db) }
        }
    }

    /**
     * Updates the visual progress dots based on current amplitude
     * @param amplitude Current amplitude value from audio input
     */
    private fun updateProgressDots(fragment: LiveSettingsFragment, amplitude: Int?) {
        // Compact mode clears the dots with -1 instead of showing a level.
        if (LiveSettingsFragment.isCompactMode()) {
            fragment.settingsFragmentBinding.spbVoiceStrength.setCurrentProgressDot(-1)
        }else {
            amplitude?.let {
                // Square root compresses the range, then divide by 10; an amplitude of 2500 gives
                // sqrt 50, dot 5.
                val progressDot = (sqrt(amplitude.toDouble())).toInt() / 10
                fragment.settingsFragmentBinding.spbVoiceStrength.setCurrentProgressDot(progressDot)
            }
        }
    }

    private fun updateProgressDots(fragment: HmsSettingsFragment, db: Int?) {
        // isEnabled always returns true, so the dot is always set to -1 and the scaled branch does
        // not run.
        if (HmsSettingsFragment.isEnabled()) {
            fragment.settingsFragmentBinding.spbVoiceStrength.setCurrentProgressDot(-1)
        } else if (db != null) {
            // Scales the amplitude down to a progress dot index
            val ratio = (sqrt(db.toDouble()).toInt()) / 10
            fragment.settingsFragmentBinding.spbVoiceStrength.setCurrentProgressDot(ratio)
        }

    }
}
