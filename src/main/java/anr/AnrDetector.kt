package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import graph.batch.x_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import wj.c_2
import wj.k_2
import zj.a_2

/**
 * Watches for this app being reported as not responding and records each new stack trace.
 */
object AnrDetector {
    private val uid = Process.myUid()

    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val checkRunnable = Runnable { checkForAnr() }

    private var lastStackTrace: String = ""

    // Polls the process error state every 500 ms
    @JvmStatic
    fun startMonitoring() {
        if (a_2.d(AnrDetector::class.java)) return

        try {
            // Runs the first check at once. Each later check starts 500 ms after the previous one
            // ends, so slow checks never overlap.
            this.scheduler.scheduleWithFixedDelay(
                this.checkRunnable, 0, 500, TimeUnit.MILLISECONDS
            )
        } catch (e: Throwable) {
            a_2.b(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun checkForAnr() {
        if (a_2.d(AnrDetector::class.java)) return

        try {
            val activityManager = x_2.l()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            collectAnrProcesses(activityManager)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            a_2.b(t, AnrDetector::class.java)
        }
    }

    // Records this app's not-responding state once per distinct main-thread stack trace
    @JvmStatic
    fun collectAnrProcesses(activityManager: ActivityManager?) {
        if (a_2.d(AnrDetector::class.java)) return

        try {
            activityManager?.processesInErrorState?.forEach { processErrorStateInfo ->
                if (processErrorStateInfo.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || processErrorStateInfo.uid != uid) {
                    return@forEach
                }

                val mainThread = Looper.getMainLooper().thread
                val stackTrace = k_2.g(mainThread)
                // Polling every 500 ms sees the same hang many times. Comparing with the last
                // trace records it only once.
                if (stackTrace == lastStackTrace || !k_2.k(mainThread)) {
                    return@forEach
                }

                lastStackTrace = stackTrace

                c_2.a_2.a(
                    processErrorStateInfo.shortMsg, stackTrace
                ).g()
            }
        } catch (t: Throwable) {
            a_2.b(t, AnrDetector::class.java)
        }
    }
}
