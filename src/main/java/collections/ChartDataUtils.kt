package collections

import co.valmera.app.data.model.student.dashboard.StudentBatchTest

/**
 * Orders the tests a performance chart plots.
 */
object ChartDataUtils {

    /**
     * Sorts [tests] in place by start time, the earliest first, so the chart reads from left to
     * right in the order the tests were held; tests without a start time come first. Start times
     * are the server's ISO times, which sort as text.
     */
    @JvmStatic
    fun sort(tests: MutableList<StudentBatchTest>) {
        tests.sortWith(compareBy(nullsFirst()) { it.startTime })
    }
}
