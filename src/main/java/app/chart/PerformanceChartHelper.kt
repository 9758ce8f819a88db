/*
 * Draws a student's test results as a filled line chart on a fixed 0 to 100 scale. showTests, also
 * reached through setData, stores the list and applies the touch and axis settings. It calls
 * setChartData only when the list is non-null. setChartData builds the x-axis formatter from
 * testNames and the points from getEntries. Both of those read the stored list with !!, so they
 * must run only after showTests has stored a non-null list, and clear and clearChart drop the
 * chart's data.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.roundToInt

class PerformanceChartHelper(private val context: Context, private val chart: LineChart) {
    /**
     * The list is shared by testNames and getEntries, and every showTests call replaces it,
     * including with null.
     */
    private var tests: ArrayList<StudentBatchTest>? = null


    /** Draws [tests] (showTests), as the student's dashboard calls it. */
    fun setData(tests: ArrayList<StudentBatchTest>) = showTests(tests)

    /** Clears the chart (clearChart), as the student's dashboard calls it. */
    fun clear() = clearChart()

    fun clearChart() {
        chart.clear()
    }

    fun setChartData() {
        val xValueStrings = testNames
        setStringAxisFormatter(xValueStrings)

        val values = getEntries()

        val set1: LineDataSet
        set1 = LineDataSet(values, context.getString(R.string.lbl_markes_obtain))
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.mode = LineDataSet.Mode.LINEAR
        set1.color = ContextCompat.getColor(context, R.color.colorPrimary)
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary))
        set1.circleHoleRadius = 2.5f
        set1.setCircleColorHole(Color.WHITE)
        set1.setDrawCircleHole(true)
        set1.lineWidth = 1.8f
        set1.circleRadius = 4f
        set1.fillAlpha = 100
        // The gradient fills the area under the line once setDrawFilled below turns filling on.
        set1.fillDrawable =  ContextCompat.getDrawable(context, R.drawable.gradient_blue_white)
        set1.highLightColor = Color.rgb(244, 117, 117)
        set1.cubicIntensity = 0.2f
        set1.setDrawCircles(true)

        set1.setDrawFilled(true)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        val data = LineData(dataSets)
        data.setValueTextColor(Color.BLACK)
        data.setValueTextSize(9f)
        data.isHighlightEnabled = false
        chart.data = data
    }

    /**
     * The list is rebuilt on each read and holds one name per test, in the same order as the
     * entries.
     */
    val testNames: ArrayList<String>
        get() {
            val xValues = ArrayList<String>()
            for (test in tests!!) xValues.add(test.testName)
            return xValues
        }

    /**
     * Point i sits at x = i with y set to the test's percentage. The formatted tooltip is attached
     * as the entry's data and filled from testName, maxMarks and 100, in that order.
     */
    fun getEntries(): ArrayList<Entry> {
        val values = ArrayList<Entry>()
        for (i in tests!!.indices) {
            val test = tests!![i]
            val y = test.percentage.toFloat()
            val tooltip = String.format(
                context.getString(R.string.graph_details_marks_test),
                test.testName,
                test.maxMarks,
                100
            )
            values.add(Entry(i.toFloat(), y, tooltip))
        }
        return values
    }

    fun showTests(tests: ArrayList<StudentBatchTest>?) {
        this.tests = tests
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.dragDecelerationFrictionCoef = 0.9f
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isHighlightPerDragEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.setPinchZoom(true)
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val leftAxis = chart.axisLeft
        leftAxis.removeAllLimitLines()
        // Forcing the count spreads exactly five labels evenly over 0 to 100: 0, 25, 50, 75 and
        // 100.
        leftAxis.setLabelCount(5, true)
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.yOffset = 0f
        leftAxis.xOffset = 5f
        leftAxis.setDrawZeroLine(true)
        leftAxis.setDrawLimitLinesBehindData(true)
        chart.axisRight.isEnabled = false


        // With a null list the chart keeps its settings but has no data, so the library shows its
        // no-data text in the color set below.
        if (tests != null) setChartData()
        //set default animation
        chart.animateX(500)
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
        chart.legend.form = Legend.LegendForm.LINE
    }

    private fun setStringAxisFormatter(xValueStrings: ArrayList<String>) {
        val formatter =
            IAxisValueFormatter { value, axis -> formatXAxisLabel(xValueStrings, value, axis) }
        val xAxis = chart.xAxis
        // Granularity 1 keeps axis steps on whole indices, matching each entry's integer x.
        xAxis.granularity = 1f
        xAxis.valueFormatter = formatter
    }

    companion object {
        fun formatXAxisLabel(
            xVals: ArrayList<String>,
            value: Float,
            axis: AxisBase?
        ): String {
            // Labels are 1-based positions rather than names, and xVals only bounds the index. A
            // label appears only when rounding and truncation agree: 2.0 and 2.4 give "3", while
            // 2.6 rounds to 3 but truncates to 2 and gives "". Values outside 0 to size-1 also
            // give "".
            val index = value.roundToInt()
            return if (index >= 0 && index < xVals.size && index == value.toInt()) {
                return (index + 1).toString()

            } else {
                ""
            }

        }
    }

}
