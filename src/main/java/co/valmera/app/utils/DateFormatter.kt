package co.valmera.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch times as the screens show them, in the device's zone.
 */
object DateFormatter {

    /** A date as the schedule cards show it, e.g. "05 Mar 2024". */
    const val DATE_FORMAT = "dd MMM yyyy"

    /** A time as the schedule cards show it, e.g. "04:30 PM". */
    const val TIME_FORMAT = "hh:mm a"

    /** [epochMillis] (epoch milliseconds, as the cards send them) in [pattern]; empty for none. */
    @JvmStatic
    fun formatEpoch(epochMillis: Long?, pattern: String): String =
        if (epochMillis == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochMillis))

    /** [epochMillis] as date and time, in [DateUtils2.DISPLAY_FORMAT], e.g. "05 Mar 2024, 04:30 PM". */
    @JvmStatic
    fun formatDateTime(epochMillis: Long): String =
        SimpleDateFormat(DateUtils2.DISPLAY_FORMAT, Locale.getDefault()).format(Date(epochMillis))
}
