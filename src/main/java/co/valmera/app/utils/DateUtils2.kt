package co.valmera.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /** Epoch milliseconds as e.g. "05 Mar 2024, 04:30 PM" in the device's time zone. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String {
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date(timeMillis))
    }
}
