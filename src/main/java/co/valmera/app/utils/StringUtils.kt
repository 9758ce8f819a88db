package co.valmera.app.utils

/**
 * Small string helpers.
 */
object StringUtils {

    /**
     * The text with another inserted at the given index; an index outside the text appends it at
     * the end (or puts it first when negative).
     */
    @JvmStatic
    fun insertString(text: String, insert: String, index: Int): String {
        val at = index.coerceIn(0, text.length)
        return text.substring(0, at) + insert + text.substring(at)
    }
}
