package co.valmera.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /** Day, month and year as e.g. "05 March 2024". */
    const val FULL_DATE = "dd MMMM yyyy"

    /** How dates are shown in lists, e.g. "05 Mar 2024". */
    const val DisplayFormat = "dd MMM yyyy"

    /**
     * A date string from one pattern to another, in the device's locale; null when it does not
     * parse.
     */
    @JvmStatic
    fun convert(date: String?, fromPattern: String, toPattern: String): String? {
        if (date == null) return null
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) ?: return null
            SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
        } catch (e: java.text.ParseException) {
            null
        }
    }

    /** As convert, with an empty string when the date does not parse. */
    @JvmStatic
    fun transformDate(date: String?, fromPattern: String, toPattern: String): String {
        return convert(date, fromPattern, toPattern) ?: ""
    }

    /** Epoch milliseconds as e.g. "05 Mar 2024, 04:30 PM" in the device's time zone. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String {
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date(timeMillis))
    }
}
