/*
 * Backs a list of batch rows, each a name and a checkbox, whose checked state is kept in the
 * shared selectedIds set instead of on the rows. Name taps, checkbox changes and the bulk methods
 * all edit selectedIds and then call updateSelectAllState, which reports the all-selected flag and
 * the selection count to the FilterInteraction listener. applySelectedBatches merges a selection
 * passed in from outside and moves selected batches to the top. A separate selectAll flag, flipped
 * by toggleSelectAll, only decides whether the list is cut to five rows.
 */
package app.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import java.util.Locale

class BatchFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var items: MutableList<MyBottomSheetDTO> = ArrayList()
    var listener: FilterInteraction? = null
    /**
     * Read only by getItemCount and isSelectAll; selecting or clearing items never changes it.
     */
    private var selectAll: Boolean = false

    /**
     * setItems leaves this set untouched, so ids from an earlier list stay in it.
     */
    var selectedIds: HashSet<Int> = HashSet()
    var pendingIds: HashSet<Int> = HashSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchFilterViewHolder {
        return BatchFilterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_payment_filter_batch_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BatchFilterViewHolder) {
            holder.bindItem(position)
        }
    }

    fun clearSelection() {
        selectedIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun isSelectAll(): Boolean {
        return selectAll
    }
    inner class BatchFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val batchNameView =
            view.findViewById<TextView>(R.id.tv_batch_name)
        val checkBox = view.findViewById<CheckBox>(R.id.cb_batch)

        fun bindItem(position: Int) {
            val item = items[position]

            batchNameView?.let { nameView ->
                nameView.text = item.name

                // A name tap flips the selection by reading the checkbox's current state, then
                // notifyItemChanged rebinds the row so the checkbox catches up with selectedIds.
                nameView.setOnClickListener {
                    if (checkBox?.isChecked == false) {
                        selectedIds.add(item.id)

                    } else {
                        selectedIds.remove(item.id)

                    }
                    notifyItemChanged(position)
                    updateSelectAllState()
                }
            }

            checkBox?.apply {
                // The listener is detached before isChecked is set, because a recycled checkbox
                // still holds the previous row's listener, which would otherwise fire and add or
                // remove that row's id.
                setOnCheckedChangeListener(null)
                isChecked = selectedIds.contains(item.id)

                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedIds.add(item.id)
                    } else {
                        selectedIds.remove(item.id)
                    }
                    notifyItemChanged(position)
                    updateSelectAllState()
                }
            }
        }



    }
    fun selectAllItems() {
        items.forEach { item ->
            selectedIds.add(item.id)
        }
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun resetSelection() {
        selectedIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    /**
     * With items, it walks them in order, clearing allSelected at the first id missing from
     * selectedIds, and reports the running flag and the full set size to the listener; with no
     * items it reports false and the size.
     */
    private fun updateSelectAllState() {
        if (items.isNotEmpty()) {
            var allSelected = true

            for (item in items) {
                if (selectedIds.contains(item.id)) {
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                    allSelected = false
                }
                listener?.onSelectAllChanged(allSelected)
                listener?.onSelectedCountChanged(selectedIds.size)
            }
        } else {
            listener?.onSelectAllChanged(false)
            listener?.onSelectedCountChanged(selectedIds.size)
        }
    }

    fun setItems(items: List<MyBottomSheetDTO>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setInteractionListener(listener: FilterInteraction) {
        this.listener = listener

    }

    /**
     * Merges the given ids without clearing existing ones, copies each item's membership onto its
     * own selected flag, and reorders the list.
     */
    fun applySelectedBatches(selectedBatches: HashSet<Int>) {
        selectedIds.addAll(selectedBatches)
        val itemListCopy = ArrayList<MyBottomSheetDTO>()
        itemListCopy.addAll(items)
        for (item in itemListCopy) {
            if (selectedIds.contains(item.id)) {
                item.setIsSelected(true)
            } else {
                item.setIsSelected(false)
            }
        }
        // Two stable sorts in a row, alphabetical first and then by selection, so selected batches
        // lead and each group stays alphabetical. For names b (selected), A, c (selected), the
        // name sort gives A, b, c and the selection sort gives b, c, A.
        itemListCopy.sortWith(
            Comparator { first, second -> compareByName(first, second) })
        itemListCopy.sortWith(
            Comparator { first, second -> compareBySelected(first, second) })
        items.clear()
        items.addAll(itemListCopy)
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun toggleSelectAll() {
        selectAll = selectAll!=true
        notifyDataSetChanged()
    }

    /**
     * With eight items it returns 5, or 8 once toggleSelectAll has turned the flag on; with three
     * items it returns 3 either way.
     */
    override fun getItemCount(): Int {
        return if (items.size > 5) {
            if (selectAll) {
                items.size
            } else {
                5
            }
        } else {
            items.size
        }
    }

    // Callbacks for selection state changes
    interface FilterInteraction {
        fun onSelectAllChanged(isSelected: Boolean)

        fun onSelectedCountChanged(count: Int)
    }

    companion object {
        private fun compareByName(left: MyBottomSheetDTO, right: MyBottomSheetDTO): Int {
            return left.name.lowercase(Locale.getDefault())
                .compareTo(
                    right.name.lowercase(
                        Locale.getDefault()
                    )
                )
        }

        private fun compareBySelected(left: MyBottomSheetDTO, right: MyBottomSheetDTO): Int {
            // The arguments are swapped so a true flag sorts before false.
            return java.lang.Boolean.compare(right.isSelected(), left.isSelected)
        }
    }
}
