/*
 * Sets only horizontal offsets. With three or more items, the first gets right spacing, the last
 * gets left spacing and the rest get both, so outer edges stay flush and inner gaps are twice the
 * spacing. Two items share one gap, and one or no items get no offset.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val spacing: Int, context: Context) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position: Int = parent.getChildAdapterPosition(view)

        // An adapter must be attached, since itemCount is read through !!.
        if (parent.adapter!!.itemCount > 2) {
            if (position == parent.adapter!!.itemCount - 1) {
                outRect.left = spacing
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing
            } else {
                outRect.right = spacing
                outRect.left = spacing
            }
        } else if (parent.adapter!!.itemCount == 2) {
            if (position == 0) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
    }
}
