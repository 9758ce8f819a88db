/*
 * Backs a checklist of batches for a payment filter, tracking the chosen batch ids in a set that
 * outlives rebinding. Callers load rows with setData, may seed choices with applySelectedBatches,
 * and read the live set back through getSelectedBatchIds. Every change to the set, whether from
 * selectAll, deselectAll, clearSelection, a row tap or a checkbox, ends in notifySelectionChanged.
 * That method tells the listener whether all loaded batches are chosen and how many ids are held.
 * The list shows at most five rows until toggleExpanded opens it.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.data.model.batch.list.BatchList

import java.util.Locale

class BatchFilterAdapter : RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {

    private val batches: ArrayList<BatchList> = arrayListOf()
    /**
     * Holds ids rather than positions, so a choice survives re-sorting or reloading the list;
     * setData leaves it untouched.
     */
    private var selectedBatchIds: HashSet<String> = HashSet()

    private var listener: BatchSelectionListener? = null
    private var expanded = false

    fun setData(data: List<BatchList>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setInteractionListener(interaction: BatchSelectionListener) {
        this.listener = interaction
    }

    fun selectAll() {
        batches.forEach {
            selectedBatchIds.add(it.batchId)
        }
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedBatchIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set, so changes a caller makes to it alter the selection without
     * any listener call.
     */
    fun getSelectedBatchIds() = selectedBatchIds

    /**
     * Adds to the current choices rather than replacing them, then marks each batch and reorders.
     * Because the second sort is stable, name order holds within each group: names beta, Alpha,
     * gamma with gamma chosen end up as gamma, Alpha, beta.
     */
    fun applySelectedBatches(selectedBatches: HashSet<String>) {
        selectedBatchIds.addAll(selectedBatches)
        val tempList = ArrayList<BatchList>()
        tempList.addAll(batches)
        tempList.forEach {
            if (selectedBatchIds.contains(it.batchId)) {
                it.setIsSelected(true)
            } else {
                it.setIsSelected(false)
            }
        }
        // Sort by name, then move the selected batches to the top
        tempList.sortWith(compareBy { it.name.lowercase(Locale.getDefault()) })
        tempList.sortByDescending { it.isSelected }
        batches.clear()
        batches.addAll(tempList)
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedBatchIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun isExpanded() = expanded

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) = bindBatch(holder, position)

    fun bindBatch(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.getNameView()?.let { tv ->
            tv.text = batch.name
            tv.setOnClickListener {
                // A missing checkbox counts as checked, so the tap removes the id; otherwise the
                // tap flips the row's current state.
                if (holder.getCheckBox()?.isChecked != false) {
                    selectedBatchIds.remove(batch.batchId)
                } else {
                    selectedBatchIds.add(batch.batchId)
                }
                // Rebinding the row makes the checkbox show the updated set.
                notifyItemChanged(position)
                notifySelectionChanged()
            }
        }

        holder.getCheckBox()?.let { cb ->
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = selectedBatchIds.contains(batch.batchId)

            cb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedBatchIds.add(batch.batchId)
                } else {
                    selectedBatchIds.remove(batch.batchId)
                }
                notifyItemChanged(position)
                notifySelectionChanged()
            }
        }
    }

    /**
     * Caps the collapsed list at five rows: with 8 batches this is 5 until expanded, then 8; with
     * 3 batches it is always 3.
     */
    override fun getItemCount() = if (batches.size > 5) {
        if (expanded) {
            batches.size
        } else {
            5
        }
    } else {
        batches.size
    }

    private fun notifySelectionChanged() {
        // Only the flag changes here; it ends true when every loaded batch's id is in the set,
        // including when no batches are loaded.
        var isAllSelected = true
        for (i in batches.indices) {
            if (selectedBatchIds.contains(batches[i].batchId)) {
                selectedBatchIds.add(batches[i].batchId)
            } else {
                selectedBatchIds.remove(batches[i].batchId)
                isAllSelected = false
            }
        }
        listener?.onAllSelectionChanged(isAllSelected)
        // The count is the whole set's size, which can include ids added by applySelectedBatches
        // that match no loaded batch.
        listener?.onSelectionCountChanged(selectedBatchIds.size)
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var nameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        private var checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)

        fun getNameView() = nameView

        fun getCheckBox() = checkBox

    }

    /**
     * Receives both signals after each selection change, the all-selected flag first and the count
     * second.
     */
    interface BatchSelectionListener {
        fun onSelectionCountChanged(selectedCount: Int)
        fun onAllSelectionChanged(isSelected: Boolean)

    }
}
