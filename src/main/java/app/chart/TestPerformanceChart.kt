/*
 * Plots a student's test results as a smoothed, filled line over a fixed 0 to 100 percent axis.
 * showTests stores the list, registers this object as the chart's selection listener and applies
 * the touch and axis settings. It calls setChartData only for a non-null list. setChartData takes
 * x-axis labels from testNames and points from getEntries, and both read the stored list with !!,
 * so a non-null list must be stored first. clearChart removes the chart's data.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.roundToInt

class TestPerformanceChart(private val context: Context,private val chart: LineChart) : OnChartValueSelectedListener {
    /**
     * Every showTests call replaces this list, null included, and testNames and getEntries read
     * it.
     */
    private var tests: ArrayList<TestPerformance>? = null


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
        // Cubic Bezier mode curves the line between points, and the cubicIntensity of 0.2 set
        // below controls how strongly it bends.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.color = ContextCompat.getColor(context, R.color.colorPrimary)
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary))
        set1.circleHoleRadius = 2.5f
        set1.setCircleColorHole(Color.WHITE)
        set1.setDrawCircleHole(true)
        set1.lineWidth = 1.8f
        set1.circleRadius = 4f
        set1.fillAlpha = 100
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
     * The list is rebuilt on each read and holds one name per test, in list order.
     */
    val testNames: ArrayList<String>
        get() {
            val xValues = ArrayList<String>()
            for (test in tests!!) xValues.add(test.name)
            return xValues
        }

    fun getEntries(): ArrayList<Entry> {
        val values = ArrayList<Entry>()
        for (i in tests!!.indices) {
            val test = tests!![i]
            // The percentage is truncated to a whole number before it is plotted or put in the
            // tooltip, so 78.9 is drawn at 78 and reported as 78. The tooltip arguments are the
            // name, that whole percentage and 100.
            val y = test.percentage.toInt()
            val tooltip = String.format(
                context.getString(R.string.graph_details_marks_test),
                test.name,
                y,
                100
            )
            // x is the list index, so the first test sits at 0 and the axis formatter labels it
            // "1".
            values.add(Entry(i.toFloat(), y.toFloat(), tooltip))
        }
        return values
    }

    override fun onValueSelected(e: Entry, h: Highlight) {

    }

    override fun onNothingSelected() {

    }

    fun showTests(tests: ArrayList<TestPerformance>?) {
        this.tests = tests
        // Registering this object sends chart selection events to onValueSelected and
        // onNothingSelected.
        chart.setOnChartValueSelectedListener(this)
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

        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM


        val leftAxis = chart.axisLeft
        leftAxis.removeAllLimitLines()
        // Forcing the count gives exactly five evenly spaced labels: 0, 25, 50, 75 and 100.
        leftAxis.setLabelCount(5, true)
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.yOffset = 0f
        leftAxis.xOffset = 5f
        leftAxis.setDrawZeroLine(true)
        leftAxis.setDrawLimitLinesBehindData(true)
        chart.axisRight.isEnabled = false


        // A null list leaves the chart without data, so it shows the no-data text in the color set
        // above.
        if (tests != null) setChartData()
        //set default animation
        chart.animateX(500)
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
            // Labels are 1-based positions, and xVals only bounds the index. Rounding and
            // truncation must agree: 1.0 and 1.4 give "2", 1.6 gives "", and indexes outside the
            // list give "".
            val index = value.roundToInt()
            return if (index >= 0 && index < xVals.size && index == value.toInt()) {
                return (index + 1).toString()

            } else {
                ""
            }

        }
    }

}
