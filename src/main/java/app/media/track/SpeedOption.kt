/*
 * Holds a playback speed value with its display label, both nullable.
 */
package app.media.track

class SpeedOption(val speed: Float? = 1.0f, val label: String? = "")
