/*
 * Lets ListAdapter's DiffUtil match OptionData by its index field and treat entries as unchanged
 * only when the objects are equal, so an option with the same index but changed fields is rebound
 * in place.
 */
package app.chat.adapter

import androidx.recyclerview.widget.DiffUtil
import co.valmera.app.data.model.antmedia.OptionData

class OptionDiffCallback : DiffUtil.ItemCallback<OptionData>() {

    override fun areItemsTheSame(oldItem: OptionData, newItem: OptionData): Boolean {
        return hasSameIndex(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: OptionData, newItem: OptionData): Boolean {
        return hasSameContent(oldItem, newItem)
    }

    private fun hasSameIndex(oldItem: OptionData, newItem: OptionData): Boolean {
        return oldItem.index == newItem.index
    }

    private fun hasSameContent(oldItem: OptionData, newItem: OptionData): Boolean {
        return oldItem == newItem
    }
}
