/*
 * Builds MPAndroidChart charts through TestPerformanceChart and AttendancePieChartRenderer on real
 * chart views, then reads back their data sets, axis labels and centre text. showTests feeds in a
 * list of tests; clearChart empties the chart while the helper keeps the tests, so setChartData
 * can rebuild it.
 */
package app.chart

import org.robolectric.RuntimeEnvironment
import android.content.Context
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PerformanceChartTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Makes a TestPerformance with only a name and a percentage.
     */
    private fun test(name: String, percentage: Double) =
        TestPerformance().also { it.name = name; it.percentage = percentage }

    @Test
    fun testsBecomeOnePointEachWithWholePercentAndOneBasedLabels() {
        val chart = LineChart(context)
        // 72.9 becomes y 72, not 73, and the second test sits at x 1; each point carries its name
        // and whole score out of 100.
        TestPerformanceChart(context, chart).showTests(arrayListOf(test("Algebra", 72.9), test("Optics", 40.0)))

        val points = chart.data.getDataSetByIndex(0)
        assertEquals(2, points.entryCount)
        assertEquals(72f, points.getEntryForIndex(0).y)
        assertEquals(1f, points.getEntryForIndex(1).x)
        assertEquals("Algebra: 72 / 100", points.getEntryForIndex(0).data)
        // Labels count from 1, and x 2 lies past the two tests, so it is blank; the left axis tops
        // out at 100.
        assertEquals(listOf("1", "2", ""), listOf(0f, 1f, 2f).map { chart.xAxis.getFormattedLabel(it) })
        assertEquals(100f, chart.axisLeft.axisMaximum)
    }

    @Test
    fun noTestsLeaveTheChartEmpty() {
        val chart = LineChart(context)
        TestPerformanceChart(context, chart).showTests(null)
        assertNull(chart.data)
    }

    @Test
    fun axisLabelsOnlyOnWholeIndicesInsideTheList() {
        val names = arrayListOf("a", "b", "c")
        // Only a whole index inside the three names gets a label, one more than the index: 2 gives
        // 3, while 2.5, 1.9999 and 3 give blank, and -0.4 is labelled 1.
        assertEquals("3", TestPerformanceChart.formatXAxisLabel(names, 2f, null))
        assertEquals("", TestPerformanceChart.formatXAxisLabel(names, 2.5f, null))
        assertEquals("", TestPerformanceChart.formatXAxisLabel(names, 1.9999f, null))
        assertEquals("1", TestPerformanceChart.formatXAxisLabel(names, -0.4f, null))
        assertEquals("", TestPerformanceChart.formatXAxisLabel(names, 3f, null))
    }

    @Test
    fun clearingKeepsTheTestsSoTheChartCanBeRebuilt() {
        val chart = LineChart(context)
        val helper = TestPerformanceChart(context, chart)
        helper.showTests(arrayListOf(test("Algebra", 50.0)))
        // clearChart removes the data but keeps the tests.
        helper.clearChart()
        assertNull(chart.data)
        helper.setChartData()
        assertEquals(1, chart.data.entryCount)
    }

    @Test
    fun attendancePieShowsTheFirstValueAsCentreTextAndOneSliceAValue() {
        val pie = PieChart(context)
        AttendancePieChartRenderer().setupPieChart(pie, arrayListOf<Number?>(87.5, 12.5), context)
        // The centre text is the first value to one decimal in the default locale, then a percent
        // sign; each value becomes one slice and none is highlighted.
        assertEquals(String.format("%.1f", 87.5) + "%", pie.centerText.toString())
        assertEquals(listOf(87.5f, 12.5f), pie.data.dataSet.values.map { it.value })
        assertNull(pie.highlighted)
    }
}
