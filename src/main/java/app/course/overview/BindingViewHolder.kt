/*
 * Holds a DividerBinding and hands its root view to RecyclerView as the row.
 */
package app.course.overview

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividerBinding

class BindingViewHolder(var binding: DividerBinding) : RecyclerView.ViewHolder(binding.root) {
}
