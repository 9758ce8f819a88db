/*
 * Lists suggested time slots as plain strings in a RecyclerView, one row per string. The holder
 * keeps its inflated binding, and bind writes the string to its single text view. The list given
 * at construction is the only data source.
 */
package app.renlerel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSuggestedTimeSlotBinding

class SuggestionAdapter(
    private var suggestionList: List<String>
) : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(
            ItemSuggestedTimeSlotBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestionList[position])
    }

    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return suggestionList.size
    }

    inner class SuggestionViewHolder(private var binding: ItemSuggestedTimeSlotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.viewTvTimeSlot.text = text
        }
    }
}
