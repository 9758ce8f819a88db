/*
 * Lists batches with checkboxes for a filter and keeps the chosen ids in selectedBatchIds rather
 * than on the rows. A tap on a checkbox or a name adds or removes an id, rebinds that row and
 * calls updateSelectionState, which passes the result to the BatchSelectionListener.
 * setSelectedBatches merges incoming ids and reorders the list so chosen batches come first. No
 * more than five rows show until toggleExpanded opens the list.
 */
package app.assignment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import java.util.Locale

class FilterSelectionAdapter : RecyclerView.Adapter<FilterSelectionAdapter.BatchViewHolder>() {

    private val batches = mutableListOf<MyBottomSheetDTO>()
    /**
     * Each bind reads a row's checked state from this set, so the set, not the views, holds the
     * selection.
     */
    private val selectedBatchIds = HashSet<Int>()
    private val lastSelectedIds = HashSet<Int>()
    private var listener: BatchSelectionListener? = null
    private var isExpanded = false

    fun setListener(listener: BatchSelectionListener) {
        this.listener = listener
    }

    fun setBatches(data: List<MyBottomSheetDTO>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectedBatches(selectedBatches: HashSet<Int>) {
        // Adds to the ids already chosen and removes none, so an empty set keeps the current
        // selection.
        selectedBatchIds.addAll(selectedBatches)
        val sortedBatches: MutableList<MyBottomSheetDTO> = mutableListOf()
        sortedBatches.addAll(batches)
        
        for(batch in sortedBatches) {
            if(selectedBatchIds.contains(batch.id)){
                batch.setIsSelected(true)
            } else {
                batch.setIsSelected(false)
            }
        }
        // The list is sorted twice: first by lowercased name, then chosen before unchosen. The
        // second sort is stable, so names keep their order inside each group; for example "b",
        // "A", "c" with "c" chosen become "c", "A", "b".
        sortedBatches.sortWith(Comparator { o1: MyBottomSheetDTO, o2: MyBottomSheetDTO ->
            o1.name.lowercase(Locale.getDefault()).compareTo(o2.name.lowercase(Locale.getDefault()))
        })

        sortedBatches.sortWith(Comparator { o1: MyBottomSheetDTO, o2: MyBottomSheetDTO ->
            o2.isSelected.compareTo(o1.isSelected)
        })
        batches.clear()
        batches.addAll(sortedBatches)
        setBatches(sortedBatches)
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun getSelectedBatchIds(): HashSet<Int> {
        // Returns the adapter's own set, so any change the caller makes to it also changes the
        // selection.
        return selectedBatchIds
    }

    // Reports whether every batch is selected and how many ids are selected
    private fun updateSelectionState() {
        // Starts true, so an empty batch list reports every batch as selected. The loop leaves the
        // set as it was and only looks for a batch whose id is missing. Ids that match no batch
        // still count toward onSelectedCountChanged.
        var isAllSelected = true
        for (batch in batches) {
            if (selectedBatchIds.contains(batch.id)) {
                selectedBatchIds.add(batch.id)
            } else {
                selectedBatchIds.remove(batch.id)
                isAllSelected = false
            }
        }
        println(" isAllSelected $isAllSelected")
        listener?.onSelectionStateChanged(isAllSelected)
        listener?.onSelectedCountChanged(selectedBatchIds.size)
    }

    fun clearSelection() {
        println(" clearBatchIds ")
        selectedBatchIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Adds the ids of every batch in the list, including any past the first five rows that are
        // collapsed.
        batches.forEach { selectedBatchIds.add(it.id) }
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedBatchIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }

    override fun getItemCount(): Int {
        // With 8 batches this gives 5 rows collapsed and 8 expanded; lists of 5 or fewer always
        // show in full.
        return if (batches.size > 5) {
            if (isExpanded) batches.size else 5     // Show 5 or all
        } else {
            batches.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.batchNameView?.text = batch.name

        // A name tap reads the checkbox to decide which way to toggle; notifyItemChanged then
        // rebinds the row so the box matches the set.
        holder.batchNameView?.setOnClickListener {
            if(holder.checkBox?.isChecked == false){
                selectedBatchIds.add(batch.id)
            } else {
                selectedBatchIds.remove(batch.id)
            }
            notifyItemChanged(position)
            updateSelectionState()
        }

        holder.checkBox?.apply {
            // Clears the old listener first, so setting isChecked for this batch does not fire it
            // and change the set for the batch this recycled holder showed before.
            setOnCheckedChangeListener(null)
            isChecked = selectedBatchIds.contains(batch.id)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedBatchIds.add(batch.id)
                } else {
                    selectedBatchIds.remove(batch.id)
                }
                notifyItemChanged(position)
                updateSelectionState()
            }
        }
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val batchNameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        val checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }

    interface BatchSelectionListener {
        fun onSelectionStateChanged(isAllSelected: Boolean)
        fun onSelectedCountChanged(count: Int)
    }
}
