/*
 * Polls Android's list of processes in an error state on a single background thread. When this
 * app's own process is reported as not responding, it captures the main thread's stack trace and
 * saves it as a report. startMonitoring schedules checkForAnr, which gets the ActivityManager from
 * the SDK context and passes it to collectAnrProcesses. lastStackTrace is the only state kept
 * between polls. Each entry point returns early when CrashShieldHandler.isObjectCrashing reports
 * this object, and passes throwables to handleThrowable instead of the caller.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AnrDetector {
    /**
     * Compared with each error entry's uid so that only processes running under this app's uid are
     * considered.
     */
    private val uid = Process.myUid()

    /**
     * A single thread means scheduled checks never overlap, so lastStackTrace is only touched by
     * one thread while the scheduler drives it.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val checkRunnable = Runnable { checkForAnr() }

    /**
     * Trace of the last saved report; a report is saved only when the current main-thread trace
     * differs from it.
     */
    private var lastStackTrace: String? = ""

    // Polls the process error state every 500 ms
    @JvmStatic
    fun startMonitoring() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return

        try {
            // Fixed delay with no initial delay: the first check runs at once, and each later one
            // starts 500 ms after the previous one finishes. Every call adds another schedule, and
            // AnrReporter.start reaches this only once because of its started flag.
            this.scheduler.scheduleWithFixedDelay(
                this.checkRunnable, 0, 500, TimeUnit.MILLISECONDS
            )
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun checkForAnr() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return

        // Ordinary exceptions, such as a failed cast of the system service, are dropped without a
        // report; only throwables that are not Exceptions reach CrashShieldHandler.
        try {
            val activityManager = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            collectAnrProcesses(activityManager)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }

    // Records this app's not-responding state once per distinct main-thread stack trace
    @JvmStatic
    fun collectAnrProcesses(activityManager: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return

        try {
            // A null manager or a null error list means nothing is checked; entries that are not
            // NOT_RESPONDING or belong to another uid are skipped.
            activityManager?.processesInErrorState?.forEach { processErrorStateInfo ->
                if (processErrorStateInfo.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || processErrorStateInfo.uid != uid) {
                    return@forEach
                }

                val mainThread = Looper.getMainLooper().thread
                val stackTrace = InstrumentUtility.getStackTrace(mainThread)
                // A trace equal to the last saved one is skipped, as is a main thread that
                // isSDKRelatedThread does not accept.
                if (stackTrace == lastStackTrace || !InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    return@forEach
                }

                // Updated before saving, so the same trace is not saved again even if the save
                // throws.
                lastStackTrace = stackTrace

                InstrumentData.Builder.build(
                    processErrorStateInfo.shortMsg, stackTrace
                ).save()
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
