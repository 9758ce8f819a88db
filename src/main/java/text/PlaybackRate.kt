package text

import java.text.BreakIterator
import java.util.Locale

/**
 * The word boundaries of a range of a text in a locale (the word iterator TextBreakerHolder
 * holds): the next and previous boundary from an offset, within [start, end].
 */
class PlaybackRate(private val charSequence: CharSequence, private val start: Int, private val end: Int, locale: Locale) {

    private val iterator: BreakIterator = BreakIterator.getWordInstance(locale).apply {
        setText(charSequence.subSequence(start, end).toString())
    }

    /** The first word boundary after [offset], or -1 past the range's end. */
    fun following(offset: Int): Int {
        if (offset >= end) return -1
        val boundary = iterator.following((offset - start).coerceAtLeast(0))
        return if (boundary == BreakIterator.DONE) -1 else boundary + start
    }

    /** The last word boundary before [offset], or -1 before the range's start. */
    fun preceding(offset: Int): Int {
        if (offset <= start) return -1
        val boundary = iterator.preceding((offset - start).coerceAtMost(end - start))
        return if (boundary == BreakIterator.DONE) -1 else boundary + start
    }
}
