/*
 * Draws up to ten tests on a line chart through a helper that is built on the first update and
 * reused after that.
 */
package app.performance

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest

import com.github.mikephil.charting.charts.LineChart

import app.chart.PerformanceChartHelper

import collections.ChartDataUtils

class PerformanceGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var chartHelper: PerformanceChartHelper? = null
    var chart: LineChart
    val entries = ArrayList<StudentBatchTest>()

    init {
        chart = itemView.findViewById(R.id.lcPerformance)
    }

    fun updateData(data: ArrayList<StudentBatchTest>) {
        if(chartHelper==null){
                chartHelper = PerformanceChartHelper(itemView.context,chart)
        }
        entries.clear()
        // The first ten entries are taken before sorting, so which tests appear depends on the
        // incoming order: with 14 tests, indices 0 to 9 are kept.
        if(data.size > 10){
            for(i in 0 until 10){
                entries.add(data[i])
            }
        }else{
            for(i in 0 until data.size){
                entries.add(data[i])
            }
        }
        if(entries.size > 0){
            // Sorting the copy leaves the adapter's list untouched.
            ChartDataUtils.sort(entries)
            chartHelper?.showTests(entries)
        }else{
            chartHelper?.clearChart()
        }
    }
}
