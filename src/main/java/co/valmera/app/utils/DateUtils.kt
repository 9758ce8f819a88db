package co.valmera.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates between the forms the server sends and takes and the form the user reads.
 */
object DateUtils {

    /** How dates are shown to the user, e.g. "05 Mar 2024, 04:30 PM". */
    const val DISPLAY_FORMAT = "dd MMM yyyy, hh:mm a"

    /** How dates are sent to the server, e.g. "2024-03-05 16:30:00". */
    const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** How the app keeps a picked date and time, e.g. "05-03-2024 16:30". */
    @JvmStatic
    fun getDefaultFormat(): String = "dd-MM-yyyy HH:mm"

    /** The time [millis] (epoch milliseconds) in [DISPLAY_FORMAT]. */
    @JvmStatic
    fun formatMillis(millis: Long): String = SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(Date(millis))

    /** [date], read with [fromPattern], written with [toPattern]; null when it can't be read. */
    @JvmStatic
    fun convertFormat(date: String?, fromPattern: String, toPattern: String): String? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date)
                ?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) }
        } catch (e: ParseException) {
            null
        }
    }
}
