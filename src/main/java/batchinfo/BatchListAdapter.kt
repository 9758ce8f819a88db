/*
 * Shows batch progress rows in a RecyclerView. setItems copies the given list into the adapter's
 * own list and redraws every row. onCreateViewHolder inflates one row layout per holder and passes
 * it the isSelectable flag. Binding hands each row's model and the current listener to its holder.
 * setListener does not redraw, so a listener reaches a row only when that row is next bound.
 */
package batchinfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel

import java.util.ArrayList

class BatchListAdapter(private val isSelectable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<BatchProgressModel> = ArrayList(0)
    private var listener: BatchClickListener? = null

    /**
     * Copies the list instead of keeping the caller's reference, so later changes to the caller's
     * list show only after another setItems. An empty list clears all rows.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
       val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent,false)
        return BatchViewHolder(layout,isSelectable)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BatchViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as BatchViewHolder, position)

    fun bindItem(holder: BatchViewHolder, position: Int) {
        val obj = items[position]
        holder.bind(obj, listener)
    }
    fun setListener(listener: BatchClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
       return items.size
    }
    interface BatchClickListener {
        fun onBatchActionRequested(actionType: Int, batchCode:String,position: Int, batchName: String)
        fun onStatusChanged(isChecked: Boolean, batchCode: String)
    }
}
