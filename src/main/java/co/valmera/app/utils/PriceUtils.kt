package co.valmera.app.utils

/**
 * Helpers of the lists that show and search prices, countries and other catalogue rows.
 */
object PriceUtils {

    /** Whether [text] holds [query], ignoring case; a missing text matches nothing. */
    @JvmStatic
    fun matchesQuery(text: String?, query: String): Boolean =
        text != null && text.contains(query.trim(), ignoreCase = true)
}
