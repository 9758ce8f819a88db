/*
 * Binds one RestrictionContent into a RecipientItemBinding row, showing either a check icon or a
 * numbered position next to the content text.
 */
package app.course.overview

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import app.common.isInvalidInt
import app.common.isValidInt
import app.common.toVisibleOrGone
import app.ui.binding.RecipientItemBinding

class ContentViewHolder(var binding: RecipientItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contentItem: RestrictionContent?) {
        // A null item leaves the views as they were last bound.
        contentItem?.apply {
            binding.tvContentDesc.text = content

            binding.ivCheck.visibility = contentPosition.isInvalidInt().toVisibleOrGone()
            binding.tvContentPosition.visibility = contentPosition.isValidInt().toVisibleOrGone()
            // A position of 3 is shown as "3.".
            binding.tvContentPosition.text = "${contentPosition}."

            if (contentPosition != -1) {
                binding.tvContentDesc.textSize = 14f
                binding.tvContentPosition.textSize = 14f
                binding.tvContentDesc.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_DE333333))
                binding.tvContentPosition.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_DE333333))
            } else {
                binding.tvContentDesc.textSize = 16f
                binding.tvContentDesc.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }
}
