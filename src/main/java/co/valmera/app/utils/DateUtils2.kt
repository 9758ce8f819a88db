package co.valmera.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the screens show them: chat times are formatted with [dateFormat] in the device's
 * zone.
 */
object DateUtils2 {

    /** How chat times are shown, e.g. "05:07 PM". */
    const val dateFormat = "hh:mm a"

    /** How dates and times are shown to the user, e.g. "05 Mar 2024, 04:30 PM". */
    const val DISPLAY_FORMAT = "dd MMM yyyy, hh:mm a"

    val dateFormatter = DateFormatter()

    class DateFormatter {
        /** The time [timestamp] (epoch milliseconds) in [pattern]. */
        fun formatTimestamp(timestamp: Long, pattern: String): String? =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))

        /** [date], read with [fromPattern], written with [toPattern]; null when it can't be read. */
        fun reformatDate(date: String?, fromPattern: String, toPattern: String): String? {
            if (date.isNullOrEmpty()) return null
            return try {
                SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date)
                    ?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) }
            } catch (e: ParseException) {
                null
            }
        }
    }

    /** Epoch milliseconds as e.g. "05 Mar 2024, 04:30 PM" in the device's time zone. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String {
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date(timeMillis))
    }
}
