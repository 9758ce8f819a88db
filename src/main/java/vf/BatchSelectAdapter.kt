/*
 * Shows a list of BatchList items, each as a name beside a selection circle. Tapping the circle
 * flips that item's selected flag inside the list passed to the constructor, then redraws every
 * row. setAllSelected sets one value on every item. getBatchList returns that same list, so
 * callers read the selections from the items themselves.
 */
package vf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.utils.ErrorLogger

class BatchSelectAdapter(private val context: Context, private val batchList: ArrayList<BatchList>) : RecyclerView.Adapter<BatchSelectAdapter.BatchViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder = BatchViewHolder(inflater.inflate(R.layout.item_select_single, parent, false))

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) = bindItem(holder, position)

    override fun getItemCount(): Int = batchList.size

    /**
     * Returns the adapter's own list, so changes made through it show up in the adapter.
     */
    fun getBatchList(): ArrayList<BatchList> = batchList

    /**
     * Changes the flag on every item, then redraws all rows at once.
     */
    fun setAllSelected(selected: Boolean) {
        batchList.forEach { batchList -> batchList.setIsSelected(selected) }
        notifyDataSetChanged()
    }

    /**
     * Flips the item's flag, then redraws the whole list through the adapter passed in.
     */
    private fun traceItemSelected(batchList: BatchList, adapter: BatchSelectAdapter, view: View?) {
        batchList.setIsSelected(!batchList.isSelected)
        adapter.notifyDataSetChanged()
    }

    private fun bindItem(holder: BatchViewHolder, position: Int) {
        val batchList: BatchList = batchList[position]
        holder.nameView.text = batchList.name
        // A filled green circle marks a selected item; an unselected one gets a white circle with
        // a gray outline.
        if (batchList.isSelected) holder.selectedBackground.setBackgroundDrawable(ErrorLogger.loadDrawable(R.drawable.shape_circle_filled_green, context))
        else holder.selectedBackground.setBackgroundDrawable(ErrorLogger.loadDrawable(R.drawable.shape_circle_filled_white_gray_outline, context))
        // The listener holds the item bound at this position. Each rebind replaces it with the
        // current item.
        holder.selectedBackground.setOnClickListener { v: View? -> traceItemSelected(batchList, this, v)  }
    }

    inner class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedBackground: RelativeLayout = itemView.findViewById(R.id.rl_selected)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)

        init {
            // The whole row only reads its position; the circle has its own toggle listener.
            itemView.setOnClickListener { bindingAdapterPosition }
        }
    }
}
