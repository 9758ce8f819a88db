/*
 * Holds a date section row whose title is set by the adapter's bindItem.
 */
package announcements

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemHomeworkDateBinding

class SectionViewHolder(private val binding: ItemHomeworkDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSectionTitle(title: String?) {
        binding.tvSectionTitle.text = title
    }
}
