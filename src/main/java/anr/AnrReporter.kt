/*
 * Starts ANR handling once per process. On the first call to start it uploads previously stored
 * reports when automatic app-event logging is enabled, then starts AnrDetector polling.
 * sendReports loads stored report files and keeps the valid ones. It sorts them and posts at most
 * five as a JSON array under "anr_reports". onReportsSent clears reports after a response
 * reporting success.
 */
package anr

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return

        try {
            // getAndSet returns the old value: the first call sees false and continues, and later
            // calls return. The flag stays set even if a later step throws, so a failed start is
            // not retried.
            if (this.started.getAndSet(true)) {
                return
            }

            // Upload is skipped when auto logging is disabled, but monitoring still starts.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.startMonitoring()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    // Sends at most five valid stored reports
    @JvmStatic
    fun sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return

        try {
            // Under restricted data processing nothing is loaded or sent, so stored files remain
            // for a later call.
            if (Utility.isDataProcessingRestricted) {
                return
            }

            // Each stored file is parsed into a report. Reports that are not valid are
            // dropped.
            val reportFiles = InstrumentUtility.listAnrReportFiles()
            val reports: MutableList<InstrumentData> = ArrayList(reportFiles.size)
            for (file in reportFiles) {
                reports.add(InstrumentData.Builder.load(file))
            }

            val validReports: MutableList<InstrumentData> = ArrayList()

            for (report in reports) {
                if (report.isValid) {
                    validReports.add(report)
                }
            }

            // Sorted with InstrumentData.compareTo. If that comparison throws, compareReports returns 0 and the pair
            // is treated as equal.
            val validReportsSorted = validReports.sortedWith(
                Comparator { o1: InstrumentData, o2: InstrumentData ->
                    compareReports(
                        o1, o2
                    )
                })

            val reportArray = JSONArray()
            // With 8 valid reports indices 0 to 4 are sent; with 3, all three are sent.
            for (i in 0 until min(validReportsSorted.size, 5)) {
                reportArray.put(validReportsSorted[i])
            }

            // The callback receives the whole sorted valid list, so a successful response clears
            // every valid report, including any past the first five.
            InstrumentUtility.sendReports(
                "anr_reports",
                reportArray
            ) { response: GraphResponse ->
                onReportsSent(
                    validReportsSorted, response
                )
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    /**
     * Wraps compareTo so that a throwing comparison yields 0 instead of aborting the sort.
     */
    private fun compareReports(o1: InstrumentData, o2: InstrumentData): Int {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return 0

        try {
            return o1.compareTo(o2)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun onReportsSent(validReports: List<InstrumentData>, response: GraphResponse) {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return

        try {
            try {
                // Acts only when there is no error and the JSON has "success" true. getBoolean throws
                // JSONException when the key is missing, and that case is ignored.
                if (response.error == null) {
                    val json = response.jsonObject

                    // A null jsonObject makes the comparison false, as does a "success" value of
                    // false, and the reports are kept.
                    if (json?.getBoolean("success") == true) {
                        for (report in validReports) {
                            report.clear()
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
