package yf

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterTagBinding
import co.valmera.app.data.model.grow.common.MarketingFilterTag

/**
 * One marketing filter tag; a tap hands the tag and its position to onTagClick.
 */
class TagViewHolder(private val binding: FilterTagBinding, private val spanCount: Int,
                    private val onTagClick: (MarketingFilterTag, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /** Shows the tag at this holder's position in tags. */
    fun bind(tags: ArrayList<MarketingFilterTag>) {
        val position = bindingAdapterPosition
        val tag = tags.getOrNull(position) ?: return
        binding.tvTag.text = tag.name
        binding.root.isSelected = tag.isSelected
        binding.root.setOnClickListener { onTagClick(tag, position) }
    }
}
