/*
 * Parses offset timestamps into ZonedDateTime, and returns null below API level 26.
 */
package datetime

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object IsoDateParser {
    fun parseIsoDate(isoDate: String): ZonedDateTime? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Z takes offsets like +0100, without a colon; text that does not match makes parse
            // throw.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            return ZonedDateTime.parse(isoDate, formatter)
        }
        return null
    }
}
