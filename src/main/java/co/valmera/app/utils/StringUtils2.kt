package co.valmera.app.utils

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Text helpers shared by the screens.
 */
object StringUtils2 {

    /**
     * The body of a signed upload URL request for a file of the given extension (profile
     * fields), e.g. for "pdf", 1 and false: {"fileType": "pdf", "count": 1, "isPublic": false}.
     */
    @JvmStatic
    fun getUploadJson(extension: String?, count: Int, isPublic: Boolean): JsonObject {
        return JsonObject().apply {
            addProperty("fileType", extension)
            addProperty("count", count)
            addProperty("isPublic", isPublic)
        }
    }

    /**
     * The body of a signed upload URL request for one file name, e.g. for "notes.pdf", 1 and
     * false: {"fileNames": ["notes.pdf"], "count": 1, "isPublic": false}.
     */
    @JvmStatic
    fun createSignedUrlRequest(fileName: String?, count: Int, isPublic: Boolean): JsonObject {
        return JsonObject().apply {
            add("fileNames", JsonArray().apply { add(fileName) })
            addProperty("count", count)
            addProperty("isPublic", isPublic)
        }
    }


    /**
     * A 24-hour time ("HH:mm" or "HH:mm:ss") as e.g. "04:30 PM"; text that does not parse is
     * returned as it is, and null gives an empty string.
     */
    @JvmStatic
    fun formatTime(time: String?): String {
        if (time == null) return ""
        val pattern = if (time.count { it == ':' } >= 2) "HH:mm:ss" else "HH:mm"
        return try {
            val parsed = SimpleDateFormat(pattern, Locale.ENGLISH).parse(time) ?: return time
            SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parsed)
        } catch (e: java.text.ParseException) {
            time
        }
    }

    /**
     * The name of a weekday numbered as the server does, 1 = Monday to 7 = Sunday; any other
     * number gives an empty string.
     */
    @JvmStatic
    fun getDayName(context: Context?, day: Int?): String {
        val names = arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
        return if (day != null && day in 1..7) names[day - 1] else ""
    }

    /** The text with another inserted at the given index, kept within the text's bounds. */
    @JvmStatic
    fun insertAt(text: String, insert: String, index: Int): String = StringUtils.insertString(text, insert, index)

    /**
     * What is paid for [amount] with a tax of [taxValue] percent: an exclusive tax is added on
     * top (1000 at 18 gives 1180), an inclusive one is already in the amount.
     */
    @JvmStatic
    fun calculateTaxedAmount(amount: Double, taxType: Int, taxValue: Float): Double =
        if (taxType == AppConstants.TaxType.EXCLUSIVE.value) amount + amount * taxValue / 100.0 else amount

    /** The same as [calculateTaxedAmount], under the name the payments tab calls. */
    @JvmStatic
    fun withTax(amount: Double, taxType: Int, taxValue: Float): Double = calculateTaxedAmount(amount, taxType, taxValue)

    /**
     * The ids as one query value, comma-separated, e.g. {3, 7} gives "3,7"; no ids (or none at
     * all) give null, so the query is left out.
     */
    @JvmStatic
    fun joinIds(ids: Collection<Int>?): String? {
        if (ids.isNullOrEmpty()) return null
        return ids.joinToString(",")
    }

    /** The same as [joinIds], under the name the assignment filters call. */
    @JvmStatic
    fun setToString(ids: Collection<Int>?): String? = joinIds(ids)

    /**
     * A duration the server gives in seconds as "m:ss", or "h:mm:ss" from an hour on, e.g. "75"
     * gives "1:15"; text that is not a number is shown as it is.
     */
    @JvmStatic
    fun formatDuration(duration: String?): String {
        val seconds = duration?.trim()?.toFloatOrNull() ?: return duration ?: ""
        return app.duration.DurationFormatter.formatDuration(seconds)
    }

    /** The current time in UTC, written with the given SimpleDateFormat pattern. */
    @JvmStatic
    fun getCurrentTimeInUtc(format: String): String {
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        formatter.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return formatter.format(java.util.Date())
    }

    /** True when the text holds at least one character. */
    @JvmStatic
    fun isTextNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** A count as shown in a label, grouped the device's way (1,234). */
    @JvmStatic
    fun formatNumber(number: Int): String = java.text.NumberFormat.getInstance().format(number.toLong())

    /** The tags' names joined with ", "; empty for no tags. */
    @JvmStatic
    fun formatTags(tags: List<co.valmera.app.data.model.base.NameId>?): String {
        return tags?.joinToString(", ") { it.name } ?: ""
    }

    /** [date] read with [pattern] (the device's zone); throws ParseException when it does not match. */
    @JvmStatic
    fun parseDate(date: String?, pattern: String?): java.util.Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date ?: "") ?: throw java.text.ParseException(date, 0)

    /** Midnight (UTC, as the date picker counts days) [days] days after today, or before it unless [future]. */
    @JvmStatic
    fun getDayOffsetMillis(days: Int, future: Boolean): Long {
        val calendar = parseCalendar(formatMillis(System.currentTimeMillis(), "yyyy-MM-dd", false), "yyyy-MM-dd")
        calendar.add(java.util.Calendar.DAY_OF_MONTH, if (future) days else -days)
        return calendar.timeInMillis
    }

    /** [date] read with [pattern] as a UTC day, the date picker's selection. */
    @JvmStatic
    fun parseCalendar(date: String?, pattern: String): java.util.Calendar {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { time = format.parse(date ?: "") ?: time }
    }

    /** [millis] written with [pattern]; as a UTC day (the date picker's selection) unless [utc] is false. */
    @JvmStatic
    fun formatMillis(millis: Long, pattern: String, utc: Boolean = true): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        if (utc) format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return format.format(java.util.Date(millis))
    }

    /**
     * How long until [time] (read with [pattern]) comes today, as "in 2h 5m"; when it has passed
     * already, the completed-event text. Text that does not parse gives "".
     */
    @JvmStatic
    fun getTimeLeft(context: Context, time: String?, pattern: String): String? {
        val parsed = try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time ?: return "")
        } catch (e: java.text.ParseException) {
            null
        } ?: return ""
        val clock = java.util.Calendar.getInstance().apply { this.time = parsed }
        val target = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, clock.get(java.util.Calendar.HOUR_OF_DAY))
            set(java.util.Calendar.MINUTE, clock.get(java.util.Calendar.MINUTE))
            set(java.util.Calendar.SECOND, clock.get(java.util.Calendar.SECOND))
            set(java.util.Calendar.MILLISECOND, 0)
        }
        val left = target.timeInMillis - System.currentTimeMillis()
        if (left <= 0) return context.getString(co.valmera.app.R.string.event_completed)
        val minutes = left / (60 * 1000)
        return context.getString(co.valmera.app.R.string.time_left_hours_minutes, minutes / 60, minutes % 60)
    }

    /**
     * The video id of a YouTube link ("https://youtu.be/ID", "https://www.youtube.com/watch?v=ID",
     * ".../embed/ID", ".../shorts/ID", ".../live/ID"); null when the link holds none.
     */
    @JvmStatic
    fun getYoutubeKey(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return YOUTUBE_KEY.find(url)?.groupValues?.get(1)
    }

    /** [getYoutubeKey] under the name the course overview calls. */
    @JvmStatic
    fun extractVideoId(url: String?): String? = getYoutubeKey(url)

    private val YOUTUBE_KEY =
        Regex("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/live/|/v/)([A-Za-z0-9_-]{11})")

    /** A number with a leading zero below ten: "5" gives "05", "12" stays "12". */
    @JvmStatic
    fun padTwoDigits(value: String): String = value.padStart(2, '0')

    /** [date] read with [pattern] (the device's zone); null when it is missing or does not match. */
    @JvmStatic
    fun stringToDate(date: String?, pattern: String): java.util.Date? =
        try {
            if (date.isNullOrEmpty()) null else SimpleDateFormat(pattern, Locale.getDefault()).parse(date)
        } catch (e: java.text.ParseException) {
            null
        }
    /** [date] read with [pattern] as a time in India (IST), where the server's event dates are; null when it does not parse. */
    @JvmStatic
    fun getDateInstanceFromIstString(date: String?, pattern: String): java.util.Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault())
                .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Kolkata") }.parse(date)
        } catch (e: java.text.ParseException) {
            null
        }
    }

    /** Today's [date] (in [pattern]) as an IST instant, as getDateInstanceFromIstString reads it. */
    @JvmStatic
    fun saveDate(date: String?, pattern: String): java.util.Date? = getDateInstanceFromIstString(date, pattern)

    /** "n courses" as the assignment filter sheet counts the picked courses. */
    @JvmStatic
    fun getCoursesCountText(context: Context, count: Int): String =
        context.resources.getQuantityString(co.valmera.app.R.plurals.courses_count, count, count)

    /** "n batches" as the assignment filter sheet counts the picked batches. */
    @JvmStatic
    fun getBatchesCountText(context: Context, count: Int): String =
        context.resources.getQuantityString(co.valmera.app.R.plurals.batches_count, count, count)
}
