package co.valmera.app.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: at once when already there, otherwise posted to it, so results of
 * background callbacks (an RTC SDK's, a socket's) reach views and LiveData on the thread they need.
 */
object BatchMode {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun execute(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
