/*
 * Binds one option row in a RecyclerView and toggles its selected look when the row is tapped.
 * bind first styles the row from option.isSelected and then attaches a click listener. On each
 * click the listener asks the callback whether the option is now selected and records the answer
 * in this holder's selectedOptions set. It then restyles the row through updateSelectionState,
 * which also writes option.isSelected back.
 */
package app.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat
import app.ui.binding.OptionsItemBinding

class OptionViewHolder(layoutOptionsItemBinding: OptionsItemBinding, val itemClickedCallback: (Option, Int) -> Boolean) : RecyclerView.ViewHolder(layoutOptionsItemBinding.root) {

    val binding = layoutOptionsItemBinding

    /**
     * Belongs to this holder instance, not to the adapter; membership depends on Option's equals
     * and hashCode.
     */
    val selectedOptions = HashSet<Option>()

    fun bind(option: Option) {

        applySelectionStyle(option, binding)

        binding.tvName.text = option.name


        binding.root.setOnClickListener(View.OnClickListener {
            // The callback's return value decides whether the option counts as selected after the
            // click; the second argument is the adapter position.
            val isSelected = itemClickedCallback.invoke(option, bindingAdapterPosition)

            if (isSelected)
                selectedOptions.add(option)
            else
                selectedOptions.remove(option)

            updateSelectionState(option, binding)

        })
    }

    /**
     * Unlike applySelectionStyle, this decides from set membership and writes the result into
     * option.isSelected, so the next bind of the same option shows the same state.
     */
    fun updateSelectionState(option: Option, binding: OptionsItemBinding) {
        if (selectedOptions.contains(option)) {
            option.isSelected = true
            ViewUtils.setTextViewColors(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.layout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            option.isSelected = false
            ViewUtils.setTextViewColors(binding.tvName, "#00688F", "#00688F")
            binding.layout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }

    }


    /**
     * Only reads option.isSelected and changes no state, which is why bind calls it before any
     * click has happened.
     */
    fun applySelectionStyle(option: Option, binding: OptionsItemBinding) {
        if (option.isSelected) {
            ViewUtils.setTextViewColors(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.layout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            ViewUtils.setTextViewColors(binding.tvName, "#00688F", "#00688F")
            binding.layout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)

        }
    }


}
