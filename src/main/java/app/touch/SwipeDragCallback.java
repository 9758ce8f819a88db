/*
 * Drives drag and swipe gestures on RecyclerView items for ItemTouchHelper and forwards selection
 * changes and moves to an ItemSwipeMoveListener. A long press starts a drag, and swiping is
 * enabled. Grid layouts get drag flags 15 and no swipe directions. Other layouts get drag flags 3
 * and can be swiped toward start or end.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {
    public final ItemSwipeMoveListener listener;

    public SwipeDragCallback(ItemSwipeMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Once the interaction ends, this restores full opacity, undoing any alpha change made to
        // the item while it was active.
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The flags depend only on the layout manager type, so every item in the same list gets
        // the same flags.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Only items of the same view type may swap places
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The listener's boolean result is ignored, so onMove reports true whenever the view types
        // match.
        this.listener.onItemMoved(viewHolder, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // The listener sees the new selection before the base class handles it. That includes a
        // null holder when the selection ends.
        this.listener.onItemSelected(viewHolder, i);
        super.onSelectedChanged(viewHolder, i);
    }

    /**
     * A completed swipe is not acted on here: no listener call is made and the adapter is not
     * changed.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        // For action state 1 the base drawing is skipped, so the item view is not moved by the
        // gesture offsets in that state. Every other state uses the default drawing.
        if (i == 1) {
            return;
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
    }
}
