/*
 * Tests the student performance tab in two parts: the presenter, watched through a recording view
 * over FakeDataLayer, and the adapter that shows results as a header row, a chart row and one row
 * per test. The presenter test alternates queued replies with calls and then checks the view's
 * whole event log in a single assertion. The adapter test creates and binds view holders by hand
 * on a themed context, with no RecyclerView involved.
 */
package tests

import app.performance.PerformancePresenter
import app.performance.PerformanceView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.performance.PerformanceAdapter
import app.performance.PerformanceGraphViewHolder
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest

/**
 * The student performance tab: results or the empty state, the date and batch filters sent,
 * the batch picker's entries, and the list that shows the results (count, chart, rows).
 */
@RunWith(RobolectricTestRunner::class)
class PerformancePresenterTest {

    private val data = FakeDataLayer()

    /**
     * Each view callback becomes a string in events, so the order of empty, results and picker
     * calls can be checked at once. Loading calls are ignored, and picker options are cast to
     * MyBottomSheetDTO and logged as id=name.
     */
    private class Tab : PerformanceView {
        val events = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showBatchFilterOptions(options: MutableList<Any?>?) { events += "picker:" + options?.joinToString { (it as MyBottomSheetDTO).run { "$id=$name" } } }
        override fun showCourses(courses: java.util.ArrayList<co.valmera.app.data.model.studentprofile.course.CourseModel>?) { events += "courses:${courses?.size}" }
        override fun showBatches(batches: java.util.ArrayList<Any?>?) { events += "batches:${batches?.size}" }
        override fun showPerformance(body: PerformanceResponseModel?) { events += "results:${body?.data?.performanceData?.size}" }
        override fun showEmpty() { events += "empty" }
    }

    @Test
    fun resultsOrTheEmptyStateAndTheFiltersSent() {
        val presenter = PerformancePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Tab()
        presenter.onAttach(view)

        data.reply("fetchPerformanceDetails", """{"data":{"performanceData":[]}}""")
        // An empty performanceData list makes the view show the empty state ("empty") instead of
        // results.
        presenter.loadPerformance(9, 2, 1)
        data.reply("fetchPerformanceDetails", """{"data":{"performanceData":[{"testName":"Quiz"}]}}""")
        presenter.loadPerformance(9, 2, 1)
        // With a null first argument no request is made: the call count stays at 2 and no view
        // event follows.
        presenter.loadPerformance(null, 2, 1)
        assertEquals(2, data.argsOf("fetchPerformanceDetails").size)

        data.reply("fetchPerformanceByBatchIdDateFilter", """{"data":{"performanceData":[]}}""")
        // Each id set is sent as comma-joined text: {4} becomes "4" at position 4 and the empty
        // set becomes null at position 5. {1, 3} is checked as a set because a hash set's order is
        // not fixed.
        presenter.loadFilteredPerformance(9, 2, 1, hashSetOf(4), hashSetOf(), "2024-01-01", "2024-02-01", hashSetOf(1, 3))
        val filter = data.argsOf("fetchPerformanceByBatchIdDateFilter").single()
        assertEquals("4", filter[4])
        assertNull(filter[5])
        assertEquals("2024-01-01", filter[6])
        assertEquals(setOf("1", "3"), (filter[8] as String).split(",").toSet())

        presenter.showBatchOptions(mutableListOf(BatchProgressModel().apply { batchId = 4; name = "Four" }))
        // The filtered call's empty list reaches showPerformance as "results:0" rather than
        // "empty", unlike the plain load.
        assertEquals(listOf("empty", "results:1", "results:0", "picker:4=Four"), view.events)
    }

    @Test
    fun theResultsListShowsTheCountTheTenChartedTestsInOrderAndEachTestsMarks() {
        // The themed wrapper lets the inflated layouts resolve the app theme's attributes.
        val context = androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Twelve tests, where test n starts on day 13 − n, so test 1 is the latest (the 12th) and
        // test 12 the earliest (the 1st). Only test 1 has scored marks (7.5), and each percentage
        // is n × 5.
        val tests = ArrayList((1..12).map { n ->
            StudentBatchTest().apply {
                testName = "Test $n"; testType = 3; startTime = "2024-03-%02dT10:00:00.000Z".format(13 - n)
                scoredMarks = if (n == 1) 7.5f else null; maxMarks = 10f; percentage = n * 5.0
            }
        })
        var filterOpened = false
        val adapter = PerformanceAdapter(context, tests, false) { filterOpened = true }
        // 14 items means the header, the chart row and the 12 test rows.
        assertEquals(14, adapter.itemCount)
        val parent = FrameLayout(context)
        // Creates a holder of the type the adapter reports for the position, then binds it, just
        // as a RecyclerView would.
        fun row(position: Int): RecyclerView.ViewHolder =
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

        val header = row(0).itemView
        assertEquals("12 tests", header.findViewById<TextView>(R.id.testsCount).text.toString())
        header.findViewById<View>(R.id.ll_filter).performClick()
        assertEquals(true, filterOpened)

        // Ten of the twelve tests are plotted, the earliest held first.
        val chart = (row(1) as PerformanceGraphViewHolder).chart
        assertEquals(10, chart.data.entryCount)
        // The first y is 50, which is test 10's percentage (10 × 5). So the ten plotted are the
        // list's first ten, tests 1 to 10, and test 10, dated the 3rd, comes first.
        assertEquals(50f, chart.data.getDataSetByIndex(0).getEntryForIndex(0).y)

        val first = row(2).itemView
        // Row 2 is test 1. Its marks are printed with two decimals, and its testType of 3 shows
        // the practice marker.
        assertEquals("7.50/10.00", first.findViewById<TextView>(R.id.marks).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.testTypePractice).visibility)
        // Test 2 has null scored marks, which show as 0.00.
        assertEquals("0.00/10.00", row(3).itemView.findViewById<TextView>(R.id.marks).text.toString())
    }
}
