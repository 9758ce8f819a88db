/*
 * Spaces list items evenly: each item gets right, bottom and cross-axis start spacing, and the
 * first item also gets leading-edge spacing, so every gap equals spacing.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(val spacing: Int, val orientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item needs a leading gap; later items rely on the previous item's bottom
        // or right offset.
        if (orientation == RecyclerView.VERTICAL && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing
        }
        if (orientation == RecyclerView.HORIZONTAL && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = spacing
        } else {
            outRect.top = spacing
        }

        outRect.bottom = spacing
        outRect.right = spacing
    }
}
