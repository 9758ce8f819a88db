/*
 * Shows a RecyclerView list of feedback options and tracks which ones the user has chosen. Each
 * OptionViewHolder gets a tap callback that toggles its option in the shared selectedOptions set
 * and then reports the set through onOptionSelected. When singleSelect is true, the callback first
 * clears every other option. updateOptions swaps in a new list and resets the selection.
 */
package chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.options.OptionViewHolder
import co.valmera.app.data.model.feedback.Option
import app.ui.binding.OptionsItemBinding

class FeedbackOptionsAdapter constructor(private var options: ArrayList<Option>, private val singleSelect: Boolean, private val onOptionSelected: (selected: Set<Option>, position: Int) -> Unit): RecyclerView.Adapter<OptionViewHolder>() {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = options[position]
        holder.bind(item)
    }

    private val selectedOptions = HashSet<Option>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionViewHolder {
        // The tap lambda's last expression is its result: true when the option is now in the set.
        // In single-select mode with A chosen, tapping B clears A and adds B, giving {B}. Tapping
        // B again empties the set.
        return OptionViewHolder(
                OptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        { option, position ->
            if (singleSelect) {
                // deselect every option other than the one at this position
                options.withIndex().forEach{ opt ->
                    if (position != opt.index) {
                        opt.value.isSelected = false
                        if (selectedOptions.contains(opt.value)) selectedOptions.remove(opt.value)
                    }
                }
                notifyDataSetChanged()
            }
            if (selectedOptions.contains(option)) selectedOptions.remove(option) else selectedOptions.add(option)
            // onOptionSelected receives the live set rather than a copy, so later taps change what
            // it holds.
            onOptionSelected(selectedOptions, position)
            selectedOptions.contains(option)
        }
    }

    fun updateOptions(_options: ArrayList<Option>) {
        // This empties the old list object before it is replaced, so any caller still holding that
        // list sees it cleared.
        options.clear()
        selectedOptions.clear()
        options = _options
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

}
