package co.valmera.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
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

    /** The time [epochMillis] (epoch milliseconds, as the cards send them) in [pattern]. */
    @JvmStatic
    fun format(epochMillis: Long, pattern: String): String = format(Date(epochMillis), pattern)

    /** [format] under the name the live class cards call. */
    fun formatTime(epochMillis: Long, pattern: String): String = format(epochMillis, pattern)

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
        } catch (e: ParseException) {
            null
        }
    }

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

    /** How dates are shown with their time, e.g. "05 Mar 2024, 04:30 PM". */
    const val DISPLAY_FORMAT = "dd MMM yyyy, hh:mm a"

    /** How dates are sent to the server, e.g. "2024-03-05 16:30:00". */
    const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** How the app keeps a picked date and time, e.g. "05-03-2024 16:30". */
    @JvmStatic
    fun getDefaultFormat(): String = "dd-MM-yyyy HH:mm"

    /** The time [millis] (epoch milliseconds) in [DISPLAY_FORMAT]. */
    @JvmStatic
    fun formatMillis(millis: Long): String = format(Date(millis), DISPLAY_FORMAT)

    /** [date], read with [fromPattern], written with [toPattern]; null when it can't be read. */
    @JvmStatic
    fun convertFormat(date: String?, fromPattern: String, toPattern: String): String? =
        parse(date, fromPattern)?.let { format(it, toPattern) }
}
