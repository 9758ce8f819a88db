/*
 * Nine entry points end in three Log calls: debug and logDebug forward to d, logInfo and log to
 * info, and error and logError to e, so a change to how a level is written belongs only in d, info
 * or e.
 */
package co.valmera.app.utils

import android.util.Log

/**
 * The app's log lines, written to the Android log under the caller's tag.
 */
object AppLogger {

    @JvmStatic
    fun d(tag: String?, message: String?) {
        // A null message is written as an empty string; the tag is passed on as given.
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) = d(tag, message)

    @JvmStatic
    fun logDebug(tag: String?, message: String?) = d(tag, message)

    @JvmStatic
    fun info(tag: String?, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun log(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String?, message: String?) = e(tag, message)

    @JvmStatic
    fun logError(tag: String?, message: String?) = e(tag, message)
}
