package app.chat.fragment

import app.listener.ByteConsumer
import kotlin.math.sqrt

class AudioLevelListener(private val fragment: HmsSettingsFragment) : ByteConsumer {

    /**
     * Runs on the audio thread; the UI update is posted to the main handler because views may only
     * be touched there.
     */
    override fun accept(bytes: ByteArray) {
        fragment.audioMeter?.setRawBytes(bytes)
        val db = fragment.audioMeter?.getMaxAmplitude()
        fragment.mainHandler?.post { updateProgressDots(fragment, db) }
    }

    private fun updateProgressDots(fragment: HmsSettingsFragment, db: Int?) {
        // isEnabled always returns true, so the dot is always set to -1 and the scaled branch does
        // not run.
        if (HmsSettingsFragment.isEnabled()) {
            fragment.settingsFragmentBinding.stepProgress.setCurrentProgressDot(-1)
        } else if (db != null) {
            // Scales the amplitude down to a progress dot index
            val ratio = (sqrt(db.toDouble()).toInt()) / 10
            fragment.settingsFragmentBinding.stepProgress.setCurrentProgressDot(ratio)
        }

    }
}
