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

    /** The date a plan runs out, as the drawer shows it. */
    const val EXPIRY_DATE_FORMAT = "dd MMM yyyy"

    /** A date with its day's ordinal, as a course's expiry and receipt show it, e.g. "05 Mar 2024". */
    const val FORMAT_ORDINAL_SUFFIX_DATE = EXPIRY_DATE_FORMAT

    /** The date a course runs out, as the store's course list shows it. */
    const val DATE_FORMAT_7 = EXPIRY_DATE_FORMAT

    val dateFormatter = DateFormatter()

    /** The day and the time of day as the upcoming live classes show them. */
    const val datePattern = "dd MMM yyyy"
    const val timePattern = "hh:mm a"

    /** The time [epochMillis] in [pattern] (the device's zone), as the upcoming live classes show it. */
    @JvmStatic
    fun format(epochMillis: Long, pattern: String): String = DateUtils.format(epochMillis, pattern)

    /** The time [timestamp] (epoch milliseconds) in [pattern], as [DateFormatter.formatTimestamp]. */
    @JvmStatic
    fun formatTimestamp(timestamp: Long, pattern: String): String? = dateFormatter.formatTimestamp(timestamp, pattern)

    /** A chat message's or pin's time, as the legacy chat panel formats it. */
    fun getTimeChatFormat(timestamp: Long, pattern: String): String? = formatTimestamp(timestamp, pattern)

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

        /** A server time ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC) as [DISPLAY_FORMAT] in the device's zone; empty when it can't be read. */
        fun format(date: String?): String {
            if (date.isNullOrEmpty()) return ""
            return try {
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                parser.timeZone = java.util.TimeZone.getTimeZone("UTC")
                parser.parse(date)?.let { SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(it) } ?: ""
            } catch (e: ParseException) {
                ""
            }
        }

        companion object {
            /** How a notice's posting time is shown in a batch's overview, e.g. "05 Mar 2024, 04:30 PM". */
            const val zone = "dd MMM yyyy, hh:mm a"

            /** [date], read with [fromPattern], written with [toPattern]; null when it can't be read. */
            @JvmStatic
            fun format(date: String?, fromPattern: String, toPattern: String): String? =
                DateFormatter().reformatDate(date, fromPattern, toPattern)

            /** As reformatDate, callable on the class. */
            @JvmStatic
            fun formatDate(date: String?, fromPattern: String, toPattern: String): String? =
                DateFormatter().reformatDate(date, fromPattern, toPattern)

            /** Epoch milliseconds as a date and time the user reads, e.g. "05 Mar 2024, 04:30 PM". */
            fun formatDate(timeMillis: Long): String = DateUtils2.formatDate(timeMillis)

            /** Epoch milliseconds as the clock time only, e.g. "04:30 PM". */
            fun formatTime(timeMillis: Long): String =
                SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date(timeMillis))

            /** The time [epochMillis] (epoch milliseconds, as the cards send them) in [pattern]. */
            @JvmStatic
            fun formatDate(epochMillis: Long, pattern: String): String? =
                DateFormatter().formatTimestamp(epochMillis, pattern)

            @JvmStatic
            fun format(epochMillis: Long, pattern: String): String? = formatDate(epochMillis, pattern)

            /** The same as [formatDate], under the name the profile editor calls. */
            fun convertFormat(date: String?, fromPattern: String, toPattern: String): String? =
                formatDate(date, fromPattern, toPattern)
        }
    }

    /** How the server sends dates, e.g. "2024-03-05". */
    const val INPUT_FORMAT = "yyyy-MM-dd"

    /** The dates a filter sends (the performance tab's range). */
    const val FILTER_DATE_FORMAT = "yyyy-MM-dd"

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

    /** How a picked date is shown in the class forms, e.g. "05 Mar 2024". */
    const val inputFormat = "dd MMM yyyy"

    /** As convert. */
    @JvmStatic
    fun reformat(date: String?, fromPattern: String, toPattern: String): String? = convert(date, fromPattern, toPattern)

    /**
     * The weekday of a date, 1 = Monday to 7 = Sunday; null when the date is missing or does not
     * parse.
     */
    @JvmStatic
    fun dayOfWeek(date: String?, pattern: String): Int? {
        if (date == null) return null
        return try {
            val parsed = SimpleDateFormat(pattern, Locale.getDefault()).parse(date) ?: return null
            val calendar = java.util.Calendar.getInstance()
            calendar.time = parsed
            (calendar.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        } catch (e: java.text.ParseException) {
            null
        }
    }

    /** A time "HH:mm" as minutes after midnight; null when it does not parse. */
    @JvmStatic
    fun toMinutes(time: String?): Int? {
        val parts = time?.split(":") ?: return null
        if (parts.size < 2) return null
        val hours = parts[0].trim().toIntOrNull() ?: return null
        val minutes = parts[1].trim().take(2).toIntOrNull() ?: return null
        if (hours !in 0..23 || minutes !in 0..59) return null
        return hours * 60 + minutes
    }

    /** As convert, with an empty string when the date does not parse. */
    @JvmStatic
    fun transformDate(date: String?, fromPattern: String, toPattern: String): String {
        return convert(date, fromPattern, toPattern) ?: ""
    }

    /** A date as the live-class cards show it, e.g. "05 Mar 2024". */
    const val DATE_FORMAT = "dd MMM yyyy"

    /** An event's time of day as the server sends it and the event cards read it, e.g. "16:30:00". */
    const val TIME_PATTERN = "HH:mm:ss"

    /** The time [epochMillis] (epoch milliseconds) in [pattern]. */
    @JvmStatic
    fun formatMillis(epochMillis: Long, pattern: String): String = formatDate(epochMillis, pattern)

    /**
     * [epochMillis] as the user reads it ([DISPLAY_FORMAT], as the homework editor shows its dates),
     * or, when [utc] is set, as the session endpoints take a date-time, "yyyy-MM-dd'T'HH:mm:ss'Z'"
     * in UTC; null for no time.
     */
    @JvmStatic
    fun formatDateTime(epochMillis: Long?, utc: Boolean = false): String? {
        if (epochMillis == null) return null
        if (!utc) return formatEpochTime(epochMillis)
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return sdf.format(java.util.Date(epochMillis))
    }

    /** A time of day as the cards show it, e.g. "04:30 PM". */
    const val timeFormat = "hh:mm a"

    /** The time [epochMillis] (epoch milliseconds) in [pattern]. */
    @JvmStatic
    fun formatDate(epochMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochMillis))

    /** Epoch milliseconds as e.g. "05 Mar 2024, 04:30 PM" in the device's time zone. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String {
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date(timeMillis))
    }

    /** A full date as the schedule shows it, e.g. "05 March 2024". */
    const val FULL_DATE_PATTERN = "dd MMMM yyyy"

    /** As convert, with an empty string when the date is missing or does not parse. */
    @JvmStatic
    fun convertDateFormat(date: String?, fromPattern: String, toPattern: String): String {
        return convert(date, fromPattern, toPattern) ?: ""
    }

    /** The time [epochMillis] as the user reads it, in [DISPLAY_FORMAT]. */
    @JvmStatic
    fun formatEpochTime(epochMillis: Long): String =
        SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(Date(epochMillis))

    /** How a notice's day is shown, e.g. "05 Mar 2024". */
    const val dateLocale = "dd MMM yyyy"

    /** How a notice's time is shown after its author, e.g. " 05 Mar 2024, 04:30 PM". */
    const val OUTPUT_DATE_FORMAT = " dd MMM yyyy, hh:mm a"

    /** A server time (UTC) in [toPattern] in the device's zone; empty when it can't be read. */
    @JvmStatic
    fun convertDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parser = SimpleDateFormat(fromPattern, Locale.ENGLISH)
            parser.timeZone = java.util.TimeZone.getTimeZone("UTC")
            parser.parse(date)?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) } ?: ""
        } catch (e: ParseException) {
            ""
        }
    }

    /** The zone the server keeps times in: UTC. */
    @JvmStatic
    fun getZone(): java.util.TimeZone = java.util.TimeZone.getTimeZone("UTC")

    /**
     * A date and time the user picked ([DateUtils.DATE_FORMAT] and [DateUtils.TIME_FORMAT],
     * read in the device's zone) written in [zone] with [pattern]; null when it does not parse.
     */
    @JvmStatic
    fun format(dateTime: String?, zone: java.util.TimeZone, pattern: String): String? {
        if (dateTime == null) return null
        return try {
            val picked = SimpleDateFormat(DateUtils.DATE_FORMAT + " " + DateUtils.TIME_FORMAT, Locale.getDefault()).parse(dateTime)
                ?: return null
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }.format(picked)
        } catch (e: ParseException) {
            null
        }
    }

    /** How the timetable's day title shows the date, e.g. "05 March 2024". */
    const val DATE_PATTERN = FULL_DATE_PATTERN

    /** How the day a test was assigned is shown after the assigned-before notice, e.g. " 05 Mar 2024". */
    const val timeZone = " dd MMM yyyy"

    /** How the timetable shows an entry's start and end, e.g. "05 Mar, 04:30 PM". */
    const val DISPLAY_DATE_FORMAT = "dd MMM, hh:mm a"

    /** How the timetable compares clock times: 24-hour "HH:mm". */
    const val TIME_FORMAT = "HH:mm"
    /** A pinned chat message's time as the class shows it. */
    const val DISPLAY_TIME_FORMAT = "hh:mm a"
    const val CHAT_TIME_FORMAT = DISPLAY_TIME_FORMAT

    /** [date] read with [fromPattern] and written with [toPattern], in the device's zone; empty when it does not parse. */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String = convert(date, fromPattern, toPattern) ?: ""

    /** How the payments tab shows an instalment's dates, e.g. "05 Mar 2024". */
    const val locale = "dd MMM yyyy"

    /** How the payments tab's sheets show due and receipt dates, e.g. "05 Mar 2024". */
    const val defaultZone = "dd MMM yyyy"

    /** The date formatter the payments tab calls: this object's [formatDate]. */
    val formatter: DateUtils2
        get() = this

    /** The same as [formatDate], under the name the payments tab calls. */
    @JvmStatic
    fun format(date: String?, fromPattern: String, toPattern: String): String = formatDate(date, fromPattern, toPattern)

    /** [date] written with [pattern] in the device's zone and locale; null for no date. */
    @JvmStatic
    fun format(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    /** [date] read with [pattern] in the device's zone, as a calendar; null when it does not parse. */
    @JvmStatic
    fun parse(date: String?, pattern: String): java.util.Calendar? {
        if (date.isNullOrEmpty()) return null
        return try {
            val parsed = SimpleDateFormat(pattern, Locale.getDefault()).parse(date) ?: return null
            java.util.Calendar.getInstance().apply { time = parsed }
        } catch (e: ParseException) {
            null
        }
    }
}
