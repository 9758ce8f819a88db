package co.valmera.app.utils

/**
 * A length written as "h:mm:ss", "mm:ss" or seconds, in milliseconds; throws
 * NumberFormatException when it is not one.
 */
fun String?.parseDuration(): Long = ErrorLogger.parseDuration(this)
