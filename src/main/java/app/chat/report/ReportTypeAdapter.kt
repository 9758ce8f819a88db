package app.chat.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReportTypeCellBinding
import co.valmera.app.data.model.chatV2.ReportAbuseType

/**
 * a custom adapter class is derived from
 * [RecyclerView.Adapter]
 *
 * takes 2 parameters, an array of [ReportAbuseType], which contains the list
 * of report types to be displayed, and a [SelectionListener] that receives
 * the currently selected ids
 *
 */
class ReportTypeAdapter(
    private var reportTypes: ArrayList<ReportAbuseType>,
    private val listener: SelectionListener
) : RecyclerView.Adapter<ReportTypeAdapter.ReportTypeViewHolder>() {

    // The purpose of this inner class is to be used for linking the Checkboxes
    // With below defined HashSet, containing all the check box ids currently
    // selected
    /**
     * a custom interface in the adapter class
     * facilitates creating a linkage to display all the selected items
     * Call is implemented in [ReportTypeAdapter.onCreateViewHolder]
     * and passed to each [ReportTypeViewHolder]
     */
    interface ItemCheckListener {
        fun onItemChecked(checked: Boolean, position: Int)
    }

    /**
     * a custom interface to be implemented like callback listener
     * facilitates creating a linkage to display all the selected items
     * Call is implemented on the [ReportChatBottomSheet] class
     * and passed through the constructor of [ReportTypeAdapter]
     */
    interface SelectionListener {
        fun onSelectionChanged(selectedIds: HashSet<Int>)
    }

    // this is our hashSet containing the selected types of report types
    private var selectedIds: HashSet<Int> = HashSet()

    /**
     * Binding sets the checked state from the selected ids, then the text and the listener, so a
     * recycled cell shows the state of the row it now displays.
     */
    override fun onBindViewHolder(holder: ReportTypeViewHolder, position: Int) {
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked =
            reportTypes[position].id?.let { it in selectedIds } == true
        holder.bind(reportTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeViewHolder {
        val binding: ReportTypeCellBinding =
            ReportTypeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ReportTypeViewHolder(binding, object : ItemCheckListener {
            override fun onItemChecked(checked: Boolean, position: Int) {
                if (checked) {
                    // Ids are stored as Int; a null id is never added, so checking such a row
                    // still calls the listener but leaves the set unchanged.
                    reportTypes[position].id?.let { selectedIds.add(it) }
                } else {
                    // Removal passes the id as stored in the model rather than converted with
                    // toInt, so it only matches an entry when that value equals the Int that was
                    // added.
                    reportTypes[position].id?.let { selectedIds.remove(it) }
                }
                // the main logic using this call back is to:
                // to keep all the selected items at one place. and use them later for submission
                listener.onSelectionChanged(selectedIds)
            }
        })
    }

    override fun getItemCount(): Int {
        return reportTypes.size
    }

    /**
     * a custom ViewHolder class is derived from
     * [RecyclerView.ViewHolder]
     */
    class ReportTypeViewHolder(
        val binding: ReportTypeCellBinding,
        private val listener: ItemCheckListener,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
             // A click anywhere on the row toggles the checkbox, which then goes through the
             // checked-change listener like a direct tap.
             binding.root.setOnClickListener { v -> onItemClick(v) }
        }

        /**
         * common handler for clicking anywhere on the cell,
         * toggles the check box of the cell
         */
        private fun onItemClick(view: View) {
           binding.checkBox.toggle()
        }

        /**
         * Simple check changed listener to handle selection and deselection
         * of the cells.
         */
        private fun onCheckChanged(view: CompoundButton, checked: Boolean) {
            listener.onItemChecked(checked, bindingAdapterPosition)
        }

        /**
         * this is the bind method, for injecting the string value
         * to the cell from the model [reportAbuseType]
         */
        fun bind(reportAbuseType: ReportAbuseType) {
           binding.reportType.text = reportAbuseType.text
            // The listener is replaced on each bind, so a checked-state change always reports the
            // position the holder is bound to at that moment.
            binding.checkBox.setOnCheckedChangeListener { view, checked ->
                onCheckChanged(view, checked)
            }
        }
    }
}
