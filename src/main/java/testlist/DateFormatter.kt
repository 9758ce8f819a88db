/*
 * Turns timestamp strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' into display text through
 * DateUtils.convertDateFormat, and returns null for null input.
 */
package testlist

import android.content.Context

import co.valmera.app.R
import co.valmera.app.utils.DateUtils

object DateFormatter {

fun formatDate(date: String?, context: Context): String? {
    if (date == null)
        return null

    return DateUtils.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.DATE_FORMAT)
}


fun formatDateRange(date: String?, context: Context): String? {
    if (date == null) {
        return null
    }
    // The same input is converted twice, once to DATE_FORMAT and once to TIME_FORMAT, and the two
    // results fill the comma-separated string resource in that order.
    return String.format(context.getString(R.string.comma_separated_full_date_time), DateUtils.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.DATE_FORMAT),
            DateUtils.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.TIME_FORMAT))
}


fun formatDateTimeRange(date: String?, context: Context): String? {
    if (date == null) {
        return null
    }
    return String.format(context.getString(R.string.comma_separated_full_date_time), DateUtils.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.DATE_FORMAT),
            DateUtils.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.TIME_FORMAT))
}
}
