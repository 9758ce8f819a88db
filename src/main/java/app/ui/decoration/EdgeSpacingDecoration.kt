/*
 * Sets spacing offsets for list items. In a horizontal list the outer items sit flush at the
 * leading and trailing edges while inner gaps get spacing from both neighbours. In a vertical list
 * only the first item gets a top gap. Every item also gets cross-axis start spacing and bottom
 * spacing.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(val spacing: Int, val orientation: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {

        if (orientation == RecyclerView.VERTICAL) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing
            }
        }

        if (orientation == RecyclerView.HORIZONTAL) {
            // A single item gets no horizontal spacing; with spacing 8 and three items, the first
            // gets right 8, the middle left and right 8, and the last left 8, so each inner gap is
            // 16.
            if (parent.adapter != null && parent.adapter!!.itemCount == 1) {
                outRect.left = 0
                outRect.right = 0
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing
            } else if (parent.adapter != null && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                outRect.left = spacing
            } else if (parent.getChildAdapterPosition(view) != 0 && (parent.adapter == null || parent.getChildAdapterPosition(
                    view
                ) != parent.adapter!!.itemCount - 1)
            ) {
                outRect.left = spacing
                outRect.right = spacing
            }
        }

        // cross-axis start spacing and bottom spacing for every item

        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = spacing
        } else {
            outRect.top = spacing
        }

        outRect.bottom = spacing

    }
}
