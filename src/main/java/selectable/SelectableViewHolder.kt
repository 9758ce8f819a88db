/*
 * Holds one list row with a name and a checkbox. Tapping anywhere on the row flips the checkbox,
 * which reports the new state through the listener that bind installs.
 */
package selectable

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.ui.base.Selectable

class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var nameView: TextView? = itemView.findViewById(R.id.tv_selectable_name)
    var checkBox: CheckBox? = itemView.findViewById(R.id.cb_selectable)

    init {
        itemView.setOnClickListener {
            checkBox?.isChecked = !(checkBox?.isChecked ?: false)
        }
    }

    fun bind(selectable: Selectable, isChecked: Boolean, listener: SelectionListener) {
        nameView?.text = selectable.itemName
        // The listener is detached first, so setting a recycled row's state does not call the
        // listener.
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.isChecked = isChecked
        checkBox?.setOnCheckedChangeListener { _, b -> listener.onSelectionChanged(selectable, b) }
    }
}
