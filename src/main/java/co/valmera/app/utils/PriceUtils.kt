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
}
