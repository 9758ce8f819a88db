/*
 * Feeds TestListItem rows to a RecyclerView. Each item's viewType order picks a header or content
 * holder in onCreateViewHolder, and onBindViewHolder passes the item and the shared TestView
 * listener to bind.
 */
package testlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TestListAdapter(
        private var data: MutableList<TestListItem>, private val interactionListener: TestView) :
        RecyclerView.Adapter<TestListViewHolder>() {

    /**
     * Any order other than Header or Content throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestListViewHolder {
        return when(viewType){
            ListItemType.Header.order -> TestHeaderViewHolder.create(parent)
            ListItemType.Content.order -> TestContentViewHolder.create(parent)
            else -> error("Unknown ViewType Received $viewType")
        }
    }

    override fun onBindViewHolder(holder: TestListViewHolder, position: Int) {
        holder.bind(data[position], interactionListener)
    }

    /**
     * Replaces the list contents in place and redraws every row.
     */
    fun updateData(newDataSet: List<TestListItem>){
        data.clear()
        data.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = data[position].viewType.order
}
