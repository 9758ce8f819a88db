package co.valmera.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch times as the screens show them, in the device's zone.
 */
object DateFormatter {

    /** [epochMillis] as date and time, in [DateUtils2.DISPLAY_FORMAT], e.g. "05 Mar 2024, 04:30 PM". */
    @JvmStatic
    fun formatDateTime(epochMillis: Long): String =
        SimpleDateFormat(DateUtils2.DISPLAY_FORMAT, Locale.getDefault()).format(Date(epochMillis))
}
