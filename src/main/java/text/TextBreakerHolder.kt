package text

import java.util.Locale

/**
 * Holds a PlaybackRate built over the whole text for the given locale.
 */
class TextBreakerHolder(locale: Locale, text: CharSequence) {
    val breaker: PlaybackRate = PlaybackRate(text, 0,text.length, locale)
}
