package selectable

import co.valmera.app.ui.base.Selectable

/** Told when a row of a selection list is checked or unchecked. */
interface SelectionListener {
    fun onSelectionChanged(selectable: Selectable, isSelected: Boolean)
}
