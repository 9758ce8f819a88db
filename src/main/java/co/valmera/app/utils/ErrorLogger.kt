package co.valmera.app.utils

import android.util.Log

/**
 * Records caught exceptions in the Android log: logException/logError for failures, w/warn for
 * the ones the app recovers from.
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun log(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun w(throwable: Throwable?) {
        Log.w(TAG, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun warn(throwable: Throwable?) = w(throwable)

    @JvmStatic
    fun logWarning(throwable: Throwable?) = w(throwable)
}
