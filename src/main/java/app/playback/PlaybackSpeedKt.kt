/*
 * Converts each PlaybackRate value to its playback speed multiplier as a Float.
 */
package app.playback

/**
 * Maps PlaybackRate enum to actual speed multiplier
 */
fun PlaybackRate.toSpeedMultiplier(): Float {
    return when (this) {
        PlaybackRate.RATE_0_25 -> 0.25f
        PlaybackRate.RATE_0_5 -> 0.5f
        PlaybackRate.RATE_0_75 -> 0.75f
        PlaybackRate.RATE_1 -> 1.0f
        PlaybackRate.RATE_1_25 -> 1.25f
        PlaybackRate.RATE_1_5 -> 1.5f
        PlaybackRate.RATE_1_75 -> 1.75f
        PlaybackRate.RATE_2 -> 2.0f
        // UNKNOWN falls back to normal speed, 1.0f, the same multiplier as RATE_1.
        PlaybackRate.UNKNOWN -> 1.0f
    }
}
