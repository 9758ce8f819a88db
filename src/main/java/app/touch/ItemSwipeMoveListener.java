/*
 * Receives selection changes and item moves from SwipeDragCallback during RecyclerView drag and
 * swipe gestures.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeMoveListener {
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);

    boolean onItemMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
}
