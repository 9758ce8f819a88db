package anr

import graph.batch.d0_2
import graph.batch.x_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import uj.d1_2
import wj.c_2
import wj.k_2
import zj.a_2

/**
 * Sends stored ANR reports and then starts AnrDetector, at most once per process.
 */
object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (a_2.d(AnrReporter::class.java)) return

        try {
            // getAndSet makes every call after the first return at once, even from other threads.
            if (this.started.getAndSet(true)) {
                return
            }

            if (x_2.p()) {
                sendReports()
            }
            AnrDetector.startMonitoring()
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }

    // Sends at most five valid stored reports
    @JvmStatic
    fun sendReports() {
        if (a_2.d(AnrReporter::class.java)) return

        try {
            if (d1_2.b0()) {
                return
            }

            // Each stored file is parsed into a report. Reports for which f() is false are
            // dropped.
            val reportFiles = k_2.l()
            val reports: MutableList<c_2> = ArrayList(reportFiles.size)
            for (file in reportFiles) {
                reports.add(c_2.a_2.d(file))
            }

            val validReports: MutableList<c_2> = ArrayList()

            for (report in reports) {
                if (report.f()) {
                    validReports.add(report)
                }
            }

            // Sorted with c_2.b. If that comparison throws, compareReports returns 0 and the pair
            // is treated as equal.
            val validReportsSorted = validReports.sortedWith(
                Comparator { o1: c_2, o2: c_2 ->
                    compareReports(
                        o1, o2
                    )
                })

            val reportArray = JSONArray()
            // At most five reports are sent, e.g. with eight valid reports only the first five
            // after sorting go out.
            for (i in 0 until min(validReportsSorted.size, 5)) {
                reportArray.put(validReportsSorted[i])
            }

            k_2.s(
                "anr_reports",
                reportArray
            ) { response: d0_2 ->
                onReportsSent(
                    validReportsSorted, response
                )
            }
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(o1: c_2, o2: c_2): Int {
        if (a_2.d(AnrReporter::class.java)) return 0

        try {
            return o1.b(o2)
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun onReportsSent(validReports: List<c_2>, response: d0_2) {
        if (a_2.d(AnrReporter::class.java)) return

        try {
            try {
                // Acts only when b() is null and the JSON has "success" true. getBoolean throws
                // JSONException when the key is missing, and that case is ignored.
                if (response.b() == null) {
                    val json = response.d()

                    if (json?.getBoolean("success") == true) {
                        for (report in validReports) {
                            report.a()
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }
}
