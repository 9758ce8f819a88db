package co.valmera.app.utils

/**
 * Helpers of the lists that show and search prices, countries and other catalogue rows.
 */
object PriceUtils {

    /** Whether [text] holds [query], ignoring case; a missing text matches nothing. */
    @JvmStatic
    fun matchesQuery(text: String?, query: String): Boolean =
        text != null && text.contains(query.trim(), ignoreCase = true)
    /** Strikes [textView]'s text through when [strike] (an old price), and clears the strike otherwise. */
    @JvmStatic
    fun setStrikeThrough(strike: Boolean, textView: android.widget.TextView) {
        textView.paintFlags = if (strike) textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        else textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    @JvmStatic
    fun strikeText(strike: Boolean, textView: android.widget.TextView) = setStrikeThrough(strike, textView)

    /**
     * [millis] as "minutes:seconds", e.g. 150000 as "2:30"; the seconds take at least
     * [secondDigits] digits (1 writes 5 seconds as "5", 2 as "05").
     */
    @JvmStatic
    fun getMillisToMinuteSeconds(millis: Long, secondDigits: Int): String {
        val seconds = millis / 1000
        return String.format(java.util.Locale.ENGLISH, "%d:%0${secondDigits}d", seconds / 60, seconds % 60)
    }
}
