/*
 * Fills a RecyclerView with one header row, one chart row and one row per StudentBatchTest, and
 * uses each row's position as its view type. onCreateViewHolder picks the layout from that type.
 * onBindViewHolder maps positions 2 and up back onto the tests list. The adapter stores the
 * caller's own ArrayList, so clearTests empties it for both sides. Item rows receive
 * itemClickListener only when they are created, so setItemClickListener has to run before those
 * rows exist.
 */
package app.performance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest

class PerformanceAdapter(private val context: Context?, private val tests: java.util.ArrayList<StudentBatchTest>,
                         private val showBatchName: Boolean, private val clickListener: ((Int) -> Unit)) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val SPAN_SIZE = 8
    }

    interface PerformanceHeaderListener

    private var headerListener: PerformanceHeaderListener? = null
    private var itemClickListener: ItemClickListener? = null
    private var showHeader = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 is the header row, and it is built with no item listener.
            0 -> PerformanceItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header_perfomance_profile, parent, false), viewType, showBatchName,null)
            1 -> PerformanceGraphViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_graph_layout, parent, false))
            else -> PerformanceItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_perfomance, parent, false), viewType, showBatchName,itemClickListener)
        }
    }

    /**
     * With no tests only the header row exists and the chart row is dropped: 0 tests give 1 row, 3
     * tests give 5.
     */
    override fun getItemCount(): Int {
        return if (tests.size == 0)
            tests.size + 1
        else
            tests.size + 2
    }

    // Intentionally does nothing.
    private fun trackEvent(context: Context, eventName: String) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> if (holder is PerformanceItemViewHolder)
                context?.let {
                    holder.bindFilterHeader(it.getString(R.string.tests_size, tests.size), clickListener, showHeader)
                }
            1 -> if (holder is PerformanceGraphViewHolder) {
                if (tests.size > 0) {
                    holder.updateData(tests)
                }
            }
            else -> {
                if (holder is PerformanceItemViewHolder && tests.size > 0) {
                    // Rows 0 and 1 are the header and the chart, so position 4 reads tests[2].
                    val it = tests[position - 2]
                    holder.bind(it, context)
                    trackEvent(holder.itemView.context, "ProfilePerformanceItemClicked")
                }
            }
        }
    }

    /**
     * Each position is its own view type, so a holder is recycled only for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    fun clearTests() {
        tests.clear()
        notifyDataSetChanged()
    }

    fun setHeaderListener(h: PerformanceHeaderListener?) {
        headerListener = h
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(studentBatchTest: StudentBatchTest)
    }

    fun setShowHeader(show: Boolean) {
        this@PerformanceAdapter.showHeader = show
        // Only row 0 reads showHeader, so only that row is rebound.
        notifyItemChanged(0)
    }
}
