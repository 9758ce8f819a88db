/*
 * Draws a drawable divider under each RecyclerView item except the last adapter item.
 * getItemOffsets reserves a gap equal to the drawable's intrinsic height below each item, and
 * onDraw paints the divider into that gap, so both methods must skip the same items.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(val mDivider: Drawable) : RecyclerView.ItemDecoration() {
    /**
     * Reused for each child's decorated bounds so drawing allocates no new Rect per item.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last adapter item gets no bottom gap, matching the loop in onDraw that skips the
        // last adapter item.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, mDivider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int
        val right: Int
        // The saved canvas state is restored after the loop, so the padding clip applies only to
        // the dividers.
        canvas.save()
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            // Without padding clipping, dividers span the parent's width inset by 10 pixels on
            // each side.
            left = 10
            right = parent.width - 10
        }
        // Skips only the last adapter item, since no gap is reserved below it.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider with an item that is being moved by an
            // animation.
            val bottom = bounds.bottom + Math.round(child.translationY)
            mDivider.setBounds(left, bottom - mDivider.intrinsicHeight, right, bottom)
            mDivider.draw(canvas)
        }
        canvas.restore()
    }
}
