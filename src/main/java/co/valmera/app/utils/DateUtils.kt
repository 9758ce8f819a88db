package co.valmera.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
<<<<<<< HEAD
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
=======
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the server sends them (UTC, e.g. "2020-01-02T03:04:05.678Z") and as the screens show
 * them (the device's zone, [DATE_FORMAT] and [TIME_FORMAT]).
 */
object DateUtils {

    const val DATE_FORMAT = "dd MMM yyyy"

    const val TIME_FORMAT = "hh:mm a"

    /** The zone the screens show dates in: the device's. */
    val timeZone: TimeZone
        get() = TimeZone.getDefault()

    /** [date] in [pattern], in the device's zone. */
    fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = this@DateUtils.timeZone }.format(date)

    /**
     * [date] read with [pattern]; a pattern that ends in a literal 'Z' is a server time, read in
     * UTC. Null when the text does not match.
     */
    fun parse(date: String?, pattern: String): Date? {
        if (date == null) return null
        val parser = SimpleDateFormat(pattern, Locale.US)
        if (pattern.endsWith("'Z'")) parser.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            parser.parse(date)
>>>>>>> main
        } catch (e: ParseException) {
            null
        }
    }
<<<<<<< HEAD
=======

    /** A calendar in [zone] set to [date] (now when there is none). */
    fun toCalendar(date: Date?, zone: TimeZone): Calendar =
        Calendar.getInstance(zone).apply { if (date != null) time = date }

    /**
     * [date] read with [fromPattern] and written with [toPattern], e.g. a server time to
     * [DATE_FORMAT]; text that does not match is given back as it is.
     */
    @JvmStatic
    fun convertDateFormat(date: String, fromPattern: String, toPattern: String): String {
        val parsed = parse(date, fromPattern) ?: return date
        return format(parsed, toPattern)
    }
>>>>>>> main
}
