package co.valmera.app.ui.listeners

/**
 * A click on the row at [position] of a list.
 */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
