/*
 * Holds one RecyclerView row that shows a description text with a line break appended after it.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsConditionsHeaderBinding

class DescriptionViewHolder(private val binding: TermsConditionsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindDescription(desc: String) {
        binding.tvDescription.text = "$desc\n"
    }
}
