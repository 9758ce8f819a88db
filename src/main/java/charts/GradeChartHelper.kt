package charts

import android.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Draws a batch test's grade counts as a pie chart (TestStatsFragment): one labelled slice for each
 * grade that some student got, in the labels' order, with the legend naming the grades.
 */
class GradeChartHelper {

    fun bind(chart: PieChart, values: List<Int>, labels: List<String>) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        for (i in values.indices) {
            if (values[i] > 0) {
                entries.add(PieEntry(values[i].toFloat(), labels[i]))
                colors.add(GRADE_COLORS[i % GRADE_COLORS.size])
            }
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 1f
        dataSet.colors = colors
        chart.description.isEnabled = false
        chart.setUsePercentValues(false)
        chart.isRotationEnabled = false
        chart.legend.isEnabled = true
        chart.data = PieData(dataSet)
        chart.invalidate()
    }

    companion object {
        private val GRADE_COLORS = listOf(
            Color.rgb(46, 125, 50), Color.rgb(124, 179, 66), Color.rgb(253, 216, 53),
            Color.rgb(251, 140, 0), Color.rgb(244, 81, 30), Color.rgb(198, 40, 40)
        )
    }
}
