/*
 * Binds a restriction title row: it sets the title text and drives the status view's visibility
 * from viewRestrictionStatus through toVisibleOrGone.
 */
package app.course.overview

import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import app.ui.binding.ItemRestrictionTitleBinding

class TitleViewHolder(private var binding: ItemRestrictionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(restrictionTitle: RestrictionTitle?) {
        // A null title changes nothing, so a reused holder keeps its earlier text and status.
        restrictionTitle?.let {
            with(binding) {
                tvRestrictionTitle.text = it.title
                tvRestrictionStatus.visibility = it.viewRestrictionStatus.toVisibleOrGone()
            }
        }
    }
}
