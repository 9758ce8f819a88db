/*
 * Lists a batch's tabs as rows the user can switch on or off and drag into a new order, editing
 * the given list in place. Each element is cast to BatchTabsModel when bound or moved, so the list
 * must hold only that type. A switch writes isActive straight into its model, and onItemMoved
 * reorders the backing list, so getBatchTabs returns the same list carrying both edits. A row
 * whose id is Int.MAX_VALUE is locked: it is dimmed, disabled and has no switch.
 */
package drasavex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.touch.ItemSwipeMoveListener
import co.valmera.app.R
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings

class BatchTabsAdapter(private val context: Context, private var batchTabs: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemSwipeMoveListener {

    private var currentHolder: RecyclerView.ViewHolder? = null
    private var batchType = "OFFLINE"

    fun getBatchTabs(): java.util.ArrayList<Any> {
        return batchTabs
    }

    fun setBatchType(batchType: String) {
        this.batchType = batchType
    }

    fun bindTab(holder: ViewHolder, i: Int) {
        val model = batchTabs[i] as BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel
        // Clearing the old listener first stops the isChecked writes below from firing a recycled
        // row's listener and changing a different model.
        holder.toggle.setOnCheckedChangeListener(null)
        if (model.id == null || model.id != Int.MAX_VALUE) {
            holder.container.isEnabled = true
            holder.container.alpha = 1f
            holder.toggle.visibility = View.VISIBLE
            holder.icon.visibility = View.GONE
            holder.toggle.isChecked = (model.isActive != null && model.isActive == 1)

        } else {
            // A locked row gets no switch and, further down, no listener, so its isActive is never
            // changed here.
            holder.container.isEnabled = false
            holder.container.alpha = 0.5f
            holder.toggle.visibility = View.GONE
        }

        holder.label.isAllCaps = true
        holder.label.text = model.label
        // This runs after the branch above and sets the final state: checked unless isActive is
        // exactly 0, so a null or a 2 shows as on.
        holder.toggle.isChecked = (model.isActive == null || model.isActive != 0)
        if (model.id == null || model.id != Int.MAX_VALUE) {
            holder.toggle.setOnCheckedChangeListener { compoundButton, b ->
                model.isActive = if (b) 1 else 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_batch_tabs, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout
        val label: TextView
        val indicator: View
        val icon: ImageView
        val toggle: Switch

        init {
            container = itemView.findViewById(R.id.ll_batch_tabs_parent)
            label = itemView.findViewById(R.id.tv_batch_tabs_label)
            indicator = itemView.findViewById(R.id.v_batch_tabs_indicator)
            icon = itemView.findViewById(R.id.iv_batch_tabs_icon)
            toggle = itemView.findViewById(R.id.switch_batch_tab)
            container.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }
    }

    // Shows the drag handle while an item is being dragged and hides it once idle
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // A null holder reuses the last one remembered, so an idle call after a drag hides the
        // handle on the row that was dragged. A null arriving before any holder was seen fails the
        // cast.
        if (viewHolder != null) currentHolder = viewHolder
        val viewHolderRef = currentHolder as RecyclerView.ViewHolder
        val itemView = viewHolderRef.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            itemView.findViewById<View>(R.id.v_batch_tabs_indicator).setVisibility(View.GONE)
            itemView.findViewById<View>(R.id.iv_batch_tabs_icon).setVisibility(View.GONE)
        } else {
            itemView.findViewById<ImageView>(R.id.iv_batch_tabs_icon).setImageResource(R.drawable.ic_hamburger_menu)
            itemView.findViewById<View>(R.id.v_batch_tabs_indicator).setVisibility(View.VISIBLE)
            itemView.findViewById<View>(R.id.iv_batch_tabs_icon).setVisibility(View.VISIBLE)
        }
    }

    override fun onItemMoved(
        fromPosition: RecyclerView.ViewHolder,
        toPosition: RecyclerView.ViewHolder
    ): Boolean {
        // The parameters are holders, not indices. Example: dragging A onto C in [A, B, C] removes
        // index 0, giving [B, C], then inserts at 2, giving [B, C, A], and notifies a move from 0
        // to 2. The method always returns true.
        val prevItem = batchTabs[fromPosition.adapterPosition] as BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel
        if (fromPosition != toPosition) {
            batchTabs.removeAt(fromPosition.adapterPosition)
            batchTabs.add(toPosition.adapterPosition, prevItem)
            notifyItemMoved(fromPosition.adapterPosition, toPosition.adapterPosition)
        }
        return true
    }

    override fun getItemCount(): Int {
        return batchTabs.size
    }
}
