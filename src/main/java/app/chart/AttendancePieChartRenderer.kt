/*
 * Draws a ring-shaped pie chart and shows the first value as a percentage in its center.
 * setupPieChart stores the chart and context in fields, styles the chart, writes the center text
 * and then calls setPieData. setPieData turns each value into a slice and reads the stored context
 * for slice colors, so it needs setupPieChart to have stored a non-null context first.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import co.valmera.app.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.util.Locale

class AttendancePieChartRenderer {

    private lateinit var pieChart: PieChart
    private var context: Context? = null


    fun setupPieChart(pieChart: PieChart, values: ArrayList<Number?>, context: Context?) {

        this.context = context
        this.pieChart = pieChart
        pieChart.setUsePercentValues(false)
        pieChart.description.isEnabled = false

        pieChart.dragDecelerationFrictionCoef = 0.95f


        pieChart.setCenterTextSize(17f)

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        // The hole and the translucent circle share a 75 percent radius, so only an outer band of
        // the slices stays visible.
        pieChart.holeRadius = 75f
        pieChart.transparentCircleRadius = 75f

        pieChart.setDrawCenterText(true)

        // The -90 degree rotation moves the start of the first slice from the right side to the
        // top.
        pieChart.rotationAngle = -90f
        // rotation of the chart by touch stays off
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = true
        pieChart.setDrawSliceText(false)
        pieChart.setDrawMarkerViews(false)
        pieChart.setUsePercentValues(false)


        // Only the first value appears in the center, with one decimal in the device locale, so
        // 87.46 becomes "87.5%".
        val st = String.format(Locale.getDefault(), "%.1f", values[0])

        pieChart.centerText = st+"%"

        setPieData(values, pieChart)

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad)

        pieChart.legend.isEnabled = false
        pieChart.isHighlightPerTapEnabled = false

    }

    fun setPieData(values: ArrayList<Number?>, pieChart: PieChart) {
        val pieEntries = ArrayList<PieEntry>()

        // Each value becomes one slice in list order, and a null element fails the !! here.
        for (i in values.indices) pieEntries.add(PieEntry(values[i]!!.toFloat()))

        val dataSet = PieDataSet(pieEntries, "")
        dataSet.sliceSpace = 1f
        dataSet.selectionShift = 10f

        val colors = ArrayList<Int>()
        // The first slice gets the primary color and the second gets gray, and the library cycles
        // this two-color list for any further slices.
        colors.add(ContextCompat.getColor(context!!, R.color.colorPrimary))
        colors.add(ContextCompat.getColor(context!!, R.color.gray91))
        dataSet.colors = colors
        val data = PieData(dataSet)

        data.setDrawValues(false)
        pieChart.data = data

        pieChart.highlightValues(null)

        pieChart.invalidate()
    }
}
